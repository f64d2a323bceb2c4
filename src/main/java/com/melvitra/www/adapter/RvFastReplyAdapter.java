/*
 * Shows each quick-reply string in one text view; String.valueOf turns a null entry into the text
 * null instead of throwing.
 */
package com.melvitra.www.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;

import java.util.List;

public class RvFastReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RvFastReplyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.<TextView>getView(R.id.tv_fast_reply_content).setText(String.valueOf(item));
    }
}
