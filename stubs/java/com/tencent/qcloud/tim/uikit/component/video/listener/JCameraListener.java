package com.tencent.qcloud.tim.uikit.component.video.listener;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent TUIKit's JCameraListener: a taken picture or a recorded video.
 */
public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame, long duration);
}
