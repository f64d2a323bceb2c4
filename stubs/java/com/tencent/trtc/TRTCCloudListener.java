/*
 * Plain stand-in for com.tencent.trtc.TRTCCloudListener of Tencent's TRTC SDK (the served AAR needs
 * its native libraries). The callbacks that the code overrides, all empty by default as in the SDK.
 */
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {

    /**
     * @param result time in ms it took to enter the room when positive; an error code when negative
     */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    /**
     * Receives the frames of a custom video renderer (TRTCCloud.setLocalVideoRenderListener).
     */
    public interface TRTCVideoRenderListener {
        void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame);
    }
}
