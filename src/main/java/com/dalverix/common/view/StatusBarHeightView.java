/*
 * Layout view that inflates a fixed layout into itself and sets its ly_status_bar child to the
 * status bar height, giving a spacer that keeps content below the status bar. Each constructor
 * runs the inflation before bindViews, which needs the inflated child to be present.
 */
package com.dalverix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalverix.common.R;
import com.blankj.utilcode.util.BarUtils;

/**
 * 沉浸式状态栏时预留状态栏高度区域的View
 */

public class StatusBarHeightView extends LinearLayout {
    public StatusBarHeightView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_status_bar_height, this);
        bindViews();
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_status_bar_height, this);
        bindViews();
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_status_bar_height, this);
        bindViews();
    }

    /**
     * The child's params are cast to LinearLayout params, so ly_status_bar must have a
     * LinearLayout as its direct parent, such as this view when the layout root is attached here.
     */
    private void bindViews() {
        View viewStatusBar = findViewById(R.id.ly_status_bar);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) viewStatusBar.getLayoutParams();
        // Read once when the view is built; the spacer does not follow later changes in status bar
        // height.
        layoutParams.height = BarUtils.getStatusBarHeight();
        viewStatusBar.setLayoutParams(layoutParams);
    }
}
