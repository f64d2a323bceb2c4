/*
 * Binds recharge products to fixed item_my_diamond rows, each showing name, price, a bonus or
 * recharge prompt, and a selection border.
 */
package com.melvitra.www.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.ProductBean;

import java.util.List;

public class DiamondRechargeAdapter extends BaseQuickAdapter<ProductBean.DataBean.ProductConfigBean, BaseViewHolder> {


    public DiamondRechargeAdapter(@Nullable List<ProductBean.DataBean.ProductConfigBean> data) {
        super(R.layout.item_my_diamond, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductBean.DataBean.ProductConfigBean item) {

        RelativeLayout rlBg = helper.getView(R.id.rl_bg);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvComplimentary = helper.getView(R.id.tv_complimentary);
        tvTitle.setText(item.getName());
        tvPrice.setText("￥" + item.getProduct_price());

        // Example: add_diamond 50 shows 赠送50钻石, while 0 or a negative value shows 立即充值.
        if (item.getAdd_diamond() > 0) {
            tvComplimentary.setText("赠送" + item.getAdd_diamond() + "钻石");
        }else tvComplimentary.setText("立即充值");

        // Only the row at adapter position 0 shows tv_public; every other row hides it, because
        // holders are reused.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_public).setVisibility(View.VISIBLE);
        }else helper.getView(R.id.tv_public).setVisibility(View.GONE);

        // Selection comes from the item's own flag, so the caller must toggle it and refresh.
        // Unselected rows reset to transparent to clear a border left on a reused holder.
        if (item.isSelect()) {
            rlBg.setBackgroundResource(R.drawable.theme_color_line_radius10_bg);
        } else{
            rlBg.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
    }
}
