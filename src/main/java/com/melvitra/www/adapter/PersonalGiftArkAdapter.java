/*
 * Shows each gift from a user's personal data as a single image cell, loading gift_img through
 * Glide with no transform. GiftArkdapter, by contrast, rounds the corners and adds the name and
 * count.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.PersonalDataBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PersonalGiftArkAdapter extends BaseQuickAdapter<PersonalDataBean.DataBean.gift, BaseViewHolder> {

    /**
     * Context passed to Glide.with, so each gift image load follows that component's lifecycle.
     */
    private Context context;

    public PersonalGiftArkAdapter(Context context, int layoutResId, @Nullable List<PersonalDataBean.DataBean.gift> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PersonalDataBean.DataBean.gift item) {
        Glide.with(context).load(item.getGift_img()).into((ImageView) helper.getView(R.id.iv_gift));
    }
}
