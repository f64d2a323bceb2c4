/*
 * Stand-in for com.mobile.auth.z.b, the callback wrapper inside the carrier one-key login SDK
 * (only com.mobile.auth.z.a_2 of that SDK is among the project's files): passes one request's
 * outcome on to the listener it was given.
 */
package com.mobile.auth.z;

public class b {

    private com.mobile.auth.x.a_2 listener;

    public void a(com.mobile.auth.x.a_2 listener) {
        this.listener = listener;
    }

    /**
     * Success: the reply's message and its decoded data.
     */
    public void a(String msg, String data) {
        if (listener != null) {
            listener.a(msg, data);
        }
    }

    /**
     * Failure reported by the gateway, with its message and data.
     */
    public void b(String msg, String data) {
        if (listener != null) {
            listener.b(msg, data);
        }
    }

    /**
     * Failure with only a message (network error, timeout, unreadable reply).
     */
    public void a(String msg) {
        if (listener != null) {
            listener.b(msg, "");
        }
    }
}
