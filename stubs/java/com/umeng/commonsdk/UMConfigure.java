package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common). The served jar is published, but its
 * classes carry no stack map frames, so a Java 17 JVM refuses them (VerifyError) under Robolectric.
 * Statistics are a remote service: this stand-in keeps only the init state that the app reads.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean isInit;

    public static void init(Context context, int deviceType, String pushSecret) {
        isInit = true;
    }
}
