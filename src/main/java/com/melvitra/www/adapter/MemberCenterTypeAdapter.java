/*
 * Renders each membership type card with its type, status, end time, rights text and button label,
 * then colours the card in one of two themes. The theme depends on whether the type is exactly
 * "VIP"; every other type gets the dark background with yellow text. Within a theme, the status
 * text chooses between two shades for the type and status labels.
 */
package com.melvitra.www.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.top_up.VipTypeBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MemberCenterTypeAdapter extends BaseQuickAdapter<VipTypeBean, BaseViewHolder> {

    public MemberCenterTypeAdapter(int layoutResId, @Nullable List<VipTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VipTypeBean item) {
        helper.setText(R.id.tv_type, item.getType());
        helper.setText(R.id.tv_status, item.getStatus());
        helper.setText(R.id.tv_endtime, item.getEndTime());
        helper.setText(R.id.tv_rights_and_interests, item.getRights_and_interests());
        helper.setText(R.id.tv_immediately_renewal, item.getButtonType());

        // Putting the literal first means a null type falls into the else branch instead of
        // throwing.
        if ("VIP".equals(item.getType())) {
            helper.setBackgroundResource(R.id.rl_top_bg, R.drawable.gradient_pink_radiu10_bg);
            // Color.parseColor reads #AARRGGBB, so 80FFFFFF is white at roughly half opacity (0x80
            // is 128 of 255).
            helper.setBackgroundColor(R.id.ll_bottom_bg, Color.parseColor("#80FFFFFF"));
            helper.setBackgroundResource(R.id.tv_immediately_renewal, R.drawable.main_button_bg);
            helper.setTextColor(R.id.tv_immediately_renewal, getContext().getResources().getColor(R.color.colorWhite));

            helper.setTextColor(R.id.tv_endtime, getContext().getResources().getColor(R.color.colorRed));
            helper.setTextColor(R.id.tv_rights_and_interests, getContext().getResources().getColor(R.color.colorRed));
            // A status equal to the literal 未开通 gives colorRed2 to the status and type labels, and
            // any other status gives colorRed. Unlike the type check, this calls equals on the
            // status itself, so the status must not be null.
            if (item.getStatus().equals("未开通")){
                helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.colorRed2));
                helper.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.colorRed2));
            }else {
                helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.colorRed));
                helper.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.colorRed));
            }
        } else {
            helper.setBackgroundResource(R.id.rl_top_bg, R.drawable.gradient_black_radiu10_bg);
            // Same alpha of 0x80 as the VIP theme, applied to black instead of white.
            helper.setBackgroundColor(R.id.ll_bottom_bg, Color.parseColor("#80000000"));
            helper.setBackgroundResource(R.id.tv_immediately_renewal, R.drawable.yellow_radius11_bg);
            // The button text here uses a literal colour, while the VIP theme uses a colour
            // resource.
            helper.setTextColor(R.id.tv_immediately_renewal, Color.parseColor("#AC5A02"));

            helper.setTextColor(R.id.tv_endtime, getContext().getResources().getColor(R.color.colorYellow));
            helper.setTextColor(R.id.tv_rights_and_interests, getContext().getResources().getColor(R.color.colorYellow));
            // Same status rule in this theme: colorYellow2 when the status is that literal,
            // colorYellow otherwise.
            if (item.getStatus().equals("未开通")){
                helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.colorYellow2));
                helper.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.colorYellow2));
            }else {
                helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.colorYellow));
                helper.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.colorYellow));
            }

        }
    }
}
