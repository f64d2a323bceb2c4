/*
 * Groups the app's payment helpers. filtratePayment narrows a server-supplied list of payment
 * configs to at most one random pick per channel bucket, and the nested WeChatPay and ALiPay
 * classes start the chosen payment. WeChatPay checks the order fields and launches a named
 * activity inside the package given by the config or the caller, passing the order data as Intent
 * extras. ALiPay either launches a similar activity or runs the Alipay SDK PayTask on a background
 * thread and posts the result to a handler that calls the caller's ALiPayStatusCallBack. The
 * callback sits in the singleton's one field, so each openALiPay call replaces the previous one
 * and a result reaches it at most once.
 */
package com.melvitra.www.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalverix.common.tools.ToastUtil;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.BeanConsumeWeChat;
import com.melvitra.www.entity.response.PayConfigBean;
import com.melvitra.www.http.HttpPost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PayUtils {
    /**
     * 按照规则筛选支付方式：每种支付类型随机保留一个
     *
     * @param mPayConfigBeans 服务器返回的支付类型集合
     * @param num             输入的钱
     * @return 筛选后的支付方式集合
     */
    public static List<PayConfigBean> filtratePayment(List<PayConfigBean> mPayConfigBeans, double num) {
        // mList is the result, and the six lists below are buckets. Each non-empty bucket
        // contributes exactly one element, so the result holds zero to six entries in the fixed
        // order alipay, alipay_h5, other alipay-named types, wechat, wechat_h5, everything else.
        List<PayConfigBean> mList = new ArrayList<>();
        List<PayConfigBean> alipayList = new ArrayList<>();//阿里
        List<PayConfigBean> wechatList = new ArrayList<>();//微信
        List<PayConfigBean> aliPimpPayList = new ArrayList<>();
        List<PayConfigBean> wePimpPayList = new ArrayList<>();
        List<PayConfigBean> alipayDkList = new ArrayList<>();
        List<PayConfigBean> otherList = new ArrayList<>();
        // An empty input list yields an empty result.
        for (PayConfigBean configBean : mPayConfigBeans) {
            // apply_fee is a decimal string. Double.parseDouble throws NumberFormatException for a
            // non-numeric value, which aborts the whole filter.
            double apply_fee = Double.parseDouble(configBean.getApply_fee());
            // A config is kept when its apply_fee is 0 or strictly greater than the entered
            // amount. Example: with num 50, fees "0" and "100" are kept, while "30" and "50" are
            // dropped, since 50 minus 50 is 0, not above 0.
            if (apply_fee == 0 || DoubleUtil.sub(apply_fee, num) > 0) {
                // Only the four exact strings from PayType get their own bucket; every other type
                // goes to the default branch.
                switch (configBean.getPayment_type()) {
                    case PayType.A_LI_PAY:
                        alipayList.add(configBean);
                        break;
                    case PayType.WE_CHAT:
                        wechatList.add(configBean);
                        break;
                    case PayType.A_LI_PAY_H5:
                        aliPimpPayList.add(configBean);
                        break;
                    case PayType.WE_CHAT_H5:
                        wePimpPayList.add(configBean);
                        break;
                    default:
                        // Types such as shande_alipay, sxy_alipay_h5 and adapay_alipay all contain
                        // "alipay", so they share this single bucket and only one of them
                        // survives.
                        if (configBean.getPayment_type().contains("alipay")) {
                            alipayDkList.add(configBean);
                        } else {
                            otherList.add(configBean);
                        }
                }
            }
        }
        // One unseeded Random picks a uniform index in each bucket, so repeated calls with the
        // same input can return different configs.
        Random rand = new Random();
        if (!alipayList.isEmpty()) {
            // Example: if alipayList holds two kept configs, nextInt(2) returns 0 or 1, and that
            // one config becomes the only alipay entry returned.
            mList.add(alipayList.get(rand.nextInt(alipayList.size())));
        }

        if (!aliPimpPayList.isEmpty()) {
            mList.add(aliPimpPayList.get(rand.nextInt(aliPimpPayList.size())));
        }

        if (!alipayDkList.isEmpty()) {
            mList.add(alipayDkList.get(rand.nextInt(alipayDkList.size())));
        }

        if (!wechatList.isEmpty()) {
            mList.add(wechatList.get(rand.nextInt(wechatList.size())));
        }
        if (!wePimpPayList.isEmpty()) {
            mList.add(wePimpPayList.get(rand.nextInt(wePimpPayList.size())));
        }
        if (!otherList.isEmpty()) {
            mList.add(otherList.get(rand.nextInt(otherList.size())));
        }
        return mList;
    }


    /**
     * String values matched against PayConfigBean.getPayment_type(). The switch in filtratePayment
     * needs an exact, case-sensitive match for a value to get its own bucket.
     */
    public interface PayType {
        /**
         * 阿里支付
         */
        String A_LI_PAY = "alipay";
        /**
         * 微信支付
         */
        String WE_CHAT = "wechat";

        /**
         * 微信H5支付
         */
        String WE_CHAT_H5 = "wechat_h5";

        /**
         * 小听-微信小程序支付
         */
        String XT_WE_CHAT_MINI = "xt_wechat_mini_program";

        /**
         * 杉德支付-微信小程序
         */
        String SAN_DE_PAY_MINI_PROGRAM = "shande_wechat_mini_program";


        /**
         * 杉德支付-微信小程序-H5支付
         */
        String SAN_DE_PAY_MINI_PROGRAM_H5 = "shande_wechat_h5";


        /**
         * 杉德支付-支付宝
         */
        String SAN_DE_PAY_ALIPAY = "shande_alipay";


        /**
         * 迅天下-微信小程序
         */
        String SXY_PAY_MINI_PROGRAM = "sxy_wechat_mini_program";


        /**
         * 迅天下-支付宝
         */
        String SXY_PAY_ALIPAY = "sxy_alipay_h5";


        /**
         * 汇付天下 - 支付宝 - H5
         */
        String ADAPAY_ALIPAY = "adapay_alipay";

        /**
         * 阿里支付(H5)
         */
        String A_LI_PAY_H5 = "alipay_h5";
    }

    /**
     * 微信相关
     */
    final public static class WeChatPay {


        /**
         * 是否安装微信支付
         *
         * @param mContext
         * @param payConfigBean
         * @return
         */
        final public static boolean installedWeChatPay(Context mContext, PayConfigBean payConfigBean) {
            boolean mInstall;
            // Checks the package named in the config. When it is missing the method returns false
            // at once, while any download and install happen later and asynchronously, so a false
            // result does not mean the attempt has ended.
            if (!AppUtils.isAppInstalled(payConfigBean.getPackage_name())) {
                //如果不存在微信支付则去下载
                String mDownloadUrl = payConfigBean.getPackage_url();
                if (ObjectUtils.isNotEmpty(mDownloadUrl)) {
                    // The download starts only after storage permission is granted. On denial
                    // PermissionUtils shows a toast and nothing is downloaded.
                    PermissionUtils.requestStoragePermission(() ->
                            HttpPost.downloadFile(mContext, mDownloadUrl, new FileCallback() {
                                @Override
                                public void onSuccess(Response<File> response) {
                                    // Only onSuccess is overridden, so installation follows only a
                                    // successful download.
                                    AppUtils.installApp(response.body());
                                }
                            })
                    );
                } else {
                    // With no download URL the user only sees a toast, and the method still
                    // returns false.
                    ToastUtil.show(R.string.payment_empty);
                }
                mInstall = false;
            } else {
                mInstall = true;
            }
            return mInstall;
        }

        /**
         * 微信小程序支付
         *
         * @param mContext
         * @param userName
         * @param payConfigBean
         */
        final public static void openWeChatMiniPay(Context mContext, String userName,
                                                   PayConfigBean payConfigBean) {
            if (ObjectUtils.isEmpty(mContext)) {
                ToastUtil.show("context不存在");
                return;
            }

            // The launch proceeds only when MobSdkUtils.getWXAppInstalledStatus() returns true;
            // otherwise a toast is shown and nothing starts.
            if (MobSdkUtils.getWXAppInstalledStatus()) {

                String mPackageName = payConfigBean.getPackage_name();
                // The target is an explicit component, <package>.WeChatPayMiniActivity, inside the
                // config's package, so that package must declare an activity with exactly this
                // class name.
                ComponentName mComponentName = new ComponentName(mPackageName, mPackageName + ".WeChatPayMiniActivity");
                Intent mIntent = new Intent().setComponent(mComponentName);
                // The userName argument travels under the key "orderInfo", and the receiving
                // activity reads it by that key.
                mIntent.putExtra("orderInfo", userName);
                mContext.startActivity(mIntent);
            } else {
                ToastUtil.show("未安装微信");
            }
        }

        /**
         * Same flow as the PayConfigBean overload, but the package name is passed in directly.
         */
        final public static void openWeChatMiniPay(Context mContext, String userName, String pkgName) {
            if (ObjectUtils.isEmpty(mContext)) {
                ToastUtil.show("context不存在");
                return;
            }

            if (MobSdkUtils.getWXAppInstalledStatus()) {
                // startActivity throws ActivityNotFoundException if pkgName has no such activity,
                // and this overload does not catch it.
                ComponentName mComponentName = new ComponentName(pkgName, pkgName + ".WeChatPayMiniActivity");
                Intent mIntent = new Intent().setComponent(mComponentName);
                mIntent.putExtra("orderInfo", userName);
                mContext.startActivity(mIntent);
            } else {
                ToastUtil.show("未安装微信");
            }
        }

        /**
         * 拼装参数进微信支付
         *
         * @param mContext
         * @param orderBean     订单信息(JSON)
         * @param payConfigBean
         */
        final public static void openWeChatPay(Context mContext, String orderBean,
                                               PayConfigBean payConfigBean) {
            // The order arrives as a JSON string and is parsed into BeanConsumeWeChat before any
            // check. The six fields are then checked in a fixed order, and the first empty one is
            // reported by toast and ends the call.
            BeanConsumeWeChat mBeanConsumeWeChat = GsonUtils.fromJson(orderBean, BeanConsumeWeChat.class);
            String packageValue = mBeanConsumeWeChat.getPackages(); // packageValue
            String timestamp = mBeanConsumeWeChat.getTimestamp();
            String partnerId = mBeanConsumeWeChat.getPartnerid();
            String prepayId = mBeanConsumeWeChat.getPrepayid();
            String nonceStr = mBeanConsumeWeChat.getNoncestr();
            String sign = mBeanConsumeWeChat.getSign();

            // The context check comes after parsing, so a null context still costs one JSON parse.
            if (ObjectUtils.isEmpty(mContext)) {
                ToastUtil.show("context不存在");
                return;
            }

            if (ObjectUtils.isEmpty(partnerId)) {
                ToastUtil.show("partnerId不存在");
                return;

            }

            if (ObjectUtils.isEmpty(prepayId)) {
                ToastUtil.show("prepayId不存在");
                return;
            }

            if (ObjectUtils.isEmpty(packageValue)) {
                ToastUtil.show("packageValue不存在");
                return;
            }

            if (ObjectUtils.isEmpty(nonceStr)) {
                ToastUtil.show("nonceStr不存在");
                return;
            }

            if (ObjectUtils.isEmpty(timestamp)) {
                ToastUtil.show("timestamp不存在");
                return;
            }

            if (ObjectUtils.isEmpty(sign)) {
                ToastUtil.show("sign不存在");
                return;
            }

            // The installed-status check runs only after every field has passed.
            if (MobSdkUtils.getWXAppInstalledStatus()) {
                String mPackageName = payConfigBean.getPackage_name();
                try {
                    // Targets <package>.WeChatPayActivity in the config's package; the extra keys
                    // below must match what that activity reads.
                    ComponentName mComponentName = new ComponentName(mPackageName, mPackageName + ".WeChatPayActivity");
                    Intent mIntent = new Intent().setComponent(mComponentName);
                    mIntent.putExtra("packages", packageValue);
                    mIntent.putExtra("partnerId", partnerId);//商家id
                    mIntent.putExtra("timestamp", timestamp);// 时间戳
                    mIntent.putExtra("prepayId", prepayId);
                    mIntent.putExtra("nonceStr", nonceStr);// 随机字符串
                    mIntent.putExtra("sign", sign);
                    mContext.startActivity(mIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.show("找不到相应的包名：" + mPackageName);
                }

            } else {
                ToastUtil.show("未安装微信");
            }
        }

        /**
         * 拼装参数进微信支付
         *
         * @param mContext
         * @param orderBean     订单信息(JSON)
         * @param pkgName       应用包名
         */
        final public static void openWeChatPay(Context mContext, String orderBean, String pkgName) {
            // Same flow as the PayConfigBean overload, but the package comes from pkgName and no
            // ActivityNotFoundException is caught around startActivity.
            BeanConsumeWeChat mBeanConsumeWeChat = GsonUtils.fromJson(orderBean, BeanConsumeWeChat.class);
            String packageValue = mBeanConsumeWeChat.getPackages(); // packageValue
            String timestamp = mBeanConsumeWeChat.getTimestamp();
            String partnerId = mBeanConsumeWeChat.getPartnerid();
            String prepayId = mBeanConsumeWeChat.getPrepayid();
            String nonceStr = mBeanConsumeWeChat.getNoncestr();
            String sign = mBeanConsumeWeChat.getSign();

            if (ObjectUtils.isEmpty(mContext)) {
                ToastUtil.show("context不存在");
                return;
            }

            if (ObjectUtils.isEmpty(partnerId)) {
                ToastUtil.show("partnerId不存在");
                return;
            }

            if (ObjectUtils.isEmpty(prepayId)) {
                ToastUtil.show("prepayId不存在");
                return;
            }

            if (ObjectUtils.isEmpty(packageValue)) {
                ToastUtil.show("packageValue不存在");
                return;
            }

            if (ObjectUtils.isEmpty(nonceStr)) {
                ToastUtil.show("nonceStr不存在");
                return;
            }

            if (ObjectUtils.isEmpty(timestamp)) {
                ToastUtil.show("timestamp不存在");
                return;
            }

            if (ObjectUtils.isEmpty(sign)) {
                ToastUtil.show("sign不存在");
                return;
            }

            if (MobSdkUtils.getWXAppInstalledStatus()) {
                ComponentName mComponentName = new ComponentName(pkgName, pkgName + ".WeChatPayActivity");
                Intent mIntent = new Intent().setComponent(mComponentName);
                mIntent.putExtra("packages", packageValue);
                mIntent.putExtra("partnerId", partnerId);//商家id
                mIntent.putExtra("timestamp", timestamp);// 时间戳
                mIntent.putExtra("prepayId", prepayId);
                mIntent.putExtra("nonceStr", nonceStr);// 随机字符串
                mIntent.putExtra("sign", sign);
                mContext.startActivity(mIntent);
            } else {
                ToastUtil.show("未安装微信");
            }
        }
    }


    /**
     * 阿里支付
     */
    final public static class ALiPay {

        /**
         * Eager singleton. aLiPayHandler is an instance field built with the no-argument Handler
         * constructor, so it binds to the Looper of the thread that first initializes ALiPay, and
         * handleMessage runs on that thread.
         */
        private final static ALiPay instance = new ALiPay();
        /**
         * Message.what tag for an Alipay result; handleMessage ignores any other value.
         */
        private final static int SDK_ALI_PAY_FLAG = 99999;
        /**
         * Compared against the SDK's resultStatus; every status other than these two is treated as
         * a failure.
         */
        private final static String SUCCESS = "9000";
        private final static String CANCEL = "6001";
        /**
         * Callback for the payment in progress. openALiPay sets it, and the handler clears it
         * before calling it.
         */
        private ALiPayStatusCallBack aLiPayStatusCallBack;


        public static ALiPay getInstance() {
            return instance;
        }

        /**
         * Stores the callback, then runs the SDK call on a new thread because payV2 blocks until
         * the Alipay flow finishes. The result map is posted to aLiPayHandler rather than handled
         * on the worker thread. A null activity shows a toast and leaves the previous callback in
         * place.
         */
        public void openALiPay(Activity mContext, String orderInfo, ALiPayStatusCallBack aLiPayStatusCallBack) {
            if (ObjectUtils.isEmpty(mContext)) {
                ToastUtil.show("activity为Null");
                return;
            }
            this.aLiPayStatusCallBack = aLiPayStatusCallBack;
            Runnable mRunnable = () -> {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message mMessage = new Message();
                mMessage.what = SDK_ALI_PAY_FLAG;
                mMessage.obj = result;
                // Hands the raw result map over to the handler's thread.
                aLiPayHandler.sendMessage(mMessage);
            };
            Thread mThread = new Thread(mRunnable);
            mThread.start();

        }

        /**
         * Static variant that skips the SDK and delegates to <pkgName>.ALiPayActivity, with the
         * order string under "orderInfo". No callback is involved, and a missing activity makes
         * startActivity throw ActivityNotFoundException.
         */
        final public static void openALiPay(Context mContext, String orderInfo, String pkgName) {

            // Logs the order string and the package name at error level.
            LogUtils.e(orderInfo,pkgName);
            ComponentName mComponentName = new ComponentName(pkgName, pkgName + ".ALiPayActivity");
            Intent mIntent = new Intent().setComponent(mComponentName);
            mIntent.putExtra("orderInfo", orderInfo);
            mContext.startActivity(mIntent);

        }

        /**
         * For each delivered result, exactly one of these is called, chosen by resultStatus.
         */
        public interface ALiPayStatusCallBack {
            void onSuccess();

            void onFailure();

            void onCancel();
        }

        private final Handler aLiPayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_ALI_PAY_FLAG: {
                        @SuppressWarnings("unchecked") PayResult mPayResult =
                                new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = mPayResult.getResultStatus();
                        String resultContent = mPayResult.getResult();
                        // Takes the callback and clears the field first, so a repeated message, or
                        // a later result without a new openALiPay call, reaches no callback.
                        ALiPayStatusCallBack callBack = aLiPayStatusCallBack;
                        aLiPayStatusCallBack = null;
                        if (callBack == null) {
                            break;
                        }
                        // Example: resultStatus "9000" calls onSuccess, "6001" calls onCancel, and
                        // any other value logs result, shows a toast with the status and calls
                        // onFailure.
                        switch (resultInfo) {
                            case SUCCESS:
                                callBack.onSuccess();
                                break;
                            case CANCEL:
                                callBack.onCancel();
                                break;

                            default:
                                LogUtils.d(resultContent);
                                ToastUtil.show("支付失败" + resultInfo);

                                callBack.onFailure();
                                break;
                        }
                    }
                    // The SDK case has no break after its block and falls through to here, which
                    // only breaks.
                    default:
                        break;
                }
            }
        };

        /**
         * Copies the three known keys out of the SDK's result map. Other keys are ignored, and a
         * null map leaves all three fields null.
         */
        private class PayResult {
            private String resultStatus;
            private String result;
            private String memo;

            public PayResult(Map<String, String> rawResult) {
                if (rawResult == null) {
                    return;
                }

                for (String key : rawResult.keySet()) {
                    if (TextUtils.equals(key, "resultStatus")) {
                        resultStatus = rawResult.get(key);
                    } else if (TextUtils.equals(key, "result")) {
                        result = rawResult.get(key);
                    } else if (TextUtils.equals(key, "memo")) {
                        memo = rawResult.get(key);
                    }
                }
            }

            @Override
            public String toString() {
                return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
            }

            /**
             * 获取 resultStatus
             *
             * @return
             */
            public String getResultStatus() {
                return resultStatus;
            }

            /**
             * 获取 memo
             *
             * @return
             */
            public String getMemo() {
                return memo;
            }

            /**
             * 获取textView展示内容 result
             *
             * @return
             */
            public String getResult() {
                return result;
            }
        }

        /**
         * 检测支付宝是否安装
         *
         * @param mContext
         * @return
         */
        public final boolean checkAliPayInstalled(Context mContext) {
            Uri uri = Uri.parse("alipays://platformapi/startApp");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
            ComponentName mComponentName = mIntent.resolveActivity(mContext.getPackageManager());
            return mComponentName != null;
        }
    }
}
