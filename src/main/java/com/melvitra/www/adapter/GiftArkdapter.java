/*
 * Binds each gift entry of a paged list to one row: a rounded-corner gift image loaded by Glide,
 * the gift name, and a count prefixed with a multiplication sign. BaseQuickAdapter handles list
 * binding and LoadMoreModule handles paging; this class only fills the row views.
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
import com.melvitra.www.entity.response.GiftArkBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GiftArkdapter extends BaseQuickAdapter<GiftArkBean.DataBean.giftArk, BaseViewHolder> implements LoadMoreModule {

    /**
     * Context passed to Glide.with, so each image request follows that component's lifecycle.
     */
    private Context context;

    public GiftArkdapter(Context context, int layoutResId, @Nullable List<GiftArkBean.DataBean.giftArk> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GiftArkBean.DataBean.giftArk item) {
        // A 20-pixel corner radius is applied as a bitmap transform, so the image is cropped
        // before it reaches the ImageView.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(item.getGift_img()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_gift_img));
        helper.setText(R.id.tv_gift_name, item.getGift_name());
        // For example, a gift_num of 3 is shown as "×3".
        helper.setText(R.id.tv_gift_num, "×" + item.getGift_num());
    }
}
