package com.tencent.qcloud.tim.uikit.component.video.listener;

/**
 * Stand-in for Tencent TUIKit's camera ErrorListener: the camera could not be used, or recording
 * has no audio permission.
 */
public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
