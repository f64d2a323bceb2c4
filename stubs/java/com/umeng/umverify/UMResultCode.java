/*
 * Plain stand-in for com.umeng.umverify.UMResultCode of Umeng's one-key login SDK (not available
 * here; see UMVerifyHelper): the result codes in a token result's "code".
 */
package com.umeng.umverify;

public class UMResultCode {

    /** A login token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** No login token could be obtained. */
    public static final String CODE_GET_TOKEN_FAIL = "600011";
}
