package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;

/**
 * Stand-in for Tencent TUIKit's JCameraView, the take-a-picture / record-a-video camera view. There
 * is no camera here (see CameraInterface): the view is a plain FrameLayout with one capture button
 * ("拍摄"). A tap takes a picture and a long press records a video, as the features allow; each
 * hands the JCameraListener the placeholder picture or the placeholder video with its first frame
 * and length. The left-button ClickListener is only held.
 */
public class JCameraView extends FrameLayout {
    private int features;
    private String tip;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Button capture = new Button(context);
        capture.setText("拍摄");
        capture.setOnClickListener(v -> {
            if (features != 258 && jCameraListener != null) {
                jCameraListener.captureSuccess(CameraInterface.takePicture());
            }
        });
        capture.setOnLongClickListener(v -> {
            if (features != 257 && jCameraListener != null) {
                String video = CameraInterface.getInstance().stopRecord(null);
                if (video != null) {
                    jCameraListener.recordSuccess(video, CameraInterface.takePicture(), 1000);
                }
            }
            return true;
        });
        addView(capture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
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
