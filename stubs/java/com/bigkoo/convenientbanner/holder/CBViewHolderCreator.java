package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Stand-in for Bigkoo's ConvenientBanner 2.1 (com.bigkoo:convenientbanner, not served): makes the
 * Holder of a page from the view inflated from getLayoutId().
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
