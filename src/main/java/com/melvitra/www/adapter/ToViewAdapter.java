/*
 * Binds album entries into full-screen rows that show either a still picture or a looping video.
 * The type string, fixed at construction, picks the mode for every row: "photos" loads the
 * attachment URL into the image view, and any other value prepares the video player with a proxied
 * URL and a thumbnail. Both branches set the visibility of both views, so a recycled row switches
 * cleanly from one mode to the other.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.entity.response.AlbumBean;
import com.melvitra.www.ui.view.JzvdStdTikTok;
import com.melvitra.www.utils.DoubleUtil;

import java.util.List;

public class ToViewAdapter extends BaseQuickAdapter<AlbumBean.DataBean.album, BaseViewHolder> implements LoadMoreModule {
    private String type;
    private Context context;

    public ToViewAdapter(Context context, int layoutResId, String type, List<AlbumBean.DataBean.album> data) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean.DataBean.album item) {
        JzvdStdTikTok videoView = helper.getView(R.id.jstt_video);
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        if ("photos".equals(type)) {
            videoView.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getAttachment_id())
                    .into(ivPhoto);
        } else {
            // Both sizes must be non-zero before the ratio is taken. A 1080x1920 clip gives
            // 1920/1080 ≈ 1.78, which is at least 1.7, so it gets display type 2 and center-crop.
            // A square clip gives 1.0 and gets type 0 with fit-center. The type is set by a static
            // call on the player class, not on this view.
            if (item.getAttachment_id_width() != 0 && item.getAttachment_id_height() != 0 && DoubleUtil.div(item.getAttachment_id_height(), item.getAttachment_id_width()) >= 1.7) {
                JzvdStdTikTok.setVideoImageDisplayType(2);
                videoView.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                JzvdStdTikTok.setVideoImageDisplayType(0);
                videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // The player is given the URL from the application's proxy instead of the raw
            // attachment URL, and looping restarts the clip when it ends.
            String proxyUrl = ChuYuOlApplication.getProxy(context).getProxyUrl(item.getAttachment_id());
            JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
            jzDataSource.looping = true;
            videoView.setUp(jzDataSource, 0);
            ivPhoto.setVisibility(View.GONE);
            // With no cover URL, the attachment URL itself is handed to Glide as the thumbnail
            // source.
            if (item.getVideo_cover().isEmpty()) {
                Glide.with(context)
                        .load(item.getAttachment_id())
                        .into(videoView.thumbImageView);
            } else {
                Glide.with(context)
                        .load(item.getVideo_cover())
                        .into(videoView.thumbImageView);
            }
            videoView.setVisibility(View.VISIBLE);
        }
    }
}
