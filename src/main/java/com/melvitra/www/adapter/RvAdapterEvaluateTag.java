/*
 * Shows evaluation tags from a call-over result, each as its text plus a check icon. The checked
 * flag lives on each Comment in the adapter's data. convert reads that flag on every bind, and
 * setCheckPosition changes it in place and then rebinds.
 */
package com.melvitra.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.BeanCallOver;

import java.util.List;

/**
 * 评价标签列表
 */
public class RvAdapterEvaluateTag extends BaseQuickAdapter<BeanCallOver.DataBean.Comment, BaseViewHolder> {

    public RvAdapterEvaluateTag(int layoutResId, @Nullable List<BeanCallOver.DataBean.Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCallOver.DataBean.Comment item) {
        TextView tv = helper.getView(R.id.tv_evaluate_tag);
        tv.setText(item.getTag());

        ImageView ivIsCheck = helper.getView(R.id.iv_is_check);
        // Both branches set the background and the icon visibility, so a recycled row never keeps
        // the previous tag's checked look.
        if (!item.isCheck()) {
            tv.setBackgroundResource(R.drawable.shape_stroke_ffffff_20);
            ivIsCheck.setVisibility(View.INVISIBLE);
        } else {
            tv.setBackgroundResource(R.drawable.shape_4df2f2f2_20);
            ivIsCheck.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Toggles rather than sets, so two calls for the same position leave it unchecked again; an
     * out-of-range position throws from the list lookup.
     */
    public void setCheckPosition(int position) {
        BeanCallOver.DataBean.Comment entity = getData().get(position);
        entity.setCheck(!entity.isCheck());
        notifyDataSetChanged();
    }
}
