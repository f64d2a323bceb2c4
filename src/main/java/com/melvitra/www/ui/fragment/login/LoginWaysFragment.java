/*
 * Lets the user log in by one-key phone verification, phone code, password, or QQ, WeChat or Weibo
 * authorization. The chosen way is first written to ChuYuOlGlobal.loginType. The one-key and
 * third-party paths then fetch a token or user data from their SDK and store it in a field. They
 * build a JSON body with access_token and a type string, plus openid for third parties, and pass
 * it through postLogin to loginHelper. loginHelper's error callback reads loginType to choose
 * whether the stored one-key bean or the third-party map goes to RegisterFragment. Phone and
 * password logins are handed to their own fragments.
 */
package com.melvitra.www.ui.fragment.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.login.UmOnkeyKeyLoginBean;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.fragment.AgreementWebFragment;
import com.melvitra.www.ui.fragment.register.RegisterFragment;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.MobSdkUtils;
import com.melvitra.www.utils.UMOneKeyLoginAuthPageSetting;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMResultCode;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录方式选择：本机号码一键登录、手机号验证码登录、密码登录，以及QQ、微信、微博三方登录。所选方式记在
 * ChuYuOlGlobal.loginType，新用户（错误码30003）带着该方式的数据进入注册。
 */
public class LoginWaysFragment extends CommonBaseFragment {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Set in onCreateThisFragment and released in onDestroyView. The bound views are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Created on the first login request and reused; set back to null in onDestroyView.
     */
    private LoadingDialog loadingDialog;

    /**
     * 友盟一键登录
     */
    private UMVerifyHelper umVerifyHelper;

    /**
     * 三方登录返回的用户数据（gender, iconurl, name, access_token, openid），注册时使用
     */
    private Map<String, String> thirdPlatformData;
    /**
     * Result of the last successful one-key token, kept for registration. It is written on the
     * main thread before the login request is sent, so it is already set when loginHelper reports
     * an error.
     */
    private UmOnkeyKeyLoginBean umOnkeyKeyLoginBean;

