/*
 * Binds each nearby user to a row: age badge, a VIP or certification icon depending on sex,
 * nickname, signature, circular avatar, and two chat icons chosen from the hi flag, video status
 * and online state. Unlike KTalkAdapter, the text-chat icon also reflects online state, and the
 * second icon switches between video and voice according to video_status.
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
import com.melvitra.www.entity.response.GoddessBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NearByAdapter extends BaseQuickAdapter<GoddessBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public NearByAdapter(Context context, int layoutResId, @Nullable List<GoddessBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoddessBean item) {
        // The VIP icon is hidden at the start of every bind, so it stays hidden unless sex is 1.
        helper.getView(R.id.iv_vip_level).setVisibility(View.GONE);
        LinearLayout ll_age = helper.getView(R.id.ll_age);
        // The badge appears only for a positive age. Here only the sex icon changes, not the badge
        // background.
        if (item.getAge()>0){
            ll_age.setVisibility(View.VISIBLE);
            if (item.getSex()==1){
                helper.setImageResource(R.id.iv_sex, R.mipmap.boy);
            }else {
                helper.setImageResource(R.id.iv_sex, R.mipmap.girl);
            }
            helper.setText(R.id.tv_age, item.getAge() + "");
        }else {
            ll_age.setVisibility(View.GONE);
        }


        if (item.getSex()==1){
            helper.setVisible(R.id.iv_vip_level, true);
        }else {
            // For any sex other than 1, is_cert 1 gives the approved icon and any other value the
            // unapproved one. An is_real of 1 then overrides either choice, so is_cert 0 with
            // is_real 1 shows the reality-appearance icon.
            ImageView iv_certification = helper.getView(R.id.iv_certification);
            if (item.getIs_cert() == 1) {
                iv_certification.setImageResource(R.mipmap.icon_is_approve_on1);
            } else {
                iv_certification.setImageResource(R.mipmap.icon_is_approve_un1);
            }
            if (item.getIs_real() == 1) {
                iv_certification.setImageResource(R.mipmap.icon_reality_appearance1);
            }
        }
        helper.setText(R.id.tv_nickname, item.getNickname());

        if (item.getSoliloquy().isEmpty()) {
            helper.setText(R.id.tv_signature, R.string.no_soliloquy);
        } else {
            helper.setText(R.id.tv_signature, item.getSoliloquy());
        }
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load(item.getAvatar()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_avatar));

        // With is_hi 1, the text icon is closed for online states 0 and 2 and open otherwise. Any
        // other is_hi shows say-hi whatever the online state.
        if (item.getIs_hi() == 1) {
            if (item.getIs_online() == 0||item.getIs_online()==2) {
                helper.setImageResource(R.id.iv_chat1_state, R.mipmap.text_chat_close);
            }else {
                helper.setImageResource(R.id.iv_chat1_state, R.mipmap.text_chat_open);
            }

        } else {
            helper.setImageResource(R.id.iv_chat1_state, R.mipmap.say_hi2);
        }
        // A video_status of 1 picks the video icons and any other value the voice icons, with
        // online states 0 and 2 meaning closed. For example, video_status 0 with state 1 shows
        // voice_chat_open.
        if (item.getVideo_status()==1){
            if (item.getIs_online() == 0||item.getIs_online()==2){
                helper.setImageResource(R.id.iv_chat2_state, R.mipmap.video_chat_close);
            }else {
                helper.setImageResource(R.id.iv_chat2_state, R.mipmap.video_chat_open);
            }
        }else {
            if (item.getIs_online() == 0||item.getIs_online()==2){
                helper.setImageResource(R.id.iv_chat2_state, R.mipmap.voice_chat_close);
            }else {
                helper.setImageResource(R.id.iv_chat2_state, R.mipmap.voice_chat_open);
            }
        }

        View ll_no_live_play=helper.getView(R.id.ll_no_live_play);
        // The overlay shows for every online state except 3.
        if (item.getIs_online()!=3){
            ll_no_live_play.setVisibility(View.VISIBLE);
        }else {
            ll_no_live_play.setVisibility(View.GONE);
        }

    }
}
