/*
 * Subclasses the HMS push PushReceiver and overrides onToken with an empty body, so delivered
 * tokens are not kept.
 */
package com.melvitra.www.push.broadcast;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

public class HWPushBroadcast extends PushReceiver {
    @Override
    public void onToken(Context context, String token, Bundle extras) {
    }
}
