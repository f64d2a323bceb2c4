package com.tencent.qcloud.tim.uikit.component.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Tencent TUIKit's CameraInterface, the access to the device camera. There is no
 * camera here: it opens at once (the open callback hears it on the main looper) and shows no
 * preview; what it takes is a placeholder: a picture is a plain blue frame, and a recording is a
 * one-second video of that colour (placeholder.mp4 beside this class), written to a new file.
 * A recording that cannot be written reports onError to the error listener.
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
     * The camera opens: callback (when given) hears it on the main looper.
     */
    public void doOpenCamera(CameraOpenOverCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::cameraHasOpened);
        }
    }

    /**
     * A picture taken now: the placeholder frame.
     */
    public static Bitmap takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x4A, 0x90, 0xD9));
        return bitmap;
    }

    /**
     * Ends a recording: writes the placeholder video to a new file and hands callback its path
     * and first frame; null when it could not be written (the error listener hears onError).
     */
    public String stopRecord(StopRecordCallback callback) {
        File file = new File(new File(TUIKit.getAppContext().getCacheDir(), "JCamera"),
                "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = CameraInterface.class.getResourceAsStream("placeholder.mp4")) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException | NullPointerException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return null;
        }
        if (callback != null) {
            callback.recordResult(file.getPath(), takePicture());
        }
        return file.getPath();
    }

    /**
     * There is no picture to show, so no preview starts.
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
