/*
 * Describes a video message through six strings: file message id, path, cover URL, video URL,
 * price and chat fee. Each is stored and returned unchanged with no checks.
 */
package com.melvitra.www.entity.message;

public class MessageVideoBean {
    private String fileMessageId;
    /**
     * Kept separate from videoUrl and videoCoverUrl, so any mix of the three may be set; nothing
     * here checks which are present.
     */
    private String videoPath;
    private String videoCoverUrl;
    private String videoUrl;
    /**
     * Text, not a number, so parse it before comparing; null or non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String videoPrice;
    private String girl_chat_fee;

    public String getGirl_chat_fee() {
        return girl_chat_fee;
    }

    public void setGirl_chat_fee(String girl_chat_fee) {
        this.girl_chat_fee = girl_chat_fee;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setFileMessageId(String fileMessageId) {
        this.fileMessageId = fileMessageId;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getFileMessageId() {
        return fileMessageId;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
