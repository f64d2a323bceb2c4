/*
 * Makes an activity's status bar transparent and switches it to dark text and icons for light
 * backgrounds.
 */
package com.dalverix.common.tools;

import android.app.Activity;

import com.jaeger.library.StatusBarUtil;

public final class ToolsStatusBar {
    /* 设置状态栏：透明 & 状态栏文字黑色*/
    public static final void setTransparentStatusBar(Activity activity) {
        StatusBarUtil.setTransparent(activity);
        StatusBarUtil.setLightMode(activity);
    }
}
