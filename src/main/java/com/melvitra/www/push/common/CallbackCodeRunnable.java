/*
 * Packs an ICallbackCode and a return code into a Runnable, so the result can be handed to
 * anything that runs Runnables. Each run() calls onResult with the stored code and does nothing
 * when the handler is null.
 */
package com.melvitra.www.push.common;

import com.melvitra.www.push.common.handler.ICallbackCode;

/**
 * 回调
 */
public class CallbackCodeRunnable implements Runnable {
    private ICallbackCode handlerInner;
    private int rtnCodeInner;

    /**
     * @param handler ·ICallbackCode·
     * @param rtnCode 返回值
     */
    public CallbackCodeRunnable(ICallbackCode handler, int rtnCode) {
        handlerInner = handler;
        rtnCodeInner = rtnCode;
    }

    @Override
    public void run() {
        if (handlerInner != null) {
            handlerInner.onResult(rtnCodeInner);
        }
    }

}
