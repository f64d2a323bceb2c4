/*
 * Binds each GoddessBean to a list row that holds a looping video player and the user's profile
 * details. convert first picks the thumbnail scaling from the video's height-to-width ratio. It
 * then loads a cover image, or the video URL itself when there is no cover. Next it passes the
 * video URL through the application's caching proxy into a looping data source. On bind, only the
 * row at layout position 0 starts playing. The rest of convert fills the avatar, nickname, age,
 * online state, badges, follow icon, soliloquy, fee line and up to four tags. Implementing
 * LoadMoreModule lets the base adapter add paging.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.JZDataSource;

import com.dalverix.common.tools.ToolsImage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.ui.view.JzvdStdTikTok;
import com.melvitra.www.utils.DoubleUtil;

import java.text.MessageFormat;
import java.util.List;

public class BgVideoAdapter extends BaseQuickAdapter<GoddessBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used by convert for Glide loads, the proxy lookup and the fee string resource.
     */
    private Context context;
    public BgVideoAdapter(Context context,int layoutResId, @Nullable List<GoddessBean> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoddessBean item) {

        JzvdStdTikTok player = helper.getView(R.id.jstt_video);

        // tall videos fill the screen, others are fitted
        if (item.getBg_video_width() != 0 && item.getBg_video_height() != 0 && DoubleUtil.div(item.getBg_video_height(), item.getBg_video_width()) >= 1.7) {
            // The display type is set through the class, not this player, so the most recently
            // bound row decides it. Example: 1080x1920 gives 1920/1080 ≈ 1.78, which is at least
            // 1.7, so the video is cropped to fill. 1080x1080 gives 1.0, so it is fitted. A zero
            // width or height skips the division and is fitted.
            JzvdStdTikTok.setVideoImageDisplayType(2);
            player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            JzvdStdTikTok.setVideoImageDisplayType(0);
            player.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // An empty cover falls back to loading the video URL as the thumbnail; getBg_video_cover
        // must not return null here.
        if (item.getBg_video_cover().isEmpty())
            Glide.with(context).load(item.getBg_video()).into(player.thumbImageView);
        else
            Glide.with(context).load(item.getBg_video_cover()).into(player.thumbImageView);


        // The player gets the proxy URL, not the raw one, so playback streams through
        // HttpProxyCacheServer, which caches the video locally.
        HttpProxyCacheServer proxy = ChuYuOlApplication.getProxy(context);
        String proxyUrl = proxy.getProxyUrl(item.getBg_video());
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
        // Looping keeps the background video repeating without any completion handling.
        jzDataSource.looping = true;
        player.setUp(jzDataSource, 0);

        // Binding starts playback only for the first row; no other row is started here.
        if (helper.getLayoutPosition() == 0) {
            player.startVideo();
        }

        ToolsImage.loadRadiusImage((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        helper.setText(R.id.tv_nickname,item.getNickname());
        // Appending an empty string passes the age as text, so setText never treats the number as
        // a string resource id.
        helper.setText(R.id.tv_age,item.getAge() + "");
        //在线状态在线状态:0离线 1在线 2忙碌,
        LinearLayout llState = helper.getView(R.id.ll_state);
        ImageView ivState = helper.getView(R.id.iv_state);
        TextView tvState = helper.getView(R.id.tv_state);
        // 1 shows online and 2 shows busy. Any other value, including 0, hides the whole state
        // row.
        if (item.getIs_online() == 1) {
            llState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.mipmap.online);
            tvState.setText(R.string.online);
        } else if (item.getIs_online() == 2) {
            llState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.mipmap.busy);
            tvState.setText(R.string.busy);
        } else {
            llState.setVisibility(View.GONE);
        }
        //是否认证 0未认证 1认证
        ImageView ivIsApprove = helper.getView(R.id.iv_is_approve);
        // Any value other than 1 gets the uncertified icon.
        if (item.getIs_cert() != 1) {
            ivIsApprove.setImageResource(R.mipmap.icon_is_approve_un2);
        } else {
            ivIsApprove.setImageResource(R.mipmap.icon_is_approve_on2);
        }

        //是否真人头像 0:否 1:是
        ImageView ivRealUser = helper.getView(R.id.iv_real_user);
        // The real-person badge and the certification icon never show together. Both branches set
        // both views because recycled holders keep the visibility of their last row.
        if (item.getIs_real() != 1) {
            ivRealUser.setVisibility(View.GONE);
            ivIsApprove.setVisibility(View.VISIBLE);
        } else {
            ivRealUser.setVisibility(View.VISIBLE);

            ivIsApprove.setVisibility(View.GONE);
        }

        //是否关注0:否 1:是
        ImageView ivFollow = helper.getView(R.id.iv_follow);
        // The follow icon is shown only while the user is not yet followed.
        if (item.getIs_follow() == 1) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_soliloquy, item.getSoliloquy());

        //视频状态 1正常 2忙碌
        if (item.getVideo_status() == 1) {
            helper.setImageResource(R.id.iv_video_type, R.mipmap.video);

            helper.setText(R.id.tv_video_type, R.string.video_immediately);

            // diamond_fee is used as a MessageFormat pattern filled with the video fee. Any status
            // other than 1 gets the voice icon and the audio fee instead.
            helper.setText(R.id.tv_diamond_fee, MessageFormat.format(context.getString(R.string.diamond_fee), item.getVideo_fee()) );
        } else {
            helper.setImageResource(R.id.iv_video_type, R.mipmap.voice);

            helper.setText(R.id.tv_video_type, R.string.voice_immediately);

            helper.setText(R.id.tv_diamond_fee, MessageFormat.format(context.getString(R.string.diamond_fee), item.getAudio_fee()));
        }

        LinearLayout llTag = helper.getView(R.id.ll_tag);
        TextView tvTag1 = helper.getView(R.id.tv_tag1);
        TextView tvTag2 = helper.getView(R.id.tv_tag2);
        TextView tvTag3 = helper.getView(R.id.tv_tag3);
        TextView tvTag4 = helper.getView(R.id.tv_tag4);

        List<String> tag = item.getTag();
        // An empty list hides the whole tag row; getTag must not return null.
        if (tag.isEmpty()) {
            llTag.setVisibility(View.GONE);
        }else {
            llTag.setVisibility(View.VISIBLE);
            // Inside this branch the size is at least 1, so this check always passes. Each later
            // check shows tag i only when the size exceeds i. Example: three tags show tv_tag1 to
            // tv_tag3 and hide tv_tag4, and a fifth tag is never shown.
            if (tag.size() > 0) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tag.get(0));
            }else {
                tvTag1.setVisibility(View.GONE);
            }

            if (tag.size() > 1) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tag.get(1));
            }else {
                tvTag2.setVisibility(View.GONE);
            }

            if (tag.size() > 2) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tag.get(2));
            }else {
                tvTag3.setVisibility(View.GONE);
            }

            if (tag.size() > 3) {
                tvTag4.setVisibility(View.VISIBLE);
                tvTag4.setText(tag.get(3));
            }else {
                tvTag4.setVisibility(View.GONE);
            }
        }

    }
}
