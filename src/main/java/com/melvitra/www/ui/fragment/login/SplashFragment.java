/*
 * Starts the app from the splash screen. It watches network status and, whenever the fragment
 * becomes visible or a connection appears, fetches remote config. After a successful config it
 * either sends the user to LoginActivity, when no token or user id is stored, or sets up and logs
 * into the Tencent IM SDK. A successful IM login opens the teen or normal main screen, unless teen
 * mode is on during the restricted hours, and then finishes the splash activity.
 */
package com.melvitra.www.ui.fragment.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.activity.LoginActivity;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.activity.TeenMainActivity;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.TimeUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.evtarix.mp3recorder.Log;

/**
 * @Package com.melvitra.www.ui.fragment.login
 */
public class SplashFragment extends CommonBaseFragment {

    private LoadingDialog loadingDialog;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        // Registered at creation and unregistered in onDestroyView; each connection change may
        // trigger postConfig again.
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The current network type is pushed through the listener by hand, because registration
        // alone does not report the state that already exists.
        networkStatusChangedListener.onConnected(NetworkUtils.getNetworkType());
    }

    private void postConfig() {
        HttpPostUtils.Public.postConfig(activity, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int codeBack, String msg) {
                // Config errors are only toasted; the splash stays open until a later visibility
                // or network event retries.
                ToastUtil.show(codeBack + ":" + msg);
            }

            @Override
            public void onSuccess(String data) {
                isNeedToLogin();
            }
        });
    }

    private void isNeedToLogin() {
        // A missing token or a user id of 0 counts as logged out, and either one sends the user to
        // LoginActivity.
        if (ObjectUtils.isEmpty(ChuYuOlUserData.newInstance().getToken()) || ChuYuOlUserData.newInstance().getUserId() == 0) {
            ActivityUtils.startActivity(LoginActivity.class);
            _mActivity.finish();
        } else {
            // If the IM SDK is already initialized, login runs right away. initTimSdk is still
            // called after this, and its onConnectSuccess also calls loginTimSdk.
            if (BaseManager.getInstance().isInited()) {
                loginTimSdk();
            }
            TimManager.initTimSdk(_mActivity, new V2TIMSDKListener() {
                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    loginTimSdk();
                    LogUtils.file(6, "IM重连成功onConnectSuccess");
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    LogUtils.e("初始化腾讯云IM：", "失败");
                    LogUtils.file(6, "IM重连失败onConnectFailed");
                    // A failed IM connection drops the user back to the login screen and closes
                    // the splash.
                    ActivityUtils.startActivity(LoginActivity.class);
                    _mActivity.finish();

                }
            });
        }

    }

    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            Log.i("tag", "NetworkUtils————onDisconnected");
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Cellular and Wi-Fi types all lead to the config request. Any other type not named
            // here does nothing.
            switch (networkType) {
                case NETWORK_5G:
                case NETWORK_4G:
                case NETWORK_3G:
                case NETWORK_2G:
                case NETWORK_WIFI:
                    postConfig();
                    break;
                case NETWORK_NO:
                    HintDialog hintDialog = new HintDialog(_mActivity, "无法连接到网络，请检查网络再试！", "去设置", "退出");
                    hintDialog.setCanceledOnTouchOutside(false);
                    // Any dismissal of the hint dialog finishes the splash activity, including
                    // after the settings button opens the Wi-Fi picker.
                    hintDialog.setOnDismissListener(dialog -> _mActivity.finish());
                    hintDialog.setDetermineClick(() -> {
                        Intent intent = new Intent();
                        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                        startActivity(intent);
                    });
                    hintDialog.show();
                    break;
                default:
                    break;
            }
        }
    };


    private void postUpDateMemberOnline() {
        HttpPostUtils.Member.postUpDateMemberOnline(_mActivity, this, this, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int codeBack, String msg) {
                // The online-status result is only written to the log file and does not affect the
                // IM login flow.
                LogUtils.file(6, "IM重连成功，请求后台postUpDateMemberOnline接口失败");
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.file(6, "IM重连成功，请求后台postUpDateMemberOnline接口成功");
            }
        });
    }

    private void loginTimSdk() {
        // The online-status report is sent only when a token exists. The IM login below runs
        // either way.
        if (ObjectUtils.isNotEmpty(ChuYuOlUserData.newInstance().getToken())) {
            postUpDateMemberOnline();
        }
        //登录
        TimManager.login(String.valueOf(ChuYuOlUserData.newInstance().getUserId()), ChuYuOlUserData.newInstance().getUserSig(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton("重新登录", (dialog, i) -> {
                    ActivityUtils.startActivity(LoginActivity.class);
                    dialog.dismiss();
                });
                builder.setMessage(code + "\n" + desc);
                builder.setTitle("登录失败");
                AlertDialog dialog = builder.create();

                // The failure dialog is skipped when the activity is already finishing, since
                // showing it then would fail.
                if (!activity.isFinishing()) {
                    dialog.show();
                }

            }

            @Override
            public void onSuccess() {
                // The teen-mode flag defaults to false. When it is set and the clock falls in the
                // 22:00 to 06:00 range as checked by TimeUtils, the activity is closed without
                // opening any main screen or adding the message listener.
                if (SPStaticUtils.getBoolean("is_teen_mode", false)) {
                    if (TimeUtils.isCurrentInTimeScope(22, 0, 6, 0)) {
                        ActivityUtils.finishActivity(activity);
                        return;
                    }
                    ActivityUtils.startActivity(TeenMainActivity.class);
                } else {
                    ActivityUtils.startActivity(MainActivity.class);
                }

                // The message listener is added only after a main screen has been started, just
                // before the splash closes.
                TimManager.addAdvancedMsgListener();
                _mActivity.finish();
            }

        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops later network events from calling postConfig on a fragment whose
        // view is gone.
        if (ObjectUtils.isNotEmpty(networkStatusChangedListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_splash;
    }
}
