/*
 * Builds call-history rows with avatar, nickname, time and a detail line whose text, colour and
 * direction icon depend on call type and status. Audio calls with status 3 read "对方拒绝" and status
 * 5 "未接听", while other statuses show the duration. Video calls set only the duration text.
 */
package com.melvitra.www.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.BeanCallLog;

import java.util.List;

/**
 * 通话记录
 */
public class RvAdapterCallLog extends BaseQuickAdapter<BeanCallLog.DataBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public RvAdapterCallLog(int layoutResId, List<BeanCallLog.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCallLog.DataBean.ListBean item) {

        TextView tvCallLogDetail = helper.getView(R.id.tv_call_log_detail);
        ImageView ivCallLogType = helper.getView(R.id.iv_call_log_type);
        // getType must not be null, because a String switch throws on null; unknown types leave
        // the detail line as it is.
        switch (item.getType()) {
            case "audio":
                // Statuses 3 and 5 get red text with the outgoing or incoming icon. Any other
                // status gets grey text with the duration, so a call_time of 42 shows "语音通话42秒".
                switch (item.getStatus()) {
                    case 3:
                        tvCallLogDetail.setTextColor(ColorUtils.getColor(R.color.c_ffeb6161));
                        ivCallLogType.setImageResource(R.mipmap.icon_audio_call_out);
                        tvCallLogDetail.setText("对方拒绝");
                        break;
                    case 5:
                        tvCallLogDetail.setTextColor(ColorUtils.getColor(R.color.c_ffeb6161));
                        ivCallLogType.setImageResource(R.mipmap.icon_audio_call_in);
                        tvCallLogDetail.setText("未接听");
                        break;
                    default:
                        tvCallLogDetail.setTextColor(ColorUtils.getColor(R.color.c_ff999999));
                        tvCallLogDetail.setText("语音通话" + item.getCall_time() + "秒");
                        ivCallLogType.setImageResource(R.mipmap.icon_audio_call_out);
                        break;
                }
                break;
            // Video rows set only the text; colour and icon stay as the view currently has them.
            case "video":
                tvCallLogDetail.setText("视频通话" + item.getCall_time() + "秒");
                break;
            default:
                break;
        }

        // Avatar, nickname and time are set for every row, whatever the call type.
        ToolsImage.loadRadiusImage((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        ((TextView) helper.getView(R.id.tv_nickname)).setText(item.getNickname());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getCreate_time());
    }
}
