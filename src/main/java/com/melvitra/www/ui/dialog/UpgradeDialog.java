/*
 * Shows a bottom-anchored upgrade sheet where the user picks one of two membership tiers, browses
 * that tier's products and privileges, and pays for a chosen product. initData builds the product
 * adapter and then fires two independent requests: one loads the tier catalogue into mUpgradeBean,
 * the other loads payment configurations into mPaymentList, and either may finish first. Tier
 * switches rewrite mType and rebuild the grid and banner from the cached catalogue. Picking a
 * product filters the payment list by price and opens PaymentDialog, sometimes detouring through
 * PayHintDialog. It then posts an order, and the server's reply decides which payment channel is
 * launched.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToastUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.pay.paytypelibrary.PayUtil;
import com.melvitra.www.R;
import com.melvitra.www.adapter.UpgradeAdapter;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.entity.response.PayConfigBean;
import com.melvitra.www.entity.response.PaymentConfigBean;
import com.melvitra.www.entity.upgrade.UpgradeBean;
import com.melvitra.www.event.MyOrderInfo;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.view.IndicatorView;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PayManager;
import com.melvitra.www.utils.PayUtils;
import com.quyuol.www.wxapi.WXEntryActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：升级会员弹窗
 */
public class UpgradeDialog extends CommonBaseDialog {

    /**
     * All views bound below are null until ButterKnife.bind runs in initView, so no method that
     * touches them may run before it.
     */
    @BindView(R.id.rl_ordinary_vip)
    RelativeLayout mRlOrdinaryVip;
    @BindView(R.id.rl_super_vip)
    RelativeLayout mRlSuperVip;
    @BindView(R.id.tv_ordinary_vip)
    TextView mTvOrdinaryVip;
    @BindView(R.id.tv_super_vip)
    TextView mTvSuperVip;
    @BindView(R.id.rv_product)
    RecyclerView mRvProduct;
    @BindView(R.id.bt_to_become)
    Button mBtToBecome;
    @BindView(R.id.cb_banner)
    ConvenientBanner mCbBanner;
    @BindView(R.id.idv_indicator)
    IndicatorView mIdvIndicator;
    @BindView(R.id.tv_vip_privilege)
    TextView tvVipPrivilege;
    @BindView(R.id.tv_svip_privilege)
    TextView tvSvipPrivilege;

    /**
     * Hosting activity, used for resources and strings and passed to every request helper and
     * payment launcher below.
     */
    private Activity mContext;
    /**
     * tagFragment and jumpFragment are handed unchanged to every HttpPostUtils call; jumpFragment
     * also starts LinkWebFragment for the web-based payment types.
     */
    private SupportFragment tagFragment;
    private SupportFragment jumpFragment;

    /**
     * Created once in initList and reused; request attaches it to the grid, and setSelectData
     * swaps its data on every tier change.
     */
    private UpgradeAdapter mAdapter;

    /**
     * Tier selector: only the exact string "vip" gives the ordinary tier; any other value,
     * including null, renders and loads the other tier.
     */
    private String mType;

    /**
     * Null until the catalogue request succeeds; setSelectData does nothing while it is null, so
     * tier clicks before then only restyle the tabs.
     */
    private UpgradeBean.DataBean mUpgradeBean;

    //当前选中的Vip产品实体
    private UpgradeBean.DataBean.VipProductBean mSelectBean;

    //要显示的权益的实体
    private List<UpgradeBean.DataBean.PrivilegeBean> mShowBannerData;

    //可用支付配置
    private List<PayConfigBean> mPaymentList;

    //支付浮层
    private PaymentDialog mPaymentDialog;

    //可用于支付宝提示的支付配置
    private PayConfigBean payHint;

    /**
     * Only stores its arguments; views are bound later in initView, which is where the type is
     * first applied.
     */
    public UpgradeDialog(Activity context, SupportFragment tagFragment, SupportFragment jumpFragment, String type) {
        super(context);
        mContext = context;
        this.tagFragment = tagFragment;
        this.jumpFragment = jumpFragment;
        mType = type;
    }

