/*
 * Pages, looping and auto-turning work on one RecyclerView as in the library, but no row of
 * indicator points is built, so setPageIndicatorAlign and setPointViewVisible change nothing on
 * screen, whereas the library moves or hides its indicator row with them.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bigkoo's ConvenientBanner 2.1 (com.bigkoo:convenientbanner, not served), as the app
 * calls it. A horizontal RecyclerView that snaps page by page: setPages inflates each page from the
 * creator's layout and binds it with the creator's Holder; startTurning moves to the next page every
 * given time (a touch pauses it); with setCanLoop(true) the pages go round in both directions. The
 * OnPageChangeListener hears the scrolling and, when a page comes to rest, its index in the list.
 * No page points are drawn (setPageIndicator, which would give their pictures, is not called here);
 * their alignment and visibility are kept as set.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** A looping pager shows the list this many times over, starting in the middle. */
    private static final int MULTIPLE_COUNT = 300;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final PageAdapter adapter = new PageAdapter();
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private boolean canLoop = true;
    private boolean turning;
    private boolean canTurn;
    private long autoTurningTime = -1;
    private int currentItem;
    private PageIndicatorAlign pageIndicatorAlign = PageIndicatorAlign.CENTER_HORIZONTAL;
    private boolean pointViewVisible = true;
    private OnPageChangeListener onPageChangeListener;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int next = currentItem + 1;
            if (next >= adapter.getItemCount()) {
                showRealItem(0);
            } else {
                recyclerView.smoothScrollToPosition(next);
            }
            postDelayed(adSwitchTask, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pageSettled();
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(rv, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(rv, dx, dy);
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        showRealItem(0);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        int real = getCurrentItem();
        this.canLoop = canLoop;
        showRealItem(real);
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        if (autoTurningTime < 0) {
            return this;
        }
        removeCallbacks(adSwitchTask);
        canTurn = true;
        turning = true;
        this.autoTurningTime = autoTurningTime;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        this.pageIndicatorAlign = align;
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        this.pointViewVisible = visible;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /**
     * The index, in the list given to setPages, of the page shown.
     */
    public int getCurrentItem() {
        return datas.isEmpty() ? 0 : currentItem % datas.size();
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    private void showRealItem(int real) {
        adapter.notifyDataSetChanged();
        currentItem = looping() ? datas.size() * (MULTIPLE_COUNT / 2) + real : real;
        layoutManager.scrollToPositionWithOffset(currentItem, 0);
    }

    private void pageSettled() {
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap == null || datas.isEmpty()) {
            return;
        }
        int position = layoutManager.getPosition(snap);
        if (position != currentItem) {
            currentItem = position;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position % datas.size());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                turning = false;
                removeCallbacks(adSwitchTask);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(holderCreator.getLayoutId(), parent, false);
            return holderCreator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(datas.get(position % datas.size()));
        }

        @Override
        public int getItemCount() {
            if (datas.isEmpty() || holderCreator == null) {
                return 0;
            }
            return looping() ? datas.size() * MULTIPLE_COUNT : datas.size();
        }
    }
}
