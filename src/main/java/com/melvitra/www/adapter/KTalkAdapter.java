/*
 * Binds each user entry of a paged list to a row: nickname, an age badge styled by sex, a
 * signature with fallback text, a circular avatar, and icons derived from the hi flag, online
 * state and VIP level. Every branch sets both the shown and the hidden case, because recycled rows
 * keep whatever the previous item left.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.KTalkBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class KTalkAdapter extends BaseQuickAdapter<KTalkBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public KTalkAdapter(Context context, int layoutResId, @Nullable List<KTalkBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, KTalkBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        LinearLayout ll_age = helper.getView(R.id.ll_age);
        // The badge appears only for a positive age, and an age of 0 hides the whole block
        // including the sex icon. Sex 1 gets the boy icon on a blue background; any other value
        // gets the girl icon on pink.
        if (item.getAge()>0){
            ll_age.setVisibility(View.VISIBLE);
            if (item.getSex()==1){
                helper.setImageResource(R.id.iv_sex, R.mipmap.boy);
                ll_age.setBackgroundResource(R.drawable.blue_radius_bg);
            }else {
                helper.setImageResource(R.id.iv_sex, R.mipmap.girl);
                ll_age.setBackgroundResource(R.drawable.pink_radius_bg);
            }
            // Appending an empty string turns the int age into text, because setText with a bare
            // int would be read as a string resource id.
            helper.setText(R.id.tv_age, item.getAge() + "");
        }else {
            ll_age.setVisibility(View.GONE);
        }


        // An empty soliloquy falls back to the no_soliloquy string resource.
        if (item.getSoliloquy().isEmpty()) {
            helper.setText(R.id.tv_signature, R.string.no_soliloquy);
        } else {
            helper.setText(R.id.tv_signature, item.getSoliloquy());
        }
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(item.getAvatar()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_avatar));

        // An is_hi of 1 shows the open text-chat icon; any other value shows the say-hi icon.
        if (item.getIs_hi() == 1) {
            helper.setImageResource(R.id.iv_chat1_state, R.mipmap.text_chat_open);
        } else {
            helper.setImageResource(R.id.iv_chat1_state, R.mipmap.say_hi2);
        }
        // Online states 0 and 2 show the closed video icon; 1, 3 and any other value show the open
        // one.
        if (item.getIs_online() == 0 || item.getIs_online() == 2) {

            helper.setImageResource(R.id.iv_chat2_state, R.mipmap.video_chat_close);
        } else {
            helper.setImageResource(R.id.iv_chat2_state, R.mipmap.video_chat_open);
        }
        // VIP levels 1 and 2 show the vip badge, levels 3 and 4 show the svip badge, and any other
        // level hides it.
        if (item.getVip_level()==1||item.getVip_level()==2){
            helper.getView(R.id.iv_vip_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip_level, R.mipmap.vip);
        }else if (item.getVip_level()==3||item.getVip_level()==4){
            helper.getView(R.id.iv_vip_level).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_vip_level, R.mipmap.svip);
        }else {
            helper.getView(R.id.iv_vip_level).setVisibility(View.GONE);
        }

        View ll_no_live_play=helper.getView(R.id.ll_no_live_play);
        // The no-live-play overlay shows for every online state except 3.
        if (item.getIs_online()!=3){
            ll_no_live_play.setVisibility(View.VISIBLE);
        }else {
            ll_no_live_play.setVisibility(View.GONE);
        }

    }
}
