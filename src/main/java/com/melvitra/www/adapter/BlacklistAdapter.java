/*
 * Binds each blacklist entry to a row showing its nickname and an avatar cropped to a circle.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.BlacklistBean;

import java.util.List;

/*
* 黑名单用户adapter
* */
public class BlacklistAdapter extends BaseQuickAdapter<BlacklistBean.DataBean.blacklist, BaseViewHolder> implements LoadMoreModule {

    /**
     * Passed to Glide.with for every avatar load in convert.
     */
    private Context context;
    public BlacklistAdapter(Context context, int layoutResId, @Nullable List<BlacklistBean.DataBean.blacklist> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlacklistBean.DataBean.blacklist item) {

        helper.setText(R.id.tv_nickname, item.getNickname());

        // The layout id comes from the constructor, so the caller's layout must contain
        // tv_nickname and iv_avatar. CircleCrop reshapes the bitmap itself, so the avatar is round
        // whatever the ImageView's shape.
        Glide.with(context).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
