/*
 * Plain stand-in for com.tencent.trtc.TRTCCloud of Tencent's TRTC SDK. The served AAR throws
 * UnsatisfiedLinkError in sharedInstance() (it needs its native libraries) and its rooms live on
 * Tencent's cloud, so no call is connected here. Camera, microphone, speaker and renderers do
 * nothing visible. What the code needs to go on is reported through its TRTCCloudListener on the
 * main thread, as the SDK does: enterRoom() enters a room of this device alone (onEnterRoom with
 * the time it took), exitRoom() leaves it (onExitRoom). No remote user ever joins, so no remote
 * user callback is ever made.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private boolean inRoom;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.mainHandler.removeCallbacksAndMessages(null);
            instance.listener = null;
            instance.inRoom = false;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Enters a room of this device alone and reports onEnterRoom with the milliseconds it took
     * (at least 1: a positive value means entered).
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long begin = SystemClock.elapsedRealtime();
        inRoom = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (inRoom && listener != null) {
                    listener.onEnterRoom(Math.max(1L, SystemClock.elapsedRealtime() - begin));
                }
            }
        });
    }

    /**
     * Leaves the room (if entered) and reports onExitRoom with reason 0 (left by the user).
     */
    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    // Devices and renderers: nothing to capture, play or draw here.

    public void enableCustomVideoCapture(boolean enable) {
    }

    public void setLocalVideoRenderListener(int pixelFormat, int bufferType,
                                            TRTCCloudListener.TRTCVideoRenderListener listener) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void setAudioRoute(int route) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void setAudioCaptureVolume(int volume) {
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }
}
