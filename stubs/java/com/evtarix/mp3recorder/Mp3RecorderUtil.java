/*
 * Plain stand-in for com.evtarix.mp3recorder.Mp3RecorderUtil of the MP3 recorder library (a LAME
 * based recorder with native code, not available here; see Mp3Recorder): keeps the application
 * context and whether the library logs (see Log).
 */
package com.evtarix.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {

    private static Context appContext;
    private static boolean debug;

    public static void init(Context context, boolean isDebug) {
        appContext = context.getApplicationContext();
        debug = isDebug;
    }

    static boolean isDebug() {
        return debug;
    }
}
