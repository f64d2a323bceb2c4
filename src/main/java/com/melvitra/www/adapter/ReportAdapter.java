/*
 * Renders report-reason options as chips from ChooseItemBean items. Selected chips are pink with
 * white text, and unselected ones are grey-outlined with grey text.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.ChooseItemBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ChooseItemBean, BaseViewHolder> {

    private Context context;

    public ReportAdapter(Context context, int layoutResId, List<ChooseItemBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ChooseItemBean msg) {
        TextView tv = viewHolder.getView(R.id.tv_tag);
        viewHolder.setText(R.id.tv_tag, msg.getStr());
        // Both branches set colour and background, so a recycled chip never keeps a previous
        // selection's look.
        if (msg.isIs_select()) {
            tv.setTextColor(context.getResources().getColor(R.color.colorWhite));
            tv.setBackgroundResource(R.drawable.pink_radius_bg);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.colorGray));
            tv.setBackgroundResource(R.drawable.gray_line_radius_bg1);
        }
    }
}
