package com.melvitra.www.entity.message;

/**
 * Content of a voice IM message: duration in seconds and the uploaded file url.
 */
public class MessageAudioBean {

    private int audioDuration;
    private String audioUrl;

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
