/*
 * Carries one video entry as plain mutable fields that are filled one at a time through setters.
 * Nothing is checked or derived here: each value stays as it was set, and an unset value keeps the
 * Java default, which is null for the paths and 0 for the numbers.
 */
package com.melvitra.www.entity;

/**
 * A video found in the device media store: path, thumbnail path, duration in milliseconds, size in
 * bytes and frame size.
 */
public class LocalVideoBean {

    private String path;
    private String thumbPath;
    /**
     * As an int of milliseconds, the largest duration it can hold is Integer.MAX_VALUE ms, which
     * is 2147483 seconds or about 24.8 days.
     */
    private int duration;
    private long size;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
