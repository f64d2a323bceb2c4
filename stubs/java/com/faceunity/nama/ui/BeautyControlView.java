/*
 * Plain stand-in for com.faceunity.nama.ui.BeautyControlView, the beauty settings panel of the
 * FaceUnity Nama SDK (not available here; its renderer needs native code). A plain, empty
 * FrameLayout: it shows no sliders, so it never changes a setting. It holds the values and the
 * renderer that the code gives it.
 */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.nama.FURenderer;

public class BeautyControlView extends FrameLayout {

    public String mFilterName;
    public float mFilterLevel;
    public int mSkinDetect;
    public int mSkinType;
    public float mBlurLevel;
    public float mColorLevel;
    public float mRedLevel;
    public float mBrightEyesLevel;
    public float mBeautyTeethLevel;
    public int mBeautyShapeType;
    public float mFaceBeautyEnlargeEye;
    public float mFaceBeautyCheekThin;
    public float mChinLevel;
    public float mForeheadLevel;
    public float mThinNoseLevel;
    public float mMouthShapeLevel;

    private FURenderer onFaceUnityControlListener;

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The renderer that a settings change would go to.
     */
    public void setOnFaceUnityControlListener(FURenderer onFaceUnityControlListener) {
        this.onFaceUnityControlListener = onFaceUnityControlListener;
    }
}
