/*
 * Binds photo feed entries to cards showing the photo, the uploader's avatar and nickname, a
 * presence row, a chat-type button and a like count. Photos whose VIP-show flag is 0 are loaded
 * through Glide with a blur transform; the rest load plainly. The follow icon depends on one
 * adapter-wide flag set with setIsFollow, not on the item, and LoadMoreModule lets the host append
 * pages.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.utils.BlurTransformation;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotosBean.DataBean.photo, BaseViewHolder>
        implements LoadMoreModule {

    private Context context;
    /**
     * Shared by every row: 1 hides the follow icon, and any other value, including the default 0,
     * shows it.
     */
    private int isFollow;

    public PhotoAdapter(Context context, int layoutResId, List<PhotosBean.DataBean.photo> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, PhotosBean.DataBean.photo item) {
        // 0没开启vip展示(需要开启VIP观看) 1开启vip展示
        if (item.getIs_vip_show() == 0) {
            // dontAnimate skips Glide's transition, so the blurred bitmap appears without a
            // cross-fade.
            Glide.with(context).load(item.getPhoto_path()).dontAnimate().apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 5)))
                    .into((ImageView) holder.getView(R.id.iv_photo));
        } else {
            Glide.with(context).load(item.getPhoto_path()).into((ImageView) holder.getView(R.id.iv_photo));
        }

        ToolsImage.loadRadiusImage((ImageView) holder.getView(R.id.iv_avatar), item.getAvatar());
        holder.setText(R.id.tv_nickname, item.getNickname());

        LinearLayout llState = holder.getView(R.id.ll_state);
        ImageView ivState = holder.getView(R.id.iv_state);
        TextView tvState = holder.getView(R.id.tv_state);

        // The state row is always visible. Only codes 1, 2 and 3 set an icon and text; other codes
        // clear both.
        llState.setVisibility(View.VISIBLE);
        switch (item.getIs_online()) {
            case 1: //在线
                ivState.setImageResource(R.mipmap.online);
                tvState.setText(R.string.online);
                break;
            case 2:
                ivState.setImageResource(R.mipmap.busy); //通话中
                tvState.setText(R.string.busy);
                break;
            // Code 3 reuses the busy icon but shows the offline text.
            case 3:
                ivState.setImageResource(R.mipmap.busy);
                tvState.setText(R.string.offline);
                break;
            default:
                ivState.setImageDrawable(null);
                tvState.setText("");
                break;
        }

        ImageView ivFollow = holder.getView(R.id.iv_follow);
        if (isFollow == 1) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
        }

        // 0语音 1视频
        if (item.getVideo_status() == 1) {
            holder.setImageResource(R.id.iv_with_ta_video, R.mipmap.with_ta_video);
            holder.setText(R.id.tv_chat_type, R.string.with_ta_video);
        } else {
            holder.setImageResource(R.id.iv_with_ta_video, R.mipmap.fast_chat_voice);
            holder.setText(R.id.tv_chat_type, R.string.with_ta_voice);
        }

        // Like status 1 shows the filled heart; any other value shows the empty one.
        if (item.getLike_status() == 1) {
            holder.setImageResource(R.id.iv_like, R.mipmap.icon_like_on);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.icon_like_un);
        }
        // Appending an empty string turns the count into text, so setText takes it as a string
        // rather than as a resource id.
        holder.setText(R.id.tv_like, item.getLike_num() + "");
    }

    /**
     * The value applies to all rows, but only rows bound afterwards pick it up; already visible
     * rows need a refresh.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
