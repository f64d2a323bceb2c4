/*
 * Login host screen that loads the login-ways fragment and, once the user has accepted the
 * agreement, starts the app's SDKs. Network changes to a listed connection type, and the startup
 * check, request the system configuration. The agreement dialog decides the order: refusing closes
 * the screen, while accepting starts the SDKs, asks for storage permission and then downloads the
 * two alert sounds if they are not stored yet. Install and wake-up parameters come through two
 * adapters, and the install channel is saved to SharedPreferences. A version check can show a
 * custom update dialog whose cancel button depends on the server's mustBeUpdate flag.
 */
package com.melvitra.www.ui.activity;

import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseActivity;
import com.dalverix.common.tools.ToastUtil;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.faceunity.nama.FURenderer;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.base.BaseDialog;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.entity.response.CheckVersionBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.push.PushUtils;
import com.melvitra.www.ui.dialog.login.AgreementHintDialog;
import com.melvitra.www.ui.fragment.login.LoginWaysFragment;
import com.melvitra.www.user.ChuYuOlConfigData;
import com.melvitra.www.user.ChuYuOlSystemData;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.evtarix.mp3recorder.Mp3RecorderUtil;

import java.io.File;
import java.io.IOException;

import me.yokeyword.fragmentation.SupportActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe: 登录界面
 */

public class LoginActivity extends CommonBaseActivity {

    /**
     * Set from the version-check response; the value "yes" hides the cancel button in the update
     * dialog.
     */
    private String mustBeUpdate;
    private BaseDialog baseDialog;

