/*
 * Shows a recharge or membership web page in a WebView and handles the purchases that page asks
 * for. The "type" argument picks the page URL, and the page is preloaded through a Sonic session
 * when one can be created. The page calls into the fragment through the JavaScript interface
 * "consumer": it reads the type, asks for a balance refresh, opens the payment agreement, or
 * starts a purchase through pay. refresh posts a balance request, sends the result to the page's
 * getBalance function and stores the diamond, VIP and chat values in user data. pay posts a
 * consume request and, based on the payment type returned, opens an app, a browser, an SDK cashier
 * or an in-app web page.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.pay.paytypelibrary.PayUtil;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.entity.response.CurrencyBean;
import com.melvitra.www.entity.vassonic.SonicRuntimeImpl;
import com.melvitra.www.entity.vassonic.SonicSessionClientImpl;
import com.melvitra.www.event.MyOrderInfo;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.BindMobilePhoneNumberDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog3;
import com.melvitra.www.ui.dialog.RuleDialog;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.view.LollipopFixedWebView;
import com.dalverix.common.view.StatusBarHeightView;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PayManager;
import com.melvitra.www.utils.PayUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.quyuol.www.wxapi.WXEntryActivity;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * description ：消费中心
 */
public class WebConsumerFragment extends CommonBaseFragment {
    /**
     * Shown once loading starts in initWebSetting and dismissed on page finish or on a consume
     * error; it is set to null in onDestroyView.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wv_consumer)
    LollipopFixedWebView wvConsumer;

    @BindView(R.id.sbhv_vip_bar)
    StatusBarHeightView sbhvVipBar;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_vip_right)
    TextView tvVipRight;
    Unbinder unbinder;
    /**
     * Stays null when createSession returns null, and then the page is loaded directly with
     * loadUrl.
     */
    private SonicSession sonicSession;
    /**
     * initWebSetting checks this for null to choose between the Sonic load path and a plain
     * loadUrl.
     */
    private SonicSessionClientImpl sonicSessionClient = null;
    private RuleDialog ruleDialog;
    private CurrencyBean currencyBean;
    /**
     * type comes from the fragment arguments: "liaoBi", "diamond", or any other value, which
     * selects the VIP center page; url is chosen from it in initSonicSession.
     */
    private String type, url;
    /**
     * packageName and orderInfo are set only after a payment app's installer has been started, and
     * onSupportVisible clears them once it opens the payment; paymentType holds the type from the
     * last consume response and decides which launcher onSupportVisible calls.
     */
    String packageName, orderInfo, paymentType;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rl_title_bar_transparent)
    RelativeLayout rlTitleBarTransparent;

    /**
     * Only the type string is passed in, for example "diamond"; getLayout reads it back from the
     * arguments.
     */
    public static WebConsumerFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        WebConsumerFragment fragment = new WebConsumerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        // type and the Sonic session are set up here because initWebSetting later uses url and
        // sonicSessionClient, so this must run before onCreateThisFragment.
        type = getArguments().getString("type");
        initSonicSession();
        return R.layout.fragment_web_consumer;
    }

    @Override
    protected void onCreateThisFragment() {
        // The views must be bound before initView and initWebSetting use them.
        unbinder = ButterKnife.bind(this, viewInflater);
        initView();
        initWebSetting();
        // A fresh bean lets refresh's onError fill in a status and message even if no refresh has
        // succeeded yet.
        currencyBean = new CurrencyBean();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // When a download-and-install flow has saved an order, coming back to this fragment opens
        // that payment with the saved package name. Clearing both fields afterwards makes it fire
        // only once; for example, after the payment app has been installed and the user returns,
        // "wechat" calls openWeChatPay a single time.
        if (ObjectUtils.isNotEmpty(orderInfo) && ObjectUtils.isNotEmpty(packageName)) {
            switch (paymentType) {
                case "xt_wechat_mini_program":
                    PayUtils.WeChatPay.openWeChatMiniPay(_mActivity, orderInfo, packageName);
                    break;
                case "wechat":
                    PayUtils.WeChatPay.openWeChatPay(_mActivity, orderInfo, packageName);
                    break;
                case "alipay":
                    PayUtils.ALiPay.openALiPay(_mActivity, orderInfo, packageName);
                    break;
            }
            packageName = null;
            orderInfo = null;
        }
        // The balance is refreshed every time the fragment becomes visible, whether or not a
        // payment was resumed.
        refresh();
    }

    private void initView() {
        // The "liaoBi" and "diamond" pages use the transparent title bar with the "more" area; any
        // other type hides that bar and shows the VIP status bar with the member center title.
        if ("liaoBi".equals(type)) {
            sbhvVipBar.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.top_up_liao_bi));
            rlTitleBarTransparent.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.VISIBLE);
        } else if ("diamond".equals(type)) {
            sbhvVipBar.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.top_up_diamond));
            rlTitleBarTransparent.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.VISIBLE);
        } else {
            rlTitleBarTransparent.setVisibility(View.GONE);
            tvVipTitle.setText(getString(R.string.member_center));
            sbhvVipBar.setVisibility(View.VISIBLE);
        }
        // Both rule buttons get the same label because only one of the two title bars is visible,
        // depending on type.
        tvRight.setText(R.string.rule);
        tvVipRight.setText(R.string.rule);
    }

    private void initSonicSession() {
        // type must not be null here, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "liaoBi":
                url = ChuYuOlGlobal.getConfigData().getRecharge_pro_chat_url();
                break;
            case "diamond":
                url = ChuYuOlGlobal.getConfigData().getRecharge_pro_diamond_url();
                break;
            default:
                url = ChuYuOlGlobal.getConfigData().getRecharge_pro_vip_center_url();
                break;
        }
        // Turns on hardware acceleration for the whole host window, not just this WebView.
        _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The Sonic engine is created once per process; while none exists, isGetInstanceAllowed
        // returns false, so the first fragment creates it and later ones reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(ChuYuOlApplication.context), new SonicConfig.Builder().build());
        }
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        // The client is bound only when a session exists; initWebSetting uses that client's
        // presence to pick the load path.
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        }
    }

    private void initWebSetting() {
        wvConsumer.setWebViewClient(new ConsumerWebViewClient());
        // Makes the public @JavascriptInterface methods (showVipType, currency, pay,
        // paymentAgreement) callable from the page as window.consumer.
        wvConsumer.addJavascriptInterface(this, "consumer");
        wvConsumer.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = wvConsumer.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置支持离线缓存 H5缓存
        webSettings.setAppCacheEnabled(true);
        //设置离线缓存路径
        String path = ChuYuOlApplication.context.getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(path);
        //设置离线缓存最大size
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        //设置UA
        webSettings.setUserAgentString("android");

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        // Built-in zoom controls are turned on, but the next line turns zoom support off, so the
        // page cannot be zoomed.
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setSupportZoom(false);//设置页面缩放变焦
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置是否允许加载https和http的混合内容
            // On an https page, any http subresource is blocked rather than loaded.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On the Sonic path, bindWebView must come before clientReady, which signals that the
        // WebView can take the session's content; without a session the URL is loaded directly.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(wvConsumer);
            sonicSessionClient.clientReady();
        } else { // default mode
            wvConsumer.loadUrl(url);
        }
        loadingDialog = new LoadingDialog(_mActivity);
        loadingDialog.show();
    }

    /**
     * Both back buttons clear sourceContent before popping, which matches what
     * onBackPressedSupport does when the WebView has no history.
     */
    @OnClick({R.id.rl_goback, R.id.tv_right, R.id.iv_vip_goback, R.id.tv_vip_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goback:
            case R.id.iv_vip_goback:
                ChuYuOlGlobal.sourceContent = "";
                pop();
                break;
            case R.id.tv_vip_right:
            case R.id.tv_right:
                // One RuleDialog is reused; later clicks only update its type before showing it
                // again.
                if (ruleDialog == null) {
                    ruleDialog = new RuleDialog(_mActivity, type);
                } else {
                    ruleDialog.setType(type);
                }
                ruleDialog.show();
                break;
        }
    }

    @JavascriptInterface
    public String showVipType() {
        // Page script reads this value, for example "liaoBi", to decide which product set to show.
        return type;
    }

    @JavascriptInterface
    public void currency() {
        // Lets the page ask for a fresh balance, which arrives later through its getBalance
        // function.
        refresh();
    }

    /**
     * Called from onSupportVisible, from the page through currency, after each page finish, and
     * after a successful Alipay SDK payment. The result always comes back to the page through
     * getBalance, on success and on error.
     */
    final void refresh() {
        HttpPostUtils.Member.postRefreshBalance(_mActivity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {

            @Override
            public void onError(int code, String error) {
                // On error, the existing bean keeps its last data and only the status and message
                // change; the page gets that bean as JSON.
                currencyBean.setStatus(code);
                currencyBean.setMsg(error);
                // JSONObject.quote turns the JSON into a quoted JavaScript string literal with its
                // quotes escaped, so {"status":1} arrives as the string "{\"status\":1}" for
                // getBalance to parse.
                wvConsumer.loadUrl("javascript:getBalance(" + JSONObject.quote(GsonUtils.toJson(currencyBean)) + ")");
            }

            @Override
            public void onSuccess(String data) {
                // The response is parsed into currencyBean before the page is updated, so a later
                // onError still has the latest data.
                currencyBean = GsonUtils.fromJson(data, CurrencyBean.class);
                wvConsumer.loadUrl("javascript:getBalance(" + JSONObject.quote(data) + ")");
                // The increase check runs before the new values are saved; for example, a stored
                // 10 diamonds and a new 30 gives true, while an equal or lower value gives false.
                boolean diamondAdded = currencyBean.getData().getDiamond_fee() > ChuYuOlUserData.newInstance().getDiamondFee();
                ChuYuOlUserData chuYuOlUserData = ChuYuOlUserData.newInstance();
                chuYuOlUserData.setDiamondFee(currencyBean.getData().getDiamond_fee());
                chuYuOlUserData.setVipLevel(currencyBean.getData().getVip_level());
                chuYuOlUserData.setChatFee(currencyBean.getData().getChat_fee());
                chuYuOlUserData.saveData();
                if (diamondAdded) {

                    // If forceBindTel is 1, the phone-binding dialog appears after any diamond
                    // increase; otherwise it appears only when no phone number is stored.
                    if (ChuYuOlUserData.newInstance().getForceBindTel() == 1) {
                        new BindMobilePhoneNumberDialog(_mActivity, WebConsumerFragment.this, WebConsumerFragment.this).show();
                    } else {
                        if (ObjectUtils.isEmpty(ChuYuOlUserData.newInstance().getBindTel())) {
                            new BindMobilePhoneNumberDialog(_mActivity, WebConsumerFragment.this, WebConsumerFragment.this).show();
                        }
                    }
                }
            }
        });

    }

    /**
     * Called by page script with a product id, a payment channel id, the package name of the app
     * that takes the payment, and a URL to download that app from.
     */
    @JavascriptInterface
    public void pay(int id, int kind, String wxPakName, String downloadUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both ids are sent as strings; a JSONException here is only logged, and the request
            // is still sent.
            jsonObject.put("product_id", String.valueOf(id));
            jsonObject.put("pay_id", String.valueOf(kind));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Member.postConsume(_mActivity, WebConsumerFragment.this,
                WebConsumerFragment.this, jsonObject, new HttpPostUtils.HttpCallBack<BeanConsume.DataBean>() {
                    @Override
                    public void onSuccess(BeanConsume.DataBean bean) {

                        // paymentType is kept in a field so that onSupportVisible can pick the
                        // matching launcher after an install.
                        String payType = bean.getPay_config().getPayment_type();
                        paymentType = payType;
                        // This local variable hides the field of the same name; the download
                        // callbacks copy it into the field so it survives until onSupportVisible.
                        String orderInfo = bean.getOrder_info();
                        switch (payType) {
                            case "xt_wechat_mini_program":
                                // If the app is missing, the flow goes hint dialog, then storage
                                // permission, then download, then install; the order and package
                                // are saved so the payment can continue when the user returns.
                                if (!AppUtils.isAppInstalled(wxPakName)) {
                                    OperationHintDialog3 operationHintDialog = new OperationHintDialog3(_mActivity);
                                    operationHintDialog.setPositiveClick(() -> {
                                        PermissionUtils.requestStoragePermission(() -> {
                                            HttpPost.downloadFile(context, downloadUrl, new FileCallback() {
                                                @Override
                                                public void onSuccess(Response<File> response) {
                                                    //文件下载完成
                                                    WebConsumerFragment.this.packageName = wxPakName;
                                                    WebConsumerFragment.this.orderInfo = orderInfo;
                                                    AppUtils.installApp(response.body());
                                                }
                                            });
                                        });
                                    });
                                    operationHintDialog.show();
                                } else {
                                    PayUtils.WeChatPay.openWeChatMiniPay(_mActivity, orderInfo, wxPakName);
                                }
                                break;
                            case "wechat":
                                // Same download-and-install flow as the mini program case, resumed
                                // in onSupportVisible through openWeChatPay.
                                if (!AppUtils.isAppInstalled(wxPakName)) {
                                    OperationHintDialog3 operationHintDialog = new OperationHintDialog3(_mActivity);
                                    operationHintDialog.setPositiveClick(() -> {
                                        PermissionUtils.requestStoragePermission(() -> {
                                            HttpPost.downloadFile(context, downloadUrl, new FileCallback() {
                                                @Override
                                                public void onSuccess(Response<File> response) {
                                                    //文件下载完成
                                                    WebConsumerFragment.this.packageName = wxPakName;
                                                    WebConsumerFragment.this.orderInfo = orderInfo;
                                                    AppUtils.installApp(response.body());
                                                }
                                            });
                                        });
                                    });
                                    operationHintDialog.show();
                                } else {
                                    PayUtils.WeChatPay.openWeChatPay(_mActivity, orderInfo, wxPakName);
                                }
                                break;
                            case "alipay":
                                // The Alipay SDK path reports the result through callbacks:
                                // success shows a toast and refreshes the balance, and cancel
                                // shows a toast.
                                PayUtils.ALiPay.getInstance().openALiPay(_mActivity, orderInfo, new PayUtils.ALiPay.ALiPayStatusCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtil.show(R.string.pay_for_success);
                                        refresh();
                                    }

                                    @Override
                                    public void onFailure() {

                                    }

                                    @Override
                                    public void onCancel() {
                                        ToastUtil.show(R.string.for_cancellation);
                                    }
                                });
                                break;
                            case "sxy_alipay_h5":
                                // Here orderInfo is treated as a URL and opened by whatever app
                                // handles it, in a new task.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(orderInfo);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(content_url);
                                getContext().startActivity(intent);
                                break;
                            case "sxy_wechat_mini_program":
                                // The raw order string is passed on as it is; the default branch
                                // below instead parses it as MyOrderInfo.
                                MainActivity.setReq(_mActivity, orderInfo);
                                break;
                            case "adapay_alipay":
                                // orderInfo is appended as it is to the end of the scheme URI
                                // before the URI is parsed.
                                String aliScancode = "alipays://platformapi/startapp?saId=10000007&qrcode=" + orderInfo;
                                Intent AlipayIntent = new Intent();
                                AlipayIntent.setAction("android.intent.action.VIEW");
                                Uri contentLurl = Uri.parse(aliScancode);
                                AlipayIntent.setData(contentLurl);
                                getContext().startActivity(AlipayIntent);
                                break;

                            case "shande_alipay":
                                try {
                                    // A signature is first made from the order info, then passed
                                    // to PayUtil.CashierPay; any exception from either step is
                                    // shown as a toast with its message.
                                    String sign = PayManager.getInstance().sandCashWithSdkBindAlipay(bean.getOrder_info(), "alipay");
                                    //调用聚合方法发起支付，sign 是上一步得到的鉴权签名
                                    PayUtil.CashierPay(getActivity(), sign);
                                } catch (Exception e) {
                                    ToastUtil.show(e.getMessage());
                                }
                                break;
                            case "shande_wechat_mini_program":
                                try {
                                    WXEntryActivity.TYPE = WXEntryActivity.TYPE_SHANDE;
                                    String minsign = PayManager.getInstance().sandCashWithSdkBindAlipay(bean.getOrder_info(), "mini_program");
                                    //调用聚合方法发起支付，minsign 是上一步得到的鉴权签名
                                    PayUtil.CashierPay(getActivity(), minsign);
                                } catch (Exception e) {
                                    ToastUtil.show(e.getMessage());
                                }
                                 break;
                            case "shande_wechat_h5":
                                // The order info is opened as a URL in an in-app web page with a
                                // fixed title.
                                start(LinkWebFragment.newInstance(bean.getOrder_info(), "小程序支付"));
                                break;

                            default:
                                // For unlisted types containing "h5": "zyf_wechat_h5" and
                                // non-wechat types open orderInfo externally, and other wechat h5
                                // types open it in LinkWebFragment with downloadUrl. Each branch
                                // breaks out of the switch, so the mini-program check below is
                                // skipped; for example, "abc_alipay_h5" opens in an external
                                // viewer.
                                if (payType.contains("h5")) {
                                    if (payType.contains("wechat")) {
                                        if (payType.equals("zyf_wechat_h5")) {
                                            Intent intentH5 = new Intent("android.intent.action.VIEW");
                                            Uri urlH5 = Uri.parse(orderInfo);
                                            intentH5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intentH5.setData(urlH5);
                                            getContext().startActivity(intentH5);
                                            break;
                                        } else {
                                            start(LinkWebFragment.newInstance(orderInfo
                                                    , bean.getPay_config().getPay_name(),
                                                    downloadUrl));
                                            break;
                                        }
                                    } else {
                                        Intent intentH5 = new Intent("android.intent.action.VIEW");
                                        Uri urlH5 = Uri.parse(orderInfo);
                                        intentH5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intentH5.setData(urlH5);
                                        getContext().startActivity(intentH5);
                                        break;
                                    }
                                }

                                // Other types ending in "_wechat_mini_program" parse the order
                                // info as MyOrderInfo JSON and send it with the order number; any
                                // other type shows a payment error toast with the type added.
                                if (payType.contains("_wechat_mini_program")) {
                                    MyOrderInfo orderInfoMin = GsonUtils.fromJson(bean.getOrder_info(), MyOrderInfo.class);
                                    MainActivity.setReq(WebConsumerFragment.this.getContext(), orderInfoMin, bean.getOrder_no());
                                } else {
                                    ToastUtil.show(getString(R.string.payment_error) + "-支付类型=" + payType);
                                }

                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // On a consume error only the loading dialog is dismissed; no message is
                        // shown here.
                        if (null != loadingDialog)
                            loadingDialog.dismiss();
                    }
                });
    }

    @JavascriptInterface
    public void paymentAgreement() {
        // The agreement URL comes from the global config and opens in an in-app web page.
        start(LinkWebFragment.newInstance(ChuYuOlGlobal.getConfigData().getRecharge_agree(), getString(R.string.payment_agreement)));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first steps through the WebView's history; only when there is none does it clear
        // sourceContent and hand back to the base fragment.
        if (wvConsumer.canGoBack()) {
            wvConsumer.goBack();
            return true;
        }
        ChuYuOlGlobal.sourceContent = "";
        return super.onBackPressedSupport();
    }

    @Override
    public Activity getThisActivity() {
        // Returns the host activity captured by the base fragment.
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs and the Sonic session are released first. The JavaScript interface is removed
        // before the WebView is destroyed, and views are unbound last so wvConsumer is still
        // reachable while it is torn down.
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (null != ruleDialog) {
            ruleDialog.cancel();
            ruleDialog = null;
        }
        if (sonicSession != null) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (null != wvConsumer) {
            wvConsumer.removeJavascriptInterface("consumer");
            wvConsumer.destroy();
        }
        unbinder.unbind();
    }

    /**
     * Handles page-finish events for both the Sonic load path and the direct load path.
     */
    public class ConsumerWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished runs for every page load in this WebView, including in-page
            // navigations, so each one dismisses the dialog, notifies any Sonic session, and sends
            // the page a fresh balance.
            if (null != loadingDialog)
                loadingDialog.dismiss();
            super.onPageFinished(view, url);
            if (sonicSession != null) {
                sonicSession.getSessionClient().pageFinish(url);
            }


            refresh();
        }
    }
}
