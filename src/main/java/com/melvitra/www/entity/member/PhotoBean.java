package com.melvitra.www.entity.member;

/**
 * A row of the upload grid: the image url and the md5 the upload returned. The url "add" marks the
 * add button.
 */
public class PhotoBean {

    private String url;
    private String md5;

    public PhotoBean(String url, String md5) {
        this.url = url;
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }
}
