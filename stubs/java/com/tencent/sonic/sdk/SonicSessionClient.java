package com.tencent.sonic.sdk;

import android.os.Bundle;

/**
 * Stand-in for Tencent's VasSonic SDK (com.tencent.sonic:sdk, not served): SonicSessionClient, the
 * app's side of a session, which loads what the session gives it into the app's WebView. The app
 * calls clientReady once its WebView is bound, and pageFinish when the page has loaded.
 */
public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    public void pageFinish(String url) {
        if (session != null) {
            session.onClientPageFinished(url);
        }
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
