package com.tencent.imsdk.manager;

/**
 * Stand-in for Tencent IM SDK's BaseManager: whether the IM SDK of this JVM has been initialised
 * (V2TIMManager.initSDK marks it; V2TIMManager.resetHub clears it).
 */
public class BaseManager {
    private static final BaseManager instance = new BaseManager();

    private boolean inited;

    public static BaseManager getInstance() {
        return instance;
    }

    /**
     * Marks the SDK initialised; true when it was not before.
     */
    public synchronized boolean initSDK() {
        boolean first = !inited;
        inited = true;
        return first;
    }

    public synchronized void unInitSDK() {
        inited = false;
    }

    public synchronized boolean isInited() {
        return inited;
    }
}
