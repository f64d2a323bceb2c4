package com.dalverix.common.app;

import android.content.Context;

/**
 * Holds the application context; getContext returns null until bindCommonBase runs.
 */
public class CommonBase {
    private static Context context;

    public static final void bindCommonBase(Context context) {
        CommonBase.context = context;
    }

    public static final Context getContext() {
        return context;
    }
}
