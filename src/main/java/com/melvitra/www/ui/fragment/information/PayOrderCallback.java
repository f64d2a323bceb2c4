/*
 * Handles the server's reply to an order placed from UserToUserChatFragment and starts the payment
 * that matches the payment type the server sends back. Both outcomes first hide the H5 VIP upgrade
 * view and close the fragment's loading dialog. For alipay, wechat and xt_wechat_mini_program, the
 * matching pay SDK is launched. If the target app is missing, a dialog offers to request storage
 * permission, download packageUrl and install it. Other types are routed by substring to a web
 * page, MainActivity.setReq or an error toast. The callback writes paymentType, packageName and
 * orderInfo straight into the fragment's fields, so the two share that state.
 */
package com.melvitra.www.ui.fragment.information;

import android.view.View;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.event.MyOrderInfo;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.dialog.OperationHintDialog3;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PayUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;

/**
 * 下单回调，按支付方式拉起对应的支付
 */
class PayOrderCallback implements HttpPostUtils.HttpCallBack<BeanConsume.DataBean> {
    /**
     * Set once in the constructor; packageName is the app whose presence decides between launching
     * payment and offering the download from packageUrl.
     */
    final UserToUserChatFragment fragment;
    final String packageName, packageUrl;

    PayOrderCallback(UserToUserChatFragment fragment, String packageName, String packageUrl) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.packageUrl = packageUrl;
    }

    @Override
    public void onSuccess(BeanConsume.DataBean data) {
        fragment.viewImChatMessageWindow.getH5UpgradeVip().setVisibility(View.GONE);
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }

        // Stored on the fragment before dispatching. The string switch below needs a non-null
        // value.
        fragment.paymentType = data.getPay_config().getPayment_type();
        String orderInfo = data.getOrder_info();

        switch (fragment.paymentType) {
            case "alipay":

                // Alipay is tried through the SDK instance first. The installed-app check and
                // download dialog are only reached from its onFailure callback.
                PayUtils.ALiPay.getInstance().openALiPay(fragment._mActivity, orderInfo, new PayUtils.ALiPay.ALiPayStatusCallBack() {
                    @Override
                    public void onFailure() {
                        // If the app named by packageName is absent, the user is offered a
                        // download and install. Otherwise the static openALiPay overload is used
                        // with that package name.
                        if (!AppUtils.isAppInstalled(packageName)) {
                            OperationHintDialog3 dialog = new OperationHintDialog3(fragment._mActivity);
                            dialog.setPositiveClick(() -> PermissionUtils.requestStoragePermission(() -> HttpPost.downloadFile(fragment.context, packageUrl, new FileCallback() {
                                @Override
                                public void onSuccess(Response<File> response) {
                                    // Copies the package name and order string onto the fragment
                                    // just before handing the downloaded APK to the system
                                    // installer.
                                    fragment.packageName = packageName;
                                    fragment.orderInfo = orderInfo;
                                    AppUtils.installApp(response.body());
                                }
                            })));
                            dialog.show();


                        } else {
                            PayUtils.ALiPay.openALiPay(fragment._mActivity, orderInfo, packageName);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.show(R.string.pay_for_success);
                        // After a successful payment, the fragment is asked to refresh the
                        // balance.
                        fragment.postRefreshBalance();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.show(R.string.for_cancellation);
                    }
                });
                break;
            case "wechat":
                // Unlike alipay, WeChat checks for the installed package before any launch
                // attempt.
                if (!AppUtils.isAppInstalled(packageName)) {

                    OperationHintDialog3 dialog = new OperationHintDialog3(fragment._mActivity);
                    dialog.setPositiveClick(() -> PermissionUtils.requestStoragePermission(() -> HttpPost.downloadFile(fragment.context, packageUrl, new FileCallback() {
                        @Override
                        public void onSuccess(Response<File> response) {
                            fragment.packageName = packageName;
                            fragment.orderInfo = orderInfo;
                            AppUtils.installApp(response.body());
                        }
                    })));
                    dialog.show();


                } else {
                    PayUtils.WeChatPay.openWeChatPay(fragment._mActivity, orderInfo, packageName);
                }
                break;
            // Only the exact value is caught here. Other values ending in _wechat_mini_program
            // fall to default, e.g. "abc_wechat_mini_program" goes to MainActivity.setReq.
            case "xt_wechat_mini_program":
                if (!AppUtils.isAppInstalled(packageName)) {
                    OperationHintDialog3 dialog = new OperationHintDialog3(fragment._mActivity);
                    dialog.setPositiveClick(() -> PermissionUtils.requestStoragePermission(() -> HttpPost.downloadFile(fragment.context, packageUrl, new FileCallback() {
                        @Override
                        public void onSuccess(Response<File> response) {
                            fragment.packageName = packageName;
                            fragment.orderInfo = orderInfo;
                            AppUtils.installApp(response.body());
                        }
                    })));
                    dialog.show();


                } else {
                    PayUtils.WeChatPay.openWeChatMiniPay(fragment._mActivity, orderInfo, packageName);
                }
                break;
            default:
                // The h5 test comes first, so "wechat_h5" opens a web page with packageUrl as the
                // third argument, while "alipay_h5" uses the two-argument form.
                if (fragment.paymentType.contains("h5")) {
                    if (fragment.paymentType.contains("wechat")) {
                        fragment.start(LinkWebFragment.newInstance(orderInfo, data.getPay_config().getPay_name(), packageUrl));
                    } else {
                        fragment.start(LinkWebFragment.newInstance(orderInfo, data.getPay_config().getPay_name()));
                    }
                } else if (fragment.paymentType.contains("_wechat_mini_program")) {
                    // For mini-program types, order_info holds JSON that is parsed into
                    // MyOrderInfo and passed on with the order number.
                    MyOrderInfo myOrderInfo = GsonUtils.fromJson(data.getOrder_info(), MyOrderInfo.class);
                    MainActivity.setReq(fragment.getContext(), myOrderInfo, data.getOrder_no());
                } else {
                    ToastUtil.show(fragment.getString(R.string.payment_error));
                }
                break;

        }
    }

    @Override
    public void onError(int failureType, String error) {
        fragment.viewImChatMessageWindow.getH5UpgradeVip().setVisibility(View.GONE);
        // Only the failure path also removes a message from the chat list adapter.
        fragment.viewImChatMessageList.removeMessageToAdapter();
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }
}
