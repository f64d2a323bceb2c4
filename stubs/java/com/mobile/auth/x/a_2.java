/*
 * Plain stand-in for com.mobile.auth.x.a_2, the result listener inside the carrier one-key login
 * SDK (only com.mobile.auth.z.a_2 of that SDK is among the project's files), as delivered to by
 * com.mobile.auth.z.b.
 */
package com.mobile.auth.x;

public interface a_2 {

    /**
     * Success: the reply's message and its decoded data.
     */
    void a(String msg, String data);

    /**
     * Failure: the error message and any data that came with it.
     */
    void b(String msg, String data);
}
