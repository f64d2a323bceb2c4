/*
 * Plain stand-in for com.mobile.auth.aa.c, the request callback inside the carrier one-key login
 * SDK (see com.mobile.auth.aa.b).
 */
package com.mobile.auth.aa;

public abstract class c {

    /**
     * @param status 1 when str is the reply body; otherwise str is the error text
     */
    public abstract void a(int status, String str);
}
