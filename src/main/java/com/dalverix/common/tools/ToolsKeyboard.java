package com.dalverix.common.tools;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 软键盘的一些工具
 */
public final class ToolsKeyboard {

    public interface OnSoftInputChangedListener {
        /**
         * @param height the soft keyboard's height in pixels; 0 when it is hidden
         */
        void onSoftInputChanged(int height);
    }

    public static void showSoftInput(View view) {
        KeyboardUtils.showSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * One listener per window: registering again on the same activity replaces the earlier one.
     * Release it with unregisterSoftInputChangedListener(activity.getWindow()).
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                listener.onSoftInputChanged(height);
            }
        });
    }

    public static void unregisterSoftInputChangedListener(Window window) {
        KeyboardUtils.unregisterSoftInputChangedListener(window);
    }

    /**
     * Keeps the content above the keyboard in a full-screen activity, where adjustResize does not
     * work.
     */
    public static void fixAndroidBug5497(Activity activity) {
        KeyboardUtils.fixAndroidBug5497(activity);
    }
}
