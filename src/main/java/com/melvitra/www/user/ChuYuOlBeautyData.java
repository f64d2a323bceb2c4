/*
 * Keeps one process-wide set of beauty and filter settings, stored as JSON under the key
 * "chuYuOlBeautyData" through SPStaticUtils. The first getInstance() call parses the stored JSON
 * with Gson and caches the result in a static field, and later calls return that same object.
 * Setters change only that object in memory. Callers get it with getInstance(), change values,
 * then call saveData() to write it back; values set without saveData() are lost when the process
 * ends.
 */
package com.melvitra.www.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;

public class ChuYuOlBeautyData {
    /**
     * Shared cache filled once by getInstance(). It stays null until the first call, and nothing
     * in this class resets it, so JSON rewritten in storage later is not re-read.
     */
    private static ChuYuOlBeautyData CHU_YU_OL_BEAUTY_DATA;

    public static final ChuYuOlBeautyData getInstance(){
        // Only the first call, while the field is still null, touches storage; every later call
        // goes straight to the return.
        if (ObjectUtils.isEmpty(CHU_YU_OL_BEAUTY_DATA)) {
            String chuYuOlBeautyData = SPStaticUtils.getString("chuYuOlBeautyData");
            // An absent key reads as an empty string, which takes the else branch. That gives an
            // object with every level and type at 0, no filter name and beauty off.
            if(ObjectUtils.isNotEmpty(chuYuOlBeautyData)){
                // Gson builds the object through the private no-argument constructor and fills
                // fields by their Java names. A key missing from older stored JSON leaves that
                // field at its Java default.
                CHU_YU_OL_BEAUTY_DATA=GsonUtils.fromJson(chuYuOlBeautyData,ChuYuOlBeautyData.class);
            }else {
                CHU_YU_OL_BEAUTY_DATA = new ChuYuOlBeautyData();
            }
        }
        return CHU_YU_OL_BEAUTY_DATA;
    }

    /**
     * 是否开启美颜
     */
    private boolean isOpenBeauty;

    private String filterName;
    private float filterLevel;                                   //滤镜强度
    private int  skinDetect;                                     // 开启自然美肤
    private int  skinType;                                       // 开启美白
    private float blurLevel;                                     // 平滑
    private float colorLevel;                                    // 美白
    private float redLevel;                                      // 红润


    private float brightEyesLevel;                               // 亮眼
    private float beautyTeethLevel;                              // 美牙

    private int   beautyShapeType;                               //变形类型
    private float faceBeautyEnlargeEye;                          // 大眼
    private float faceBeautyCheekThin;                           // 瘦脸
    private float chinLevel;                                     // 下巴
    private float foreheadLevel;                                    // 额头
    private float thinNoseLevel;                                    // 鼻子
    private float mouthShapeLevel;


    /**
     * Private, so instances come only from getInstance() or from Gson while parsing.
     */
    private ChuYuOlBeautyData(){

    }

    public void setOpenBeauty(boolean openBeauty) {
        isOpenBeauty = openBeauty;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterLevel(float filterLevel) {
        this.filterLevel = filterLevel;
    }

    public void setSkinDetect(int skinDetect) {
        this.skinDetect = skinDetect;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public void setBlurLevel(float blurLevel) {
        this.blurLevel = blurLevel;
    }

    public void setColorLevel(float colorLevel) {
        this.colorLevel = colorLevel;
    }

    public void setRedLevel(float redLevel) {
        this.redLevel = redLevel;
    }

    public void setBrightEyesLevel(float brightEyesLevel) {
        this.brightEyesLevel = brightEyesLevel;
    }

    public void setBeautyTeethLevel(float beautyTeethLevel) {
        this.beautyTeethLevel = beautyTeethLevel;
    }

    public void setBeautyShapeType(int beautyShapeType) {
        this.beautyShapeType = beautyShapeType;
    }

    public void setFaceBeautyEnlargeEye(float faceBeautyEnlargeEye) {
        this.faceBeautyEnlargeEye = faceBeautyEnlargeEye;
    }

    public void setFaceBeautyCheekThin(float faceBeautyCheekThin) {
        this.faceBeautyCheekThin = faceBeautyCheekThin;
    }

    public void setChinLevel(float chinLevel) {
        this.chinLevel = chinLevel;
    }

    public void setForeheadLevel(float foreheadLevel) {
        this.foreheadLevel = foreheadLevel;
    }

    public void setThinNoseLevel(float thinNoseLevel) {
        this.thinNoseLevel = thinNoseLevel;
    }

    public void setMouthShapeLevel(float mouthShapeLevel) {
        this.mouthShapeLevel = mouthShapeLevel;
    }

    public boolean isOpenBeauty() {
        return isOpenBeauty;
    }

    public String getFilterName() {
        return filterName;
    }

    public float getFilterLevel() {
        return filterLevel;
    }

    public int getSkinDetect() {
        return skinDetect;
    }

    public int getSkinType() {
        return skinType;
    }

    public float getBlurLevel() {
        return blurLevel;
    }

    public float getColorLevel() {
        return colorLevel;
    }

    public float getRedLevel() {
        return redLevel;
    }

    public float getBrightEyesLevel() {
        return brightEyesLevel;
    }

    public float getBeautyTeethLevel() {
        return beautyTeethLevel;
    }

    public int getBeautyShapeType() {
        return beautyShapeType;
    }

    public float getFaceBeautyEnlargeEye() {
        return faceBeautyEnlargeEye;
    }

    public float getFaceBeautyCheekThin() {
        return faceBeautyCheekThin;
    }

    public float getChinLevel() {
        return chinLevel;
    }

    public float getForeheadLevel() {
        return foreheadLevel;
    }

    public float getThinNoseLevel() {
        return thinNoseLevel;
    }

    public float getMouthShapeLevel() {
        return mouthShapeLevel;
    }

    /**
     * Serializes the cached static instance rather than this, so calling it on any reference
     * writes the same object. In the usual getInstance() flow the two are identical.
     */
    public final void saveData() {
        SPStaticUtils.put("chuYuOlBeautyData", GsonUtils.toJson(CHU_YU_OL_BEAUTY_DATA));
    }

}
