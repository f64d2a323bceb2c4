/*
 * Checks the six WeChat payment fields, which arrive as separate strings. If all are present and
 * MobSdkUtils reports WeChat installed, it starts a fixed, hard-coded WeChatPayActivity component
 * with the fields as Intent extras. It mirrors the openWeChatPay overloads in PayUtils.WeChatPay,
 * except that the caller supplies already-parsed fields instead of a JSON order and cannot choose
 * the target package.
 */
package com.melvitra.www.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ObjectUtils;

/**
 * 微信相关
 */
public class PayUtilsWX {

    /**
     * 拼装参数进微信支付
     *
     * @param mContext
     * @param partnerId
     * @param prepayId
     */
    final public static void openWeChatPay(Context mContext, String partnerId, String prepayId,
                                           String packageValue, String nonceStr, String timestamp, String sign) {
        // Checks run in a fixed order, and the first empty value shows a toast and ends the call,
        // so at most one toast appears.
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
            // Package and class are constants, not parameters. If that component is absent,
            // startActivity throws ActivityNotFoundException, which is not caught here.
            ComponentName mComponentName = new ComponentName("com.wdwj.movie", "com.wdwj.movie.WeChatPayActivity");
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
