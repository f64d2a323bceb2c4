/*
 * Plain stand-in for com.evtarix.mp3recorder.Mp3Recorder of the MP3 recorder library, which
 * records the microphone and encodes with native LAME code; neither is available here. The
 * recorder is a device that records nothing: it writes no output file and reports no volume.
 * It keeps its state (idle, recording, paused, stopped) and reports it to the Callback as the
 * library does: onStart, onPause, onResume, onStop with the seconds spent recording,
 * onMaxDurationReached when the maximum duration has passed (then it stops), and onReset.
 */
package com.evtarix.mp3recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class Mp3Recorder {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_STOPPED = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable maxDurationReached = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_RECORDING) {
                if (callback != null) {
                    callback.onMaxDurationReached();
                }
                stop(0);
            }
        }
    };

    private String outputFile;
    /** Maximum duration in seconds; 0 means no limit. */
    private int maxDuration;
    private Callback callback;
    private int state = STATE_IDLE;
    /** Milliseconds recorded before the current run (earlier runs ended by pause). */
    private long recordedMillis;
    /** When the current run started (elapsed realtime). */
    private long runStart;

    public Mp3Recorder setOutputFile(String outputFile) {
        this.outputFile = outputFile;
        return this;
    }

    public Mp3Recorder setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (state == STATE_RECORDING || state == STATE_PAUSED) {
            return;
        }
        recordedMillis = 0;
        state = STATE_RECORDING;
        beginRun();
        if (callback != null) {
            callback.onStart();
        }
    }

    public void pause() {
        if (state != STATE_RECORDING) {
            return;
        }
        endRun();
        state = STATE_PAUSED;
        if (callback != null) {
            callback.onPause();
        }
    }

    public void resume() {
        if (state != STATE_PAUSED) {
            return;
        }
        state = STATE_RECORDING;
        beginRun();
        if (callback != null) {
            callback.onResume();
        }
    }

    /**
     * Ends the recording and reports onStop with the whole seconds recorded.
     *
     * @param action the caller's reason for stopping; the recorder stops the same way for each
     */
    public void stop(int action) {
        if (state != STATE_RECORDING && state != STATE_PAUSED) {
            return;
        }
        if (state == STATE_RECORDING) {
            endRun();
        }
        state = STATE_STOPPED;
        if (callback != null) {
            callback.onStop((int) (recordedMillis / 1000));
        }
    }

    /**
     * Drops the recording (without onStop) and goes back to idle.
     */
    public void reset() {
        mainHandler.removeCallbacks(maxDurationReached);
        recordedMillis = 0;
        state = STATE_IDLE;
        if (callback != null) {
            callback.onReset();
        }
    }

    private void beginRun() {
        runStart = SystemClock.elapsedRealtime();
        if (maxDuration > 0) {
            mainHandler.postDelayed(maxDurationReached, Math.max(0L, maxDuration * 1000L - recordedMillis));
        }
    }

    private void endRun() {
        mainHandler.removeCallbacks(maxDurationReached);
        recordedMillis += SystemClock.elapsedRealtime() - runStart;
    }

    public abstract static class Callback {

        public void onStart() {
        }

        public void onPause() {
        }

        public void onResume() {
        }

        /**
         * @param duration seconds recorded
         */
        public void onStop(int duration) {
        }

        /**
         * @param volume current volume
         * @param time   seconds recorded so far
         */
        public void onRecording(double volume, double time) {
        }

        public void onMaxDurationReached() {
        }

        public void onReset() {
        }
    }
}
