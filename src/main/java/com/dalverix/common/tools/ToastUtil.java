/*
 * Shows a short toast through the application context that CommonBase supplies, from either a
 * message string or a string resource id.
 */
package com.dalverix.common.tools;

import android.widget.Toast;

import com.dalverix.common.app.CommonBase;

/**
 * 吐司提示
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(CommonBase.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(CommonBase.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
