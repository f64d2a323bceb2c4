/*
 * Binds short-video entries into full-screen player rows, each with the poster's avatar, nickname,
 * online state, like count and a call button. Every bind prepares a looping player on a proxied
 * URL. The thumbnail is shown plain when the item allows VIP viewing, and otherwise blurred under
 * a shade overlay. The follow button depends on one adapter-wide flag set through setIsFollow, not
 * on a value in each item.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.dalverix.common.tools.ToolsImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.ui.view.JzvdStdTikTok;
import com.melvitra.www.utils.BlurTransformation;
import com.melvitra.www.utils.DoubleUtil;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean.DataBean.video, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    /**
     * The flag stays zero until setIsFollow is called, so by default the follow icon shows on
     * every row.
     */
    private int isFollow;

    public VideoAdapter(Context context, int layoutResId, List<VideoBean.DataBean.video> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.video item) {
        RelativeLayout rlShade = helper.getView(R.id.rl_shade);
        JzvdStdTikTok videoView = (JzvdStdTikTok) helper.getView(R.id.jstt_video);
        // Both sizes must be non-zero before dividing. A height-to-width ratio of at least 1.7,
        // such as 1920/1080 ≈ 1.78, picks display type 2 with center-crop. A smaller ratio, such
        // as 1280/1280 = 1.0, picks type 0 with fit-center.
        if (item.getVideo_path_width() != 0 && item.getVideo_path_height() != 0 && DoubleUtil.div(item.getVideo_path_height(), item.getVideo_path_width()) >= 1.7) {
            JzvdStdTikTok.setVideoImageDisplayType(2);
            videoView.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            JzvdStdTikTok.setVideoImageDisplayType(0);
            videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The player is given the proxy's URL rather than the raw video path, and looping restarts
        // the clip at its end.
        String proxyUrl = ChuYuOlApplication.getProxy(context).getProxyUrl(item.getVideo_path());
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
        jzDataSource.looping = true;
        videoView.setUp(jzDataSource, 0);
        String videoPath;
        // An empty cover falls back to the video URL itself as the thumbnail source.
        if (item.getVideo_cover().isEmpty()) {
            videoPath = item.getVideo_path();
        } else {
            videoPath = item.getVideo_cover();
        }
        // An is_vip_show value of 1 hides the shade and shows the plain thumbnail. Any other value
        // shows the shade and a blurred thumbnail, loaded without Glide's transition animation.
        if (item.getIs_vip_show() == 1) {
            rlShade.setVisibility(View.GONE);
            Glide.with(context).load(videoPath).into(videoView.thumbImageView);
        } else {
            rlShade.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(videoPath)
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 5)))
                    .into(videoView.thumbImageView);
        }
        ToolsImage.loadRadiusImage((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        helper.setText(R.id.tv_nickname, item.getNickname());
        LinearLayout llState = (LinearLayout) helper.getView(R.id.ll_state);
        ImageView ivState = (ImageView) helper.getView(R.id.iv_state);
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        // A value of 1 shows the online badge and 2 the busy badge. Any other value hides the
        // whole state row.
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
        ImageView ivFollow = (ImageView) helper.getView(R.id.iv_follow);
        if (isFollow == 1) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
        }
        // A like_status of 1 picks the filled icon. The count is turned into text by
        // concatenation, so the CharSequence overload of setText is used rather than the one
        // taking a string resource id.
        if (item.getLike_status() == 1) {
            helper.setImageResource(R.id.iv_like, R.mipmap.icon_like_on);
        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.icon_like_un);
        }
        helper.setText(R.id.tv_like, item.getLike_num() + "");
        // A video_status of 1 offers a video call. Any other value offers voice.
        if (item.getVideo_status() == 1) {
            helper.setImageResource(R.id.iv_with_ta_video, R.mipmap.with_ta_video);
            helper.setText(R.id.tv_chat_type, R.string.with_ta_video);
        } else {
            helper.setImageResource(R.id.iv_with_ta_video, R.mipmap.fast_chat_voice);
            helper.setText(R.id.tv_chat_type, R.string.with_ta_voice);
        }
    }

    /**
     * The flag applies to every row at its next bind. Rows already shown keep the old follow icon
     * until they are rebound.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
