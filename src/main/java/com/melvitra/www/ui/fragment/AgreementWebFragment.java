/*
 * Displays a titled page from a URL in a WebView, with a loading dialog covering the load. The
 * caller sets the title and URL through bindTitle and bindUrl before the fragment creates its
 * views. bindViews then applies the title, configures the WebView and calls loadUrl. The loading
 * dialog opens in loadUrl and closes when a page finishes or when there is no URL. onDestroy
 * releases it.
 */
package com.melvitra.www.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.dialog.LoadingDialog;

public class AgreementWebFragment extends CommonBaseFragment {
    private WebView showAgreementWeb;
    private RelativeLayout rlGoBack;
    private TextView tvTitle;
    /**
     * Title and URL are read only once, in bindViews, so setting them after creation does not
     * change the page shown.
     */
    private String title;
    private String url;
    private LoadingDialog loadingDialog;

    public static AgreementWebFragment newInstance() {
        AgreementWebFragment fragment = new AgreementWebFragment();
        return fragment;
    }

    @Override
    public Activity getThisActivity() {
        return this._mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }

    //绑定标题
    public void bindTitle(String title) {
        this.title = title;
    }

    //绑定加载的链接
    public void bindUrl(String url) {
        this.url = url;
    }

    private void bindViews() {
        this.showAgreementWeb = findViewById(R.id.show_agreement_web);
        this.rlGoBack = findViewById(R.id.rl_goback);
        this.tvTitle = findViewById(R.id.tv_title);

        // Wires the back control in the title bar.
        initTitleBarBack(this.rlGoBack);

        this.tvTitle.setText(this.title);

        bindWebViewSetting();
        loadUrl();
    }

    private void bindWebViewSetting() {
        WebSettings webSettings = this.showAgreementWeb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Replaces the whole user agent with this fixed string.
        webSettings.setUserAgentString("android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content; the setter exists only from Lollipop on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        this.showAgreementWeb.setWebViewClient(this.webViewClient);
        // Exposes the fragment to page scripts under "agent". Only its methods annotated with
        // JavascriptInterface are reachable from script.
        this.showAgreementWeb.addJavascriptInterface(this, "agent");
    }

    private void loadUrl() {
        // Reuses an existing loading dialog, so repeated calls do not stack new dialogs.
        if (ObjectUtils.isEmpty(this.loadingDialog)) {
            this.loadingDialog = new LoadingDialog(this._mActivity);
        }
        this.loadingDialog.show();

        // With no URL there is nothing to load, so the dialog is closed and the fragment is popped
        // at once. onPageFinished never runs in that case.
        if (ObjectUtils.isEmpty(this.url)) {
            if (ObjectUtils.isNotEmpty(this.loadingDialog)) {
                this.loadingDialog.dismiss();
            }
            pop();
        } else {
            this.showAgreementWeb.loadUrl(this.url);
        }
    }

    /**
     * One client serves every load in this WebView, including links the user follows.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (ObjectUtils.isNotEmpty(AgreementWebFragment.this.loadingDialog)) {
                AgreementWebFragment.this.loadingDialog.dismiss();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false from both overloads keeps link navigation inside this WebView. The
            // String overload is used by older Android releases, the WebResourceRequest one by
            // newer ones.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses, cancels and drops the dialog, so it cannot stay on screen after the fragment
        // is gone.
        if (ObjectUtils.isNotEmpty(this.loadingDialog)) {
            this.loadingDialog.dismiss();
            this.loadingDialog.cancel();
            this.loadingDialog = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_agreement_web;
    }
}
