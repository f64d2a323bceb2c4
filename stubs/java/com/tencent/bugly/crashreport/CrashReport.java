package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport). The served AAR
 * does not run quietly under Robolectric: at init it reaches out to its remote server
 * (android.bugly.qq.com). Crash reports go to that remote service; this stand-in sends nothing.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
