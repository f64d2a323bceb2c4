package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMDownloadCallback: progress and outcome of a file download
 * (V2TIMImageElem.V2TIMImage.downloadImage), called on the main looper.
 */
public interface V2TIMDownloadCallback {

    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
