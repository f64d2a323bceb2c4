package com.melvitra.www.adapter.report;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.report.ReportImageBean;

import java.util.List;

/**
 * 举报图片列表
 */
public class AdapterRvReportImage extends BaseQuickAdapter<ReportImageBean, BaseViewHolder> {

    public AdapterRvReportImage(int layoutResId, @Nullable List<ReportImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportImageBean item) {
        // The preview is the picked local path (a file path or a content URI, both loaded by
        // Glide). iv_delete is a child click view registered by the caller.
        ImageView ivUpload = helper.getView(R.id.iv_upload);
        ToolsImage.loadImage(ivUpload, item.getLocalityPath());
    }
}
