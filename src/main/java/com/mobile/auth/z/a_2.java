/*
 * Runs an asynchronous request with a timeout and reports the outcome to a listener. Method a
 * wraps the listener in a new b, replaces any earlier timer with a single-thread scheduler and
 * then sends the request; the timer reports 请求超时 after timeout milliseconds. The timer task and
 * the reply handler both lock this instance and clear callback once they report. Whichever runs
 * first reports, and the later one finds callback null or replaced and returns. A reply with code
 * "0" has its data field decoded with that request's key and then URL-decoded as UTF-8.
 */
package com.mobile.auth.z;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.ab.c;
import com.mobile.auth.ab.d;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class a_2 {

    /**
     * Set anew by each sendRequest. The reply handler decodes with its own final copy, so a later
     * call overwriting this field cannot change the key for an earlier reply.
     */
    private String requestKey;
    /**
     * Runs the pending timeout task; null when no timer is pending.
     */
    private ScheduledExecutorService executor;
    /**
     * Assigned by a and set to null once a result or timeout is reported. Its identity tells a
     * reply whether it still belongs to the current call.
     */
    private b callback;

    /**
     * shutdownNow cancels the pending timeout task. It is called on both the reply and timeout
     * paths so the timer thread does not linger, and its exceptions are swallowed.
     */
    private void shutdownExecutor() {
        try {
            try {
                if (executor != null) {
                    executor.shutdownNow();
                    executor = null;
                }
            } catch (Exception unused) {
            }
        } catch (Throwable th2) {
            try {
                com.mobile.auth.gatewayauth.a_2.a(th2);
            } catch (Throwable th3) {
                com.mobile.auth.gatewayauth.a_2.a(th3);
            }
        }
    }

    /**
     * i2 is the scrrn argument of a, forwarded unchanged as the second argument of the request.
     */
    private void sendRequest(final Context context, int i2) {
        try {
            c.a(context, "1002", "");
            requestKey = com.mobile.auth.y.a_2.a();
            // These copies are taken before sending so the handler compares against and decodes
            // with this call's callback and key, not a later call's.
            final String key = requestKey;
            final b owner = callback;
            com.mobile.auth.aa.b.a().a(context, i2, requestKey, new com.mobile.auth.aa.c() {
                @Override
                public void a(int i2, String str) {
                    try {
                        synchronized (a_2.this) {
                            // A reply for a request that a newer call has replaced is dropped.
                            if (callback == null || callback != owner) {
                                return;
                            }
                            shutdownExecutor();
                            // Only status 1 parses str as JSON. Any other status reports str as
                            // the error text, or 网络请求失败 when str is empty.
                            if (i2 == 1) {
                                try {
                                    JSONObject jSONObject = new JSONObject(str);
                                    String optString = jSONObject.optString("code");
                                    String optString2 = jSONObject.optString("msg");
                                    String optString3 = jSONObject.optString("data");
                                    // Code "0" is success. Any other code goes to the callback's b
                                    // method with msg and the raw data field.
                                    if ("0".equals(optString)) {
                                        // the data field is decoded with the key generated for this request
                                        String decode = URLDecoder.decode(com.mobile.auth.y.a_2.b(optString3, key), "UTF-8");
                                        c.a(context, "1003", new JSONObject(decode).optString("accessCode"));
                                        callback.a(optString2, decode);
                                    } else {
                                        c.a(context, "1004", "");
                                        callback.b(optString2, optString3);
                                    }
                                } catch (Exception unused) {
                                    // Any parse or decode failure reports the raw reply text
                                    // inside the message.
                                    callback.a("PC数据解析异常(" + str + ")");
                                }
                            } else if (TextUtils.isEmpty(str)) {
                                callback.a("网络请求失败");
                            } else {
                                callback.a(str);
                            }
                            // Clearing callback makes a timeout that fires later do nothing.
                            callback = null;
                        }
                    } catch (Throwable th2) {
                        try {
                            com.mobile.auth.gatewayauth.a_2.a(th2);
                        } catch (Throwable th3) {
                            com.mobile.auth.gatewayauth.a_2.a(th3);
                        }
                    }
                }
            });
        } catch (Throwable th2) {
            try {
                com.mobile.auth.gatewayauth.a_2.a(th2);
            } catch (Throwable th3) {
                com.mobile.auth.gatewayauth.a_2.a(th3);
            }
        }
    }

    public void a(final Context context, final int timeout, final int scrrn, com.mobile.auth.x.a_2 listener) {
        try {
            this.callback = new b();
            this.callback.a(listener);
            try {
                shutdownExecutor();
                // A new scheduler is created per call because shutdownNow leaves the previous one
                // unusable.
                executor = Executors.newScheduledThreadPool(1);
                // reports a timeout if no response has arrived before the delay ends
                executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            synchronized (a_2.this) {
                                if (callback != null) {
                                    c.a(context, "1005", "");
                                    callback.a("请求超时");
                                    callback = null;
                                    // The executor is shut down from within its own task after the
                                    // timeout has been reported.
                                    shutdownExecutor();
                                }
                            }
                        } catch (Throwable th2) {
                            try {
                                com.mobile.auth.gatewayauth.a_2.a(th2);
                            } catch (Throwable th3) {
                                com.mobile.auth.gatewayauth.a_2.a(th3);
                            }
                        }
                    }
                }, timeout, TimeUnit.MILLISECONDS);
                // The request is sent only after the timer exists, so even an immediate reply
                // finds a timer to cancel.
                sendRequest(context, scrrn);
            } catch (Exception e) {
                // If creating or scheduling the timer throws, no timeout is set and no request is
                // sent.
                d.b(e.getMessage());
            }
        } catch (Throwable th2) {
            try {
                com.mobile.auth.gatewayauth.a_2.a(th2);
            } catch (Throwable th3) {
                com.mobile.auth.gatewayauth.a_2.a(th3);
            }
        }
    }
}
