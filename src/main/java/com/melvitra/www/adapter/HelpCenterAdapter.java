/*
 * Renders each help-center question as a row that shows only its question text, with paging
 * supplied by LoadMoreModule.
 */
package com.melvitra.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.HelpCenterBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterBean.DataBean.question, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    public HelpCenterAdapter(Context context, int layoutResId, @Nullable List<HelpCenterBean.DataBean.question> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * BaseQuickAdapter calls this for each bound position, with item being the list element at
     * that position.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, HelpCenterBean.DataBean.question item) {
        // Rows are recycled, so the text is set on every bind to replace the previous item's
        // question.
        helper.setText(R.id.tv_problem, item.getQuestion());
    }
}
