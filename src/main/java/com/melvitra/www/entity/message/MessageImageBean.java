/*
 * Describes an image message through five strings: a file message id, a path, a URL, a price and a
 * chat fee. Each is stored and returned unchanged.
 */
package com.melvitra.www.entity.message;

public class MessageImageBean {

    private String fileMessageId;
    /**
     * Kept apart from imageUrl, so both can be set at once; nothing here prefers one over the
     * other or checks that either is set.
     */
    private String imagePath;
    private String imageUrl;
    private String imagePrice;
    private String girl_chat_fee;

    public String getGirl_chat_fee() {
        return girl_chat_fee;
    }

    public void setGirl_chat_fee(String girl_chat_fee) {
        this.girl_chat_fee = girl_chat_fee;
    }

    public void setFileMessageId(String fileMessageId) {
        this.fileMessageId = fileMessageId;
    }

    public void setImagePrice(String imagePrice) {
        this.imagePrice = imagePrice;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFileMessageId() {
        return fileMessageId;
    }

    public String getImagePrice() {
        return imagePrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
