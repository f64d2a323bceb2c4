package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMCallback: the outcome of a call that returns no value. The
 * in-memory hub (V2TIMManager) calls it on the main looper.
 */
public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
