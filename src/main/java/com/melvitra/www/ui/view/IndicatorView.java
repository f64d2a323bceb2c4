package com.melvitra.www.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melvitra.www.R;

/**
 * A row of page dots. The selected dot uses the drawable given to setSelectIndicatorResid, the
 * others a grey circle.
 */
public class IndicatorView extends LinearLayout {

    private int selectIndicatorResid = R.drawable.red_circle_bg;
    private int selectIndex = 0;
    private int dotSize;
    private int dotMargin;

    public IndicatorView(Context context) {
        super(context);
        init();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        dotSize = (int) (6 * density);
        dotMargin = (int) (3 * density);
    }

    /**
     * Rebuilds the row with size dots. The selection is kept when it is still inside the row,
     * otherwise the first dot is selected.
     */
    public void setIndicatorsSize(int size) {
        removeAllViews();
        for (int i = 0; i < size; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            addView(dot, params);
        }
        if (selectIndex >= size) {
            selectIndex = 0;
        }
        refreshIndicators();
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
        refreshIndicators();
    }

    public void setSelectIndicatorResid(int resid) {
        selectIndicatorResid = resid;
        refreshIndicators();
    }

    private void refreshIndicators() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == selectIndex ? selectIndicatorResid : R.drawable.gray_circle_bg);
        }
    }
}
