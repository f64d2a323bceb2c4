/*
 * Plain stand-in for com.mobile.auth.ab.c, the event monitor inside the carrier one-key login SDK
 * (only com.mobile.auth.z.a_2 of that SDK is among the project's files). The SDK's own reporting
 * service is not available, so events are written to the log.
 */
package com.mobile.auth.ab;

import android.content.Context;
import android.util.Log;

public class c {

    public static void a(Context context, String event, String value) {
        Log.d("MobileAuth", "event " + event + " " + value);
    }
}
