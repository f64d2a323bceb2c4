package com.melvitra.www.entity;

/**
 * Content for ShareDialog: title, description, image and the web url. shareTogether is the suffix
 * appended to the configured share base url, and imageOrVideo ("image" or "video") picks which base
 * url.
 */
public class ShareBean {

    private String title;
    private String desc;
    private String img;
    private String url;
    private String shareTogether;
    private String imageOrVideo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareTogether() {
        return shareTogether;
    }

    public void setShareTogether(String shareTogether) {
        this.shareTogether = shareTogether;
    }

    public String getImageOrVideo() {
        return imageOrVideo;
    }

    public void setImageOrVideo(String imageOrVideo) {
        this.imageOrVideo = imageOrVideo;
    }
}
