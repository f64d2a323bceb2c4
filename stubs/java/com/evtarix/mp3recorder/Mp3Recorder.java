/*
 * Plain stand-in for com.evtarix.mp3recorder.Mp3Recorder of the MP3 recorder library, which
 * records the microphone and encodes with native LAME code; neither is available here. The
 * recorder is a device with no microphone: on stop it writes silence for the time recorded to the
 * output file (valid MPEG-1 Layer III frames, mono, 32 kbit/s, 44.1 kHz) and reports no volume.
 * It keeps its state (idle, recording, paused, stopped) and reports it to the Callback as the
 * library does: onStart, onPause, onResume, onStop with the seconds spent recording,
 * onMaxDurationReached when the maximum duration has passed (then it stops), and onReset.
 */
package com.evtarix.mp3recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Recorder {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_STOPPED = 3;
    /** One frame: 144 * 32000 / 44100 bytes, 1152 samples (about 26 ms). */
    private static final int FRAME_BYTES = 104;
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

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
        writeSilence();
        if (callback != null) {
            callback.onStop((int) (recordedMillis / 1000));
        }
    }

    /**
     * Writes frames of silence for the time recorded (at least one): each is a frame header
     * followed by zeros, which side information and main data read as no sound.
     */
    private void writeSilence() {
        if (outputFile == null) {
            return;
        }
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF; // sync
        frame[1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
        frame[2] = (byte) 0x10; // 32 kbit/s, 44.1 kHz, no padding
        frame[3] = (byte) 0xC0; // mono
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            for (long i = Math.max(1, Math.round(recordedMillis / FRAME_MILLIS)); i > 0; i--) {
                out.write(frame);
            }
        } catch (IOException e) {
            Log.i("Mp3Recorder", "cannot write " + outputFile + ": " + e);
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
