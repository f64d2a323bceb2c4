/*
 * Fills a list of gifts, each cell showing the gift image with rounded corners and the gift name
 * below it.
 */
package com.melvitra.www.adapter.dating.personal;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.CenterAllBean;

import java.util.List;

/**
 * 礼物方舟
 */
public class RvAdapterGiftArk extends BaseQuickAdapter<CenterAllBean.DataBean.GiftListBean, BaseViewHolder> {


    public RvAdapterGiftArk(int layoutResId, List<CenterAllBean.DataBean.GiftListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterAllBean.DataBean.GiftListBean item) {
        ImageView iv_gift_img = helper.getView(R.id.iv_gift_img);
        // Rounded corners use radius 20 through the shared image helper; the gift image comes
        // straight from the item's URL.
        ToolsImage.loadRadiusImage(iv_gift_img, item.getGift_img(), 20);
        TextView tv_gift_name = helper.getView(R.id.tv_gift_name);
        // String.valueOf keeps the TextView from receiving a raw object.
        tv_gift_name.setText(String.valueOf(item.getGift_name()));
    }
}
