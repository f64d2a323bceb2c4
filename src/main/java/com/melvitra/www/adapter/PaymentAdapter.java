/*
 * Renders each payment option as a coloured row with its icon and label, giving one look to
 * payment types that contain "alipay" and another to all the rest. The label text comes from
 * string resources through the stored context, not from the item.
 */
package com.melvitra.www.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.PayConfigBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PaymentAdapter extends BaseQuickAdapter<PayConfigBean, BaseViewHolder> {


    private Context context;

    public PaymentAdapter(Context context, int layoutResId, @Nullable List<PayConfigBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PayConfigBean item) {

        // This is a substring match, so any type containing alipay takes this branch. Everything
        // else, including an empty type, gets the WeChat look.
        if (item.getPayment_type().contains("alipay")){
            helper.setBackgroundResource(R.id.ll_bg,R.drawable.blue_radius_bg1);
            helper.setImageResource(R.id.iv_payment,R.mipmap.payment_alipay);
            helper.setText(R.id.tv_payment,context.getString(R.string.alipay_payment));
            if (item.getGive_diamond()==1){
                // The extra tv label shows only for the alipay option with give_diamond 1. The
                // other branch always hides it, so a recycled row never keeps it.
                helper.setVisible(R.id.tv,true);
            }else {
                helper.setVisible(R.id.tv,false);
            }
        }else {
            helper.setBackgroundResource(R.id.ll_bg,R.drawable.green_radius_bg1);
            helper.setImageResource(R.id.iv_payment,R.mipmap.payment_wechat);
            helper.setText(R.id.tv_payment,context.getString(R.string.wechat_payment));
            helper.setVisible(R.id.tv,false);
        }
    }
}
