/*
 * Hands all page arithmetic to PagerGridLayoutManager. A fling targets the first position of the
 * page findTargetPage picks, and a settle targets the first item of the nearest page; the distance
 * to either is that page's start minus the current offset. The smooth scroller it builds asks for
 * that distance again once the target view is found, and animates it with deceleration. Any other
 * layout manager gets zero distance, no snap view and no fling target.
 */
package com.melvitra.www.ui.view.pagerLayoutMessage;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a PagerGridLayoutManager to whole pages: a fling moves to the next page in its
 * direction, a slow drag settles on the nearest page. The snap speed comes from PagerConfig.
 */
public class PagerGridSnapHelper extends SnapHelper {

    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Kept because createScroller needs a Context; the field becomes null when the helper is
        // detached with null.
        mRecyclerView = recyclerView;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            return manager.getSnapOffset(manager.getPosition(targetView));
        }
        return new int[2];
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager) || layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // Only the sign of the velocity on the scrolling axis counts, and zero is treated as
        // backward.
        boolean forward = manager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        // The first position of the chosen page, so the scroller's target view lies on that page's
        // start.
        return manager.findTargetPage(forward) * manager.getOnePageSize();
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || mRecyclerView == null) {
            return null;
        }
        return new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // The view may have been detached, or its manager removed, while the scroll ran.
                if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
                    return;
                }
                int[] snapDistances = calculateDistanceToFinalSnap(mRecyclerView.getLayoutManager(), targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                // One axis is always 0, so the time depends on the moving axis alone; zero
                // distance gives zero time and leaves the action unchanged.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; for example, 60 ms per inch at 480 dpi gives 0.125 ms
                // per pixel.
                return PagerConfig.getMillisecondsPreInch() / displayMetrics.densityDpi;
            }
        };
    }
}
