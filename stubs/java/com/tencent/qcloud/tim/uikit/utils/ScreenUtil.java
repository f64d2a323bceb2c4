package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for Tencent TUIKit's ScreenUtil: screen size and dp to px.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPxByDp(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
