/*
 * Shows the user's diamond balance in a three-column grid of diamond recharge products, and takes
 * a purchase from the chosen product through to the payment app or page. When the view is created,
 * two requests start: one for the balance and one for the product and payment configuration. The
 * configuration reply fills the product list and the payment list that both click handlers read. A
 * purchase keeps only the payment configs that suit the chosen product's price, shows a payment
 * picker, may add a hint dialog, and then posts a consume request. The reply to that request names
 * the payment type that postConsume dispatches on. The product config is also stored in the
 * app-wide ChuYuOlGlobal.productCofigBean.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.BaseCommonFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pay.paytypelibrary.PayUtil;
import com.melvitra.www.R;
import com.melvitra.www.adapter.DiamondRechargeAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.entity.response.AllProductCofigBean;
import com.melvitra.www.entity.response.CurrencyBean;
import com.melvitra.www.entity.response.PayConfigBean;
import com.melvitra.www.entity.response.ProductBean;
import com.melvitra.www.event.MyOrderInfo;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.PayHintDialog;
import com.melvitra.www.ui.dialog.PaymentDialog;
import com.melvitra.www.ui.dialog.RuleDialog;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PayManager;
import com.melvitra.www.utils.PayUtils;
import com.quyuol.www.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钻石页。
 */
public class DiamondFragment extends BaseCommonFragment {

    /**
     * Set by ButterKnife.bind in onCreateThisFragment and released in onDestroyView; the binding's
     * unbind throws if it is called a second time.
     */
    Unbinder unbinder;

    @BindView(R.id.rv_top_up)
    RecyclerView recyclerView;
    @BindView(R.id.tv_balance)
    TextView tvDiamondNum;

    /**
     * The adapter is built on this same instance, so products are only ever appended to it and the
     * field is never reassigned; it stays empty until the product config reply arrives.
     */
    private List<ProductBean.DataBean.ProductConfigBean> list = new ArrayList<>();
    /**
     * Replaced as a whole only when the config reply carries a non-empty pay config; otherwise it
     * stays empty and the buy button shows the payment_empty toast.
     */
    private List<PayConfigBean> payConfigList = new ArrayList<>();
    private DiamondRechargeAdapter adapter;
    /**
     * Index in list of the product marked selected; it starts at 0, which is also the item
     * setListData marks selected when the products arrive.
     */
    private int curIndex = 0;
    private RuleDialog ruleDialog;
    private PaymentDialog mPaymentDialog;
    private LoadingDialog loadingDialog;

    /**
     * Set by showPaymentDialog to the last offered config whose type contains "alipay" and whose
     * give_diamond is 1, else null; while it is non-null, choosing a type without "alipay" goes
     * through PayHintDialog first.
     */
    private PayConfigBean payHint;

    public static DiamondFragment newInstance() {
        DiamondFragment fragment = new DiamondFragment();
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        adapter = new DiamondRechargeAdapter(list);
        recyclerView.setAdapter(adapter);
        // Neither request waits for the other, and setListener runs before either reply, so the
        // handlers must cope with an empty list and an empty payConfigList.
        postDiamondBalance();
        setListData();
        setListener();
    }

    /**
     * 显示支付选择弹框
     */
    private void showPaymentDialog(int productId, List<PayConfigBean> list) {
        // Reset on every call so a hint config found for an earlier, differently filtered list is
        // not kept; if several configs match, the loop keeps the last.
        payHint = null;
        for (PayConfigBean payConfigBean : list) {
            if (payConfigBean.getPayment_type().contains("alipay") && payConfigBean.getGive_diamond() == 1) {
                payHint = payConfigBean;
            }
        }
        // The dialog is created once and reused, and later calls only swap its list; the listener
        // is set again each time so that it captures the current productId.
        if (ObjectUtils.isEmpty(mPaymentDialog)) {
            mPaymentDialog = new PaymentDialog(_mActivity, list, "diamond");
        } else {
            mPaymentDialog.setPayConfigList(list);
        }
        mPaymentDialog.setPaymentSelect(payConfig -> {
            // For example, with payHint set, picking a "wechat" config opens the hint dialog,
            // while picking any type containing "alipay" pays at once; with payHint null, every
            // choice pays at once.
            if (!payConfig.getPayment_type().contains("alipay") && payHint != null) {
                showPayHint(payConfig, productId);
            } else {
                startPay(payConfig, productId);
            }
        });
        mPaymentDialog.show();
    }

