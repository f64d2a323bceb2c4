/*
 * Renders membership product cards whose look depends on a type set through setType and on each
 * item's popular and chosen flags. "vip" uses red styling. Any other value, including the null
 * left before setType is called, uses black-and-yellow styling. Both sides of each flag set colors
 * and backgrounds, so a recycled card never keeps the previous item's look. The card also lists
 * the item's free gifts, total price, duration and per-day price.
 */
package com.melvitra.www.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.upgrade.UpgradeBean;

import java.text.MessageFormat;
import java.util.List;

public class UpgradeAdapter extends BaseQuickAdapter<UpgradeBean.DataBean.VipProductBean, BaseViewHolder> {
    private String type;

    public UpgradeAdapter(int layoutResId, List<UpgradeBean.DataBean.VipProductBean> data) {
        super(layoutResId, data);
    }

    /**
     * The type is read only during binding, so cards already on screen change style only when they
     * are rebound after this call.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeBean.DataBean.VipProductBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDayMoney = helper.getView(R.id.tv_day_money);
        TextView tvPopular = helper.getView(R.id.tv_popular);
        RelativeLayout rlBg = helper.getView(R.id.rl_bg);
        TextView tvComplimentary = helper.getView(R.id.tv_complimentary);
        // Every item sets the badge, so a recycled view shows it only for a popular item.
        if (item.isPopular()) {
            if ("vip".equals(type)) {
                tvPopular.setBackgroundResource(R.drawable.red_radiu10_top_bg);
                tvPopular.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            } else {
                tvPopular.setBackgroundResource(R.drawable.gradient_black_radiu10_top_bg);
                tvPopular.setTextColor(getContext().getResources().getColor(R.color.colorYellow));
            }
            tvPopular.setVisibility(View.VISIBLE);
        } else {
            tvPopular.setVisibility(View.GONE);
        }
        // A chosen card gets the type's colored border and footer. An unchosen card falls back to
        // a gray border, a gray footer and dimmed text whatever the type.
        if (item.isChoose()) {
            if ("vip".equals(type)) {
                tvDayMoney.setTextColor(getContext().getResources().getColor(R.color.colorRed));
                tvComplimentary.setBackgroundResource(R.drawable.red_radiu10_bottom_bg);
                rlBg.setBackgroundResource(R.drawable.red_line_radius10_bg);
                tvComplimentary.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            } else {
                tvDayMoney.setTextColor(getContext().getResources().getColor(R.color.colorGray));
                tvComplimentary.setBackgroundResource(R.drawable.gradient_black_radiu10_bottom_bg);
                rlBg.setBackgroundResource(R.drawable.black_line_radius10_bg);
                tvComplimentary.setTextColor(getContext().getResources().getColor(R.color.colorYellow));
            }
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorGray));
        } else {
            tvName.setTextColor(getContext().getResources().getColor(R.color.colorGray1));
            tvDayMoney.setTextColor(getContext().getResources().getColor(R.color.colorGray1));
            tvComplimentary.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            rlBg.setBackgroundResource(R.drawable.gray_line_radius10_bg);
            tvComplimentary.setBackgroundResource(R.drawable.gray_radiu10_bg);
        }
        // Gifts are joined with newlines and no trailing separator, so ["A", "B", "C"] becomes
        // "A\nB\nC". An empty list leaves the string empty, and the footer then shows the prepaid
        // text instead.
        String str = "";
        for (int i = 0; i < item.getFree().size(); i++) {
            if (i == item.getFree().size() - 1) {
                str += item.getFree().get(i);
            } else {
                str += item.getFree().get(i) + "\n";
            }
        }
        if (TextUtils.isEmpty(str)) {
            tvComplimentary.setText(getContext().getString(R.string.prepaid_phone_immediately));
        } else {
            tvComplimentary.setText(str);
        }
        // The total is prefixed with a fullwidth yen sign. The per-day price is put into the
        // day_money pattern through MessageFormat.
        helper.setText(R.id.tv_all_money, "￥" + item.getAll_money());
        tvName.setText(item.getTime());
        tvDayMoney.setText(MessageFormat.format(getContext().getString(R.string.day_money), item.getDay_money()));
    }
}
