/*
 * Layout view that inflates a fixed layout into itself and resizes its ly_navigation_bar child to
 * the device navigation bar height, so content placed after it is pushed clear of that bar. Every
 * constructor inflates first and then calls bindViews, because the child exists only after
 * inflation.
 */
package com.dalverix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalverix.common.R;
import com.blankj.utilcode.util.BarUtils;

public class NavigationBarHeightView extends LinearLayout {
    public NavigationBarHeightView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_navigation_bar_height, this);
        bindViews();
    }

    public NavigationBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_navigation_bar_height, this);
        bindViews();
    }

    public NavigationBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_navigation_bar_height, this);
        bindViews();
    }

    /**
     * The cast requires ly_navigation_bar to sit directly in a LinearLayout, which holds when it
     * is a root of the inflated layout attached to this view; another parent type throws
     * ClassCastException.
     */
    private void bindViews() {
        View viewNavigationBar = findViewById(R.id.ly_navigation_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewNavigationBar.getLayoutParams();
        // The height is read once at construction, so a later change in navigation bar height does
        // not resize this strip.
        layoutParams.height = BarUtils.getNavBarHeight();
        // Setting the params back requests a new layout pass so the changed height takes effect.
        viewNavigationBar.setLayoutParams(layoutParams);
    }
}
