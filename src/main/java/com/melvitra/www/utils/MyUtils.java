/*
 * Opens the dialer with a number filled in, or shows a toast when nothing can handle the request.
 */
package com.melvitra.www.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalverix.common.tools.ToastUtil;

/**
 * 杂项工具
 */
public class MyUtils {

    /**
     * 打开拨号界面并填入号码；the user still has to press call, so no permission is needed.
     */
    public static void callPhone(String phoneNum, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // A non-Activity context can only start an activity in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("无法打开拨号界面");
        }
    }
}
