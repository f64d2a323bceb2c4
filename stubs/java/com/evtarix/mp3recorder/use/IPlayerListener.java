/*
 * Stand-in for com.evtarix.mp3recorder.use.IPlayerListener of the MP3 recorder library (not
 * available here): the state changes of a StatedMediaPlay, each with the path being played.
 */
package com.evtarix.mp3recorder.use;

public interface IPlayerListener {

    void onPreparing(String path);

    void onPrepared(String path);

    void onPlay(String path);

    void onPause(String path);

    void onStopped(String path);

    void onComplete(String path);

    /**
     * @param what  MediaPlayer error code
     * @param extra MediaPlayer extra code
     */
    void onError(String path, int what, int extra);
}
