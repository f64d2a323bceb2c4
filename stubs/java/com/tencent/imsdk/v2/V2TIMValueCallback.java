package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMValueCallback: the outcome of a call that returns a value. The
 * in-memory hub (V2TIMManager) calls it on the main looper.
 */
public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
