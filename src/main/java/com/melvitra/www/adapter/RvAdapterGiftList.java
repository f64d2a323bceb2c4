/*
 * Binds gift rows with image, name, price, an SVIP discount label and a selected background. The
 * label depends on the current user's VIP level, read from the shared user data on every bind, and
 * on how the gift's svip price compares with its normal price. The highlight comes from each
 * gift's own select flag.
 */
package com.melvitra.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.GiftBean;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.DoubleUtil;

import java.util.List;

/**
 * 礼物列表
 */

public class RvAdapterGiftList extends BaseQuickAdapter<GiftBean.DataBean.gift, BaseViewHolder> {

    public RvAdapterGiftList(int layoutResId, @Nullable List<GiftBean.DataBean.gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.DataBean.gift item) {
        ToolsImage.loadImage((ImageView) helper.getView(R.id.iv_gift_img), item.getGift_img());
        helper.<TextView>getView(R.id.tv_gift_name).setText(item.getGift_name());
        helper.<TextView>getView(R.id.tv_gift_price).setText(String.valueOf(item.getGift_price()));

        TextView tvDiscount = helper.getView(R.id.tv_discount);
        // Only VIP levels above 2 see a discount; a zero or negative svip price, or one equal to
        // the normal price, hides the label.
        if (ChuYuOlUserData.newInstance().getVipLevel() > 2) {
            if (item.getSvip_price() > 0) {
                if (item.getSvip_price() == item.getGift_price()) {
                    tvDiscount.setVisibility(View.GONE);
                } else {
                    // The ratio from DoubleUtil.div, passed 1 as its third argument, is multiplied
                    // by 10, so a ratio of 0.8 for svip 80 against price 100 reads 8.0 followed by
                    // the discount string.
                    String discount = (DoubleUtil.div(item.getSvip_price(), item.getGift_price(), 1) * 10.0) + StringUtils.getString(R.string.discount);
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(discount);
                }
            } else {
                tvDiscount.setVisibility(View.GONE);
            }
        } else {
            tvDiscount.setVisibility(View.GONE);
        }

        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.rl_select_bg, R.drawable.white_radius_bg2);
        }else {
            // Resource 0 removes the background, so a recycled row does not keep the highlight of
            // a selected gift.
            helper.setBackgroundResource(R.id.rl_select_bg, 0);

        }
    }
}
