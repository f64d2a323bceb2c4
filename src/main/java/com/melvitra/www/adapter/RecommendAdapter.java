package com.melvitra.www.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.linyuzai.likeornot.BaseAdapter;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.ui.view.JzvdStdSmallVideo;

import java.util.List;

/**
 * Supplies swipe cards for the likeornot card stack from a list of GoddessBean profiles. getView
 * inflates or reuses a card and fills in the avatar, name, age and self-introduction. It also sets
 * an optional audio-length badge and a call button whose icon and price depend on the profile's
 * video status. Taps on dislike, like, call and the audio badge are forwarded with that card's
 * profile to a single OnClickListener set by the host; with none set, taps do nothing.
 */
public class RecommendAdapter extends BaseAdapter {

    /**
     * Held by reference: getCount and every click read it live, so a position always indexes its
     * current contents.
     */
    private List<GoddessBean> list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Optional. Each click handler checks it for null at tap time, so it can be set after cards
     * are built.
     */
    private OnClickListener onClickListener;

    public RecommendAdapter(Context context, List<GoddessBean> list) {
        this.list = list;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(View convertView, ViewGroup parent, int position) {
        // The layout is inflated only when no recycled view is passed in; the holder's views are
        // looked up again on every call.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_recommend, parent, false);
        }
        ViewHolder holder = new ViewHolder();

        holder.iv_logo = convertView.findViewById(R.id.iv_logo);
        holder.jzvdStdSmallVideo = convertView.findViewById(R.id.video_play);
        holder.tv_name = convertView.findViewById(R.id.tv_name);
        holder.tv_age = convertView.findViewById(R.id.tv_age);
        holder.tv_sign = convertView.findViewById(R.id.tv_sign);
        holder.tv_video = convertView.findViewById(R.id.tv_video);
        holder.tv_video_len = convertView.findViewById(R.id.tv_video_len);

        // Each lambda captures position, so a reused card always gets fresh listeners for the
        // profile it now shows.
        convertView.findViewById(R.id.iv_no_like).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onNoLike(list.get(position));
            }
        });

        convertView.findViewById(R.id.iv_like).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onLike(list.get(position));
            }
        });

        convertView.findViewById(R.id.tv_video).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onVideo(list.get(position));
            }
        });

        ToolsImage.loadImage(holder.iv_logo, list.get(position).getAvatar());

        holder.tv_name.setText(list.get(position).getNickname());
        holder.tv_age.setText(list.get(position).getAge() + "");
        // An empty or null introduction falls back to a fixed placeholder line.
        if (TextUtils.isEmpty(list.get(position).getSoliloquy())){
            holder.tv_sign.setText("这个人很懒，什么都没留下~");
        }else {
            holder.tv_sign.setText(list.get(position).getSoliloquy());
        }

        // The length badge is shown only when the profile has an audio URL; for example, 12
        // seconds displays as 12''.
        if (TextUtils.isEmpty(list.get(position).getAudio_url())) {
            holder.tv_video_len.setVisibility(View.GONE);
        } else {
            holder.tv_video_len.setVisibility(View.VISIBLE);
            holder.tv_video_len.setText(list.get(position).getSeconds() + "''");
        }

        // The badge view itself is handed to onAudio together with the profile.
        holder.tv_video_len.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onAudio(holder.tv_video_len, list.get(position));
            }
        });

        Drawable drawable;
        // Video status 1 selects the video icon and the per-minute video fee, and any other value
        // selects audio. For example, a video fee of 30 gives "邀TA视频" and "30钻石/分钟" on two lines.
        if (list.get(position).getVideo_status() == 1) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_video_white);
            holder.tv_video.setText("邀TA视频\n" + list.get(position).getVideo_fee() + "钻石/分钟");
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.icon_audio_white);
            holder.tv_video.setText("邀TA语音\n" + list.get(position).getAudio_fee() + "钻石/分钟");
        }

        // setCompoundDrawables draws nothing without bounds; using the minimum size shows the icon
        // at its natural size left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tv_video.setCompoundDrawables(drawable, null, null, null);

        return convertView;
    }

    static class ViewHolder {
        ImageView iv_logo;
        JzvdStdSmallVideo jzvdStdSmallVideo;
        TextView tv_name;
        TextView tv_age;
        TextView tv_sign;
        TextView tv_video;
        TextView tv_video_len;
    }


    /**
     * Card action callbacks; each receives the profile at the tapped card's position.
     */
    public interface OnClickListener {
        void onNoLike(GoddessBean data);

        void onLike(GoddessBean data);

        void onAudio(TextView tv_video_len, GoddessBean data);

        void onVideo(GoddessBean data);
    }

}
