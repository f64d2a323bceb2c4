/*
 * Shows a web page in a WebView and bridges between that page and the app. The URL and title come
 * from the fragment arguments, and a Referer header is sent only when one was supplied. Each
 * navigation is first passed to openApp: a URL with both a scheme and a host, other than an http,
 * https or ftp one, is opened in another app if one resolves. Page script can call this fragment
 * through the "agent" object to open the income screen or show a share dialog. Leaving the page
 * finishes the host activity when its class name contains "WebViewActivity", and otherwise pops
 * this fragment.
 */
package com.melvitra.www.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.LogUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.entity.vassonic.SonicSessionClientImpl;
import com.melvitra.www.ui.dialog.ShareDialog;
import com.melvitra.www.ui.fragment.my.MyIncomeFragment;
import com.melvitra.www.ui.view.LollipopFixedWebView;
import com.tencent.sonic.sdk.SonicSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkWebFragment extends CommonBaseFragment {
    /**
     * Set in onCreateThisFragment and released in onDestroyView, which clears the three bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.wv_link)
    LollipopFixedWebView wvLink;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created on the first share call and reused after that through updateData; onDestroyView
     * cancels it and sets it back to null.
     */
    private ShareDialog shareDialog;
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient = null;

    private String url;

    /**
     * Without a "Referer" argument, initWebSetting loads the link with no extra headers.
     */
    public static LinkWebFragment newInstance(String link, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("title", title);
        LinkWebFragment fragment = new LinkWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The "Referer" bundle key is also used as the HTTP header name when the page is loaded.
     */
    public static LinkWebFragment newInstance(String link, String title, String referer) {
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("title", title);
        bundle.putString("Referer", referer);
        LinkWebFragment fragment = new LinkWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        // getArguments() must be non-null here, so the fragment has to be built through one of the
        // newInstance methods.
        url = getArguments().getString("link");
        return R.layout.fragment_web;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding has to happen before the title, back control or WebView are used below.
        unbinder = ButterKnife.bind(this, viewInflater);

        tvTitle.setText(getArguments().getString("title"));

        rlGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same exit rule is used in openApp and onBackPressedSupport: when the host is
                // a WebViewActivity the whole activity is closed, otherwise only this fragment is
                // removed from the stack.
                if (_mActivity.getComponentName().getClassName().contains("WebViewActivity")) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });

        // Runs after binding because it configures wvLink and starts the page load.
        initWebSetting();
    }

    private void initWebSetting() {
        WebSettings webSettings = wvLink.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, an https page cannot load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //设置使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Replaces the default user-agent string entirely, not just by appending to it.
        webSettings.setUserAgentString("android");
        //允许WebView（h5页面）使用JavaScript。
        webSettings.setJavaScriptEnabled(true);

        /**
         * 设置为 true，表示支持双击缩放网页的功能
         * 若设置setUseWideViewPort(false)，则忽略setUseWideViewPort(true)，
         * 即使被设置为true也不起任何效果，系统会显示为正常的页面方式
         * 若设置setUseWideViewPort(true)，并启动双击缩放功能，则缩放效果是我们看到的完整页面
         * 外界实践此属性是在wap页面有效
         */
        webSettings.setUseWideViewPort(false);

        /**
         * 设置为 false，与 setUseWideViewPort() 配合使用，可以做到双击自适应，双指可以放大缩小
         * 若设置setUseWideViewPort(false)，则忽略setUseWideViewPort(true)，
         * 即使被设置为true也不起任何效果，系统会显示为正常的页面方式
         * 若设置setUseWideViewPort(true)，并启动双击缩放功能，则缩放效果是我们看到的完整页面
         * 若设置设置setUseWideViewPort(true)，但是未启动双击缩放功能，则不缩放，显示原有页面方式
         */
        webSettings.setBuiltInZoomControls(false);//启用或禁用缩放机制
        /**
         * 设置为false，将禁用执行缩放的控件。getZoomControls将被弃用。
         * 由setBuiltInZoomControls定义的内置缩放机制显示自己的控件
         */
        webSettings.setSupportZoom(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // Both overloads are kept, one taking a WebResourceRequest and one taking a String, and
        // both route to openApp. Returning false lets the WebView carry on with the navigation
        // itself, whatever openApp did.
        wvLink.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                openApp(request.getUrl().toString());
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url0) {
                openApp(url0);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        // Only methods marked @JavascriptInterface are exposed to page script, as window.agent;
        // the bridge calls them off the UI thread.
        wvLink.addJavascriptInterface(this, "agent");
        // A null "Referer" argument means a plain load. Otherwise the header is passed in the
        // extra-headers map.
        if (getArguments().getString("Referer") != null) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", getArguments().getString("Referer"));
            wvLink.loadUrl(getArguments().getString("link"), extraHeaders);
        } else {
            wvLink.loadUrl(getArguments().getString("link"));
        }
    }

    @JavascriptInterface
    public void checkIncome() {
        start(MyIncomeFragment.newInstance());
    }

    @JavascriptInterface
    public void shareToMale() {
        // Bridge calls arrive on a background thread, so creating and showing the dialog is posted
        // to the UI thread.
        _mActivity.runOnUiThread(() -> {
            // The first call builds the dialog with (1, 1), and later calls only update the data
            // of the same instance. shareToFemale differs only by passing 2 as the second value.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(_mActivity, 1, 1);
            } else {
                shareDialog.updateData(1, 1);
            }
            shareDialog.show();
        });
    }

    @JavascriptInterface
    public void shareToFemale() {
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
     * 判断是否安装了目标app
     *
     * @param main: 跳转到app的那个页面的Intent
     */
    private boolean isInstall(Intent main) {
        // 通过包管理器，检索所有能处理该Intent的Activity
        List<ResolveInfo> appList = ChuYuOlApplication.context.getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity that accepts MATCH_DEFAULT_ONLY resolves the intent; the
        // query uses the application context's package manager.
        return appList.size() > 0;
    }

    /**
     * 打开第三方App
     */
    private boolean openApp(String url) {
        // A null or empty URL does nothing.
        if (TextUtils.isEmpty(url)) return false;
        LogUtils.e("222", !url.startsWith("https"));
        LogUtils.e("111", !url.startsWith("http"));
        LogUtils.e("333", !url.startsWith("ftp"));
        LogUtils.e("444", url);
        // http,https,ftp等的url正常加载
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {//正常加载
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // When no app can handle the intent, nothing is started and the page stays open.
            if (isInstall(intent)) {
                _mActivity.startActivity(intent);
                // After another app is launched, this screen closes by the same host-activity
                // rule.
                if (_mActivity.getComponentName().getClassName().contains("WebViewActivity")) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        }
        // Returns false on every path; both callers ignore the value and return false themselves.
        return false;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public boolean onBackPressedSupport() {

        if (_mActivity.getComponentName().getClassName().contains("WebViewActivity")) {
            _mActivity.finish();
        } else {
            pop();
        }
        // Consumes the back press, so the WebView's own history is never stepped back.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, wvLink, rlGoback and tvTitle are null, so nothing may touch them.
        unbinder.unbind();
        if (shareDialog != null) {
            // Cancelling keeps the dialog from outliving the view, and nulling it makes the next
            // share call build a fresh one.
            shareDialog.cancel();
            shareDialog = null;
        }
    }
}
