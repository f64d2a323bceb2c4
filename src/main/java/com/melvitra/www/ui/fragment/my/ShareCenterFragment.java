/*
 * Hosts the share-center web page in a WebView and exposes itself to that page as the JavaScript
 * object "agent". The page URL comes from the global config with the user token appended, and a
 * loading dialog stays up until the page finishes. After that, a hint dialog appears once per
 * install, tracked by a SharedPreferences flag. Page script calls the agent methods to open other
 * screens, open the share dialog, copy the invite code or read it. Those calls arrive on a WebView
 * background thread, so the share methods move their dialog work onto the UI thread.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ConfigUtils;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.SPUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.ShareDialog;
import com.melvitra.www.ui.dialog.ShareHintDialog;
import com.melvitra.www.ui.view.LollipopFixedWebView;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;

/**
 * @Describe :分享中心
 */
public class ShareCenterFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_link)
    LollipopFixedWebView wvLink;

    Unbinder unbinder;

    /**
     * One dialog serves both share methods; after the first call it is updated with new arguments
     * rather than rebuilt.
     */
    private ShareDialog shareDialog;
    /**
     * Created and shown in initWebSetting, dismissed in onPageFinished.
     */
    private LoadingDialog loadingDialog;
    private ShareHintDialog shareHintDialog;

    public static ShareCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        ShareCenterFragment fragment = new ShareCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        tvTitle.setText(R.string.share_center);

        wvLink.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        initWebSetting();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        //分享中心
        AppEventUtils.bindEventObject("app_sharecentre");
    }

    private void initWebSetting() {
        WebSettings webSettings = wvLink.getSettings();
        // With LOAD_NO_CACHE the page is fetched from the network on every load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式 不加载缓存

        // JavaScript must be on for the page to reach the "agent" methods registered below.
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(false);//不将图片调整到适合webView的大小
        webSettings.setBuiltInZoomControls(false);// 是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用,默认是false，不使用内置变焦
        // The custom client is what dismisses the loading dialog and triggers the hint dialog when
        // the page finishes.
        wvLink.setWebViewClient(new CommentWebViewClient());
        webSettings.setSupportZoom(false);//是否支持缩放

        /**
         * JavaScript调用此类的公共方法
         * //param object 要注册到JavaScript上下文的Java对象
         * //param name 应用于Java对象的JavaScript接口名称
         */
        wvLink.addJavascriptInterface(this, "agent");

        // Built as config share_center_url + "?token=" + the stored token; the token is appended
        // exactly as stored.
        wvLink.loadUrl(ChuYuOlGlobal.getConfigData().getShare_center_url() + "?token=" + ChuYuOlUserData.newInstance().getToken());

        loadingDialog = new LoadingDialog(_mActivity);
        loadingDialog.show();
    }

    public class CommentWebViewClient extends WebViewClient {
        //page 加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished can run for each navigation inside the WebView, so initDialog guards
            // against showing the hint again.
            loadingDialog.dismiss();

            //展示首次进入时的提示
            initDialog();

            super.onPageFinished(view, url);
        }
    }

    private void initDialog() {
        //获取弹框展示
        boolean is_show_share_hint = SPUtils.getInstance().getBoolean("is_show_share_hint", false);
        // The flag becomes true only after the hint is dismissed, so the hint returns on each
        // visit until that happens.
        if (is_show_share_hint) return;
        // Prevents a second hint while one is already on screen.
        if (shareHintDialog != null && shareHintDialog.isShowing()) return;

        shareHintDialog = new ShareHintDialog(_mActivity, ChuYuOlGlobal.getConfigData().getShare_prompt());
        shareHintDialog.setOnDismissListener(dialogInterface -> {//关闭弹框，保存标记
            // The flag is written on any dismissal, whether by button, back key or outside tap.
            SPUtils.getInstance().put("is_show_share_hint", true);
        });
        shareHintDialog.show();
    }

    /**
     * 查看收益明细
     */
    @JavascriptInterface
    public void checkIncome() {
        //分享中心 - 查看收益明细
        AppEventUtils.bindEventObject("sharecentre_extension");

        // Pushes the income screen on top of this one.
        start(MyIncomeFragment.newInstance());
    }

    /**
     * 给男家长分享
     */
    @JavascriptInterface
    public void shareToMale() {
        //分享中心 - 给男家长推广 bindEventObject
        AppEventUtils.bindEventObject("sharecentre_male");

        //分享
        _mActivity.runOnUiThread(() -> {
            // Shared with shareToFemale, which passes 1, 2 where this passes 1, 1.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(_mActivity, 1, 1);
            } else {
                shareDialog.updateData(1, 1);
            }
            shareDialog.show();
        });
    }

    /**
     * 提现
     */
    @JavascriptInterface
    public void withdrawal() {
        // Opens the withdrawal screen with the argument "money".
        start(WithdrawalFragment.newInstance("money"));
    }

    /**
     * 奖励明细
     */
    @JavascriptInterface
    public void rewardDetails() {
        start(RewardSubsidiaryFragment.newInstance());
    }

    /**
     * 查看成员明细
     */
    @JavascriptInterface
    public void numberDetails() {
        // Opens the invited-friend screen with the argument "0".
        start(InvitedFriendFragment.newInstance("0"));
    }

    /**
     * copy
     */
    @JavascriptInterface
    public void clipboard(String code) {
        // The toast appears only when copyClipboard returns true.
        if (ConfigUtils.copyClipboard(_mActivity, code)) ToastUtil.show("邀请码已复制到剪切板");
    }

    /**
     * 给女家长分享
     */
    @JavascriptInterface
    public void shareToFemale() {//分享中心 - 给女家长推广 bindEventObject
        AppEventUtils.bindEventObject("sharecentre_female");

        //分享
        _mActivity.runOnUiThread(() -> {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(_mActivity, 1, 2);
            } else {
                shareDialog.updateData(1, 2);
            }
            shareDialog.show();
        });
    }

    /**
     * 邀请码
     */
    @JavascriptInterface
    public String inviteCode() {
        // The value goes straight back to the page as the result of the JavaScript call.
        return ChuYuOlUserData.newInstance().getInviteCode();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_share_center;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // The share dialog is cancelled and dropped here so that it does not outlive the view.
        if (shareDialog != null) {
            shareDialog.cancel();
            shareDialog = null;
        }
    }
}
