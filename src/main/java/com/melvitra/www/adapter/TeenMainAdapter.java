/*
 * Binds teen-mode video cards with a title and a cover image with rounded corners, and supports
 * paged loading through LoadMoreModule. Covers load through Glide with the Context passed at
 * construction.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.TeenVideoBean;

import java.util.List;

public class TeenMainAdapter extends BaseQuickAdapter<TeenVideoBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public TeenMainAdapter(Context context, int layoutResId, @Nullable List<TeenVideoBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeenVideoBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Glide's RoundedCorners takes its radius in pixels, so the corners are 20 px at any
        // screen density.
        int i = 20;
        RoundedCorners roundedCorners = new RoundedCorners(i);
        // bitmapTransform builds fresh request options around the transform on each bind.
        RequestOptions ro = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(context)
                .load(item.getVideo_cover())
                .apply(ro)
                .into((ImageView) helper.getView(R.id.iv_video_cover));
    }
}
