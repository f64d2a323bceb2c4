package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMSDKConfig: init options. The in-memory hub writes no log, so
 * the log level is only held.
 */
public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_ERROR = 6;

    private int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
