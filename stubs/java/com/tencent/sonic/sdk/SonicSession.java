package com.tencent.sonic.sdk;

import android.util.Log;

/**
 * Stand-in for Tencent's VasSonic SDK (com.tencent.sonic:sdk, not served): SonicSession, one page
 * load. With no cache, when its client says it is ready the session has it load the URL, and the
 * page comes from the network as in a plain WebView.
 */
public class SonicSession {

    private static final String TAG = "SonicSdk_SonicSession";

    private final String srcUrl;
    private final SonicSessionConfig config;
    private final SonicRuntime runtime;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config, SonicRuntime runtime) {
        this.srcUrl = url;
        this.config = config;
        this.runtime = runtime;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || sessionClient != null) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    boolean onClientReady() {
        if (destroyed || sessionClient == null) {
            return false;
        }
        sessionClient.loadUrl(srcUrl, null);
        return true;
    }

    void onClientPageFinished(String url) {
        runtime.log(TAG, Log.INFO, "page finished: " + url);
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        runtime.log(TAG, Log.INFO, "session destroyed: " + srcUrl);
    }
}
