/*
 * Shows a recharge screen for one of two balances, picked by the "type" argument: diamonds in a
 * three-column grid, or the other balance in a list. On creation it fills products and payment
 * options from the globally cached config. It then replaces them with the result of a
 * product-config request, loads banner ads for the matching scene, and refreshes the balance each
 * time the fragment becomes visible. Tapping a product filters the payment options by price and
 * opens a payment dialog, and pay() creates a server order and routes it by payment_type to
 * Alipay, WeChat, a mini program or a web page. When WeChat needs an app install first, the order
 * is parked in fields and resumed in onSupportVisible.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.melvitra.www.R;
import com.melvitra.www.adapter.TopUpAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.entity.response.AllProductCofigBean;
import com.melvitra.www.entity.response.CurrencyBean;
import com.melvitra.www.entity.response.PayConfigBean;
import com.melvitra.www.entity.response.ProductBean;
import com.melvitra.www.event.MyOrderInfo;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.OperationHintDialog3;
import com.melvitra.www.ui.dialog.PayHintDialog;
import com.melvitra.www.ui.dialog.PaymentDialog;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ImageLoaderUtils;
import com.melvitra.www.utils.PayUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bn_banner)
    Banner bnBanner;
    @BindView(R.id.tv_balance_type)
    TextView tvBalanceType;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.rv_top_up)
    RecyclerView rvTopUp;
    Unbinder unbinder;

    /**
     * Starts empty so the adapter always gets a list; initView may swap in the cached config list,
     * and request() later clears and refills it in place, not by reassigning, because the adapter
     * was built with this object.
     */
    private List<ProductBean.DataBean.ProductConfigBean> productList = new ArrayList<>();
    private TopUpAdapter adapter;

    private String type;
    /**
     * Only these two values are expected for type; any type other than diamond takes the
     * non-diamond path everywhere below.
     */
    public final static String diamond = "diamond";
    public final static String liaoBi = "liaoBi";
    /**
     * orderInfo, orderPayType and payBean hold a WeChat or mini-program order across an installer
     * download. They are set only in the download success callbacks in pay(), then used once and
     * cleared in onSupportVisible.
     */
    String orderInfo;
    String orderPayType;
    PayConfigBean payBean;

    /**
     * Putting "type" after setArguments still works because the fragment keeps the same Bundle
     * object, so the key is there when initView reads it.
     */
    public static TopUpFragment newInstance(String type) {
        Bundle args = new Bundle();

        TopUpFragment fragment = new TopUpFragment();
        fragment.setArguments(args);
        args.putString("type", type);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding comes first because every later step uses bound views. initView must also run
        // before initListener, which needs the adapter, and before requestAdData, which needs
        // scene.
        unbinder = ButterKnife.bind(this, viewInflater);
        initView();
        initListener();
        initBanner();
        requestAdData();
        request();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The three pending-order fields are cleared right after use, so a later return to this
        // screen does not reopen the payment.
        if (orderInfo != null && !ObjectUtils.isEmpty(orderInfo) && payBean != null && !ObjectUtils.isEmpty(payBean)) {
            // Any stored type other than "wechat" goes to the mini-program path; pay() only stores
            // "wechat" or "xt_wechat_mini_program".
            if ("wechat".equals(orderPayType))
                PayUtils.WeChatPay.openWeChatPay(_mActivity, orderInfo, payBean);
            else
                PayUtils.WeChatPay.openWeChatMiniPay(_mActivity, orderInfo, payBean);
            orderInfo = null;
            orderPayType = null;
            payBean = null;
        }
        // Runs on every visibility, so the balance is current again after returning from an
        // external payment app.
        requeatCurrency();
    }

    private void initView() {

        initTitleBarBack(rlGoback);

        // Precondition: the fragment comes from newInstance, because a null type makes the switch
        // below throw NullPointerException.
        this.type = getArguments().getString("type");

        // The cached config gives content before the network answers. Null or empty cached lists
        // are skipped, so the defaults stay in place.
        if (ChuYuOlGlobal.productCofigBean != null) {
            AllProductCofigBean.DataBean dataBean = ChuYuOlGlobal.productCofigBean;
            switch (type) {
                case diamond:
                    if (dataBean.getDiamond_product_config() != null && !dataBean.getDiamond_product_config().isEmpty())
                        productList = dataBean.getDiamond_product_config();
                    break;
                case liaoBi:
                    if (dataBean.getChat_product_config() != null && !dataBean.getChat_product_config().isEmpty())
                        productList = dataBean.getChat_product_config();
                    break;
            }
            if (dataBean.getPay_config() != null && !dataBean.getPay_config().isEmpty())
                payConfigList = dataBean.getPay_config();

        }

        // scene set here is what requestAdData sends: "diamond" for diamonds, "chatfee" for the
        // other balance.
        if (diamond.equals(type)) {
            scene = diamond;
            tvTitle.setText(R.string.top_up_diamond);
            tvBalanceType.setText(R.string.diamond_balance);
            rvTopUp.setLayoutManager(new GridLayoutManager(_mActivity, 3));
            adapter = new TopUpAdapter(_mActivity, R.layout.item_top_up_diamond, type, productList);
            // Appending "" forces the String overload of setText, so a numeric fee is not taken as
            // a string resource id.
            tvFee.setText(ChuYuOlGlobal.memberBean.getData().getDiamond_fee() + "");
        } else {
            scene = "chatfee";
            tvTitle.setText(R.string.top_up_liao_bi);
            tvBalanceType.setText(R.string.liao_bi_balance);
            rvTopUp.setLayoutManager(new LinearLayoutManager(_mActivity));
            adapter = new TopUpAdapter(_mActivity, R.layout.item_top_up_liao_bi, type, productList);
            tvFee.setText(ChuYuOlGlobal.memberBean.getData().getChat_fee() + "");
        }
        rvTopUp.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rvTopUp.setAdapter(adapter);
        // The footer is inflated without a parent and added after the product rows.
        View view = getLayoutInflater().inflate(R.layout.layout_top_up_footer, null);
        adapter.addFooterView(view);
    }

    private List<AdvertisingBean.DataBean.ad> bannerImgs;

    private void initBanner() {
        // The banner starts with an empty list; the real images arrive in requestAdData, which
        // also calls start().
        bannerImgs = new ArrayList<>();
        bnBanner.setBannerStyle(0);
        bnBanner.setImageLoader(new ImageLoaderUtils());
        bnBanner.setBannerAnimation(Transformer.ZoomOutSlide);
        // Slides advance every 3000 ms.
        bnBanner.setDelayTime(3000);
        bnBanner.isAutoPlay(true);
        bnBanner.setIndicatorGravity(6);
        bnBanner.setImages(bannerImgs);
    }

    private void initListener() {
        bnBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The listener reads the bannerImgs field at click time, so it sees the list set
                // by requestAdData; banners without a link do nothing.
                if (bannerImgs.get(position).getLink() != null && !bannerImgs.get(position).getLink().isEmpty()) {
                    AdvertisingBean.DataBean.ad ad = bannerImgs.get(position);
                    start(LinkWebFragment.newInstance(ad.getLink(), ad.getTitle()));
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProductBean.DataBean.ProductConfigBean bean = (ProductBean.DataBean.ProductConfigBean) adapter.getData().get(position);
            // Only payment options valid for this product's price are offered, so product_price
            // must be a numeric string or parseDouble throws.
            List<PayConfigBean> payList = PayUtils.filtratePayment(payConfigList, Double.parseDouble(bean.getProduct_price()));
            // A toast is shown instead of the dialog when there are no configured options at all
            // or none fit the price.
            if (!ObjectUtils.isEmpty(payConfigList) && !ObjectUtils.isEmpty(payList)) {
                showPaymentDialog(bean.getId(), payList);
            } else
                ToastUtil.show(R.string.payment_empty);
        });
    }

    private void request() {
        try {
            JSONObject object = new JSONObject();
            // The server is asked for type "2" for diamonds and "1" for the other balance.
            if (diamond.equals(type)) {
                object.put("type", "2");
            } else {
                object.put("type", "1");
            }
            HttpPostUtils.Member.postProductConfig(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<ProductBean.DataBean>() {

                @Override
                public void onSuccess(ProductBean.DataBean dataBean) {
                    List<ProductBean.DataBean.ProductConfigBean> list = dataBean.getProduct_config();
                    if (diamond.equals(type)) {
                        tvFee.setText(dataBean.getDiamond_fee());
                    } else {
                        tvFee.setText(dataBean.getChat_fee());
                    }
                    // The list is cleared even if the response has no products, leaving the screen
                    // empty rather than showing cached items.
                    productList.clear();
                    if (list != null)
                        productList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The server's payment options replace the cached ones and are used from the
                    // next product tap on.
                    payConfigList = dataBean.getPay_config();
                }

                @Override
                public void onError(int errorCode, String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String scene;

    private void requestAdData() {
        try {
            JSONObject object = new JSONObject();
            object.put("scene", scene);
            HttpPostUtils.dating.postAdvertising(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<AdvertisingBean.DataBean>() {

                @Override
                public void onSuccess(AdvertisingBean.DataBean dataBean) {
                    // Replacing the field lets the click listener index into the same list the
                    // banner now shows.
                    bannerImgs = dataBean.getList();
                    bnBanner.setImages(bannerImgs);
                    bnBanner.start();
                }

                @Override
                public void onError(int errorCode, String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The response comes as a raw JSON string and is parsed as CurrencyBean; on error the old fee
     * text stays.
     */
    final void requeatCurrency() {
        HttpPostUtils.Member.postRefreshBalance(_mActivity, TopUpFragment.this, TopUpFragment.this, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                CurrencyBean.DataBean dataBean = GsonUtils.fromJson(s, CurrencyBean.class).getData();
                if (TopUpFragment.diamond.equals(type)) {
                    tvFee.setText(dataBean.getDiamond_fee() + "");
                } else {
                    tvFee.setText(dataBean.getChat_fee() + "");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_top_up;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The dialog is cancelled and nulled so that showPaymentDialog builds a new one for the
        // next view.
        if (paymentDialog != null) {
            paymentDialog.cancel();
            paymentDialog = null;
        }
    }

    /**
     * Sends the product and payment ids as strings. The branch taken depends on the payment_type
     * the server returns in the order, not on the option the user tapped.
     */
    private void pay(PayConfigBean bean, int productId) {
        try {
            JSONObject object = new JSONObject();
            object.put("product_id", productId + "");
            object.put("pay_id", String.valueOf(bean.getPay_id()));
            HttpPostUtils.Member.postConsume(_mActivity, TopUpFragment.this, TopUpFragment.this, object, new HttpPostUtils.HttpCallBack<BeanConsume.DataBean>() {
                @Override
                public void onSuccess(BeanConsume.DataBean consume) {
                    String payType = consume.getPay_config().getPayment_type();
                    final String info = consume.getOrder_info();
                    switch (payType) {
                        case "alipay":
                            // On Alipay failure, if the app named by package_name is missing, a
                            // dialog offers to download and install it after storage permission;
                            // otherwise Alipay is opened again with that package. No order is
                            // parked here, so nothing resumes after the install.
                            PayUtils.ALiPay.getInstance().openALiPay(_mActivity, info, new PayUtils.ALiPay.ALiPayStatusCallBack() {
                                @Override
                                public void onFailure() {
                                    if (!AppUtils.isAppInstalled(bean.getPackage_name())) {
                                        OperationHintDialog3 dialog = new OperationHintDialog3(_mActivity);
                                        dialog.setPositiveClick(() ->
                                                PermissionUtils.requestStoragePermission(() ->
                                                        HttpPost.downloadFile(context, bean.getPackage_url(), new FileCallback() {
                                                            @Override
                                                            public void onSuccess(Response<File> response) {
                                                                AppUtils.installApp(response.body());
                                                            }
                                                        })));
                                        dialog.show();
                                    } else
                                        PayUtils.ALiPay.openALiPay(_mActivity, info, bean.getPackage_name());
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtil.show("支付取消");
                                }

                                @Override
                                public void onSuccess() {
                                    // A successful payment refreshes the shown balance.
                                    ToastUtil.show(R.string.pay_for_success);
                                    requeatCurrency();
                                }
                            });
                            break;
                        case "wechat":
                            // Same install flow as Alipay, but the order is stored before
                            // installing so onSupportVisible can open WeChat pay on return.
                            if (!AppUtils.isAppInstalled(bean.getPackage_name())) {
                                OperationHintDialog3 dialog = new OperationHintDialog3(_mActivity);
                                dialog.setPositiveClick(() ->
                                        PermissionUtils.requestStoragePermission(() ->
                                                HttpPost.downloadFile(context, bean.getPackage_url(), new FileCallback() {
                                                    @Override
                                                    public void onSuccess(Response<File> response) {
                                                        orderInfo = info;
                                                        orderPayType = payType;
                                                        payBean = bean;
                                                        AppUtils.installApp(response.body());
                                                    }
                                                })));
                                dialog.show();
                            } else
                                PayUtils.WeChatPay.openWeChatPay(_mActivity, info, bean);
                            break;
                        case "xt_wechat_mini_program":
                            // Mini-program orders follow the WeChat flow and are resumed through
                            // openWeChatMiniPay.
                            if (!AppUtils.isAppInstalled(bean.getPackage_name())) {
                                OperationHintDialog3 dialog = new OperationHintDialog3(_mActivity);
                                dialog.setPositiveClick(() ->
                                        PermissionUtils.requestStoragePermission(() ->
                                                HttpPost.downloadFile(context, bean.getPackage_url(), new FileCallback() {
                                                    @Override
                                                    public void onSuccess(Response<File> response) {
                                                        orderInfo = info;
                                                        orderPayType = payType;
                                                        payBean = bean;
                                                        AppUtils.installApp(response.body());
                                                    }
                                                })));
                                dialog.show();
                            } else
                                PayUtils.WeChatPay.openWeChatMiniPay(_mActivity, info, bean);
                            break;
                        default:
                            // Types containing "h5" open order_info as a web page; WeChat h5 also
                            // passes package_url to the web fragment.
                            if (payType.contains("h5")) {
                                if (payType.contains("wechat"))
                                    start(LinkWebFragment.newInstance(info, consume.getPay_config().getPay_name(), bean.getPackage_url()));
                                else
                                    start(LinkWebFragment.newInstance(info, consume.getPay_config().getPay_name()));
                            } else if (payType.contains("_wechat_mini_program")) {
                                // Any other type containing "_wechat_mini_program" reaches this
                                // branch because only "xt_wechat_mini_program" has its own case.
                                // Its order_info is parsed into MyOrderInfo and handed to
                                // MainActivity with the order number.
                                MyOrderInfo myOrderInfo = GsonUtils.fromJson(consume.getOrder_info(), MyOrderInfo.class);
                                MainActivity.setReq(getContext(), myOrderInfo, consume.getOrder_no());
                            } else
                                ToastUtil.show(getString(R.string.payment_error));
                            break;
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept across taps so one dialog is reused, and its list is swapped for each product.
     */
    private PaymentDialog paymentDialog;
    private List<PayConfigBean> payConfigList = new ArrayList<>();
    /**
     * The Alipay option with give_diamond == 1 among the current product's options, or null; it
     * decides whether a hint dialog appears.
     */
    private PayConfigBean payHint;

    private void showPaymentDialog(int productId, List<PayConfigBean> list) {
        payHint = null;
        // If several options match, the last one wins.
        for (PayConfigBean bean : list) {
            if (bean.getPayment_type().contains("alipay") && bean.getGive_diamond() == 1) {
                payHint = bean;
            }
        }
        if (ObjectUtils.isEmpty(paymentDialog)) {
            paymentDialog = new PaymentDialog(_mActivity, list, PaymentDialog.TYPE_RECHARGE);
        } else
            paymentDialog.setPayConfigList(list);
        // The listener is set on each call so it captures the current productId even when the
        // dialog is reused.
        paymentDialog.setPaymentSelect(bean -> {
            // Example: when payHint exists and the user picks a non-Alipay option, the hint dialog
            // opens; when the pick is Alipay, or no payHint exists, payment starts directly.
            if (bean.getPayment_type().contains("alipay") || payHint == null)
                pay(bean, productId);
            else {
                showPayHint(bean, productId);
            }
        });
        paymentDialog.show();
    }

    private void showPayHint(PayConfigBean bean, int productId) {
        PayHintDialog dialog = new PayHintDialog(_mActivity);
        // "weChat" keeps the option the user chose, "aliPay" switches to payHint, and any other
        // value does nothing.
        dialog.setOnPayTypeClickListener(type -> {
            if (type.equals("weChat"))
                pay(bean, productId);
            else if (type.equals("aliPay"))
                pay(payHint, productId);
        });

        dialog.show();
    }
}
