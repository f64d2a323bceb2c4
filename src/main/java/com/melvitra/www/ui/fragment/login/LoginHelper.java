/*
 * Runs a multi-step login. A caller queues a JSON login body through sendHandlerMessage, and the
 * handler adds location fields from ChuYuOlGlobal and posts it to the login endpoint. The response
 * is kept in a field that later save steps read. After storage permission is granted, the
 * response's sex and device status decide the next step: either the profile is saved and the
 * Tencent IM login runs at once, or the user must first pass a WeBank face check and have the
 * current device recorded by the server. Subclasses supply the hosting fragment, whose activity
 * serves as context for requests and dialogs, and they receive success and error callbacks.
 */
package com.melvitra.www.ui.fragment.login;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.login.PublicLoginBean;
import com.melvitra.www.entity.member.DeviceGetFaceid;
import com.melvitra.www.entity.member.SaveDeviceMark;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.activity.TeenMainActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.TimeUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.process.FaceVerifyStatus;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LoginHelper {
    /**
     * Holds the latest login response. saveDataToLocal reads this field, not a parameter, so
     * postLogin's onSuccess must set it before any save path runs, and a newer login overwrites
     * it.
     */
    private PublicLoginBean.DataBean dataBean;

    public LoginHelper() {
    }

    /**
     * Must return the fragment that hosts the login; its activity is the context for HTTP calls,
     * the face SDK and every dialog below.
     */
    public abstract SupportFragment getSupperFragment();

    /**
     * Called after the Tencent IM login succeeds, before the next activity is started and the
     * current one finished.
     */
    public abstract void success();

    /**
     * Called only when the login request itself fails, with the HTTP callback's code and message;
     * failures in later steps show dialogs or toasts instead.
     */
    public abstract void error(int errCode, String errMessage);

    /**
     * The callback runs on the looper of the thread that creates this helper. Messages whose obj
     * is not a JSONObject are ignored, and returning false lets the Handler's own handleMessage
     * run as well.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.obj instanceof JSONObject) {
            JSONObject obj = (JSONObject) msg.obj;
            postLogin(obj);
        }
        return false;
    });

    /**
     * Entry point: postLogin runs later on the handler's thread, not inside the caller's stack,
     * and it adds location keys to this same object.
     */
    public void sendHandlerMessage(JSONObject obj) {
        Message message = new Message();
        message.obj = obj;
        handler.sendMessage(message);
    }

    private void postLogin(JSONObject obj) {
        // The location keys are added on top of the caller's fields, and put replaces any existing
        // key of the same name. A JSONException is only printed and the request is still sent,
        // possibly without some of these fields.
        try {
            obj.put("province", ChuYuOlGlobal.province);
            obj.put("city", ChuYuOlGlobal.city);
            obj.put("area", ChuYuOlGlobal.area);
            obj.put("lng", ChuYuOlGlobal.lng);
            obj.put("lat", ChuYuOlGlobal.lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Public.postLogin(getSupperFragment(), obj,
                new HttpPostUtils.HttpCallBack<PublicLoginBean.DataBean>() {
                    @Override
                    public void onSuccess(PublicLoginBean.DataBean data) {
                        // Stored before the null check. A null response shows a toast and ends the
                        // flow without calling error(), so the subclass never hears about it.
                        dataBean = data;
                        if (dataBean == null) {
                            ToastUtil.show("登录数据返回空");
                        } else {
                            verificationGender(dataBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        error(code, msg);
                    }
                });
    }

    /**
     * Copies the stored response into ChuYuOlUserData and persists it with saveData. Every path
     * that reaches here runs after a non-null response was stored.
     */
    private void saveDataToLocal() {
        ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
        userData.setNickname(dataBean.getNickname());
        userData.setAvatarUrl(dataBean.getAvatar());
        userData.setUserId(dataBean.getId());
        userData.setSex(dataBean.getSex());
        userData.setForceBindTel(dataBean.getForce_bind_tel());
        userData.setUserSig(dataBean.getUserSig());
        userData.setToken(dataBean.getToken());

        // Call content, goddess and cert flags are set only for sex 2; for any other value this
        // method does not touch them.
        int sex = dataBean.getSex();
        if (2 == sex) {
            userData.setCallContent(dataBean.getCall_content());
            userData.setIs_goddess(dataBean.getIs_goddess());
            userData.setIs_cert(dataBean.getIs_cert());
        }

        //邀请码
        userData.setInviteCode(dataBean.getInvite_code());

        //单条信息收费 钻石
        userData.setDiamondFee(dataBean.getDiamond_fee());

        //vip等级
        userData.setVipLevel(dataBean.getVip_identity());

        //单条信息收费 金币
        userData.setChatFee(dataBean.getChat_fee());

        userData.saveData();
    }

    /**
     * Continues only inside the storage-permission callback. The branch uses the sex in the
     * response, not the sex already stored in ChuYuOlUserData. Sex 1 skips the device-status check
     * entirely.
     */
    private void verificationGender(PublicLoginBean.DataBean dataBean) {
        PermissionUtils.requestStoragePermission(() -> {
            ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
            int userSex = dataBean.getSex();
            if (userSex != 1) {
                // Any value other than 1, such as 0 or 2, goes through the device-status check
                // before anything is saved.
                switchDeviceStatus(dataBean);
            } else {
                saveDataToLocal();
                loginToTenCentService();
            }
        });
    }

    private void loginToTenCentService() {
        FragmentActivity activity = getSupperFragment().getActivity();
        SupportFragment supperFragment = getSupperFragment();
        if (ObjectUtils.isNotEmpty(activity) && ObjectUtils.isNotEmpty(supperFragment)) {
            // The id and signature are read back from ChuYuOlUserData, so saveDataToLocal must run
            // first. Each caller does that, and the retry in onError reuses what was saved
            // earlier.
            String userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());
            String userSign = String.valueOf(ChuYuOlUserData.newInstance().getUserSig());
            TimManager.login(userId, userSign, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    success();
                    // Teen mode comes from a SharedPreferences flag. When TimeUtils reports the
                    // current time inside the 22:00 to 6:00 scope, the activity is only finished.
                    // For example, at 23:30 in teen mode success() runs and the login screen
                    // closes, but no main screen opens and no message listener is added.
                    if (SPStaticUtils.getBoolean("is_teen_mode")) {
                        if (TimeUtils.isCurrentInTimeScope(22, 0, 6, 0)) {
                            ActivityUtils.finishActivity(activity);
                            return;
                        } else {
                            ActivityUtils.startActivity(TeenMainActivity.class);
                        }
                    } else {
                        ActivityUtils.startActivity(MainActivity.class);
                    }

                    // The current activity is finished only after the next one is started. The
                    // message listener is added only on these non-curfew paths.
                    ActivityUtils.finishActivity(activity);
                    //登录时添加消息监听
                    TimManager.addAdvancedMsgListener();
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    // The retry button calls this method again with the stored credentials; the
                    // number of retries is not limited.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setPositiveButton("重新登录", (dialogInterface, i) -> {
                        loginToTenCentService();
                        dialogInterface.dismiss();
                    });
                    builder.setMessage(errCode + "\n" + errMsg);
                    builder.setTitle("登录失败");
                    builder.show();
                }
            });
        }
    }

    /**
     * 0：直接登录；1：需要刷脸验证后切换设备号
     */
    private void switchDeviceStatus(PublicLoginBean.DataBean dataBean) {
        // Values other than 0 and 1 match no case, so the flow stops with nothing saved and no
        // callback.
        switch (dataBean.getDevice_status()) {
            case 1:
                // Only the token is stored, with user id 0, before the face-id request. The full
                // profile is written only after postSaveDeviceMark gets status 1.
                ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                userData.setUserId(0);
                userData.setToken(dataBean.getToken());
                userData.saveData();

                //设备号异常 需要登录获得faceId 然后刷脸验证通过后切换设备号
                postDeviceGetFaceId();
                break;
            case 0:
                saveDataToLocal();
                loginToTenCentService();
                break;
        }
    }

    /**
     * 设备号异常 需要登录获得faceId 然后刷脸验证通过后切换设备号
     */
    private void postDeviceGetFaceId() {
        SupportFragment supperFragment = getSupperFragment();
        if (ObjectUtils.isNotEmpty(supperFragment)) {
            FragmentActivity activity = supperFragment.getActivity();
            if (ObjectUtils.isNotEmpty(activity)) {
                // On error, a dialog shows the code and message, and its button pops the hosting
                // fragment.
                HttpPostUtils.Member.postDeviceGetFaceid(activity, new HttpPostUtils.HttpCallBack<DeviceGetFaceid.DataBean>() {
                    @Override
                    public void onSuccess(DeviceGetFaceid.DataBean dataBean) {
                        verifyDeviceGetFaceIdData(dataBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            supperFragment.pop();
                            dialog.dismiss();
                        });
                        builder.setMessage("错误码：" + code + "\n" + msg);
                        builder.show();
                    }
                });
            } else {
                ToastUtil.show("更换设备号失败：activity为Null");
            }
        } else {
            ToastUtil.show("更换设备号失败：getSupperFragment为Null");
        }
    }

    private void verifyDeviceGetFaceIdData(DeviceGetFaceid.DataBean dataBean) {
        // getIPAddress(true) asks for an IPv4 address. Each empty value shows a toast naming the
        // field and ends the flow, without popping the fragment or calling error().
        String clientIp = NetworkUtils.getIPAddress(true);
        String nonceStr = dataBean.getNonce_str();
        String orderNo = dataBean.getOrderNo();
        String license = dataBean.getLicense();
        String userId = dataBean.getUser_id();
        String faceId = dataBean.getFaceid();
        String sign = dataBean.getSign();

        if (ObjectUtils.isEmpty(clientIp)) {
            ToastUtil.show("更换设备号失败：clientIp为Null");
            return;
        }
        if (ObjectUtils.isEmpty(nonceStr)) {
            ToastUtil.show("更换设备号失败：nonceStr为Null");
            return;
        }
        if (ObjectUtils.isEmpty(orderNo)) {
            ToastUtil.show("更换设备号失败：orderNo为Null");
            return;
        }
        if (ObjectUtils.isEmpty(license)) {
            ToastUtil.show("更换设备号失败：license为Null");
            return;
        }
        if (ObjectUtils.isEmpty(userId)) {
            ToastUtil.show("更换设备号失败：userId为Null");
            return;
        }
        if (ObjectUtils.isEmpty(faceId)) {
            ToastUtil.show("更换设备号失败：faceId为Null");
            return;
        }
        if (ObjectUtils.isEmpty(sign)) {
            ToastUtil.show("更换设备号失败：sign为Null");
            return;
        }
        loginWbCloudFaceVerifySdk(dataBean);
    }

    /**
     * Reads the same fields again from the response that verifyDeviceGetFaceIdData already
     * checked, so they are known to be non-empty here.
     */
    private void loginWbCloudFaceVerifySdk(DeviceGetFaceid.DataBean dataBean) {
        String clientIp = NetworkUtils.getIPAddress(true);
        String nonceStr = dataBean.getNonce_str();
        String orderNo = dataBean.getOrderNo();
        String license = dataBean.getLicense();
        String userId = dataBean.getUser_id();
        String faceId = dataBean.getFaceid();
        String sign = dataBean.getSign();

        StringBuffer sb = new StringBuffer();
        sb.append("lgt=");
        sb.append(";");
        sb.append("lat=");

        String appId = "YOUR_WEBANK_APP_ID";
        String keyLicence = license;
        String webankAppId = appId;
        String orderNoStr = orderNo;
        String faceIdStr = faceId;
        String apiNonceStr = nonceStr;
        String userIdStr = userId;
        String versionStr = "1.0.0";
        String apiSignStr = sign;
        //刷脸类型
        String verifyMode = FaceVerifyStatus.Mode.GRADE;
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceIdStr,
                orderNoStr, webankAppId, versionStr, apiNonceStr, userIdStr,
                apiSignStr, verifyMode, keyLicence);
        // The WeBank SDK reads these bundle keys during initSdk. The success page is hidden, so a
        // passed check goes straight to the result callback, while a failed check shows the SDK's
        // own failure page first.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnableLog", false);
        bundle.putSerializable("inputData", inputData);

        //是否显示刷脸成功页面
        bundle.putBoolean("showSuccessPage", false);

        //是否显示刷脸失败页面
        bundle.putBoolean("showFailPage", true);

        //设置录制状态颜色
        bundle.putString("colorMode", "#FFFFFFFF");
        //视频上传开关
        bundle.putBoolean("videoUpload", true);
        //闭眼检测开关
        bundle.putBoolean("enableCloseEyes", true);

        //配置比对方式
        bundle.putString("compareType", "idCard");

        LogUtils.d(bundle.toString());

        SupportFragment supperFragment = getSupperFragment();
        FragmentActivity activity = supperFragment.getActivity();

        // onLoginSuccess moves on to the face check. If onLoginFailed receives a null error, no
        // dialog is shown and the flow stalls on the current screen.
        WbCloudFaceVerifySdk.getInstance().initSdk(supperFragment.getActivity(), bundle,
                new WbCloudFaceVerifyLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        startWbFaceVerifySdk();
                    }

                    @Override
                    public void onLoginFailed(WbFaceError error) {
                        if (ObjectUtils.isNotEmpty(error)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                supperFragment.pop();
                                dialog.dismiss();
                            });
                            builder.setMessage("挂载人脸识别：" +
                                    error.getDesc() + "-" +
                                    error.getDomain() + "-" +
                                    error.getCode() + "-" +
                                    error.getReason());
                            builder.show();
                        }
                    }
                });
    }

    private void startWbFaceVerifySdk() {
        SupportFragment supperFragment = getSupperFragment();
        FragmentActivity activity = supperFragment.getActivity();
        // Only a successful result passes its order number on; a null result is ignored.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, result -> {
            if (ObjectUtils.isNotEmpty(result)) {
                if (result.isSuccess()) {
                    //sdk返回刷脸成功，处理自己的业务逻辑
                    String orderNo = result.getOrderNo();
                    postSaveDeviceMark(orderNo);
                } else {
                    if (ObjectUtils.isNotEmpty(result)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            supperFragment.pop();
                            dialog.dismiss();
                        });
                        builder.setMessage("识别失败");
                        builder.show();
                    }
                }
            }
        });
    }

    /**
     * 保存当前设备号
     */
    private void postSaveDeviceMark(String orderNo) {
        // The order number from the face result is the only field sent to save the current device.
        JSONObject obj = new JSONObject();
        try {
            obj.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SupportFragment supperFragment = getSupperFragment();
        FragmentActivity activity = supperFragment.getActivity();
        HttpPostUtils.Member.postSaveDeviceMark(activity, obj, new HttpPostUtils.HttpCallBack<SaveDeviceMark.DataBean>() {
            @Override
            public void onSuccess(SaveDeviceMark.DataBean dataBean) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton("确定", (dialog, i) -> {
                    dialog.dismiss();
                });
                // Only status 1 finishes the login by saving the profile and starting the IM
                // login. Statuses 0, 2 and 3 show a message whose button only dismisses it,
                // leaving the user on the login screen. Any other value does nothing.
                int status = dataBean.getStatus();
                switch (status) {
                    case 3:
                        builder.setMessage("设备号更换-保存当前设备号:验证失败");
                        builder.show();
                        break;
                    case 0:
                        builder.setMessage("设备号更换-保存当前设备号:未提交");
                        builder.show();
                        break;
                    case 2:
                        builder.setMessage("设备号更换-保存当前设备号:等待验证");
                        builder.show();
                        break;
                    case 1:
                        saveDataToLocal();
                        loginToTenCentService();
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Unlike the status dialogs, a request error pops the hosting fragment when it is
                // confirmed.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton("确定", (dialog, i) -> {
                    dialog.dismiss();
                    supperFragment.pop();
                });
                builder.setMessage("设备号更换-保存当前设备号:" + msg);
                builder.show();
            }
        });
    }
}
