package com.melvitra.www.listener;

/**
 * Page callbacks for a paging list; position is the page index.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     * @param isNext 是否是下一个
     * @param position 下标位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选择
     * @param position 下标位置
     * @param isBottom 是否滑到了底部
     */
    void onPageSelected(int position, boolean isBottom);
}
