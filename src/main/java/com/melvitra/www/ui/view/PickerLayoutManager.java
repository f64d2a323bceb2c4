package com.melvitra.www.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wheel picker on a LinearLayoutManager: the row nearest the centre snaps to it, rows shrink (and
 * optionally fade) with their distance from the centre, and the listener hears which row settled
 * in the centre after each scroll.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Rows to show; 0 leaves the RecyclerView's size as its layout gives it.
     */
    private final int mItemCount;
    /**
     * Scale of a row at the edge, 1 at the centre.
     */
    private final float mScale;
    private final boolean mIsAlpha;
    private OnSelectedViewListener mOnSelectedViewListener;

    public PickerLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout,
                               int itemCount, float scale, boolean isAlpha) {
        super(context, orientation, reverseLayout);
        this.mItemCount = itemCount;
        this.mScale = scale;
        this.mIsAlpha = isAlpha;
        mSnapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return mItemCount == 0 && super.isAutoMeasureEnabled();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (mItemCount == 0 || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // The size is mItemCount rows, measured from the first row.
        View view = recycler.getViewForPosition(0);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec;
        int childHeightSpec;
        if (getOrientation() == VERTICAL) {
            childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width);
            childHeightSpec = ViewGroup.getChildMeasureSpec(unspecified, 0, params.height);
        } else {
            childWidthSpec = ViewGroup.getChildMeasureSpec(unspecified, 0, params.width);
            childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), params.height);
        }
        view.measure(childWidthSpec, childHeightSpec);
        int itemWidth = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        int itemHeight = view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        recycler.recycleView(view);

        int width;
        int height;
        if (getOrientation() == VERTICAL) {
            width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight() + itemWidth, getMinimumWidth());
            height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom() + itemHeight * mItemCount, getMinimumHeight());
        } else {
            width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight() + itemWidth * mItemCount, getMinimumWidth());
            height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom() + itemHeight, getMinimumHeight());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnSelectedViewListener != null) {
            View view = mSnapHelper.findSnapView(this);
            if (view != null) {
                mOnSelectedViewListener.onSelectedView(view, getPosition(view));
            }
        }
    }

    /**
     * Scales each row from 1 at the centre down to mScale at the edge; with mIsAlpha the alpha
     * follows the same curve.
     */
    private void scaleChildren() {
        boolean vertical = getOrientation() == VERTICAL;
        float center = vertical ? getHeight() / 2f : getWidth() / 2f;
        if (center <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = vertical
                    ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float fraction = Math.min(1f, Math.abs(center - childCenter) / center);
            float scale = 1f - (1f - mScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(mIsAlpha ? scale : 1f);
        }
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        this.mOnSelectedViewListener = listener;
    }

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }
}
