/*
 * Binds balance-change records, showing the fee field that matches the detail type chosen at
 * construction, together with the remark and creation time.
 */
package com.melvitra.www.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.TopUpDetailBean;

import java.util.List;

public class TopUpDetailAdapter extends BaseQuickAdapter<TopUpDetailBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    private String detailType;

    public TopUpDetailAdapter(Context context, int layoutResId, String detailType, List<TopUpDetailBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.detailType = detailType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopUpDetailBean.DataBean.ListBean item) {
        // "liaoBi", "money" and "diamond" each pick their own fee field. Any other type, null
        // included, shows the chat-money fee.
        if ("liaoBi".equals(detailType)) {
            helper.setText(R.id.tv_change_fee, item.getChange_chat_fee());
        } else if ("money".equals(detailType)) {
            helper.setText(R.id.tv_change_fee, item.getChange_money_fee());
        } else if ("diamond".equals(detailType)) {
            helper.setText(R.id.tv_change_fee, item.getChange_diamond_fee());
        } else {
            helper.setText(R.id.tv_change_fee, item.getChange_chat_money_fee());
        }
        // The remark and creation time are written the same way for every detail type.
        helper.setText(R.id.tv_remark, item.getRemark());
        helper.setText(R.id.tv_create_time, item.getCreate_time());
    }
}