    /**
     * Only Wi-Fi and 2G to 5G connections trigger postConfig; any other network type does nothing.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            switch (networkType) {
                case NETWORK_WIFI:
                case NETWORK_5G:
                case NETWORK_4G:
                case NETWORK_3G:
                case NETWORK_2G:
                    postConfig();
                    //请求系统配置配置并更新
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Saves the install's "channel" value. optString stores an empty string when the key is
     * absent, and data that is not valid JSON is only logged.
     */
    private AppInstallAdapter installAdapter = new AppInstallAdapter() {
        @Override
        public void onInstall(AppData appData) {
            //获取应用被安装时传入的动态参数
            if (ObjectUtils.isNotEmpty(appData) && ObjectUtils.isNotEmpty(appData.getData())) {
                try {
                    JSONObject object = new JSONObject(appData.getData());
                    SPStaticUtils.put("channel", object.optString("channel"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取合并后唤醒参数
            LogUtils.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    @Override
    protected int bindLayoutId() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        return R.layout.activity_login;
    }

    @Override
    protected void onCreateThisActivity() {
        loadRootFragment(R.id.fl_container, LoginWaysFragment.newInstance());
        //注册网络监听
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
        // Called by hand with the current type so the config is requested at startup, not only
        // when the network changes.
        networkStatusChangedListener.onConnected(NetworkUtils.getNetworkType());
        // Rejecting finishes the screen. Accepting starts the SDKs first and downloads the sounds
        // only after storage permission is granted.
        if (ChuYuOlSystemData.newInstance().isShowAgreementHintDialog()) {//如果需要显示协议提示弹窗
            AgreementHintDialog agreementHintDialog = new AgreementHintDialog(this);
            agreementHintDialog.bindAgreementHintDialogCallback(new AgreementHintDialog.AgreementHintDialogCallback() {
                @Override
                public void clickNegative() {//拒绝
                    finish();
                }

                @Override
                public void clickPositive() {//同意
                    initUm();
                    PermissionUtils.requestStoragePermission(new PermissionUtils.RequestStatusCallBack() {
                        @Override
                        public void onGranted() {

                            downloadAudioAlertSound();//下载提示音

                            downloadMessageAlertSound();//下载提示音
                        }
                    });
                }
            });
            agreementHintDialog.show();
        } else {
            // With no agreement dialog, the SDKs start without asking for storage permission or
            // downloading the sounds.
            initUm();
        }
    }

    /**
     * The sound file is stored under its configured name in the app's external Music folder. If a
     * file with that name already exists, nothing is downloaded, so a changed sound needs a new
     * name.
     */
    private void downloadMessageAlertSound() {
        if (ObjectUtils.isNotEmpty(ChuYuOlGlobal.getConfigData())) {
            //如果系统配置数据不为空
            ConfigBean.DataBean.MessageAlertSoundBean message_alert_sound = ChuYuOlGlobal.getConfigData().getMessage_alert_sound();
            if (ObjectUtils.isNotEmpty(message_alert_sound) && ObjectUtils.isNotEmpty(message_alert_sound.getName())) {
                String name = message_alert_sound.getName();
                String filesPath = ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
                File file = new File(filesPath + File.separator + name);
                if (FileUtils.isFileExists(file.getAbsolutePath())) {
                    return;
                }
                HttpPost.downloadFile(activity, message_alert_sound.getUrl(), new FileCallback(ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath(), name) {
                    @Override
                    public void onSuccess(Response<File> response) {

                    }
                });
            }
        }
    }

    private void downloadAudioAlertSound() {
        if (ObjectUtils.isNotEmpty(ChuYuOlGlobal.getConfigData())) {
            //如果系统配置数据不为空
            ConfigBean.DataBean.AudioAlertSoundBean audio_alert_sound = ChuYuOlConfigData.getInstance().getAudio_alert_sound();
            if (ObjectUtils.isNotEmpty(audio_alert_sound) && ObjectUtils.isNotEmpty(audio_alert_sound.getName())) {
                String name = audio_alert_sound.getName();
                String filesPath = ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
                File file = new File(filesPath + File.separator + name);
                if (FileUtils.isFileExists(file.getAbsolutePath())) {
                    return;
                }
                HttpPost.downloadFile(activity, audio_alert_sound.getUrl(), new FileCallback(ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath(), name) {
                    @Override
                    public void onSuccess(Response<File> response) {
                    }
                });
            }
        }
    }

    private void initUm() {
        // The UMConfigure.isInit flag makes the whole initialization block run at most once per
        // process, even if initUm is called again.
        if (!UMConfigure.isInit) {
            OpenInstall.init(getApplicationContext());
            // Wake-up parameters are read from the intent that launched the activity; later
            // intents are handled in onNewIntent.
            OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
            OpenInstall.getInstall(installAdapter);
            //友盟初始化
            UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
            //微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            //QQ
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            //页面统计
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            MobclickAgent.setCatchUncaughtExceptions(false);
            //用于初始化特效
            FURenderer.initFURenderer(getApplication());
            //推送注册
            PushUtils.bindPushConfig(getApplication());
            TUIKit.init(getApplicationContext(), Integer.valueOf("0"), TUIKit.getConfigs());
            //bugly
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            //初始化网络缓存
            try {
                // Installs a 1024 * 1024 * 128 = 134,217,728 byte (128 MiB) HTTP response cache in
                // the "http" folder of the cache directory. A failure is only logged.
                HttpResponseCache.install(new File(getCacheDir(), "http"), 1024 * 1024 * 128);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Mp3RecorderUtil.init(getApplicationContext(), false);
            // After each IM connection success, the server is told the member is online, but only
            // when a login token exists.
            TimManager.initTimSdk(this, new V2TIMSDKListener() {
                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    //重连成功，请求后台更新在线接口
                    if (ObjectUtils.isNotEmpty(ChuYuOlUserData.newInstance().getToken())) {
                        postUpDateMemberOnline();
                    }
                    LogUtils.file(Log.ERROR, "IM重连成功onConnectSuccess");
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    LogUtils.e("初始化腾讯云IM：", "失败");
                    LogUtils.file(Log.ERROR, "IM重连失败onConnectFailed");
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity gets new launch data here, so the wake-up parameters are read again
        // from the new intent.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    private void postUpDateMemberOnline() {
        // The result is only written to the log file; neither outcome changes any state.
        HttpPostUtils.Member.postUpDateMemberOnline(this, null, null, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.file(Log.ERROR, "IM重连成功，请求后台postUpDateMemberOnline接口失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.file(Log.ERROR, "IM重连成功，请求后台postUpDateMemberOnline接口成功");
            }
        });
    }

    /**
     * 请求系统配置并更新
     */
    private void postConfig() {
        // On failure the toast shows the code and message as "code:message". The success handler
        // does nothing here.
        HttpPostUtils.Public.postConfig(activity, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                ToastUtil.show(code + ":" + errorMsg);
            }

            @Override
            public void onSuccess(String response) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so third-party authorization started from this screen
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销友盟授权
        UMShareAPI.get(this).release();
        if (ObjectUtils.isNotEmpty(wakeUpAdapter)) {
            wakeUpAdapter = null;
        }
        if (ObjectUtils.isNotEmpty(networkStatusChangedListener)) {
            // Unregistering stops network changes from calling postConfig after the activity is
            // gone.
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Besides the default back handling, every activity in the app is finished.
        ActivityUtils.finishAllActivities();
    }

    /**
     * Sends the installed versionCode as a string. If the server's version order is higher than
     * the installed code, the update flow starts. For example, order 12 against installed 11
     * starts the update, and an equal order does nothing.
     */
    private void checkVersions() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", "" + AppUtils.getAppVersionCode());
            HttpPost.postJson(this, ConstantUtils.Url.CHECK_VESION, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String errorMsg) {
                }

                @Override
                public void onSuccess(String  data) {
                    CheckVersionBean checkVersionBean = GsonUtils.fromJson(data, CheckVersionBean.class);
                    CheckVersionBean.DataBean dataBean = checkVersionBean.getData();
                    CheckVersionBean.DataBean.VersionBean version = dataBean.getVersion();
                    // A response without a version entry ends the check without prompting.
                    if (null == version) {
                        return;
                    }
                    int currentVersion = version.getOrder();
                    mustBeUpdate = dataBean.getMustBeUpdate();
                    if (currentVersion > AppUtils.getAppVersionCode()) {
                        updata(version);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updata(CheckVersionBean.DataBean.VersionBean version) {
        // Only downloads the APK to ChuYuOlApplication.APK_PATH. The progress dialog is off, and
        // the custom dialog below replaces the default prompt.
        AllenVersionChecker.getInstance()
                .downloadOnly(crateUIData(version))
                .setShowDownloadingDialog(false)
                .setCustomVersionDialogListener(createCustomDialogOne())
                .setDownloadAPKPath(ChuYuOlApplication.APK_PATH)
                .executeMission(LoginActivity.this.context);
    }

    private UIData crateUIData(CheckVersionBean.DataBean.VersionBean version) {
        // The server's version name becomes the title, its address the download URL and its notes
        // the dialog text.
        UIData uiData = UIData.create();
        uiData.setTitle(version.getVersion());
        uiData.setDownloadUrl(version.getAddress());
        uiData.setContent(version.getMark());
        return uiData;

    }

    private CustomVersionDialogListener createCustomDialogOne() {
        return (context, versionBundle) -> {
            baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_discover_new_version);
            TextView tv_msg = baseDialog.findViewById(R.id.tv_msg);
            TextView tv_cancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            // INVISIBLE keeps the cancel button's space in the layout while making the update
            // impossible to dismiss.
            if ("yes".equals(mustBeUpdate)) {
                tv_cancel.setVisibility(View.INVISIBLE);
            } else {
                tv_cancel.setVisibility(View.VISIBLE);
            }
            // The content comes from the bundle the checker library passes in, which carries the
            // notes set in crateUIData.
            tv_msg.setText(versionBundle.getContent());
            return baseDialog;
        };
    }

    @Override
    protected SupportActivity getActivity() {
        return this;
    }
}
