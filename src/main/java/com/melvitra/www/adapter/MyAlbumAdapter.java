/*
 * Binds each album entry to a grid cell whose image, play marker, review badge, like count and
 * VIP-only label all depend on the item. The type string passed at construction sets the mode for
 * the whole adapter. "photos" loads the attachment as the image; any other value treats items as
 * videos, loads their cover and shows a play icon.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.AlbumBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyAlbumAdapter extends BaseQuickAdapter<AlbumBean.DataBean.album, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    /**
     * Compared with "photos" on every bind; null or any other value means video mode.
     */
    private String type;

    public MyAlbumAdapter(Context context, int layoutResId, String type, @Nullable List<AlbumBean.DataBean.album> data) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AlbumBean.DataBean.album item) {
        ImageView iv_play = helper.getView(R.id.iv_play);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        if ("photos".equals(type)) {
            iv_play.setVisibility(View.GONE);
            Glide.with(context).load(item.getAttachment_id()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_album));
        } else {
            iv_play.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getVideo_cover()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_album));
        }

        LinearLayout ll_like = helper.getView(R.id.ll_like);

        ImageView iv_status = helper.getView(R.id.iv_status);
        // Status 2 shows the in-review badge and status 3 the audit-failure badge, and both hide
        // likes. Status 1 hides the badge and shows the like count; any other status hides both.
        if (item.getStatus() == 2) {
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.big_in_review);
            ll_like.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.big_audit_failure);
            ll_like.setVisibility(View.GONE);
        } else {
            iv_status.setVisibility(View.GONE);
            if (item.getStatus() == 1) {
                ll_like.setVisibility(View.VISIBLE);
                // The empty-string append turns the int like count into text, avoiding the setText
                // overload that takes a resource id.
                helper.setText(R.id.tv_like_num, item.getLike_num() + "");
            } else {
                ll_like.setVisibility(View.GONE);
            }
        }

        TextView tv_vip_only = helper.getView(R.id.tv_vip_only);
        // An is_vip_show of 1 shows the VIP-only label; any other value hides it.
        if (item.getIs_vip_show() == 1) {
            tv_vip_only.setVisibility(View.VISIBLE);
        }else {
            tv_vip_only.setVisibility(View.GONE);
        }

    }
}
