package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent's VasSonic SDK (com.tencent.sonic:sdk, not served): SonicRuntime, what the
 * host app gives the engine. This stand-in keeps no cache, so of the SDK's many abstract methods
 * only log remains (the engine logs the sessions it makes and ends through it).
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * @param level an android.util.Log priority
     */
    public abstract void log(String tag, int level, String message);
}
