/*
 * Plain stand-in for com.mobile.auth.aa.b, the request client inside the carrier one-key login
 * (number authentication) SDK, of which only com.mobile.auth.z.a_2 is among the project's files.
 * The real client asks the mobile carrier's gateway over the cellular network; neither can be
 * had here, so the sign-in answers that it is unavailable: a() reports a failed request (status
 * other than 1) with the reason to its callback.
 */
package com.mobile.auth.aa;

import android.content.Context;

public class b {

    private static final b INSTANCE = new b();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    /**
     * Reports status 0 (failed) with the reason; no request is made.
     *
     * @param scene the caller's request scene
     * @param key   the key the reply's data would be encrypted with
     */
    public void a(Context context, int scene, String key, c callback) {
        callback.a(0, "一键登录不可用：无法连接运营商网关");
    }
}
