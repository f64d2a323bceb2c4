/*
 * Holds one search result row; SearchBean's DataBean lists these rows one page at a time.
 */
package com.melvitra.www.entity.response;

/**
 * One search result; is_hi is 1 once greeted.
 */
public class SearchShowBean {

    private String avatar;
    private String id;
    private int is_hi;
    private String nickname;
    private int sex;
    private String soliloquy;
    /**
     * Stays 0 when the reply omits year.
     */
    private int year;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public int getIs_hi() {
        return is_hi;
    }

    /**
     * The only setter here, so a shown row can be marked greeted in place.
     */
    public void setIs_hi(int is_hi) {
        this.is_hi = is_hi;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getSoliloquy() {
        return soliloquy;
    }

    public int getYear() {
        return year;
    }
}
