/*
 * Reads the default display's size in pixels through the window manager, one method per axis, each
 * filling a fresh DisplayMetrics.
 */
package com.melvitra.www.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 关于UI的工具类
 */
public class UiUtil {
    /**
     * 获取屏幕宽度
     */
    public static int getMaxWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics follows the current rotation, so width and height swap when the screen turns,
        // and the reported area can leave out system bars.
        manager.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getMaxHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }
}
