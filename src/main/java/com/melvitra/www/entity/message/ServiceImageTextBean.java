/*
 * Holds four read-only strings for an image-and-text message. There are no setters, and each field
 * stays null if its key is missing.
 */
package com.melvitra.www.entity.message;

/**
 * Content of an official image-and-text IM message.
 */
public class ServiceImageTextBean {

    private String title;
    private String desc;
    private String imageUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
