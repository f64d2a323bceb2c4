/*
 * Extends ViewPager with a flag that turns off swipe paging: when it is off, both touch hooks
 * report that they did not handle the event.
 */
package com.dalverix.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的ViewPager；setCurrentItem still switches pages when paging is off.
 */
public class SmartViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public SmartViewPager(Context context) {
        super(context);
    }

    public SmartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否允许手势左右滑动翻页
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, the short circuit skips ViewPager's own handling and returns false, so
        // touches go on to the child pages instead of starting a drag.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
