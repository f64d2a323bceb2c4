/*
 * Lists reward detail entries, showing each row's remark, creation time and changed amount as
 * three text fields, with LoadMoreModule for paging.
 */
package com.melvitra.www.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.RewardSubsidiaryBean;

import java.util.List;

public class RewardSubsidiaryAdapter extends BaseQuickAdapter<RewardSubsidiaryBean.DataBean.detail, BaseViewHolder>
        implements LoadMoreModule {

    private Context context;

    public RewardSubsidiaryAdapter(Context context, int layoutResId, List<RewardSubsidiaryBean.DataBean.detail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RewardSubsidiaryBean.DataBean.detail item) {
        // Each value goes straight to setText without formatting, so the row shows exactly what
        // the bean holds.
        viewHolder.setText(R.id.tv_remark, item.getRemark());
        viewHolder.setText(R.id.tv_create_time, item.getCreate_time());
        viewHolder.setText(R.id.tv_change_fee, item.getChange_fee());
    }
}
