package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for Tencent TUIKit's GeneralConfig: general kit settings; here the longest video
 * recording, in seconds (TUIKit's default, 15).
 */
public class GeneralConfig {
    private static final int DEFAULT_VIDEO_RECORD_MAX_TIME = 15;

    private int videoRecordMaxTime = DEFAULT_VIDEO_RECORD_MAX_TIME;

    public int getVideoRecordMaxTime() {
        return videoRecordMaxTime;
    }
}
