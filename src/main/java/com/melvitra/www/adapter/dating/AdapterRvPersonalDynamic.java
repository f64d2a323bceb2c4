/*
 * Renders a feed of one user's dynamic posts: avatar, nickname, time, like icon, text with a
 * full-text toggle, and a nested attachment grid. Each bind builds a fresh
 * AdapterRvDynamicAttachment for the row's attachment URLs. All clicks go out through one
 * callback. Row child clicks reach clickChildView with the feed position, while clicks inside the
 * nested grid reach clickAttachmentList with that grid's URL list and attachment index. Row child
 * clicks are only reported after bindAdapterRvPersonalDynamicCallback registers the ids and
 * listener. Expanded or collapsed text follows the item's is_full_text flag alone, so the row has
 * to be bound again to show a change.
 */
package com.melvitra.www.adapter.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dating.PersonalDynamicBean;

import java.util.List;

/**
 * 个人动态信息
 */
public class AdapterRvPersonalDynamic extends BaseQuickAdapter<PersonalDynamicBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null until bindAdapterRvPersonalDynamicCallback runs; both click listeners check it before
     * dispatching, so clicks before then are dropped.
     */
    public AdapterRvPersonalDynamicCallback adapterRvPersonalDynamicCallback;

    public AdapterRvPersonalDynamic(int layoutResId, List<PersonalDynamicBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Attachment and user data fill separate views, so the order of these two calls does not
     * change the result.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonalDynamicBean.DataBean.ListBean item) {
        //附件信息
        bindAttachmentData(helper, item);
        //个人信息
        bindUserData(helper, item);
    }

    /**
     * 个人信息
     */
    private void bindUserData(BaseViewHolder helper, PersonalDynamicBean.DataBean.ListBean item) {
        //头像
        ToolsImage.loadRadiusImage((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        //昵称
        ((TextView) helper.getView(R.id.tv_nickname)).setText(String.valueOf(item.getNickname()));
        //发布时间
        ((TextView) helper.getView(R.id.tv_create_time)).setText(item.getCreate_time());

        //文字--全文
        TextView full_text;
        //文字--简略
        TextView part_of_text;

        full_text = helper.getView(R.id.tv_text_detailed);
        part_of_text = helper.getView(R.id.tv_text_simple);

        //点赞
        ImageView like = helper.getView(R.id.iv_like);
        // Only 0 and 1 set an icon; any other value leaves whatever icon the reused row view last
        // showed.
        switch (item.getLike()) {
            //0未点赞 ；1已点赞
            case 0:
                like.setImageResource(R.mipmap.icon_like_un);
                break;
            case 1:
                like.setImageResource(R.mipmap.icon_like_on);
                break;
        }
        //全文按钮
        TextView tv_full_text = helper.getView(R.id.tv_full_text);

        //文字
        String text = item.getText() == null ? "" : String.valueOf(item.getText());
        // A null text becomes "", so empty and missing text both take the else branch and hide all
        // three text views. Both text views get the same string, and which one is visible decides
        // the expanded or collapsed look.
        if (ObjectUtils.isNotEmpty(text)) {

            //隐藏详细文字
            full_text.setVisibility(View.GONE);
            //显示简略文本
            part_of_text.setVisibility(View.VISIBLE);

            //设置文字内容
            full_text.setText(text);
            //设置文字内容
            part_of_text.setText(text);

            //是否显示-全文
            if (text.length() > 70) {
                // The toggle button appears only for text longer than 70 characters: a
                // 71-character post shows it, a 70-character post hides it.
                tv_full_text.setVisibility(View.VISIBLE);
            } else {
                tv_full_text.setVisibility(View.GONE);
            }

            //是否全文
            switch (item.getIs_full_text()) {
                //0:否  1:是
                case 0:
                    //隐藏详细文本
                    full_text.setVisibility(View.GONE);
                    //显示简略文本
                    part_of_text.setVisibility(View.VISIBLE);
                    //设置按钮标签
                    tv_full_text.setText("全文");
                    break;
                // Flag 1 shows the detailed view and sets the button to its collapse label. Any
                // value other than 0 or 1 keeps the collapsed state set before this switch and
                // leaves the button label unchanged.
                case 1:
                    //显示详细文本
                    full_text.setVisibility(View.VISIBLE);
                    //隐藏简略文本
                    part_of_text.setVisibility(View.GONE);
                    //设置按钮标签
                    tv_full_text.setText("收起");
                    break;
            }
        } else {

            //隐藏详细文字
            full_text.setVisibility(View.GONE);
            //隐藏简略文本
            part_of_text.setVisibility(View.GONE);
            //隐藏全文按钮
            tv_full_text.setVisibility(View.GONE);
        }
    }


    /**
     * 附件信息
     */
    private void bindAttachmentData(BaseViewHolder helper, PersonalDynamicBean.DataBean.ListBean item) {
        // A new nested adapter on every bind, so a reused row never keeps the previous post's
        // attachments or listener.
        AdapterRvDynamicAttachment adapterRvDynamicAttachment = new AdapterRvDynamicAttachment(R.layout.item_rv_pd_attachment, item.getAttachment());
        //广告位
        adapterRvDynamicAttachment.addChildClickViewIds(R.id.cv_attachment_advertising);
        //视频
        adapterRvDynamicAttachment.addChildClickViewIds(R.id.cv_attachment_video);
        //图片
        adapterRvDynamicAttachment.addChildClickViewIds(R.id.cv_attachment_image);
        // Bound before the adapter reaches the RecyclerView, as AdapterRvDynamicAttachment
        // requires.
        adapterRvDynamicAttachment.bindPersonalDynamicDataListBean(item);
        // Here position is the index inside this post's attachment list, not the feed row.
        adapterRvDynamicAttachment.setOnItemChildClickListener((adapter, childView, position) -> {
            if (ObjectUtils.isNotEmpty(adapterRvPersonalDynamicCallback)) {
                List<String> dataList = adapterRvDynamicAttachment.getData();
                adapterRvPersonalDynamicCallback.clickAttachmentList(childView, dataList, position);
            }
        });

        //附件列表
        RecyclerView rv_attachment_list = helper.getView(R.id.rv_attachment_list);
        // Text-only posts keep their current layout manager and are hidden below.
        rv_attachment_list.setAdapter(adapterRvDynamicAttachment);
        //根据 附件类型 设置 布局管理器的列数
        //1文字 2图片 3视频
        switch (item.getAttachment_type()) {
            // Type 1 hides the grid. Types other than 1, 2 and 3 leave the visibility the reused
            // row had before.
            case 1:
                rv_attachment_list.setVisibility(View.GONE);
                break;
            case 2:
                // Images use a three-column grid; videos in case 3 get one column, so each fills
                // the row width.
                rv_attachment_list.setLayoutManager(new GridLayoutManager(rv_attachment_list.getContext(), 3));
                rv_attachment_list.setAdapter(adapterRvDynamicAttachment);
                rv_attachment_list.setVisibility(View.VISIBLE);
                break;
            case 3:
                rv_attachment_list.setLayoutManager(new GridLayoutManager(rv_attachment_list.getContext(), 1));
                rv_attachment_list.setAdapter(adapterRvDynamicAttachment);
                rv_attachment_list.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 回调
     */
    public void bindAdapterRvPersonalDynamicCallback(AdapterRvPersonalDynamicCallback adapterRvPersonalDynamicCallback) {

        //点击/点赞
        addChildClickViewIds(R.id.iv_like);
        //点击/文本内容全文
        addChildClickViewIds(R.id.tv_full_text);
        //点击/附件信息--视频
        addChildClickViewIds(R.id.cv_attachment_video);
        //点击/点赞
        addChildClickViewIds(R.id.iv_like);
        //点击/举报
        addChildClickViewIds(R.id.iv_report);

        // The field is set before the listener is installed, so the first reported click already
        // finds the callback.
        this.adapterRvPersonalDynamicCallback = adapterRvPersonalDynamicCallback;
        setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * Forwards every registered row child click, with its feed position, to clickChildView.
     */
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (ObjectUtils.isNotEmpty(adapterRvPersonalDynamicCallback)) {
                adapterRvPersonalDynamicCallback.clickChildView(view, position);
            }
        }
    };

    /**
     * Implemented by the screen that owns this feed to handle row and attachment clicks.
     */
    public interface AdapterRvPersonalDynamicCallback {
        void clickChildView(View view, int position);

        void clickAttachmentList(View view, List<String> dataList, int position);
    }
}
