/*
 * Runs the goddess certification flow in a fixed order. It fetches the status when the screen is
 * created, submits the user's details when they tap take, reads the identity card with the WeBank
 * OCR SDK, then requests a face id and runs the WeBank face verification SDK. A final face-save
 * request picks the next screen. Each step starts the next one only from its success callback,
 * after checking the values it needs; if one is missing it shows a toast naming the first missing
 * value. The saveGoddessCertification field carries the nonce, license, sign and OCR order number
 * between steps. One non-cancelable loading dialog is shared by the network steps.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.GoddessCertificationBean;
import com.melvitra.www.entity.member.GoddessGetFaceIdBean;
import com.melvitra.www.entity.member.SaveGoddessCertification;
import com.melvitra.www.entity.member.SaveGoddessFaceBean;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.view.approve.ViewApproveMadam;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.process.FaceVerifyStatus;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveMadamFragment extends CommonBaseFragment {

    private ViewApproveMadam viewApproveMadam;//选择确认
    /**
     * Replaced by each certification response. The status call fills only nonce, license, user id,
     * ticket and sign. The save call's result also carries the OCR order number that
     * verifyOcrUserData requires.
     */
    private SaveGoddessCertification.DataBean saveGoddessCertification;//提交的参数
    /**
     * Created lazily wherever it is needed, because onDestroyView sets it to null.
     */
    private LoadingDialog loadingDialog;

    public static ApproveMadamFragment newInstance() {
        return new ApproveMadamFragment();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }

    /**
     * 绑定借口和数据
     */
    private void bindViews() {

        viewApproveMadam = findViewById(R.id.view_approve_madam);
        viewApproveMadam.bindViewApproveMadamCallback(viewApproveMadamCallback);

        // Same null check as in every network step, so the dialog exists even if this runs after
        // onDestroyView cleared it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        // Non-cancelable, so the user cannot dismiss it by touch or back while a request is
        // running.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // Runs after the view is bound, because its success path writes the result into
        // viewApproveMadam.
        postGoddessCertification();//请求是否提交相关资料-获取需要显示的状态
    }

    /**
     * 请求是否提交相关资料-获取需要显示的状态
     */
    private void postGoddessCertification() {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        HttpPostUtils.Member.postGoddessCertification(activity, ApproveMadamFragment.this, ApproveMadamFragment.this, new HttpPostUtils.HttpCallBack<GoddessCertificationBean.DataBean>() {
            @Override
            public void onSuccess(GoddessCertificationBean.DataBean result) {
                ChuYuOlUserData chuYuOlUserData = ChuYuOlUserData.newInstance();
                // The flow continues only when the local is_cert equals 1. Otherwise the dialog is
                // dismissed here. On the continuing path the dialog stays up until the face-id
                // request's callback dismisses it.
                if (chuYuOlUserData.getIs_cert() == 1) {

                    //记录认证所需的参数
                    SaveGoddessCertification.DataBean dataBean = new SaveGoddessCertification.DataBean();
                    dataBean.setNonce_str(result.getNonce_str());
                    dataBean.setLicense(result.getLicense());
                    dataBean.setUser_id(result.getUser_id());
                    dataBean.setTicket(result.getTicket());
                    dataBean.setSign(result.getSign());

                    saveGoddessCertification = dataBean;

                    //保存本地数据
                    chuYuOlUserData.setIs_cert(result.getStatus());
                    chuYuOlUserData.setUserId(result.getUser_id());
                    chuYuOlUserData.saveData();

                    //请求资料提交就直接请求基础数据获取
                    postMemberGirlCertGetFaceId(result.getTrue_name(), result.getId_card());

                    viewApproveMadam.bindViewApproveMadamData(result);
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 请求资料提交
     *
     * @param trueName
     * @param idCard
     */
    private void postSaveGoddessCertification(String trueName, String idCard) {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("true_name", trueName);
            jsonObject.put("id_card", idCard);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Member.postSaveGoddessCertification(activity, ApproveMadamFragment.this, ApproveMadamFragment.this, jsonObject, new HttpPostUtils.HttpCallBack<SaveGoddessCertification.DataBean>() {
            @Override
            public void onSuccess(SaveGoddessCertification.DataBean result) {
                ChuYuOlUserData chuYuOlUserData = ChuYuOlUserData.newInstance();
                if (ObjectUtils.isNotEmpty(result)) {
                    chuYuOlUserData.setIs_goddess(result.getIs_goddess());
                    chuYuOlUserData.setUserId(result.getUser_id());
                    chuYuOlUserData.saveData();
                }
                // Stored even when null. The empty check below then keeps verifyOcrUserData from
                // reading a null field.
                saveGoddessCertification = result;
                loadingDialog.dismiss();

                // Reads is_goddess back from local data, which was just updated from result when
                // non-empty. A value of 4 skips OCR and opens the result screen with is_new 1,
                // popping back to MineApproveFragment while keeping that fragment.
                if (ChuYuOlUserData.newInstance().getIs_goddess() == 4) {
                    ApproveMadamResult1Fragment fragment = ApproveMadamResult1Fragment.newInstance();
                    fragment.isNewStatus(1);
                    startWithPopTo(fragment, MineApproveFragment.class, false);
                } else {
                    if (ObjectUtils.isEmpty(result)) {
                        ToastUtil.show("获取女神审核-完善认证（提交）数据失败");
                    } else {
                        verifyOcrUserData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * verify判断OCR数据完整性
     */
    private void verifyOcrUserData() {
        // The user id is turned into a string so that an id of 0 can be matched as "0" below.
        String userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());

        String ocr_order_no = saveGoddessCertification.getOcr_order_no();
        String nonce_str = saveGoddessCertification.getNonce_str();
        String sign = saveGoddessCertification.getSign();

        // Checks run in order and only the first failing value is reported. For example, a null
        // order number shows a toast that includes "null" and stops the flow with no SDK login.
        if (StringUtils.equals("0", userId)) {
            ToastUtil.show("用户ID为" + userId + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(ocr_order_no)) {
            ToastUtil.show("订单号为" + ocr_order_no + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(nonce_str)) {
            ToastUtil.show("随机数为" + nonce_str + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(sign)) {
            ToastUtil.show("签名为" + sign + "无法进行OCR验证");
        } else {
            loginWbCloudOcrSDK();//登录
        }
    }

    /**
     * 登录身份证识别SDK
     */
    private void loginWbCloudOcrSDK() {
        String userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());//用户id

        String ocr_order_no = saveGoddessCertification.getOcr_order_no();//订单号
        String nonce_str = saveGoddessCertification.getNonce_str();//随机参数
        String sign = saveGoddessCertification.getSign();//签名

        // InputData takes, in this order, the OCR order number, app id, version, nonce, user id
        // and sign. Order number, nonce and sign come from the stored certification data.
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(ocr_order_no, "YOUR_WEBANK_APP_ID", "1.0.0", nonce_str, userId, sign);

        Bundle data = new Bundle();
        data.putSerializable("inputData", inputData);

        data.putString("title_bar_content", "居民身份证识别");//Activity标题栏的文字
        data.putString("water_mask_text", "仅供本次业务使用");//整个Activity的背景的水印文字

        data.putString("title_bar_color", "#ffffffff");//Activity的标题栏颜色
        // 20 * 1000L gives 20000 milliseconds, a 20-second scan limit.
        data.putLong("scan_time", 20 * 1000L);//识别超时时间
        data.putString("ocr_flag", "2");

        // Login is asynchronous, and the OCR screen is launched only from onLoginSuccess.
        WbCloudOcrSDK.getInstance().init(_mActivity, data, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginFailed(final String errorCode, final String errorMsg) {
                ToastUtil.show("身份验证失败" + errorCode + errorMsg);
                // The dialog is dismissed on failure, so the user can tap take again.
                loadingDialog.dismiss();
            }

            @Override
            public void onLoginSuccess() {
                startIdCardVerify();//开始身份证验证
            }
        });
    }

    /**
     * 开始身份证验证
     */
    private void startIdCardVerify() {
        // Result code "0" is the only success case. Any other code just dismisses the dialog, with
        // no message.
        WbCloudOcrSDK.getInstance().startActivityForOcr(activity, (resultCode, resultMsg) -> {
            switch (resultCode) {
                case "0"://成功
                    // The recognized card is read from the SDK singleton after the callback, not
                    // from the callback arguments.
                    EXIDCardResult retResult = WbCloudOcrSDK.getInstance().getResultReturn();
                    verifyEXIDCardResultData(retResult);//验证EXIDCardResult数据
                    break;
                default://失败
                    loadingDialog.dismiss();
                    break;
            }
        }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal);
    }

    /**
     * 验证EXIDCardResult数据：身份证识别后的一些验证和判断
     *
     * @param result
     */
    private void verifyEXIDCardResultData(EXIDCardResult result) {
        // A missing card number, name or sex shows a toast and pops this screen, so the user must
        // start over.
        if (ObjectUtils.isEmpty(result.cardNum)) {
            ToastUtil.show("SDK返回身份证号为" + result.cardNum + "请重新认证");
            pop();
        } else if (ObjectUtils.isEmpty(result.name)) {
            ToastUtil.show("SDK返回姓名为" + result.name + "请重新认证");
            pop();
        } else if (ObjectUtils.isEmpty(result.sex)) {
            ToastUtil.show("SDK返回性别为" + result.sex + "请重新认证");
            pop();
        } else if (StringUtils.equals("", result.sex)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setPositiveButton("确定", (dialog1, which) -> {
                dialog1.dismiss();
                pop();
            });
            dialog.setMessage("不允许使用男身份证进行女神认证");
            dialog.show();
        } else {
            // The face-id request uses the name and number read by OCR, not the ones the user
            // typed. The photo upload starts right after, with no callback here.
            postMemberGirlCertGetFaceId(result.name, result.cardNum);//身份证验证后就直接请求基础数据获取
            HttpPostUtils.Member.postSaveGoddessCertPhoto(activity);//提交认证照片
        }
    }

    /**
     * 请求人脸验证的基础数据
     *
     * @param trueName
     * @param idCard
     */
    private void postMemberGirlCertGetFaceId(String trueName, String idCard) {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sourcePhotoType", "1");
            jsonObject.put("id_card", idCard);
            jsonObject.put("true_name", trueName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the two certification requests, this call does not pass the fragment as extra
        // arguments.
        HttpPostUtils.Member.postMemberGirlCertGetFaceid(activity, jsonObject, new HttpPostUtils.HttpCallBack<GoddessGetFaceIdBean.DataBean>() {
            @Override
            public void onSuccess(GoddessGetFaceIdBean.DataBean result) {
                if (ObjectUtils.isEmpty(result)) {
                    ToastUtil.show("基础数据获取失败");
                } else {
                    verifyGoddessGetFaceIdData(result);
                }
                // Dismissed after verifyGoddessGetFaceIdData returns. That call only starts the
                // asynchronous SDK login, so the dialog is not shown during face verification.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 验证GoddessGetFaceId数据：人脸验证前的一些验证和判断
     *
     * @param result
     */
    private void verifyGoddessGetFaceIdData(GoddessGetFaceIdBean.DataBean result) {
        // Nonce, license and sign come from the stored certification data, while order number and
        // face id come from this response. All six must be present before the SDK login.
        String userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());//用户id
        String nonce_str = saveGoddessCertification.getNonce_str();//随机数
        String license = saveGoddessCertification.getLicense();//license内容
        String sign = saveGoddessCertification.getSign();//签名
        String orderNo = result.getOrderNo();//订单编号
        String faceId = result.getFaceid();//人脸ID

        if (StringUtils.equals("0", userId)) {
            ToastUtil.show("用户ID为" + userId + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(nonce_str)) {
            ToastUtil.show("随机数为" + nonce_str + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(license)) {
            ToastUtil.show("license内容为" + license + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(sign)) {
            ToastUtil.show("签名为" + sign + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(orderNo)) {
            ToastUtil.show("订单编号为" + orderNo + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(faceId)) {
            ToastUtil.show("人脸ID为" + faceId + "无法进行OCR验证");
        } else {
            loginWbCloudFaceVerifySdk(result);//登录
        }
    }

    /**
     * 登录人脸识别 SDK
     */
    private void loginWbCloudFaceVerifySdk(GoddessGetFaceIdBean.DataBean result) {
        String userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());//用户id
        String nonce_str = saveGoddessCertification.getNonce_str();//随机数
        String license = saveGoddessCertification.getLicense();//license内容
        String sign = saveGoddessCertification.getSign();//签名
        String orderNo = result.getOrderNo();//订单编号
        String faceId = result.getFaceid();//人脸ID

        // Face id and order number from the face-id response go first. The GRADE mode and the
        // stored license go last.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId, orderNo, "YOUR_WEBANK_APP_ID", "1.0.0", nonce_str, userId, sign, FaceVerifyStatus.Mode.GRADE, license);

        Bundle data = new Bundle();
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", false);//不显示成功结果页
        data.putBoolean("showFailPage", true);//显示失败结果页
        data.putString("colorMode", "#FFFFFFFF");//颜色模式
        data.putBoolean("videoUpload", true);//视频上送

        data.putBoolean("enableCloseEyes", true);//开启闭眼检测
        data.putString("compareType", "idCard");//比对类型：身份证

        // As with OCR, verification can start only after the asynchronous login succeeds.
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                startFaceVerify();//身份验证
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // A failed login only shows a toast and leaves the screen as it is.
                ToastUtil.show("人脸验证登录失败，请重新认证");
            }
        });
    }

    /**
     * 人脸验证
     */
    private void startFaceVerify() {
        // A null result does nothing, a failed verification pops this screen, and only success
        // submits the data.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, result -> {
            if (ObjectUtils.isNotEmpty(result)) {
                if (result.isSuccess()) {
                    postSaveGoddessFace();//人脸验证成功就直接提交服务
                } else {
                    pop();
                }
            }
        });
    }


    /**
     * 提交资料审核
     */
    private void postSaveGoddessFace() {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        HttpPostUtils.Member.postSaveGoddessFace(activity, new HttpPostUtils.HttpCallBack<SaveGoddessFaceBean.DataBean>() {
            @Override
            public void onSuccess(SaveGoddessFaceBean.DataBean result) {
                // A non-empty deposit opens TakeSecurityFundFragment with that deposit and removes
                // this screen. Otherwise the result screen opens, as in the is_goddess 4 case.
                SaveGoddessFaceBean.DataBean.DepositBean depositBean = result.getDeposit();
                if (ObjectUtils.isNotEmpty(depositBean)) {
                    TakeSecurityFundFragment takeSecurityFundFragment = TakeSecurityFundFragment.newInstance();
                    takeSecurityFundFragment.bindDepositBean(depositBean);
                    startWithPop(takeSecurityFundFragment);
                } else {
                    ApproveMadamResult1Fragment fragment = ApproveMadamResult1Fragment.newInstance();
                    fragment.isNewStatus(1);
                    startWithPopTo(fragment, MineApproveFragment.class, false);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the user is told to certify again and this screen is popped.
                ToastUtil.show("资料保存失败，请重新认证");
                loadingDialog.dismiss();
                pop();
            }
        });
    }

    /**
     * Bridges the view's buttons to this fragment. Take starts the submit step, and back pops the
     * screen.
     */
    private ViewApproveMadam.ViewApproveMadamCallback viewApproveMadamCallback = new ViewApproveMadam.ViewApproveMadamCallback() {
        @Override
        public void clickTake(String name, String number) {
            postSaveGoddessCertification(name, number);//提交资料
        }

        @Override
        public void clickBack() {
            pop();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismiss, cancel and clear release the dialog with the view. Later network steps recreate
        // it through their null checks.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_approve_madam;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks every back press as handled, so leaving goes through the view's
        // clickBack.
        return true;
    }
}
