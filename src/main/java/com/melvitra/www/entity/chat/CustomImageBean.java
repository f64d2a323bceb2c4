/*
 * Holds an image URL with its width and height; the capitalised fields are plain storage, and both
 * sizes read 0 until set.
 */
package com.melvitra.www.entity.chat;

public class CustomImageBean {

    private String Url;
    private int Width;
    private int Height;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }
}
