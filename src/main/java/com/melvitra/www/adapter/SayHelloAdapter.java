/*
 * Lists users for the one-tap greeting screen, binding only each user's avatar, which Glide loads
 * with the Context given at construction.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.SayHelloBean;

import java.util.List;

/**
 * 一键招呼列表
 */

public class SayHelloAdapter extends BaseQuickAdapter<SayHelloBean.DataBean.HangBean, BaseViewHolder> {
    /**
     * Used as the Glide request owner on every bind, which ties the avatar loads to this Context.
     */
    private Context context;

    public SayHelloAdapter(Context context, int layoutResId, @Nullable List<SayHelloBean.DataBean.HangBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SayHelloBean.DataBean.HangBean item) {
        // The avatar is cropped to a circle; the madam head icon shows while it loads and the man
        // head icon if the load fails.
        Glide.with(context)
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.icon_madam_head)
                        .error(R.mipmap.icon_man_head))
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
