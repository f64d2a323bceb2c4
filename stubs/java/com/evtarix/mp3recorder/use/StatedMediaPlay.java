/*
 * Stand-in for com.evtarix.mp3recorder.use.StatedMediaPlay of the MP3 recorder library (not
 * available here): plays one audio file or URL with android.media.MediaPlayer, keeps its state
 * and reports each change to the listeners (preparing, prepared, play, pause, stopped, complete,
 * error).
 */
package com.evtarix.mp3recorder.use;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StatedMediaPlay {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETED = 4;
    private static final int STATE_ERROR = 5;

    private final List<IPlayerListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private String path;
    private int state = STATE_IDLE;
    /** Whether the current player has finished preparing. */
    private boolean prepared;

    public void addPlayListener(IPlayerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * True while the current file is preparing to play or playing.
     */
    public boolean isPlaying() {
        return state == STATE_PREPARING || state == STATE_PLAYING;
    }

    /**
     * Plays the path: continues it when it is the paused or finished one, otherwise stops what
     * is playing and starts the path from the beginning.
     */
    public void play(String path) {
        if (player != null && TextUtils.equals(path, this.path)
                && (state == STATE_PAUSED || state == STATE_COMPLETED)) {
            if (prepared) {
                if (state == STATE_COMPLETED) {
                    player.seekTo(0);
                }
                startPlaying();
            } else {
                state = STATE_PREPARING;
                for (IPlayerListener l : new ArrayList<>(listeners)) {
                    l.onPreparing(path);
                }
            }
            return;
        }
        stop();
        this.path = path;
        prepared = false;
        state = STATE_PREPARING;
        for (IPlayerListener l : new ArrayList<>(listeners)) {
            l.onPreparing(path);
        }
        if (TextUtils.isEmpty(path)) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != player) {
                    return;
                }
                prepared = true;
                for (IPlayerListener l : new ArrayList<>(listeners)) {
                    l.onPrepared(StatedMediaPlay.this.path);
                }
                // A pause while preparing keeps it paused.
                if (state == STATE_PREPARING) {
                    startPlaying();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != player || state == STATE_ERROR) {
                    return;
                }
                state = STATE_COMPLETED;
                for (IPlayerListener l : new ArrayList<>(listeners)) {
                    l.onComplete(StatedMediaPlay.this.path);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == player) {
                    fail(what, extra);
                }
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            player.pause();
        } else if (state != STATE_PREPARING) {
            return;
        }
        state = STATE_PAUSED;
        for (IPlayerListener l : new ArrayList<>(listeners)) {
            l.onPause(path);
        }
    }

    private void startPlaying() {
        player.start();
        state = STATE_PLAYING;
        for (IPlayerListener l : new ArrayList<>(listeners)) {
            l.onPlay(path);
        }
    }

    /**
     * Releases the current player; reports onStopped when it was preparing, playing or paused.
     */
    private void stop() {
        if (player == null) {
            return;
        }
        boolean active = state == STATE_PREPARING || state == STATE_PLAYING || state == STATE_PAUSED;
        MediaPlayer old = player;
        player = null;
        prepared = false;
        state = STATE_IDLE;
        old.release();
        if (active) {
            for (IPlayerListener l : new ArrayList<>(listeners)) {
                l.onStopped(path);
            }
        }
    }

    private void fail(int what, int extra) {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        state = STATE_ERROR;
        for (IPlayerListener l : new ArrayList<>(listeners)) {
            l.onError(path, what, extra);
        }
    }
}