    private void startPay(PayConfigBean payConfigBean, int productId) {
        // Both ids are sent as strings in the consume request body.
        JSONObject mData = new JSONObject();
        try {
            mData.put("product_id", String.valueOf(productId));
            mData.put("pay_id", String.valueOf(payConfigBean.getPay_id()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only "wechat" gets a check first: if installedWeChatPay returns false the purchase
        // stops, otherwise the case has no break and falls through to default, so every type that
        // continues reaches postConsume.
        switch (payConfigBean.getPayment_type()) {
            case "wechat":
                if (!PayUtils.WeChatPay.installedWeChatPay(_mActivity, payConfigBean)) {
                    return;
                }
            default:
                postConsume(mData, payConfigBean);
                break;
        }
    }

    private void showPayHint(PayConfigBean payConfigBean, int productId) {
        // A new hint dialog is made per call; "weChat" keeps the user's original config, "aliPay"
        // switches to the payHint captured when the payment dialog opened, and any other value
        // does nothing.
        PayHintDialog payHintDialog = new PayHintDialog(_mActivity);
        payHintDialog.setOnPayTypeClickListener(payType -> {
            if (payType.equals("weChat")) {
                startPay(payConfigBean, productId);
            } else if (payType.equals("aliPay")) {
                startPay(payHint, productId);
            }
        });
        payHintDialog.show();
    }

    /**
     * 支付方式请求消费数据，并根据不同的类型进行不同的支付方式处理
     */
    private void postConsume(JSONObject productID, PayConfigBean bean) {
        // Errors are ignored here. The branch is chosen by the payment type in the reply's own pay
        // config; bean is used only for the WeChat pay call and for the package_url of the H5 web
        // page.
        HttpPostUtils.Member.postConsume(_mActivity, this, this, productID, new HttpPostUtils.HttpCallBack<BeanConsume.DataBean>() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(BeanConsume.DataBean beanData) {
                String type = beanData.getPay_config().getPayment_type();
                String param = beanData.getOrder_info();
                // Exact matches are tested before the contains checks further down, so
                // "shande_wechat_h5" and "sxy_alipay_h5" take their own branches and never reach
                // the generic "h5" branch.
                if ("alipay".equals(type)) { // 阿里支付
                    // Each result only shows a toast; the balance shown on screen is not reloaded
                    // here.
                    PayUtils.ALiPay.getInstance().openALiPay(_mActivity, param, new PayUtils.ALiPay.ALiPayStatusCallBack() {
                        @Override
                        public void onFailure() {
                            ToastUtils.showShort(R.string.payment_failure);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.showShort(R.string.pay_for_success);
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showShort(R.string.for_cancellation);
                        }
                    });
                } else if ("wechat".equals(type)) { // 微信支付
                    PayUtils.WeChatPay.openWeChatPay(_mActivity, param, bean);
                } else if ("shande_alipay".equals(type)) {//杉德APP支付
                    try {
                        // PayManager turns order_info into the cashier parameter string; an
                        // exception from this or from CashierPay is shown as a toast with its
                        // message.
                        String resule=  PayManager.getInstance().sandCashWithSdkBindAlipay(beanData.getOrder_info(), "alipay");
                        PayUtil.CashierPay(_mActivity, resule);
                    } catch (Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                } else if ("shande_wechat_mini_program".equals(type)) {//杉德小程序支付
                    try {
                        // The static WXEntryActivity.TYPE is set to TYPE_SHANDE before the cashier
                        // opens; apart from this, the branch differs from "shande_alipay" only in
                        // its "mini_program" argument.
                        WXEntryActivity.TYPE = WXEntryActivity.TYPE_SHANDE;
                        String resule=  PayManager.getInstance().sandCashWithSdkBindAlipay(beanData.getOrder_info(), "mini_program");
                        PayUtil.CashierPay(_mActivity, resule);
                    } catch (Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                } else if ("shande_wechat_h5".equals(type)) {//杉德H5支付
                    // Loads order_info as the address in the in-app web fragment.
                    start(LinkWebFragment.newInstance(beanData.getOrder_info(),"小程序支付"));
                } else if ("sxy_alipay_h5".equals(type)) {//支付宝H5支付
                    // param is used directly as the URI of a VIEW intent, so whichever app handles
                    // that URI opens it.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(param));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(param));
                    getContext().startActivity(intent);
                } else if ("adapay_alipay".equals(type)) {//ADAPAY支付宝支付
                    // 跳转到支付宝支付
                    String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + param;
                    // The launch URL carries param as its qrcode query value and is opened with a
                    // VIEW intent.
                    Intent mIntent = new Intent();
                    mIntent.setAction("android.intent.action.VIEW");
                    mIntent.setData(Uri.parse(url));
                    getContext().startActivity(mIntent);
                } else if ("sxy_wechat_mini_program".equals(type)) {//微信小程序支付
                    // Passes the raw order_info string to MainActivity.setReq; the generic
                    // "_wechat_mini_program" branch below instead parses it into MyOrderInfo
                    // first.
                    MainActivity.setReq(getContext(), param);
                } else if (type.contains("h5")) {
                    // Among the remaining types containing "h5", those containing "wechat_h5" open
                    // param in an external app, other WeChat ones load in LinkWebFragment with the
                    // pay name and the package_url, and non-WeChat ones go to a VIEW intent.
                    if (type.contains("wechat")) {
                        if (type.contains("wechat_h5")) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(param));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(param));
                            startActivity(intent);
                        } else {
                            String channel = beanData.getPay_config().getPay_name();
                            start(LinkWebFragment.newInstance(param, channel, bean.getPackage_url()));
                        }
                    } else {
                        // 其他H5支付，交给浏览器打开
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(param));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(param));
                        getContext().startActivity(intent);
                    }
                } else if (type.contains("_wechat_mini_program")) {
                    // Reached only by types containing "_wechat_mini_program" that matched no
                    // earlier branch; order_info is parsed from JSON into MyOrderInfo and sent
                    // together with the order number.
                    MyOrderInfo orderInfo = GsonUtils.fromJson(beanData.getOrder_info(), MyOrderInfo.class);
                    MainActivity.setReq(getContext(), orderInfo, beanData.getOrder_no());
                } else {
                    // Any type not handled above shows the payment error text with the raw type
                    // appended.
                    ToastUtils.showShort(_mActivity.getString(R.string.payment_error) + "-支付类型=" + type);
                }
            }
        });
    }

    private void setListener() {
        findViewById(R.id.bt_immediately_with).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment configs are checked before the products; either one can still be
                // empty while the config reply is pending.
                if (ObjectUtils.isEmpty(payConfigList)) {
                    ToastUtils.showShort(R.string.payment_empty);
                    return;
                }
                if (list.size() == 0) {
                    return;
                }
                // Only the configs that PayUtils.filtratePayment keeps for the selected product's
                // price, read as a double, are offered.
                List<PayConfigBean> payConfigs = PayUtils.filtratePayment(payConfigList, Double.parseDouble(list.get(curIndex).getProduct_price()));
                if (ObjectUtils.isEmpty(payConfigs)) {
                    ToastUtils.showShort(R.string.payment_empty);
                } else {
                    showPaymentDialog(list.get(curIndex).getId(), payConfigs);
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        findViewById(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rule dialog is created on first tap and reused afterwards.
                if (ObjectUtils.isEmpty(ruleDialog)) {
                    ruleDialog = new RuleDialog(_mActivity, "diamond");
                }
                ruleDialog.show();
            }
        });

        // A tap opens the payment dialog for that item and then moves the selection. For example,
        // tapping position 2 while curIndex is 0 shows the dialog for product 2, clears item 0,
        // marks item 2 and sets curIndex to 2; tapping the item already selected only shows the
        // dialog.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            List<PayConfigBean> payConfigs = PayUtils.filtratePayment(payConfigList, Double.parseDouble(list.get(position).getProduct_price()));
            if (ObjectUtils.isEmpty(payConfigs)) {
                ToastUtils.showShort(R.string.payment_empty);
            } else {
                showPaymentDialog(list.get(position).getId(), payConfigs);
            }
            if (position == curIndex) {
                return;
            }
            list.get(curIndex).setSelect(false);
            list.get(position).setSelect(true);
            curIndex = position;
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 充值钻石数据
     */
    private void setListData() {
        JSONObject mData = new JSONObject();
        try {
            mData.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parent fragment is cast to MainFragment for the error-handling call, so this
        // fragment must be hosted inside a MainFragment.
        HttpPostUtils.postErrorHandling(_mActivity, this, (MainFragment) getParentFragment(), ConstantUtils.Url.PRODUCT_CONFIG, mData, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String success) {
                // Each reply overwrites the app-wide ChuYuOlGlobal.productCofigBean, even when its
                // lists are empty.
                ChuYuOlGlobal.productCofigBean = GsonUtils.fromJson(success, AllProductCofigBean.class).getData();
                if (ChuYuOlGlobal.productCofigBean != null &&
                        ChuYuOlGlobal.productCofigBean.getDiamond_product_config() != null &&
                        ChuYuOlGlobal.productCofigBean.getDiamond_product_config().size() != 0) {
                    // The item at curIndex, which is 0 on the first load, is marked selected
                    // before the copy into list, so the grid draws it highlighted.
                    ChuYuOlGlobal.productCofigBean.getDiamond_product_config().get(curIndex).setSelect(true);
                    list.addAll(ChuYuOlGlobal.productCofigBean.getDiamond_product_config());
                    adapter.notifyDataSetChanged();
                }
                if (ChuYuOlGlobal.productCofigBean != null &&
                        ChuYuOlGlobal.productCofigBean.getPay_config() != null &&
                        ChuYuOlGlobal.productCofigBean.getPay_config().size() != 0) {
                    payConfigList = ChuYuOlGlobal.productCofigBean.getPay_config();
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * 获取钻石余额数据
     */
    private void postDiamondBalance() {
        // The loading dialog cannot be closed by touch or back, and either callback dismisses it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        HttpPostUtils.Member.postRefreshBalance(_mActivity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                CurrencyBean.DataBean dataBean = GsonUtils.fromJson(response, CurrencyBean.class).getData();
                // diamond_fee is turned into text by string concatenation.
                tvDiamondNum.setText(dataBean.getDiamond_fee() + "");
            }

            @Override
            public void onError(int code, String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The dialog is dismissed and the field cleared, so a reply that arrives later finds it
        // null and skips its own dismiss.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_diamond;
    }
}
