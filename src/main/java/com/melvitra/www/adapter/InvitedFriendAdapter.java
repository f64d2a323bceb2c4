/*
 * Fills each invited-friend row with the friend's nickname and a circle-cropped avatar loaded by
 * Glide. BaseQuickAdapter handles list binding and LoadMoreModule handles paged loading.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.InvitedFriendBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class InvitedFriendAdapter extends BaseQuickAdapter<InvitedFriendBean.DataBean.friend, BaseViewHolder> implements LoadMoreModule {

    /**
     * Context passed to Glide.with, which ties each avatar request to that component's lifecycle.
     */
    private Context context;

    public InvitedFriendAdapter(Context context, int layoutResId, @Nullable List<InvitedFriendBean.DataBean.friend> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, InvitedFriendBean.DataBean.friend item) {
        helper.setText(R.id.tv_nickname,item.getNickname());
        // CircleCrop is applied as a bitmap transform, so the avatar is cut to a centred circle
        // before display whatever the source image's aspect ratio.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(item.getAvatar()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
