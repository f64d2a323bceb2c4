/*
 * Runs real-name certification for the goddess flow. The page prefills name and ID number from the
 * server and saves the pair the user submits. It then drives an ID card OCR scan with
 * WbCloudOcrSDK and a face check with WbCloudFaceVerifySdk, and finally saves the face result.
 * Control passes through chained callbacks, from verificationData through postMemberSaveGirlCert,
 * the OCR login and scan, postGoddessGetFaceId and the face login to postSaveGirlCertFace. The
 * save response is kept in saveGoddessCertification and read by both SDK steps, so it must be set
 * before either starts. One loadingDialog is created on first use and shared by all steps.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.member.GoddessCertificationBean;
import com.melvitra.www.entity.member.GoddessGetFaceIdBean;
import com.melvitra.www.entity.member.SaveGoddessCertification;
import com.melvitra.www.ui.dialog.LoadingDialog;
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

public class GoddessCertificationFragment extends CommonBaseFragment {

    @BindView(R.id.et_input_name)
    AppCompatEditText etInputName;
    @BindView(R.id.et_input_num)
    AppCompatEditText etInputNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the ButterKnife binding made in onCreateThisFragment; onDestroyView unbinds it, which
     * clears the three view fields.
     */
    Unbinder unbinder;
    /**
     * Created by whichever request step runs first; later steps and the SDK callbacks show or
     * dismiss this same instance.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set only in the success path of postMemberSaveGirlCert. Its order number, nonce, sign and
     * license feed both SDK InputData objects, so those steps expect it to be non-null.
     */
    private SaveGoddessCertification.DataBean saveGoddessCertification;// 女神完善信息-认证（认证提交）返回数据

    public static GoddessCertificationFragment newInstance() {
        return new GoddessCertificationFragment();
    }


    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    /**
     * Returning true marks the back press as consumed; the page is left through the back area or
     * the flow's own pop calls.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must happen before tvTitle is used on the next line; until then the field is
        // null.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText("实名认证");
        // Prefills the form as soon as the view is ready; the user can still edit both fields
        // before submitting.
        postMemberGirlCert();
    }

    /**
     * 检查输入框是输入
     */
    private void verificationData() {
        String name = etInputName.getText().toString().trim();
        String num = etInputNum.getText().toString().trim();
        // The ID number is checked first against the 18-digit ID card pattern, so a bad number is
        // reported even when the name is also blank. Nothing is sent until both checks pass.
        if (!RegexUtils.isIDCard18(num)) {
            ToastUtil.show(getString(R.string.id_card_error));
            return;
        }

        if (StringUtils.isEmpty(name)) {
            ToastUtil.show(getString(R.string.please_input_name));
            return;
        }

        postMemberSaveGirlCert(name, num);
    }

    /**
     * 获取实名验证信息
     */
    private void postMemberGirlCert() {
        // Errors are ignored here; the fields stay empty and the user types both values.
        HttpPostUtils.Member.postMemberGirlCert(activity, this, this, new HttpPostUtils.HttpCallBack<GoddessCertificationBean.DataBean>() {
            @Override
            public void onSuccess(GoddessCertificationBean.DataBean data) {
                etInputName.setText(data.getTrue_name());
                etInputNum.setText(data.getId_card());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 保存女神实名验证信息
     */
    private void postMemberSaveGirlCert(String trueName, String idCard) {
        // Reuses the dialog if an earlier step created it. The dialog is made non-cancelable so it
        // cannot be closed while the request is in flight.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("true_name", trueName);
            requestBody.put("id_card", idCard);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Member.postMemberSaveGirlCert(activity, this, this, requestBody, new HttpPostUtils.HttpCallBack<SaveGoddessCertification.DataBean>() {
            @Override
            public void onSuccess(SaveGoddessCertification.DataBean data) {
                ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                // The returned user id overwrites the stored one and is saved before the SDK
                // logins, which read it back through getUserId as their user id input.
                if (ObjectUtils.isNotEmpty(data)) {
                    userData.setUserId(data.getUser_id());
                    userData.saveData();
                }

                // Kept in the field because verifyOcrUserData and the face steps read it from
                // there instead of taking it as a parameter.
                saveGoddessCertification = data;
                loadingDialog.dismiss();
                // When the stored is_goddess value is 4, the OCR and face steps are skipped and
                // this page is replaced by the result page with status 0. Otherwise a non-empty
                // response starts the OCR checks.
                if (ChuYuOlUserData.newInstance().getIs_goddess() == 4) {
                    ApproveMadamResult1Fragment madamResult1Fragment = ApproveMadamResult1Fragment.newInstance();
                    madamResult1Fragment.isNewStatus(0);
                    startWithPop(madamResult1Fragment);
                } else {
                    if (ObjectUtils.isEmpty(data)) {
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
     * 验证返回数据是否存在
     */
    private void verifyOcrUserData() {
        // Order number, nonce and sign must each be non-empty before the OCR login. The first
        // empty one is named in a toast, and the flow stops there.
        String orderNo = saveGoddessCertification.getOcr_order_no();
        String nonce_str = saveGoddessCertification.getNonce_str();
        String sign = saveGoddessCertification.getSign();
        if (ObjectUtils.isEmpty(orderNo)) {
            ToastUtil.show("订单号为" + orderNo + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(nonce_str)) {
            ToastUtil.show("随机数为" + nonce_str + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(sign)) {
            ToastUtil.show("签名为" + sign + "无法进行OCR验证");
        } else {
            loginWbCloudOcrSDK();
        }
    }

    /**
     * 启动微众SDK验证
     */
    private void loginWbCloudOcrSDK() {
        String orderNo = saveGoddessCertification.getOcr_order_no();
        String nonce_str = saveGoddessCertification.getNonce_str();
        String sign = saveGoddessCertification.getSign();
        String user_id = String.valueOf(ChuYuOlUserData.newInstance().getUserId());
        // Apart from the app id, version and user id, every argument comes from the same save
        // response, read in the same order as verifyOcrUserData checked it.
        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(orderNo, "WEBANK_APP_ID_PLACEHOLDER", "1.0.0", nonce_str, user_id, sign);
        Bundle logintoken = new Bundle();
        logintoken.putSerializable("inputData", inputData);
        logintoken.putString("title_bar_content", "居民身份证识别");
        logintoken.putString("water_mask_text", "仅供本次业务使用");
        logintoken.putString("title_bar_color", "#ffffffff");//标题栏颜色
        // 20000 ms gives the card scan 20 seconds.
        logintoken.putLong("scan_time", 20000);  //扫描超时时间，单位为毫秒
        logintoken.putString("ocr_flag", "2");

        //初始化SDK
        WbCloudOcrSDK.getInstance().init(_mActivity, logintoken, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void onLoginFailed(String code, String errorMessage) {
                //登录失败
                ToastUtil.show("身份验证失败" + code + errorMessage);
                // Login failure ends the flow here, with the server code and message shown in the
                // toast.
                loadingDialog.dismiss();
            }

            @Override
            public void onLoginSuccess() {
                //登录成功
                startIdCardVerify();
            }
        });
    }

    /**
     * 启动WbCloudOcrSDK调用相机
     */
    private void startIdCardVerify() {
        // Only result code "0" counts as success. Any other code just dismisses the loading dialog
        // and leaves the user on this page to retry.
        WbCloudOcrSDK.getInstance().startActivityForOcr(activity, (resultcode, resultmsg) -> {
            switch (resultcode) {
                case "0":// 识别成功

                    verifyEXIDCardResultData(WbCloudOcrSDK.getInstance().getResultReturn());
                    break;
                default:
                    loadingDialog.dismiss();
                    break;
            }

        }, WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal);        // 页面模式
    }

    /**
     * 验证OCR验证信息是否存在，数据合理性
     *
     * @param result OCR认证数据
     */
    private void verifyEXIDCardResultData(EXIDCardResult result) {

        // Card number, name and sex are checked in that order. An empty value pops this page at
        // once; a male card pops it only after the user confirms the dialog.
        if (ObjectUtils.isEmpty(result.cardNum)) {
            ToastUtil.show("SDK返回身份证号为" + result.cardNum + "请重新认证");
            pop();
        } else if (ObjectUtils.isEmpty(result.name)) {
            ToastUtil.show("SDK返回姓名为" + result.name + "请重新认证");
            pop();
        } else if (ObjectUtils.isEmpty(result.sex)) {
            ToastUtil.show("SDK返回性别为" + result.sex + "请重新认证");
            pop();
        } else if (StringUtils.equals("男", result.sex)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                pop();
            });
            builder.setMessage("不允许使用男身份证进行女神认证");
            builder.show();
        } else {
            // The card photo upload starts right after the face ID request and takes no callback,
            // so nothing here depends on its result.
            postGoddessGetFaceId(result.name, result.cardNum);
            // 上传OCR身份证识别图片
            HttpPostUtils.Member.postSaveGirlCertPhoto(activity);
        }
    }

    /**
     * 获取微众人脸识别ID
     *
     * @param name   姓名
     * @param idCard 身份标识
     */
    private void postGoddessGetFaceId(String name, String idCard) {
        // Returns early when the host activity is finishing, so no dialog is shown on an activity
        // that is closing.
        if (_mActivity.isFinishing()) {
            return;
        }

        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("sourcePhotoType", "1");
            requestBody.put("id_card", idCard);
            requestBody.put("true_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Member.postGoddessGetFaceId(activity, requestBody, new HttpPostUtils.HttpCallBack<GoddessGetFaceIdBean.DataBean>() {
            @Override
            public void onSuccess(GoddessGetFaceIdBean.DataBean data) {
                // The dialog is dismissed in both branches. For valid data the face SDK login is
                // started first and reports back through its own listener.
                if (ObjectUtils.isEmpty(data)) {
                    ToastUtil.show("基础数据获取失败");
                    loadingDialog.dismiss();
                } else {
                    verifyGoddessGetFaceIdData(data);
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();

                // A failure shows the server message in a dialog and keeps this page open, so
                // tapping take runs the whole flow again.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setMessage("获取FaceId失败" + msg);
                builder.show();
            }
        });
    }

    /**
     * 校验数据合理性
     *
     * @param saveGoddess 女神审核实名验证到微众返回实体
     */
    private void verifyGoddessGetFaceIdData(GoddessGetFaceIdBean.DataBean saveGoddess) {
        // Nonce, license and sign come from the earlier save response; order number and face id
        // come from the face ID response. All five must be non-empty, checked in that order,
        // before the face login.
        String nonce_str = this.saveGoddessCertification.getNonce_str();
        String license = this.saveGoddessCertification.getLicense();
        String sign = this.saveGoddessCertification.getSign();

        String orderNo = saveGoddess.getOrderNo();
        String faceid = saveGoddess.getFaceid();
        if (ObjectUtils.isEmpty(nonce_str)) {
            ToastUtil.show("随机数为" + nonce_str + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(license)) {
            ToastUtil.show("license内容为" + license + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(sign)) {
            ToastUtil.show("签名为" + sign + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(orderNo)) {
            ToastUtil.show("订单编号为" + orderNo + "无法进行OCR验证");
        } else if (ObjectUtils.isEmpty(faceid)) {
            ToastUtil.show("人脸ID为" + faceid + "无法进行OCR验证");
        } else {
            loginWbCloudFaceVerifySdk(saveGoddess);
        }

    }

    /**
     * 启动微众响应数据判断是否启动SDK调用相机
     */
    private void loginWbCloudFaceVerifySdk(GoddessGetFaceIdBean.DataBean saveGoddess) {
        String nonce_str = this.saveGoddessCertification.getNonce_str();
        String license = this.saveGoddessCertification.getLicense();
        String orderNo = saveGoddess.getOrderNo();
        String sign = this.saveGoddessCertification.getSign();
        String faceid = saveGoddess.getFaceid();
        String user_id = String.valueOf(ChuYuOlUserData.newInstance().getUserId());

        // The order number passed here is the one returned with the face id, not the OCR order
        // number from the save response.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceid,
                orderNo,
                "WEBANK_APP_ID_PLACEHOLDER",
                "1.0.0",
                nonce_str,
                user_id,
                sign,
                FaceVerifyStatus.Mode.GRADE,
                license
        );
        Bundle token = new Bundle();
        //将获取的faceid和orderNo、sign等参数传入sdk
        token.putSerializable("inputData", inputData);
        token.putBoolean("showSuccessPage", false);//是否在sdk内部显示刷脸成功的页面
        token.putBoolean("showFailPage", true);//刷脸失败页面是否由sdk内部显示
        token.putString("colorMode", "#FFFFFFFF");
        token.putBoolean("videoUpload", true);// 是否上传录制的视频
        token.putBoolean("enableCloseEyes", true);// 检测闭眼
        // 对比类型
        token.putString("compareType", "idCard");
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, token, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                //登录成功后，调用sdk刷脸页面
                startFaceVerify();
            }

            @Override
            public void onLoginFailed(WbFaceError err) {
                //登录失败
                if (ObjectUtils.isNotEmpty(err)) {
                    // The loading dialog is dismissed only when the user confirms this error
                    // dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        loadingDialog.dismiss();
                        dialog.dismiss();
                    });
                    builder.setMessage(err.getDesc());
                    builder.show();
                }
            }
        });
    }

    /**
     * 启动微众人脸识别
     */
    private void startFaceVerify() {
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, result -> {
            // A successful face check saves the result, and a failed one pops this page. A null
            // result does nothing.
            if (ObjectUtils.isNotEmpty(result)) {
                if (result.isSuccess()) {
                    postSaveGirlCertFace();
                } else {
                    pop();
                }
            }
        });
    }

    /**
     * 保存女神实名人脸信息
     */
    private void postSaveGirlCertFace() {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        HttpPostUtils.Member.postSaveGirlCertFace(activity, new HttpPostUtils.HttpCallBack<String>() {
            // Success sets is_cert to 1 on the global member bean before popping, so later reads
            // of that bean see the new state. Both outcomes leave this page.
            @Override
            public void onSuccess(String data) {
                //人脸认证成功
                ChuYuOlGlobal.memberBean.getData().setIs_cert(1);
                ToastUtil.show("实名成功");
                loadingDialog.dismiss();
                pop();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("资料保存失败，请重新认证");
                loadingDialog.dismiss();
                pop();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields and click listeners bound in
        // onCreateThisFragment.
        unbinder.unbind();
    }

    /**
     * Each tap on btn_take restarts the whole flow from input validation.
     */
    @OnClick({R.id.rl_goback, R.id.btn_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goback:
                pop();
                break;
            case R.id.btn_take:
                verificationData();
                break;

        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_approve_madam;
    }
}
