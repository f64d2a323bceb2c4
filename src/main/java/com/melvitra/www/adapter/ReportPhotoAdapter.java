/*
 * Shows thumbnails of photos attached to a report; each item's result path is loaded with Glide
 * into iv_upload with rounded corners.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.ReportPhotoBean;

import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {

    private Context mContext;

    public ReportPhotoAdapter(Context context, int layoutResId, List<ReportPhotoBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportPhotoBean item) {
        // RoundedCorners(20) cuts a 20-pixel radius into the loaded bitmap itself, so the rounding
        // does not depend on the view's shape.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mContext).load(item.getResultPhotoPath())
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_upload));
    }
}
