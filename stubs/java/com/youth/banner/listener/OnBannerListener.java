package com.youth.banner.listener;

/**
 * Stand-in for com.youth.banner 1.4 (not served; the served 2.x has another API): the listener a
 * Banner tells which image (its index in the list given to setImages) was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
