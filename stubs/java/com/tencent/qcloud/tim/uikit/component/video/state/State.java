package com.tencent.qcloud.tim.uikit.component.video.state;

/**
 * Stand-in for Tencent TUIKit's camera State: one state of CameraMachine, here what confirming
 * does in it.
 */
public interface State {

    void confirm();
}
