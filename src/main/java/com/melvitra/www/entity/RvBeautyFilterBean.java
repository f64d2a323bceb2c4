/*
 * Holds one entry's type label and two int values through plain setters and getters, and each
 * field stays null or 0 until it is set.
 */
package com.melvitra.www.entity;

/**
 * <p> 美颜Bean</p>
 */
public class RvBeautyFilterBean {

    private String beautyType;   // 类型
    /**
     * Held as an int, not a Bitmap object.
     */
    private int beautyBitmap;
    private int imageRes;

    public void setBeautyType(String beautyType) {
        this.beautyType = beautyType;
    }

    public void setBeautyBitmap(int beautyBitmap) {
        this.beautyBitmap = beautyBitmap;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getBeautyType() {
        return beautyType;
    }

    public int getBeautyBitmap() {
        return beautyBitmap;
    }

    public int getImageRes() {
        return imageRes;
    }

}
