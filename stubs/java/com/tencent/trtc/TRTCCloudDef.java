/*
 * Plain stand-in for com.tencent.trtc.TRTCCloudDef of Tencent's TRTC SDK (the served AAR needs its
 * native libraries). Holds the constants and parameter classes that the code uses, with the
 * SDK's values.
 */
package com.tencent.trtc;

public class TRTCCloudDef {

    /** Scene: one-to-one audio call. */
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;

    /** Audio route: speaker. */
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    /** Audio route: earpiece. */
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    /** Render mode: fill the view, cropping the picture. */
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;

    /**
     * Room entry parameters.
     */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    /**
     * Video encoder parameters.
     */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
        public boolean enableAdjustRes;
    }

    /**
     * One video frame, as handed to a TRTCCloudListener.TRTCVideoRenderListener.
     */
    public static class TRTCVideoFrame {
        public int pixelFormat;
        public int bufferType;
        public byte[] data;
        public int width;
        public int height;
        public long timestamp;
    }
}
