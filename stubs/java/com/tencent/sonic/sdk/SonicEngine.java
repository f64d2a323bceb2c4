package com.tencent.sonic.sdk;

import android.util.Log;

/**
 * Stand-in for Tencent's VasSonic SDK (com.tencent.sonic:sdk, not served): SonicEngine, the one
 * engine made with createInstance, which makes a session for a page's URL. There is no cache: a
 * session just has its client load the URL in the WebView.
 */
public class SonicEngine {

    private static final String TAG = "SonicSdk_SonicEngine";
    private static SonicEngine sInstance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime, config);
        }
        return sInstance;
    }

    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return sInstance;
    }

    public SonicRuntime getRuntime() {
        return runtime;
    }

    public synchronized SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        SonicSession session = new SonicSession(url, sessionConfig, runtime);
        runtime.log(TAG, Log.INFO, "createSession: url=" + url);
        return session;
    }
}
