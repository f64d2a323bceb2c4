/*
 * Binds rows of a paged message list. Each row shows the sender's avatar, nickname, age, gender
 * badge and time, plus a preview of the related post. The preview comes from the item's nested
 * space object. Its attachment_type picks plain text, a cover image, or a cover image with a play
 * icon.
 */
package com.melvitra.www.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.MessageBean;

import java.util.List;

public class AdapterRvDynamicMessage extends BaseQuickAdapter<MessageBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public AdapterRvDynamicMessage(int layoutResId, List<MessageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean.ListBean item) {
        //加载头像
        ToolsImage.loadImage((ImageView) helper.getView(R.id.iv_avatar),String.valueOf(item.getAvatar()));

        //加载昵称
        ((TextView)helper.getView(R.id.tv_nickname)).setText(String.valueOf(item.getNickname()));

        //加载年龄
        ((TextView)helper.getView(R.id.tv_age)).setText(String.valueOf(item.getAge()));

        //显示性别
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        View ll_sex = helper.getView(R.id.ll_sex);
        // getSex must hold a decimal integer string, or parseInt throws NumberFormatException and
        // the row fails to bind. 1 gives the blue boy badge and 2 the pink girl badge; other
        // numbers leave the badge as the recycled view had it.
        switch (Integer.parseInt(item.getSex())){
            case 1:
                //男
                ll_sex.setBackgroundResource(R.drawable.blue_radius_bg50);
                iv_sex.setImageResource(R.mipmap.boy);
                break;

            case 2:
                //女
                ll_sex.setBackgroundResource(R.drawable.pink_radius_bg50);
                iv_sex.setImageResource(R.mipmap.girl);
                break;
        }

        //加载创建时间
        ((TextView)helper.getView(R.id.tv_create_time)).setText(item.getCreate_time());

        //显示内容
        ImageView iv_dynamic_details = helper.getView(R.id.iv_dynamic_details);//附件详情（封面）
        // The play icon is shown only for type 3.
        ImageView iv_play = helper.getView(R.id.iv_play);//视频播放按钮
        TextView tv_text = helper.getView(R.id.tv_text);//正文

        // 1 shows the post text, 2 the attachment as an image, and 3 the same image plus the play
        // icon; other values leave the three views untouched.
        int attachment_type = item.getSpace().getAttachment_type();
        switch (attachment_type){
            case 1:
                //文字
                tv_text.setText(item.getSpace().getText());
                iv_dynamic_details.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
                tv_text.setVisibility(View.VISIBLE);
                break;

            // For images and videos alike, getAttachment is loaded into the cover view; only the
            // play icon differs.
            case 2:
                //图片
                ToolsImage.loadImage(iv_dynamic_details,item.getSpace().getAttachment());
                iv_dynamic_details.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.GONE);
                tv_text.setVisibility(View.GONE);
                break;

            case 3:
                //视频
                ToolsImage.loadImage(iv_dynamic_details,item.getSpace().getAttachment());
                iv_dynamic_details.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.VISIBLE);
                tv_text.setVisibility(View.GONE);

                break;
        }
    }
}
