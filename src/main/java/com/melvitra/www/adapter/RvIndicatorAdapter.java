/*
 * Draws a row of indicator dots where the dot at selectIndex is pink and every other dot is gray.
 * Drawing uses only each row's position, not its Integer value.
 */
package com.melvitra.www.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;

import java.util.List;

public class RvIndicatorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Starts at 0, so the first dot is highlighted before setSelect is ever called.
     */
    private int selectIndex = 0;

    public RvIndicatorAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        View tvIndicator = helper.getView(R.id.tv_indicator);
        if (helper.getLayoutPosition() == selectIndex) {
            tvIndicator.setBackgroundResource(R.drawable.pink_circle_bg);
        } else {
            tvIndicator.setBackgroundResource(R.drawable.gray_circle_bg);
        }
    }

    /**
     * Every row is rebound because both the old and the new selected dot change; an index outside
     * the list leaves all dots gray.
     */
    public void setSelect(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }
}
