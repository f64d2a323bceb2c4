package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;

/**
 * Stand-in for Tencent TUIKit's CameraInterface, the access to the device camera. There is no
 * camera here: opening it (and recording) reports onError to the error listener, on the main
 * looper, and the camera never counts as opened, so no preview starts.
 */
public class CameraInterface {
    private static CameraInterface instance;

    private ErrorListener errorListener;
    private int mediaQuality;
    private boolean isPreviewing;

    /**
     * Told when the camera has opened.
     */
    public interface CameraOpenOverCallback {
        void cameraHasOpened();
    }

    /**
     * Told the file and first frame of a finished recording.
     */
    public interface StopRecordCallback {
        void recordResult(String url, Bitmap firstFrame);
    }

    public static synchronized CameraInterface getInstance() {
        if (instance == null) {
            instance = new CameraInterface();
        }
        return instance;
    }

    /**
     * Drops the instance (and its error listener).
     */
    public static synchronized void destroyCameraInterface() {
        instance = null;
    }

    public void setErrorLinsenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void isPreview(boolean isPreviewing) {
        this.isPreviewing = isPreviewing;
    }

    /**
     * No camera: the error listener hears onError and callback is not called.
     */
    public void doOpenCamera(CameraOpenOverCallback callback) {
        final ErrorListener listener = errorListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onError);
        }
    }

    /**
     * No camera is open, so no preview starts.
     */
    public void doStartPreview(SurfaceHolder holder, float screenProp) {
        isPreviewing = false;
    }

    public void doDestroyCamera() {
        isPreviewing = false;
    }

    /**
     * There is no orientation sensor to follow.
     */
    public void registerSensorManager(Context context) {
    }

    public void unregisterSensorManager(Context context) {
    }
}
