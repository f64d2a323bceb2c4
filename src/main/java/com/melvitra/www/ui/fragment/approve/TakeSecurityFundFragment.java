/*
 * Shows a deposit amount and message taken from a bound deposit bean, and lets the user pay that
 * deposit. The bean must be set through bindDepositBean before the view is created, because
 * bindViews reads it only once. The pay button sends the product id and the first pay-config id to
 * the consume endpoint and passes the returned order info to the ALiPay helper. When payment
 * succeeds, the balance is refreshed and then the result screen opens. When payment fails and the
 * configured payment app is not installed, the user is offered a download and install of that app
 * instead.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.entity.member.SaveGoddessFaceBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.dialog.OperationHintDialog3;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PayUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这是一个用于交保证金的无聊的类
 */
public class TakeSecurityFundFragment extends CommonBaseFragment {
    private TextView tvProductPriceContent, tvProductPrice;
    /**
     * Set by bindDepositBean and may be null. bindViews reads it for the labels, and postConsume
     * and the payment callbacks read it for ids and for the payment app's package.
     */
    SaveGoddessFaceBean.DataBean.DepositBean depositBean;

    public TakeSecurityFundFragment() {
        // Required empty public constructor
    }

    public static TakeSecurityFundFragment newInstance() {
        return new TakeSecurityFundFragment();
    }
    /**
     * Only stores the bean. Call it before the fragment's view is created, because the labels are
     * filled once in bindViews and are never refreshed.
     */
    public void bindDepositBean(SaveGoddessFaceBean.DataBean.DepositBean depositBean) {
        this.depositBean = depositBean;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_take_security_fund;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }

    private void bindViews() {
        // Global debouncing shares one time window across both buttons, so a back tap that comes
        // right after a pay tap is ignored as well.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_back), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.btn_pay), clickListener);

        tvProductPriceContent = (TextView) findViewById(R.id.tv_product_price_content);
        tvProductPrice = (TextView) findViewById(R.id.tv_product_price);

        // The clicks are wired before this check, so with no bean the buttons still respond while
        // the labels keep their layout defaults.
        if (depositBean == null) {
            return;
        }
        if (depositBean.getProduct_config() != null) {
            // Example: a product_price of "200" displays as 保证金：200元.
            String product_price = depositBean.getProduct_config().getProduct_price();
            tvProductPrice.setText("保证金：" + product_price + "元");
        }
        tvProductPriceContent.setText(depositBean.getMsg());
    }

    //返回与支付点击事件监听
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.btn_pay:
                postConsume();
                break;
        }
    };

    /**
     * The request body gets product_id and pay_id only from the parts of the bean that are
     * present. A missing product config or an empty pay list leaves that key out, and the request
     * is still sent.
     */
    private void postConsume() {
        JSONObject params = new JSONObject();
        try {
            SaveGoddessFaceBean.DataBean.DepositBean.ProductConfigBean productConfigBean = depositBean.getProduct_config();
            if (ObjectUtils.isNotEmpty(productConfigBean)){
                params.put("product_id", String.valueOf(productConfigBean.getId()));
            }

            List<SaveGoddessFaceBean.DataBean.DepositBean.PayConfigBean> payConfigBeans = depositBean.getPay_config();
            if (ObjectUtils.isNotEmpty(payConfigBeans) && payConfigBeans.size() > 0){
                // Only the first pay config is used, and the failure path below reads this same
                // entry.
                params.put("pay_id", String.valueOf(payConfigBeans.get(0).getPay_id()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Member.postConsume(_mActivity, this, this, params, new HttpPostUtils.HttpCallBack<BeanConsume.DataBean>() {
            @Override
            public void onSuccess(BeanConsume.DataBean response) {
                // The order_info from the consume response goes to the payment call. The same
                // value is reused if the payment is reopened through the installed app.
                PayUtils.ALiPay.getInstance().openALiPay(_mActivity, response.getOrder_info(), new PayUtils.ALiPay.ALiPayStatusCallBack() {
                    @Override
                    public void onFailure() {
                        // On failure, the first pay config's package name decides the next step:
                        // if that app is missing, a download is offered; if it is present, the
                        // payment is opened again with that package.
                        if (ObjectUtils.isNotEmpty(depositBean.getPay_config())) {
                            SaveGoddessFaceBean.DataBean.DepositBean.PayConfigBean payConfigBean = depositBean.getPay_config().get(0);
                            if (!AppUtils.isAppInstalled(payConfigBean.getPackage_name())) {
                                //未安装支付宝app，提示下载
                                OperationHintDialog3 operationHintDialog = new OperationHintDialog3(_mActivity);
                                operationHintDialog.setPositiveClick(() -> {
                                    // Storage permission is requested before package_url is
                                    // downloaded, and the downloaded file is passed straight to
                                    // the app installer.
                                    PermissionUtils.requestStoragePermission(() -> HttpPost.downloadFile(context, payConfigBean.getPackage_url(), new FileCallback() {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            AppUtils.installApp(response.body());
                                        }
                                    }));
                                });
                                operationHintDialog.show();
                            } else {
                                // This overload targets the named package and reuses the same
                                // order info.
                                PayUtils.ALiPay.openALiPay(_mActivity, response.getOrder_info(), payConfigBean.getPackage_name());
                            }
                        }
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.show(R.string.pay_for_success);
                        // The result screen opens only after the balance refresh succeeds, not as
                        // soon as the payment reports success.
                        postRefreshBalance();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show(R.string.for_cancellation);
                    }
                });
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * 支付成功后刷新余额
     */
    final void postRefreshBalance(){
        JSONObject params = new JSONObject();
        HttpPostUtils.Member.postRefreshBalance(_mActivity, this, this, params, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                ApproveMadamResult1Fragment approveMadamResult1Fragment = ApproveMadamResult1Fragment.newInstance();
                approveMadamResult1Fragment.isNewStatus(1);

                // Pops back to BecomeGoddessFragment, and the true flag removes that fragment as
                // well before the result screen is shown.
                startWithPopTo(approveMadamResult1Fragment,BecomeGoddessFragment.class,true);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

}
