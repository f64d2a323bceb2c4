/*
 * Binds short videos to JzvdStdTikTok players. Each item's attachment address is passed through
 * the proxy from ChuYuOlApplication.getProxy, and the result is set up as a looping source. The
 * thumbnail comes from the cover image, or from the video address itself when the cover is empty.
 * The separate photo view is hidden on every bind and the player is made visible.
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
import com.melvitra.www.entity.response.TeenVideoBean;
import com.melvitra.www.ui.view.JzvdStdTikTok;

import java.util.List;

public class PlayVideoAdapter extends BaseQuickAdapter<TeenVideoBean.DataBeanX.DataBean, BaseViewHolder>
        implements LoadMoreModule {

    private Context mContext;

    public PlayVideoAdapter(Context context, int layoutResId, List<TeenVideoBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeenVideoBean.DataBeanX.DataBean item) {
        JzvdStdTikTok jzvdStdTikTok = holder.getView(R.id.jstt_video);
        ImageView iv_photo = holder.getView(R.id.iv_photo);
        // This is a static call, so the display type applies to every player instance, not just
        // this row.
        JzvdStdTikTok.setVideoImageDisplayType(0);
        jzvdStdTikTok.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The player is given the proxy URL rather than the raw attachment address.
        String proxyUrl = ChuYuOlApplication.getProxy(mContext).getProxyUrl(item.getAttachment_id());

        JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
        // Looping is set on the data source before setUp, so the player receives it together with
        // the URL.
        jzDataSource.looping = true;
        jzvdStdTikTok.setUp(jzDataSource, 0);

        iv_photo.setVisibility(View.GONE);
        // An empty cover string makes Glide load a frame from the video attachment address
        // instead.
        if (item.getVideo_cover().isEmpty()) {
            Glide.with(mContext)
                    .load(item.getAttachment_id())
                    .into(jzvdStdTikTok.thumbImageView);
        } else {
            Glide.with(mContext)
                    .load(item.getVideo_cover())
                    .into(jzvdStdTikTok.thumbImageView);
        }
        jzvdStdTikTok.setVisibility(View.VISIBLE);
    }
}
