/*
 * Renders top-up product options and highlights the row at layout position 0. The type string
 * chooses between two layouts. "diamond" tints the first row pink and shows a single prefixed
 * bonus line. Other types show a best-value label on the first row, plus a bonus block with either
 * a chat hint or a coin icon. The bonus text is built from the item's diamond, coin and VIP-time
 * grants, and it is hidden when nothing is granted.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.ProductBean;

import java.util.List;

public class TopUpAdapter extends BaseQuickAdapter<ProductBean.DataBean.ProductConfigBean, BaseViewHolder> {
    private Context context;
    private String type;

    public TopUpAdapter(Context context, int layoutResId, String type, List<ProductBean.DataBean.ProductConfigBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.DataBean.ProductConfigBean item) {
        RelativeLayout rlBg = helper.getView(R.id.rl_bg);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvResult = helper.getView(R.id.tv_add_send);
        TextView tvProductPrice = helper.getView(R.id.tv_product_price);
        // On the first bind of each view, its layout-defined text colors are cached in view tags.
        // Later binds of the same recycled view can then restore them after the view was tinted as
        // the first row.
        if (tvName.getTag(R.id.tv_name) == null) {
            tvName.setTag(R.id.tv_name, tvName.getTextColors());
            tvProductPrice.setTag(R.id.tv_product_price, tvProductPrice.getTextColors());
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_product_price, item.getProduct_price() + context.getString(R.string.yuan));
        // Only position 0 gets the pink border. Every other row resets its background and both
        // text colors, because the same view may have been bound as the first row earlier.
        if (helper.getLayoutPosition() == 0) {
            rlBg.setBackgroundResource(R.drawable.pink_radius_border_bg);
            if ("diamond".equals(type)) {
                tvName.setTextColor(context.getResources().getColor(R.color.colorPink4));
                tvProductPrice.setTextColor(context.getResources().getColor(R.color.colorPink4));
            } else {
                helper.setVisible(R.id.tv_most_cost_effective, true);
            }
        } else {
            // The best-value label is cleared only for "liaoBi". For other types it is never
            // touched outside position 0.
            if ("liaoBi".equals(type)) {
                helper.setVisible(R.id.tv_most_cost_effective, false);
            }
            rlBg.setBackgroundResource(R.drawable.gray_radius_border_bg1);
            tvName.setTextColor((ColorStateList) tvName.getTag(R.id.tv_name));
            tvProductPrice.setTextColor((ColorStateList) tvProductPrice.getTag(R.id.tv_product_price));
        }
        // Every piece appended ends with a space, so a non-empty result always has a trailing
        // space. For example, 10 diamonds, no coins and 3 days 0 hours of VIP give "10<diamond>
        // 3<day>VIP ".
        String str = "";
        if (item.getAdd_diamond() != 0) {
            str += item.getAdd_diamond() + context.getString(R.string.diamond) + " ";
        }
        if (item.getAdd_coins() != 0) {
            str += item.getAdd_coins() + context.getString(R.string.liao_bi) + " ";
        }
        // VIP time counts only when the object exists and its day or hour is non-zero. A part that
        // is zero is left out of the text.
        if (item.getAdd_vip_time() != null && (item.getAdd_vip_time().getDay() != 0 || item.getAdd_vip_time().getHour() != 0)) {
            if (item.getAdd_vip_time().getDay() != 0) {
                str += item.getAdd_vip_time().getDay() + context.getString(R.string.day);
            }
            if (item.getAdd_vip_time().getHour() != 0) {
                str += item.getAdd_vip_time().getHour() + context.getString(R.string.hours);
            }
            str += "VIP ";
        }
        if ("diamond".equals(type)) {
            if (str.isEmpty()) {
                tvResult.setVisibility(View.GONE);
            } else {
                // The guaranteed trailing space is cut off before the "add to send" prefix is put
                // in front.
                helper.setText(R.id.tv_add_send, context.getString(R.string.add_to_send) + str.substring(0, str.length() - 1));
                tvResult.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout llSend = helper.getView(R.id.ll_send);
            TextView tvIsChatHint = helper.getView(R.id.tv_is_chat_hint);
            ImageView ivLiaoBi = helper.getView(R.id.iv_liao_bi);
            // An is_chat value of 1 shows the chat hint in place of the coin icon. Any other value
            // shows the icon.
            if (item.getIs_chat() == 1) {
                tvIsChatHint.setVisibility(View.VISIBLE);
                ivLiaoBi.setVisibility(View.GONE);
            } else {
                tvIsChatHint.setVisibility(View.GONE);
                ivLiaoBi.setVisibility(View.VISIBLE);
            }
            if (str.isEmpty()) {
                llSend.setVisibility(View.GONE);
            } else {
                llSend.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_add_send, str);
            }
        }
    }
}
