/*
 * Plain stand-in for com.faceunity.nama.FURenderer of the FaceUnity Nama beauty SDK, which needs
 * its native library, its bundles and a license. Nothing is loaded and no frame is ever changed
 * (frames pass through as captured). It keeps the beauty settings that the code selects, so the code
 * reads back what it set. Until something is selected they hold the "off" values (the ones the
 * code itself uses to turn beauty off).
 */
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {

    public String mFilterName = "ziran";
    public float mFilterLevel;
    public int mSkinDetect;
    public int mSkinType;
    public float mBlurLevel;
    public float mColorLevel;
    public float mRedLevel;
    public float mBrightEyesLevel;
    public float mBeautyTeethLevel;
    public int mFaceShapeType = 4;
    public float mEnlargeEyeLevel;
    public float mCheekThinLevel;
    public float mChinLevel;
    public float mForeheadLevel;
    public float mThinNoseLevel;
    public float mMouthShapeLevel;

    /**
     * Loads nothing: there is no effect library to load.
     */
    public static void initFURenderer(Context context) {
    }

    public void onFilterNameSelected(String filterName) {
        mFilterName = filterName;
    }

    public void onFilterLevelSelected(float level) {
        mFilterLevel = level;
    }

    public void onSkinDetectSelected(int isOpen) {
        mSkinDetect = isOpen;
    }

    public void onSkinTypeSelected(int skinType) {
        mSkinType = skinType;
    }

    public void onBlurLevelSelected(float level) {
        mBlurLevel = level;
    }

    public void onColorLevelSelected(float level) {
        mColorLevel = level;
    }

    public void onRedLevelSelected(float level) {
        mRedLevel = level;
    }

    public void onBrightEyesSelected(float level) {
        mBrightEyesLevel = level;
    }

    public void onBeautyTeethSelected(float level) {
        mBeautyTeethLevel = level;
    }

    public void onFaceShapeTypeSelected(int faceShape) {
        mFaceShapeType = faceShape;
    }

    public void onEnlargeEyeSelected(float level) {
        mEnlargeEyeLevel = level;
    }

    public void onCheekThinSelected(float level) {
        mCheekThinLevel = level;
    }

    public void onChinLevelSelected(float level) {
        mChinLevel = level;
    }

    public void onForeheadLevelSelected(float level) {
        mForeheadLevel = level;
    }

    public void onThinNoseLevelSelected(float level) {
        mThinNoseLevel = level;
    }

    public void onMouthShapeSelected(float level) {
        mMouthShapeLevel = level;
    }
}
