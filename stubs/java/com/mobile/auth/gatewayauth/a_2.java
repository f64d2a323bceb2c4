/*
 * Plain stand-in for com.mobile.auth.gatewayauth.a_2, the exception reporter inside the carrier
 * one-key login SDK (only com.mobile.auth.z.a_2 of that SDK is among the project's files). The
 * SDK's own reporting service is not available, so exceptions are written to the log.
 */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class a_2 {

    public static void a(Throwable throwable) {
        Log.e("MobileAuth", "exception", throwable);
    }
}
