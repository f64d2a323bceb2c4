/*
 * Plain stand-in for com.umeng.umverify.listener.UMTokenResultListener of Umeng's one-key login
 * SDK (not available here; see UMVerifyHelper). Each answer is the result as JSON text (see
 * UMTokenRet).
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
