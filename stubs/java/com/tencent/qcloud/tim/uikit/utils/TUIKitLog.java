package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * Stand-in for Tencent TUIKit's TUIKitLog: the kit's logging, to android.util.Log.
 */
public class TUIKitLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