    public static LoginWaysFragment newInstance() {
        Bundle args = new Bundle();
        LoginWaysFragment fragment = new LoginWaysFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getThisActivity() {
        return getActivity();
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come before initAgreement, because that method writes to tvAgreement.
        unbinder = ButterKnife.bind(this, viewInflater);
        initAgreement();
    }

    /**
     * 登录即同意《用户协议》和《隐私协议》，协议名可点击查看
     */
    private void initAgreement() {
        // Spans are appended in reading order: grey lead text, the clickable user agreement, a
        // grey "and", then the clickable privacy agreement. Each link opens AgreementWebFragment
        // with its own title and page.
        SpanUtils spanUtils = SpanUtils.with(tvAgreement);
        spanUtils.append("登录即代表您同意")
                .setForegroundColor(ColorUtils.getColor(R.color.c_ff999999));
        spanUtils.append("《用户协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.theme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openAgreement("用户协议", "https://app.example/agreement/user_agreement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Overriding without calling super skips ClickableSpan's default link
                        // colour and underline, so the theme colour set on this span is what
                        // shows.
                        ds.underlineColor = Color.TRANSPARENT;
                    }
                });
        spanUtils.append("和")
                .setForegroundColor(ColorUtils.getColor(R.color.c_ff999999));
        spanUtils.append("《隐私协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.theme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openAgreement("隐私协议", "https://app.example/agreement/privacy.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.underlineColor = Color.TRANSPARENT;
                    }
                });
        tvAgreement.setText(spanUtils.create());
    }

    private void openAgreement(String title, String url) {
        AgreementWebFragment agreementWebFragment = AgreementWebFragment.newInstance();
        agreementWebFragment.bindTitle(title);
        agreementWebFragment.bindUrl(url);
        start(agreementWebFragment);
    }

    @OnClick({R.id.bt_one_key_login, R.id.tv_phone_login, R.id.tv_password_login,
            R.id.tv_qq_login, R.id.tv_wechat_login, R.id.tv_weibo_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_one_key_login:
                // loginType is set before each login starts, because the error path reads it later
                // to choose the registration data.
                ChuYuOlGlobal.loginType = ChuYuOlGlobal.LoginType.MOB;
                oneKeyLogin();
                break;
            case R.id.tv_phone_login:
                ChuYuOlGlobal.loginType = ChuYuOlGlobal.LoginType.PHONE;
                start(PhoneLoginFragment.newInstance());
                break;
            case R.id.tv_password_login:
                // Password login shares the PHONE type with code login.
                ChuYuOlGlobal.loginType = ChuYuOlGlobal.LoginType.PHONE;
                start(PasswordLoginFragment.newInstance());
                break;
            case R.id.tv_qq_login:
                // The install check returns before loginType changes, so a missing app leaves the
                // previous type in place.
                if (!MobSdkUtils.getQQAppInstalledStatus()) {
                    ToastUtil.show("请先安装QQ");
                    return;
                }
                ChuYuOlGlobal.loginType = ChuYuOlGlobal.LoginType.QQ;
                thirdPlatformLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wechat_login:
                if (!MobSdkUtils.getWXAppInstalledStatus()) {
                    ToastUtil.show("请先安装微信");
                    return;
                }
                ChuYuOlGlobal.loginType = ChuYuOlGlobal.LoginType.WX;
                thirdPlatformLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_weibo_login:
                if (!MobSdkUtils.getWBAppInstalledStatus()) {
                    ToastUtil.show("请先安装微博");
                    return;
                }
                ChuYuOlGlobal.loginType = ChuYuOlGlobal.LoginType.WEI_BO;
                thirdPlatformLogin(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    /**
     * @describe(描述)：本机号码一键登录，取得运营商token后登录
     */
    private void oneKeyLogin() {
        // The helper is created once, with tokenResultListener and the SDK key. Later taps reuse
        // it.
        if (ObjectUtils.isEmpty(umVerifyHelper)) {
            umVerifyHelper = UMVerifyHelper.getInstance(_mActivity, tokenResultListener);
            umVerifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_SECRET");
        }
        // The auth page layout is applied on every tap, before asking for the token, because
        // asking opens that page.
        umVerifyHelper.setAuthUIConfig(UMOneKeyLoginAuthPageSetting.getUMAuthUIConfig(_mActivity));
        // 5000 is the time limit handed to the SDK for getting the token.
        umVerifyHelper.getLoginToken(_mActivity, 5000);
    }

    /**
     * The SDK may answer off the main thread, so everything after the token runs on it.
     */
    private UMTokenResultListener tokenResultListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            // An unparseable reply gives an empty result, which the check below drops.
            UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
            // The authorization page opening also reports here, without a token.
            if (ObjectUtils.isEmpty(tokenRet) || !UMResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                return;
            }
            umVerifyHelper.quitLoginPage();
            // The token travels under "token" in ret, the field UmOnkeyKeyLoginBean reads.
            UmOnkeyKeyLoginBean loginBean = GsonUtils.fromJson(ret, UmOnkeyKeyLoginBean.class);
            // Storing the bean and posting both run on the main thread, which postLogin needs in
            // order to show the dialog.
            _mActivity.runOnUiThread(() -> {
                umOnkeyKeyLoginBean = loginBean;
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("access_token", loginBean.getToken());
                    // type tells the server which login way the token belongs to. Third-party
                    // logins send their own type strings.
                    jsonObj.put("type", "youmeng");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                postLogin(jsonObj);
            });
        }

        @Override
        public void onTokenFailed(String ret) {
            // On failure the page is closed and only a toast is shown. loginType stays MOB and no
            // request is sent.
            umVerifyHelper.quitLoginPage();
            _mActivity.runOnUiThread(() -> ToastUtil.show("一键登录失败，请使用其他方式登录"));
        }
    };

    /**
     * @describe(描述)：三方授权，取得用户数据后登录
     */
    private void thirdPlatformLogin(SHARE_MEDIA platform) {
        UMShareAPI.get(_mActivity).getPlatformInfo(_mActivity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // An empty map stops here with a toast and no request, and thirdPlatformData keeps
                // its earlier value.
                if (ObjectUtils.isEmpty(map)) {
                    ToastUtil.show("未获取到授权数据");
                    return;
                }
                // Kept for the 30003 registration path, which passes the whole map to
                // RegisterFragment.
                thirdPlatformData = map;
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("access_token", map.get("access_token"));
                    jsonObj.put("openid", map.get("openid"));
                    // Each platform gets its own type string. Any other platform sends the body
                    // without a type.
                    switch (share_media) {
                        case QQ:
                            jsonObj.put("type", "qq");
                            break;
                        case WEIXIN:
                            jsonObj.put("type", "wx");
                            break;
                        case SINA:
                            jsonObj.put("type", "weibo");
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                postLogin(jsonObj);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                ToastUtil.show("授权失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ToastUtil.show("授权已取消");
            }
        });
    }

    /**
     * @describe(描述)：登录
     */
    private void postLogin(JSONObject jsonObj) {
        // The dialog is made once and reused across attempts. Both success and error dismiss it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.show();
        // loginHelper sends the body and answers through the success or error callbacks below.
        loginHelper.sendHandlerMessage(jsonObj);
    }

    private LoginHelper loginHelper = new LoginHelper() {
        @Override
        public SupportFragment getSupperFragment() {
            return LoginWaysFragment.this;
        }

        @Override
        public void success() {
            // On success, this fragment only hides the dialog.
            if (ObjectUtils.isNotEmpty(loadingDialog)) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void error(int codeBack, String msg) {
            // Error 30003 (not registered yet) goes to registration with the data of the way
            // chosen; RegisterFragment reads ChuYuOlGlobal.loginType to send it.
            if (codeBack == 30003) {
                RegisterFragment registerFragment = RegisterFragment.newInstance();
                // MOB sends the one-key bean. Any other type sends the third-party map.
                if (ChuYuOlGlobal.loginType == ChuYuOlGlobal.LoginType.MOB) {
                    registerFragment.bindLoginBean(umOnkeyKeyLoginBean);
                } else {
                    registerFragment.bindLoginBean(thirdPlatformData);
                }
                start(registerFragment);
            } else {
                // Every other code goes to the shared handler in HttpPostUtils.
                HttpPostUtils.responceError(_mActivity, LoginWaysFragment.this, codeBack, msg);
            }
            // Dismissed on both branches, after navigation has already started.
            if (ObjectUtils.isNotEmpty(loadingDialog)) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed and cancelled before the reference is dropped, so no dialog outlives this
        // view. The next login creates a new one.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // Unbinding after super undoes the ButterKnife view bindings made in onCreateThisFragment.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_login_ways;
    }
}
