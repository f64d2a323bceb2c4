package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMSDKListener: connection events. The in-memory hub reports
 * onConnectSuccess once, on the main looper, after the first initSDK of the JVM, to the listener
 * set last; it never fails to connect.
 */
public abstract class V2TIMSDKListener {

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }
}
