/*
 * Shows a questionnaire page in a WebView inside a dialog and submits the answers the page passes
 * back through a JavaScript bridge. The caller must bind the fragment, link and receiver id before
 * the dialog is created. At creation it configures the WebView, loads the link and opens a loading
 * dialog from the fragment's activity. The page calls setGiftAnswerData on the object exposed as
 * "agent", which builds a JSON body and posts it. The outcome arrives as a message on handler,
 * which shows a toast and on success replaces this dialog with ThroughQuestionnaireDialog.
 */
package com.melvitra.www.ui.dialog.web;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.GiftAnswerBean;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.ThroughQuestionnaireDialog;
import com.melvitra.www.ui.view.LollipopFixedWebView;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写问卷的webDialog页面
 */
public class FillInQuestionnaireWebDialog extends CommonBaseDialog2 {
    private LollipopFixedWebView wvLink;
    private String link;
    private SupportFragment supportFragment;
    /**
     * Runs on the looper of the thread that built the dialog. A GiftAnswerBean.DataBean always has
     * its message toasted, and only status 1 opens the pass dialog and closes this one. A String
     * object counts as a failed submission. Returning false lets Handler's own handleMessage run
     * as well.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.obj instanceof GiftAnswerBean.DataBean) {
            GiftAnswerBean.DataBean dataBean = (GiftAnswerBean.DataBean) msg.obj;
            ToastUtil.show(dataBean.getMsg());
            if (dataBean.getStatus() == 1) {//成功
                ThroughQuestionnaireDialog dialog = new ThroughQuestionnaireDialog(supportFragment.getActivity());
                dialog.show();
                dismiss();
            }
        } else if (msg.obj instanceof String) {
            ToastUtil.show("提交内容失败");
        }
        return false;
    });
    /**
     * Created in initWebSetting and closed by the page-finished callback.
     */
    private LoadingDialog loadingDialog;

    public FillInQuestionnaireWebDialog(Context context) {
        super(context);
    }

    @Override
    protected void createThisDialog() {
        bindViews();
    }

    //绑定fragment用户网络请求
    public void bindSupportFragment(SupportFragment supportFragment) {
        this.supportFragment = supportFragment;
    }

    //绑定需要加载的链接
    public void bindLink(String link) {
        this.link = link;
    }

    //绑定接收人的Id用于填写送礼物时的接收人
    private String receiverId;

    public void bindReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    private void bindViews() {
        // The close button only dismisses, with no callback or result.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.iv_close), view -> dismiss());

        this.wvLink = findViewById(R.id.wv_link);
        bindViewData();
    }

    private void bindViewData() {
        this.wvLink.setWebViewClient(new WebViewClient());
        this.wvLink.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        initWebSetting();
    }

    private void initWebSetting() {
        WebSettings webSettings = this.wvLink.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Replaces the whole user agent, so pages see only this fixed string.
        webSettings.setUserAgentString("android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all
            // of it. The setter exists only from Lollipop on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        this.wvLink.setWebViewClient(new CommentWebViewClient());
        // Exposes this dialog to page scripts as "agent". Only methods marked JavascriptInterface
        // are callable, and here that is setGiftAnswerData.
        this.wvLink.addJavascriptInterface(this, "agent");
        this.wvLink.loadUrl(this.link);
        // Uses the bound fragment's activity, so bindSupportFragment must be called before show.
        loadingDialog = new LoadingDialog(supportFragment.getActivity());
        loadingDialog.show();
    }

    private class CommentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the loading overlay once any page load finishes.
            if (ObjectUtils.isNotEmpty(loadingDialog)) {
                loadingDialog.dismiss();
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * Called by page script through the bridge, not on the UI thread. Both arguments must be
     * non-empty, or a toast is shown and nothing is sent. answer must be JSON array text; for
     * example "[\"A\",\"C\"]" becomes a two-element array under "answer". Text that is not an
     * array throws JSONException, which is printed, and the post is skipped.
     */
    @JavascriptInterface
    public void setGiftAnswerData(String giftValveConfigId, String answer) {

        if (ObjectUtils.isEmpty(giftValveConfigId)) {
            ToastUtil.show("H5返回的giftValveConfigId为NUll");
            return;
        }
        if (ObjectUtils.isEmpty(answer)) {
            ToastUtil.show("H5返回的answer为NUll");
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("gift_valve_config_id", giftValveConfigId);
            jsonObject.put("answer", new JSONArray(answer));
            jsonObject.put("receiver_id", receiverId);
            // The reply is delivered to handler as a message rather than returned here.
            HttpPostUtils.Invite.postGiftAnswer(supportFragment.getActivity(), supportFragment, supportFragment, jsonObject, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_fill_in_questionnaire_web;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
