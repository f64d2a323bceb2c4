/*
 * Static hook for binding push configuration to the Application. The method body is empty, so
 * calling it has no effect.
 */
package com.melvitra.www.push;

import android.app.Application;

public class PushUtils {

    /**
     * 绑定推送设置
     *
     * @param context application
     */
    public static final void bindPushConfig(Application context) {
    }
}
