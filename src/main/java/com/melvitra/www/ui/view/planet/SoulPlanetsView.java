package com.melvitra.www.ui.view.planet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melvitra.www.adapter.planet.PlanetAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 3-D tag cloud: the adapter's items sit evenly spread on a sphere that keeps turning while the
 * view is attached. Items at the front are larger, brighter and drawn (and touched) first; items
 * at the back shrink and fade. A tap on an item reports its adapter position.
 */
public class SoulPlanetsView extends ViewGroup implements PlanetAdapter.OnDataSetChangeListener {

    private static final long FRAME_DELAY = 16;
    /**
     * Turn per frame around the vertical axis and around the horizontal axis, in radians.
     */
    private static final double STEP_Y = Math.toRadians(0.4);
    private static final double STEP_X = Math.toRadians(0.15);
    private static final double GOLDEN_ANGLE = Math.PI * (3 - Math.sqrt(5));
    private static final int LIGHT_COLOR = 0xFFFFC2D6;
    private static final int DARK_COLOR = 0xFFFF3D7F;

    private PlanetAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Each item view's point on the unit sphere (x, y, z; z toward the viewer) and its adapter
     * position. Views removed from outside simply stop being updated.
     */
    private final Map<View, float[]> mPoints = new IdentityHashMap<>();
    private final Map<View, Integer> mPositions = new IdentityHashMap<>();
    private int[] mDrawingOrder;
    private float mRadius;
    private boolean mRotating;

    private final Runnable mRotateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mRotating) {
                return;
            }
            // The sphere stands still while the view is not on screen.
            if (isShown()) {
                rotatePoints();
                updateChildren();
            }
            postDelayed(this, FRAME_DELAY);
        }
    };

    public SoulPlanetsView(Context context) {
        super(context);
        init();
    }

    public SoulPlanetsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SoulPlanetsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
    }

    /**
     * Shows the adapter's items, replacing whatever the planet held.
     */
    public void setAdapter(PlanetAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setOnDataSetChangeListener(null);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.setOnDataSetChangeListener(this);
        }
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    @Override
    public void onChange() {
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        mPoints.clear();
        mPositions.clear();
        mDrawingOrder = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Fibonacci sphere: heights evenly spaced from top to bottom, each turned by the
            // golden angle, which spreads the points evenly over the surface.
            float y = count == 1 ? 0f : 1f - 2f * i / (count - 1);
            float ring = (float) Math.sqrt(Math.max(0f, 1f - y * y));
            double theta = i * GOLDEN_ANGLE;
            float[] point = {(float) Math.cos(theta) * ring, y, (float) Math.sin(theta) * ring};

            View child = mAdapter.getView(getContext(), i, this);
            final int position = i;
            child.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onItemClick(SoulPlanetsView.this, v, position);
                }
            });
            mPoints.put(child, point);
            mPositions.put(child, position);
            addView(child);
        }
        startRotating();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (300 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        int maxHalf = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            maxHalf = Math.max(maxHalf, Math.max(childWidth, childHeight) / 2);
            // Every item sits at the centre; its place on the sphere is a translation.
            child.layout(centerX - childWidth / 2, centerY - childHeight / 2,
                    centerX - childWidth / 2 + childWidth, centerY - childHeight / 2 + childHeight);
        }
        mRadius = Math.max(0, Math.min(centerX, centerY) - maxHalf);
        updateChildren();
    }

    private void rotatePoints() {
        double cosY = Math.cos(STEP_Y);
        double sinY = Math.sin(STEP_Y);
        double cosX = Math.cos(STEP_X);
        double sinX = Math.sin(STEP_X);
        for (float[] point : mPoints.values()) {
            // Around the vertical axis, then around the horizontal axis.
            double x = point[0] * cosY + point[2] * sinY;
            double z = -point[0] * sinY + point[2] * cosY;
            double y = point[1] * cosX - z * sinX;
            z = point[1] * sinX + z * cosX;
            point[0] = (float) x;
            point[1] = (float) y;
            point[2] = (float) z;
        }
    }

    /**
     * Places, scales and fades each item by its point, and orders the drawing back to front.
     */
    private void updateChildren() {
        int childCount = getChildCount();
        List<View> children = new ArrayList<>(childCount);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            children.add(child);
            float[] point = mPoints.get(child);
            if (point == null) {
                continue;
            }
            float depth = (point[2] + 1f) / 2f;
            float scale = 0.5f + 0.5f * depth;
            child.setTranslationX(point[0] * mRadius);
            child.setTranslationY(point[1] * mRadius);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * depth);
            if (mAdapter != null) {
                Integer position = mPositions.get(child);
                int popularity = position == null ? 0 : mAdapter.getPopularity(position);
                mAdapter.onThemeColorChanged(child, themeColor(depth, popularity));
            }
        }
        Collections.sort(children, (a, b) -> Float.compare(depthOf(a), depthOf(b)));
        int[] order = new int[childCount];
        for (int i = 0; i < childCount; i++) {
            order[i] = indexOfChild(children.get(i));
        }
        mDrawingOrder = order;
        invalidate();
    }

    private float depthOf(View child) {
        float[] point = mPoints.get(child);
        return point == null ? -1f : point[2];
    }

    /**
     * Between the light and the dark colour: half by depth (front is darker), half by popularity
     * (0 to 9 and above).
     */
    private int themeColor(float depth, int popularity) {
        float fraction = (depth + Math.min(9, Math.max(0, popularity)) / 9f) / 2f;
        int a = blend(LIGHT_COLOR >>> 24, DARK_COLOR >>> 24, fraction);
        int r = blend((LIGHT_COLOR >> 16) & 0xFF, (DARK_COLOR >> 16) & 0xFF, fraction);
        int g = blend((LIGHT_COLOR >> 8) & 0xFF, (DARK_COLOR >> 8) & 0xFF, fraction);
        int b = blend(LIGHT_COLOR & 0xFF, DARK_COLOR & 0xFF, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        return (int) (from + (to - from) * fraction);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (mDrawingOrder != null && mDrawingOrder.length == childCount) {
            return mDrawingOrder[drawingPosition];
        }
        return drawingPosition;
    }

    private void startRotating() {
        if (mRotating || !isAttachedToWindow() || getChildCount() == 0) {
            return;
        }
        mRotating = true;
        postDelayed(mRotateRunnable, FRAME_DELAY);
    }

    private void stopRotating() {
        mRotating = false;
        removeCallbacks(mRotateRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotating();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRotating();
        super.onDetachedFromWindow();
    }

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }
}
