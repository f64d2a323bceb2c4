/*
 * Shows a list of option strings, binding each one as the text of a single text view with no other
 * per-row state.
 */
package com.melvitra.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;

import java.util.List;

/**
 * 选择列表
 */
public class SelectorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectorAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