    @Override
    public void setWindowManager() {
        super.setWindowManager();
        WindowManager.LayoutParams wl;
        wl = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wl.gravity = Gravity.BOTTOM;
        if (Build.VERSION.SDK_INT >= 23) {
            wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wl.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Full width, pinned to the bottom with a transparent background; the zero decor padding
        // lets the layout reach the screen edges.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lets a caller switch tier from outside; the tabs restyle at once, but the grid and banner
     * only change once the catalogue has loaded.
     */
    public void setType(String type) {
        mType = type;
        showType();
        setSelectData();
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Binding has to come before showType, which dereferences the bound views.
        ButterKnife.bind(this);

        showType();
    }

    @Override
    public void initData() {
        // initList must run first because the catalogue callback attaches mAdapter to the grid and
        // setSelectData calls setType on it.
        initList();
        // The two requests are not chained; a product click that arrives before the payment
        // request returns stops early in the click handler.
        request();
        requestPayment();
    }

    @Override
    public void initListener() {

    }

    /**
     * Builds the product adapter with an empty list; its click handler is one of the two routes
     * into showPaymentDialog, the other being the action button.
     */
    private void initList() {
        //适配器
        mAdapter = new UpgradeAdapter(R.layout.item_vip_product, new ArrayList<>());
        mAdapter.setType(mType);
        //item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clearing every flag first keeps exactly one product marked as chosen in the list
            // currently shown.
            List<UpgradeBean.DataBean.VipProductBean> list = (List<UpgradeBean.DataBean.VipProductBean>) adapter.getData();

            for (UpgradeBean.DataBean.VipProductBean productBean : list) {
                productBean.setChoose(false);
            }

            UpgradeBean.DataBean.VipProductBean bean = list.get(position);
            mSelectBean = bean;
            if (mSelectBean == null) {
                return;
            }
            // The selection is remembered, but the highlight and the payment sheet are skipped
            // until the payment configs arrive.
            if (mPaymentList == null) {
                return;
            }
            bean.setChoose(true);
            mAdapter.notifyDataSetChanged();
            // all_money must parse as a number or parseDouble throws; PayUtils.filtratePayment
            // narrows the configs for that amount, and an empty result shows the payment_empty
            // toast instead of the sheet.
            List<PayConfigBean> list1 = PayUtils.filtratePayment(mPaymentList, Double.parseDouble(bean.getAll_money()));

            if (ObjectUtils.isEmpty(mPaymentList) || ObjectUtils.isEmpty(list1)) {
                ToastUtil.show(R.string.payment_empty);
                return;
            }
            //预备支付，拉起列表
            showPaymentDialog(bean.getProduct_id(), list1);
        });
    }

