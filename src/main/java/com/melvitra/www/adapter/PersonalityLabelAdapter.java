/*
 * Renders selectable label chips from ChooseItemBean items and switches text colour and background
 * on each item's selection flag; since convert reads only the bean, a chip shows a changed flag
 * only after its row is bound again.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.ChooseItemBean;

import java.util.List;

/**
 * 性格标签
 */
public class PersonalityLabelAdapter extends BaseQuickAdapter<ChooseItemBean, BaseViewHolder> {

    /**
     * Used only to resolve text colours while binding.
     */
    private Context context;

    public PersonalityLabelAdapter(Context context, int layoutResId, List<ChooseItemBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ChooseItemBean data) {
        TextView tv = viewHolder.getView(R.id.tv_tag);
        viewHolder.setText(R.id.tv_tag, data.getStr());
        // Both branches set colour and background, so a recycled chip never keeps the previous
        // row's selected look.
        if (data.isIs_select()) {
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.pink_radius_bg3);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.colorGray1));
            tv.setBackgroundResource(R.drawable.gray_line_radius_bg3);
        }
    }
}
