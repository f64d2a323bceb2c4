/*
 * Binds recommended user profiles to cells showing the nickname, avatar, presence badge,
 * per-minute price with a chat-type icon, a certification icon and a real-user badge. Every view
 * is set on both branches of its condition, so a recycled cell never keeps a previous profile's
 * state.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.GoddessBean;

import java.util.List;

public class RecommendedAdapter extends BaseQuickAdapter<GoddessBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Used only to resolve the currency suffix string.
     */
    private Context context;

    public RecommendedAdapter(Context context, int layoutResId, List<GoddessBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, GoddessBean data) {
        holder.setText(R.id.tv_nickname, data.getNickname());

        TextView tv_busy = holder.getView(R.id.tv_busy);
        TextView tv_online = holder.getView(R.id.tv_online);
        // Presence 1 shows only the online badge and 2 only the busy badge; any other code hides
        // both.
        if (data.getIs_online() == 1)//在线
        {
            tv_online.setVisibility(View.VISIBLE);
            tv_busy.setVisibility(View.GONE);
        } else if (data.getIs_online() == 2) //通话中
        {
            tv_busy.setVisibility(View.VISIBLE);
            tv_online.setVisibility(View.GONE);
        } else {
            tv_busy.setVisibility(View.GONE);
            tv_online.setVisibility(View.GONE);
        }

        ToolsImage.loadImage((ImageView) holder.getView(R.id.iv_avatar), data.getAvatar());

        ImageView iv_chat_type = holder.getView(R.id.iv_chat_type);

        // 0语音 1视频
        if (data.getVideo_status() == 1) {
            holder.setText(R.id.tv_currency_amount, data.getVideo_fee() +
                    context.getResources().getString(R.string.diamond_coin));
            holder.setImageResource(R.id.iv_chat_type, R.mipmap.chat_video);
        } else {
            holder.setText(R.id.tv_currency_amount, data.getAudio_fee() +
                    context.getResources().getString(R.string.diamond_coin));
            holder.setImageResource(R.id.iv_chat_type, R.mipmap.chat_voice);
        }


        ImageView iv_is_approve = holder.getView(R.id.iv_is_approve);
        // Only is_cert exactly 1 gives the certified icon; 0 or any other value gives the
        // uncertified one.
        if (data.getIs_cert() != 1) {
            iv_is_approve.setImageResource(R.mipmap.icon_is_approve_un1);
        } else {
            iv_is_approve.setImageResource(R.mipmap.icon_is_approve_on1);
        }

        View view_real_user = holder.getView(R.id.iv_real_user);
        // The real-user badge is visible only when is_real is 1.
        if (data.getIs_real() != 1) {
            view_real_user.setVisibility(View.GONE);
        } else {
            view_real_user.setVisibility(View.VISIBLE);
        }
    }
}