    /**
     * 界面显示类型：普通会员 、高级会员
     */
    private void showType() {
        // Purely visual: the selected tab gets highlighted text and no background, the other tab a
        // gray rounded background, and the action button takes the tier's colours and label.
        if ("vip".equals(mType)) {
            mTvOrdinaryVip.setTextColor(mContext.getResources().getColor(R.color.main_color));
            mTvSuperVip.setTextColor(mContext.getResources().getColor(R.color.colorGray4));
            mRlOrdinaryVip.setBackgroundResource(0);
            mRlSuperVip.setBackgroundResource(R.drawable.gray_radiu29_right_bg);

            mBtToBecome.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            mBtToBecome.setBackgroundResource(R.drawable.gradient_red_radius24_bg);
            mBtToBecome.setText(R.string.become_a_VIP);
        } else {
            mTvOrdinaryVip.setTextColor(mContext.getResources().getColor(R.color.colorGray4));
            mTvSuperVip.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            mRlOrdinaryVip.setBackgroundResource(R.drawable.gray_radiu29_left_bg);
            mRlSuperVip.setBackgroundResource(0);

            mBtToBecome.setTextColor(mContext.getResources().getColor(R.color.colorYellow));
            mBtToBecome.setBackgroundResource(R.drawable.gradient_black_radius24_bg);
            mBtToBecome.setText(R.string.become_a_SVIP);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_upgrade;
    }

    @OnClick({R.id.rl_ordinary_vip, R.id.rl_super_vip, R.id.bt_to_become, R.id.tv_later})
    public void onViewClicked(View view) {
        // tv_later closes without paying; the two tab cases reload the data for their tier;
        // bt_to_become repeats the product-click payment path using the remembered mSelectBean.
        switch (view.getId()) {
            case R.id.tv_later: {//暂时不升级
                dismiss();
            }
            break;
            case R.id.rl_ordinary_vip: {//普通会员
                mType = "vip";
                showType();
                setSelectData();
            }
            break;
            case R.id.rl_super_vip: {//高级会员
                mType = "svip";
                showType();
                setSelectData();
            }
            break;
            case R.id.bt_to_become: {//立即成为 什么 VIP
                // Nothing happens until a product is selected; once the catalogue loads,
                // setSelectData picks the preset choice, so this normally has a value.
                if (mSelectBean == null) {
                    return;
                }
                if (ObjectUtils.isEmpty(mPaymentList)) {
                    ToastUtil.show(R.string.payment_empty);
                    return;
                }
                List<PayConfigBean> list = PayUtils.filtratePayment(mPaymentList, Double.parseDouble(mSelectBean.getAll_money()));
                if (ObjectUtils.isEmpty(list)) {
                    ToastUtil.show(R.string.payment_empty);
                    return;
                }
                showPaymentDialog(mSelectBean.getProduct_id(), list);
            }
            break;
        }
    }

    /**
     * 初始化轮播
     */
    private void initBanner() {
        // Called only once, after the first catalogue load; with pages present the banner
        // auto-turns every 3000 ms and loops, and its own dots are hidden because IndicatorView is
        // shown instead.
        if (ObjectUtils.isEmpty(mShowBannerData) || mShowBannerData.isEmpty()) {
            return;
        }
        //初始化轮播图
        mCbBanner.startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(false).setCanLoop(true)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Because the banner loops, positions can exceed the page count, and the
                        // modulo maps them back: with 4 privileges, position 5 selects indicator
                        // 1.
                        mIdvIndicator.setSelectIndex(position % mShowBannerData.size());
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }
                });
    }

    /**
     * Rebuilds the grid and banner for mType from the cached catalogue. The chosen flag in that
     * tier's list decides mSelectBean; if no entry is flagged, mSelectBean keeps whatever it held,
     * possibly a product of the other tier.
     */
    private void setSelectData() {
        if (mUpgradeBean == null) {
            return;
        }

        mAdapter.setType(mType);
        //设置数据

        if ("vip".equals(mType)) {
            // If several entries were flagged, the last one wins; the click handler itself keeps
            // at most one flagged.
            for (UpgradeBean.DataBean.VipProductBean vipProductBean : mUpgradeBean.getVip_list()) {
                if (vipProductBean.isChoose()) {
                    mSelectBean = vipProductBean;
                }
            }
            mAdapter.setNewInstance(mUpgradeBean.getVip_list());
        } else {
            for (UpgradeBean.DataBean.VipProductBean vipProductBean : mUpgradeBean.getSvip_list()) {
                if (vipProductBean.isChoose()) {
                    mSelectBean = vipProductBean;
                }
            }
            mAdapter.setNewInstance(mUpgradeBean.getSvip_list());
        }

        // The indicator's selected dot colour follows the tier.
        if ("vip".equals(mType)) {
            //填充VIP权益数据
            mShowBannerData = mUpgradeBean.getVip_identity_list();
            mIdvIndicator.setSelectIndicatorResid(R.drawable.red_circle_bg);
        } else {
            //SVIP权益数据
            mShowBannerData = mUpgradeBean.getSvip_identity_list();
            mIdvIndicator.setSelectIndicatorResid(R.drawable.black_circle_bg);
        }

        // With no privileges, the previous banner pages stay as they were and the indicator count
        // is not updated.
        if (ObjectUtils.isEmpty(mShowBannerData) || mShowBannerData.isEmpty()) {
            return;
        }
        mIdvIndicator.setIndicatorsSize(mShowBannerData.size());
        // Pages are rebuilt on every call, so the holders bind against the new list and the
        // current mType.
        mCbBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_interests;
            }
        }, mShowBannerData);

    }


    private void request() {
        HttpPostUtils.postErrorHandling(true, mContext, tagFragment, jumpFragment,
                ConstantUtils.Url.QUICK_VIP_RECHARGE, new JSONObject(),
                new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Parses the raw string body; the grid's layout manager and adapter are
                        // attached only here, so the product grid stays empty until this succeeds.
                        mUpgradeBean = GsonUtils.fromJson(data, UpgradeBean.class).getData();

                        List<UpgradeBean.DataBean.VipProductBean> purList = mUpgradeBean.getSvip_list();
                        List<UpgradeBean.DataBean.VipProductBean> normalList = mUpgradeBean.getVip_list();

                        mRvProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
                        mRvProduct.setAdapter(mAdapter);
                        //设置中间为大
                        UpgradeBean.DataBean.VipProductBean beanN = normalList.get(0);
                        normalList.remove(normalList.get(0));
                        beanN.setPopular(true);
                        beanN.setChoose(true);
                        normalList.add(1, beanN);
                        UpgradeBean.DataBean.VipProductBean beanP = purList.get(0);
                        purList.remove(purList.get(0));
                        beanP.setPopular(true);
                        beanP.setChoose(true);
                        purList.add(1, beanP);

                        //设置显示权益个数
                        tvVipPrivilege.setText(MessageFormat.format(mContext.getString(R.string.ten_interests),
                                mUpgradeBean.getVip_identity_list().size()));

                        // Both labels take their counts from the sizes of the privilege lists, so
                        // they follow the server data rather than a fixed number.
                        tvSvipPrivilege.setText(MessageFormat.format(mContext.getString(R.string.seven_exclusive_interests),
                                mUpgradeBean.getSvip_identity_list().size()));

                        // setSelectData must run before initBanner, because it fills
                        // mShowBannerData, which initBanner checks and whose size the page
                        // listener divides by.
                        setSelectData();

                        initBanner();

                    }

                    // Nothing is done on failure, so the grid stays empty and tier clicks only
                    // restyle the tabs.
                    @Override
                    public void onError(int errCode, String errorInfo) {

                    }
                }
        );
    }

    /**
     * 请求支付配置列表
     */
    private void requestPayment() {
        // On failure mPaymentList stays null, which stops the product-click path early and makes
        // the action button show the payment_empty toast.
        HttpPostUtils.Member.paymentConfig(mContext, tagFragment, jumpFragment, new JSONObject(), new HttpPostUtils.HttpCallBack<PaymentConfigBean.DataBean>() {
            @Override
            public void onSuccess(PaymentConfigBean.DataBean data) {
                mPaymentList = data.getPay_config();
            }

            @Override
            public void onError(int errCode, String errorInfo) {

            }
        });
    }

    /**
     * 弹出支付配置
     *
     * @param productId 产品id
     * @param list      本次支付集合
     */
    private void showPaymentDialog(int productId, List<PayConfigBean> list) {

        // Reset on every call so a hint from an earlier product's configs cannot carry over; the
        // loop does not break, so if several configs match, the last one in the list is kept.
        payHint = null;
        for (PayConfigBean payConfigBean : list) {
            // A config qualifies when its type contains "alipay" and give_diamond equals 1.
            if (payConfigBean.getPayment_type().contains("alipay") && payConfigBean.getGive_diamond() == 1) {
                //发现一个支付配置可以支付宝且浮层
                payHint = payConfigBean;
            }
        }

        //判端对象是否存在
        if (ObjectUtils.isEmpty(mPaymentDialog)) {
            // The sheet is created on first use and reused afterwards with the new config list.
            mPaymentDialog = new PaymentDialog(mContext, list, PaymentDialog.TYPE_VIP);
        } else {
            mPaymentDialog.setPayConfigList(list);
        }

        // The listener is replaced on each call so it captures this call's productId. A choice
        // whose type lacks "alipay" is diverted to the hint dialog when a qualifying config
        // exists; otherwise payment starts with the choice as made.
        mPaymentDialog.setPaymentSelect(selectType -> {
            if (!selectType.getPayment_type().contains("alipay") && payHint != null) {
                showPayHint(selectType, productId);
                return;
            }
            startPay(selectType, productId);
        });
        mPaymentDialog.show();
    }

    /**
     * 显示支付浮层
     */
    private void showPayHint(PayConfigBean payConfigBean, int productId) {
        // The hint has two outcomes: "weChat" keeps the originally chosen config and "aliPay"
        // switches to payHint, read from the field at click time; any other value does nothing.
        PayHintDialog payHintDialog = new PayHintDialog(mContext);
        payHintDialog.setOnPayTypeClickListener(payType -> {
            if (payType.equals("weChat")) {
                //选择仍然支付微信支付
                startPay(payConfigBean, productId);
            } else if (payType.equals("aliPay")) {
                //前往支付浮层的支付宝支付
                startPay(payHint, productId);
            }
        });
        payHintDialog.show();
    }

    /**
     * 支付逻辑统一前往
     *
     * @param selectType 选中项结果
     */
    private void startPay(PayConfigBean selectType, int productId) {
        // Both ids are sent as strings.
        JSONObject object = new JSONObject();
        try {
            object.put("product_id", String.valueOf(productId));
            object.put("pay_id", String.valueOf(selectType.getPay_id()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // "wechat" proceeds only when PayUtils.WeChatPay.installedWeChatPay returns true; every
        // other type posts the order directly.
        switch (selectType.getPayment_type()) {
            case "wechat"://微信
                if (PayUtils.WeChatPay.installedWeChatPay(mContext, selectType)) {
                    postConsume(object, selectType);
                }
                break;
            default://其他支付方式
                postConsume(object, selectType);
                break;
        }
    }

    /**
     * Creates the order on the server, then launches a channel chosen from the payment type in the
     * response, not from the config the user picked; that config is still used for the "wechat"
     * launch and for the package URL of the web redirect.
     */
    private void postConsume(JSONObject object, PayConfigBean payConfigBean) {
        HttpPostUtils.Member.postConsume(mContext, tagFragment, jumpFragment, object,
                new HttpPostUtils.HttpCallBack<BeanConsume.DataBean>() {
                    @Override
                    public void onSuccess(BeanConsume.DataBean data) {
                        // The dialog closes as soon as the order exists, before the payment
                        // outcome is known.
                        dismiss();

                        String payment_type = data.getPay_config().getPayment_type();
                        String order_info = data.getOrder_info();

                        // Exact type names are tested before the substring checks, so
                        // "shande_wechat_h5" opens LinkWebFragment in its own branch and never
                        // reaches the generic "h5" branch, and "sxy_wechat_mini_program" is
                        // handled before the "_wechat_mini_program" fallback.
                        if ("alipay".equals(payment_type)) {
                            PayUtils.ALiPay.getInstance().openALiPay(mContext, order_info, new PayUtils.ALiPay.ALiPayStatusCallBack() {
                                @Override
                                public void onFailure() {
                                    ToastUtil.show(R.string.payment_failure);
                                }

                                @Override
                                public void onSuccess() {
                                    dismiss();
                                    ToastUtil.show(R.string.pay_for_success);
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtil.show(R.string.for_cancellation);

                                }
                            });
                        } else if ("wechat".equals(payment_type)) {
                            PayUtils.WeChatPay.openWeChatPay(mContext, order_info, payConfigBean);
                        } else if ("shande_alipay".equals(payment_type)) {//杉德支付宝

                            try {
                                // The returned value is passed to PayUtil.CashierPay; any
                                // exception from either call is shown as a toast carrying its
                                // message.
                                String appId = PayManager.getInstance().sandCashWithSdkBindAlipay(data.getOrder_info(), "alipay");
                                PayUtil.CashierPay(mContext, appId);
                            } catch (Exception e) {
                                ToastUtil.show(e.getMessage());
                            }
                        } else if ("shande_wechat_mini_program".equals(payment_type)) {//杉德微信小程序
                            try {
                                WXEntryActivity.TYPE = WXEntryActivity.TYPE_SHANDE;
                                String appId = PayManager.getInstance().sandCashWithSdkBindAlipay(data.getOrder_info(), "mini_program");
                                PayUtil.CashierPay(mContext, appId);
                            } catch (Exception e) {
                                ToastUtil.show(e.getMessage());
                            }
                        } else if ("shande_wechat_h5".equals(payment_type)) {//杉德小程序H5链接
                            jumpFragment.start(LinkWebFragment.newInstance(data.getOrder_info(), "小程序支付"));

                        } else if ("sxy_alipay_h5".equals(payment_type)) {//sxy支付宝H5
                            // order_info is treated as a URL and opened by whichever app handles
                            // it; FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-activity
                            // context.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri url = Uri.parse(order_info);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(url);
                            getContext().startActivity(intent);
                        } else if ("adapay_alipay".equals(payment_type)) {//adapay支付宝
                            // order_info is appended unencoded as the qrcode parameter of a fixed
                            // app-scheme URL.
                            String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + order_info;
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);
                        } else if ("sxy_wechat_mini_program".equals(payment_type)) {//sxy小程序支付
                            // Here order_info is passed as a raw string, unlike the generic
                            // mini-program branch below, which first parses it into MyOrderInfo.
                            MainActivity.setReq(getContext(), order_info);
                        } else if (payment_type.contains("h5")) {//H5支付
                            if (payment_type.contains("wechat")) {
                                if (payment_type.contains("wechat_h5")) {//微信H5，不是微信小程序H5
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    Uri url = Uri.parse(order_info);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(url);
                                    getContext().startActivity(intent);

                                } else {
                                    //打开网页跳转微信
                                    jumpFragment.start(LinkWebFragment.newInstance(order_info, data.getPay_config().getPay_name(),
                                            payConfigBean.getPackage_url()));
                                }
                            } else {
                                //其他支付
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri url = Uri.parse(order_info);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(url);
                                getContext().startActivity(intent);
                            }

                        } else if (payment_type.contains("_wechat_mini_program")) {//微信小程序
                            // order_info must hold JSON that maps onto MyOrderInfo; it is passed
                            // on together with the order number.
                            MyOrderInfo orderInfo = GsonUtils.fromJson(data.getOrder_info(), MyOrderInfo.class);
                            MainActivity.setReq(getContext(), orderInfo, data.getOrder_no());
                        } else {
                            // Unknown types produce an error toast that names the raw type.
                            ToastUtil.show(mContext.getString(R.string.payment_error) + "-支付类型=" + payment_type);
                        }
                    }

                    // Order-creation errors are not handled here, so the dialog stays open and
                    // nothing is launched.
                    @Override
                    public void onError(int errCode, String errorInfo) {

                    }
                }
        );
    }


    /**
     * Declared as an inner class rather than a static one, so each page reads the dialog's current
     * mType and mShowBannerData when it binds.
     */
    public class LocalImageHolderView extends Holder<UpgradeBean.DataBean.PrivilegeBean> {

        //图标
        private ImageView mIvImg;

        //权益名称
        private TextView mTvInterests;

        //权益介绍
        private TextView mTvInterestsExplain;

        //权益x/y
        private TextView tvPrivilege;


        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            mIvImg = view.findViewById(R.id.iv_img);
            mTvInterests = view.findViewById(R.id.tv_interests);
            mTvInterestsExplain = view.findViewById(R.id.tv_interests_explain);
            tvPrivilege = view.findViewById(R.id.tv_privilege);
        }

        @Override
        public void updateUI(UpgradeBean.DataBean.PrivilegeBean data) {
            try {
                // Any exception while binding is swallowed, which can leave the page partly
                // filled.
                Glide.with((Activity) mContext).load(data.getIcon()).into(mIvImg);
                mTvInterests.setText(data.getName());
                mTvInterestsExplain.setText(data.getDes());
                if ("vip".equals(mType)) {
                    tvPrivilege.setBackgroundResource(R.drawable.red_radius8_bg);
                    tvPrivilege.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    // Shows the page's position out of the total: the third of seven privileges
                    // gives 3 and 7; if data is not in the current list, indexOf returns -1 and
                    // the position shows as 0.
                    tvPrivilege.setText(MessageFormat.format(mContext.getString(R.string.vip_privilege),
                            mShowBannerData.indexOf(data) + 1,
                            mShowBannerData.size()));
                } else {
                    tvPrivilege.setBackgroundResource(R.drawable.black_radius8_bg);
                    tvPrivilege.setTextColor(Color.parseColor("#F2C78A"));
                    tvPrivilege.setText(MessageFormat.format(mContext.getString(R.string.exclusive_privilege),
                            mShowBannerData.indexOf(data) + 1,
                            mShowBannerData.size()));
                }

            } catch (Exception ignored) {

            }
        }
    }

}
