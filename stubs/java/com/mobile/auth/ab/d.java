/*
 * Plain stand-in for com.mobile.auth.ab.d, the logger inside the carrier one-key login SDK (only
 * com.mobile.auth.z.a_2 of that SDK is among the project's files). Writes to the log.
 */
package com.mobile.auth.ab;

import android.util.Log;

public class d {

    public static void b(String msg) {
        Log.e("MobileAuth", String.valueOf(msg));
    }
}
