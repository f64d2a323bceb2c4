/*
 * Stand-in for com.evtarix.mp3recorder.Log, the logger of the MP3 recorder library (not available
 * here; see Mp3Recorder): writes to android.util.Log when Mp3RecorderUtil.init turned debugging on.
 */
package com.evtarix.mp3recorder;

public class Log {

    public static void i(String tag, String msg) {
        if (Mp3RecorderUtil.isDebug()) {
            android.util.Log.i(tag, msg);
        }
    }
}
