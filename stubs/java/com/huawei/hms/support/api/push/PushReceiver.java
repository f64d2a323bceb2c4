/*
 * Plain stand-in for com.huawei.hms.support.api.push.PushReceiver, the receiver base class of
 * Huawei's push SDK (HMS). Huawei's push service is not available here, so no token or message
 * ever arrives: onReceive() has nothing to hand on and onToken() is never called.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * The push token of this device.
     */
    public void onToken(Context context, String token, Bundle extras) {
    }
}
