package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Bigkoo's ConvenientBanner 2.1 (com.bigkoo:convenientbanner, not served): told of the
 * pager's scrolling and of the page that comes to rest (its index in the list given to setPages).
 */
public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
