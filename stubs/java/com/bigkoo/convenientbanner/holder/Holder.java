package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Bigkoo's ConvenientBanner 2.1 (com.bigkoo:convenientbanner, not served): its Holder,
 * the view holder of one page. initView runs once on the page's view; updateUI binds one item.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
