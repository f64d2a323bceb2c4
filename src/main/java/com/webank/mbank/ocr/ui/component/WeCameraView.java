/*
 * A FrameLayout that hosts a SurfaceView and sizes its children to the SDK's preview size, scaled
 * to the view with ScaleHelper according to a scale type. Every constructor runs initView, which
 * adds the SurfaceView and sets rotation to -1, so onLayout uses the plain FrameLayout layout
 * until setRotation is called. setRotation stores the rotation and callback and posts a layout
 * request. The next onLayout then runs layoutSurfaceView, which computes the scaled rect, reports
 * the border and preview rects to the callback, and lays out each child in that rect.
 */
package com.webank.mbank.ocr.ui.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.webank.mbank.ocr.WbCloudOcrSDK;

public class WeCameraView extends FrameLayout {
    private static final String TAG = "CameraSurfaceView";

    private SurfaceView previewView;
    private ScaleType scaleType;
    /**
     * -1 means not yet set; 90 or 270 swaps the preview width and height.
     */
    private int rotation;
    private Rect previewRect;
    private Rect borderRect;

    public WeCameraView(Context context) {
        super(context);
        initView(context);
    }

    public WeCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.d(TAG, "devuser ScreenRect onLayout()" + changed);
        Log.d(TAG, "ScreenRect onLayout() left:" + left + "  top=" + top + "  right=" + right + "  bottom=" + bottom);

        // scaleType starts as CROP_CENTER, so in practice the rotation alone decides which branch
        // runs.
        if (rotation != -1 && scaleType != null) {
            Log.d(TAG, "devuser ScreenRect before" + Thread.currentThread().getName());
            layoutSurfaceView();
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    private void layoutSurfaceView() {
        Log.d(TAG, "devuser layoutSurfaceView");
        final int containerWidth = getMeasuredWidth();
        final int containerHeight = getMeasuredHeight();
        // get cameraSurfaceView innerRect
        int left = getLeft();
        int top = getTop();
        int right = left + containerWidth;
        int bottom = top + containerHeight;
        borderRect = new Rect(left, top, right, bottom);

        //ScreenRect
        Log.d(TAG, "devuser layoutSurfaceView borderRect :" + borderRect.toString());
        // 视图大小
        final Size container = new Size(containerWidth, containerHeight);
        // 数据流默认大小
        Size ps = new Size(WbCloudOcrSDK.getInstance().getPreviwWidth(), WbCloudOcrSDK.getInstance().getPreviewHeight());
        // For example, a 1280x720 preview at rotation 90 becomes 720x1280.
        if (rotation == 90 || rotation == 270) {
            ps = new Size(WbCloudOcrSDK.getInstance().getPreviewHeight(), WbCloudOcrSDK.getInstance().getPreviwWidth());
            Log.d(TAG, "devuser ps :" + ps.toString() + " rotate:" + rotation);
        }

        //数据流缩放后的大小
        Size prs;
        // Scale types whose names start with FIT use fit, and all others use crop.
        if (scaleType.name().startsWith("FIT")) {
            prs = ScaleHelper.fit(ps, container);
        } else {
            prs = ScaleHelper.crop(ps, container);
        }
        Log.d(TAG, "devuser 预览数据流缩放后prs :" + prs.toString());
        // x and y are half of the overflow and go negative when the scaled size is smaller; for
        // example, prs 1200x1600 in a 1080x1920 view gives x=60 and y=-160.
        int x = (prs.width - containerWidth) / 2;
        int y = (prs.height - containerHeight) / 2;

        // The horizontal placement is always centered; START pins the top edge, END pins the
        // bottom edge, and CENTER splits the overflow. For example, CENTER with x=60 and y=-160
        // gives (-60,160,1140,1760), which is 1200x1600.
        int l = 0, t = 0, r = 0, b = 0;
        switch (scaleType) {
            case CROP_START:
            case FIT_START:
                l = -x;
                t = 0;
                r = containerWidth + x;
                // y<<1 is 2y, so the height stays prs.height.
                b = containerHeight + (y << 1);
                break;
            case CROP_CENTER:
            case FIT_CENTER:
                l = -x;
                t = -y;
                r = containerWidth + x;
                b = containerHeight + y;
                break;
            case CROP_END:
            case FIT_END:
                l = -x;
                t = -(y << 1);
                r = containerWidth + x;
                b = containerHeight;
                break;
        }


        Rect rect = new Rect(l, t, r, b);
        Log.d(TAG, "devuser mPreviewRect:" + rect.toString());
        //ScreenRect
        previewRect = new Rect(borderRect.left + l, borderRect.top + t, borderRect.left + r, borderRect.top + b);

        // The border rect is reported before the preview rect.
        if (previewRectCallback != null) {
            Log.d(TAG, "devuser getPreviewRectCallback !=null----------" + borderRect.toString());
            Log.d(TAG, "devuser getPreviewRectCallback !=null----------" + previewRect.toString());
            previewRectCallback.onBorderRect(borderRect);
            previewRectCallback.onPreviewRect(previewRect);

        }

        // Each child, including any added besides the SurfaceView, gets the same rect.
        layoutChildren(rect);
    }

    private void initView(Context context) {
        Log.d(TAG, "initView START" + Thread.currentThread().getName());
        previewView = new SurfaceView(context);
        scaleType = ScaleType.CROP_CENTER;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(previewView, lp);
        rotation = -1;
        Log.d(TAG, "initView END" + Thread.currentThread().getName());
    }


    private void layoutChildren(Rect rect) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childBlockView = getChildAt(i);
            childBlockView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }


    public void setRotation(int rotation, PreviewRectCallback previewRectCallback) {
        this.rotation = rotation;
        Log.d(TAG, "devuser this.colorRotateForAI  :" + rotation);
        this.previewRectCallback = previewRectCallback;
        // post runs requestLayout later from the view's message queue rather than inside this
        // call.
        post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "devuser updateColorRotateForAI");
                requestLayout();
            }
        });
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        // The new scale type applies at the layout pass requested here.
        requestLayout();
    }

    public SurfaceView getmSurfaceView() {
        return previewView;
    }

    private PreviewRectCallback previewRectCallback;

    /**
     * 获取它的矩形区域回调
     */
    public interface PreviewRectCallback {
        /**
         * Receives the scaled preview rect in parent coordinates, which may extend past the border
         * rect.
         */
        void onPreviewRect(Rect rect);

        /**
         * Receives the view's own bounds in parent coordinates.
         */
        void onBorderRect(Rect rect);
    }

}
