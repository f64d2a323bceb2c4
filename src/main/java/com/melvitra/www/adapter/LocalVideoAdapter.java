/*
 * Shows each local video as a thumbnail cell with its duration, using the fixed item_local_video
 * layout. The thumbnail is read from the file at the item's thumb path through Glide with the
 * application-wide context. The duration is in milliseconds and is divided by 1000 before
 * TimeUtils formats it. For example, 125,400 ms becomes 125 seconds, and the fraction is dropped.
 */
package com.melvitra.www.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.entity.LocalVideoBean;
import com.melvitra.www.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalVideoBean,
        BaseViewHolder> {

    public LocalVideoAdapter(@Nullable List<LocalVideoBean> data) {
        super(R.layout.item_local_video, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LocalVideoBean item) {

        //设置视频略缩图
        RequestOptions options = new RequestOptions();
        // Both the error and placeholder images are default_image, and override(130, 130) decodes
        // the thumbnail at that fixed size instead of the view's size.
        options.error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .override(130, 130);
        File file = new File(item.getThumbPath());

        Glide.with(ChuYuOlApplication.context).load(Uri.fromFile(file)).apply(options)
                .into((ImageView) helper.getView(R.id.iv_video_cover));


        //设置视频持续时间
        helper.setText(R.id.tv_video_duration,
                TimeUtils.convertSecondsToTime(item.getDuration() / 1000L));

    }
}
