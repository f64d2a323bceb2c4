package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;

/**
 * Stand-in for Tencent TUIKit's JCameraView, the take-a-picture / record-a-video camera view. There
 * is no camera here: it is a plain, empty FrameLayout, and each onResume tries to open the camera,
 * which reports onError to the error listener (on the main looper); no picture or video is ever
 * taken, so the JCameraListener and the left-button ClickListener are only held.
 */
public class JCameraView extends FrameLayout {
    private int features;
    private String tip;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 257: pictures only, 258: videos only, 259: both.
     */
    public void setFeatures(int features) {
        this.features = features;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setMediaQuality(int quality) {
        CameraInterface.getInstance().setMediaQuality(quality);
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        CameraInterface.getInstance().setErrorLinsenter(errorListener);
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void onResume() {
        CameraInterface.getInstance().registerSensorManager(getContext());
        CameraInterface.getInstance().doOpenCamera(null);
    }

    public void onPause() {
        CameraInterface.getInstance().isPreview(false);
        CameraInterface.getInstance().unregisterSensorManager(getContext());
    }
}
