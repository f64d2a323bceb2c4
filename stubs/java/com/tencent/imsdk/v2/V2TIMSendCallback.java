package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMSendCallback: a value callback that also hears the upload
 * progress (0 to 100) of a message that carries a file.
 */
public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {

    void onProgress(int progress);
}
