/*
 * Plain stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver, the receiver base class of Xiaomi's
 * push SDK. Xiaomi's push service is not available here, so no push or command result ever
 * arrives: onReceive() has nothing to hand on and the callbacks are never made.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * The result of a register command.
     */
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
