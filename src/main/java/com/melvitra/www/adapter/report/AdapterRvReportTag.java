/*
 * Binds report reason tags: each tag shows its reason text and takes a selected or unselected look
 * from the bean's isSelector flag. Selection lives in the beans, so the caller flips the flag and
 * notifies the adapter to restyle a tag.
 */
package com.melvitra.www.adapter.report;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.ReportReasonBean;

import java.util.List;

/**
 * 举报原因标签
 */
public class AdapterRvReportTag extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {

    public AdapterRvReportTag(int layoutResId, @Nullable List<ReportReasonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReasonBean item) {
        // Both branches set background and text colour, so a recycled tag never keeps the
        // previous tag's look.
        TextView tvTag = helper.getView(R.id.tv_tag);
        tvTag.setText(item.getReportReason());
        // A selected tag is pink with white text; any other is grey with dark grey text.
        if (item.isSelector()) {
            tvTag.setBackgroundResource(R.drawable.pink_radius_bg);
            tvTag.setTextColor(0xFFFFFFFF);
        } else {
            tvTag.setBackgroundResource(R.drawable.gray_radius_bg);
            tvTag.setTextColor(0xFF333333);
        }
    }
}
