package com.tencent.qcloud.tim.uikit.component.video.listener;

/**
 * Stand-in for Tencent TUIKit's camera ClickListener: a tap on one of the camera view's buttons.
 */
public interface ClickListener {

    void onClick();
}
