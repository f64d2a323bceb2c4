package com.tencent.qcloud.tim.uikit.component.video.state;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.qcloud.tim.uikit.component.video.CameraInterface;
import com.tencent.qcloud.tim.uikit.component.video.view.CameraView;

/**
 * Stand-in for Tencent TUIKit's CameraMachine, the camera's state machine (preview, reviewing a
 * recorded video). Over the stand-in CameraInterface: stopping a recording hands the stop-record
 * callback the placeholder video and goes to the video-review state; confirming there hands the
 * view confirmState(TYPE_VIDEO) and goes back to preview.
 */
public class CameraMachine {
    private static final int TYPE_VIDEO = 2;

    private final CameraView view;
    private final CameraInterface.StopRecordCallback stopRecordCallback;
    private final State previewState = () -> {
    };
    private final State borrowVideoState;
    private State state = previewState;

    public CameraMachine(Context context, CameraView view, CameraInterface.CameraOpenOverCallback openOverCallback,
                         CameraInterface.StopRecordCallback stopRecordCallback, boolean isFrontCamera) {
        this.view = view;
        this.stopRecordCallback = stopRecordCallback;
        this.borrowVideoState = () -> {
            CameraMachine.this.view.confirmState(TYPE_VIDEO);
            state = previewState;
        };
    }

    public CameraView getView() {
        return view;
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getBorrowVideoState() {
        return borrowVideoState;
    }

    public void start(SurfaceHolder holder, float screenProp) {
        CameraInterface.getInstance().doStartPreview(holder, screenProp);
    }

    /**
     * There is no other camera to switch to.
     */
    public void swtich(SurfaceHolder holder, float screenProp) {
    }

    /**
     * There is no flash to set.
     */
    public void flash(String mode) {
    }

    /**
     * The placeholder recording needs nothing at its start.
     */
    public void record(Surface surface, float screenProp) {
    }

    public void stopRecord(boolean isShort, long time) {
        if (CameraInterface.getInstance().stopRecord(stopRecordCallback) != null) {
            state = borrowVideoState;
        }
    }

    public void confirm() {
        state.confirm();
    }
}
