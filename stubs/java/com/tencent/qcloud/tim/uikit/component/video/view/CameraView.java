package com.tencent.qcloud.tim.uikit.component.video.view;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent TUIKit's CameraView: what the camera state machine (CameraMachine) asks of
 * the view that shows the camera.
 */
public interface CameraView {

    void resetState(int type);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void setTip(String tip);

    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);
}
