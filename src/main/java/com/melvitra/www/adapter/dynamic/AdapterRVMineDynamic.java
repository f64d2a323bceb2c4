/*
 * Binds a user's own posts into a paged RecyclerView list. Each row shows the avatar, nickname and
 * time, the body text with a collapse and expand toggle, and a nested grid of attachments. convert
 * builds a fresh AdapterRvMineAttachment for the row's attachment list, then fills the header and
 * text views. Clicks on the delete and full-text views, and on the nested attachment cards, all go
 * to one AdapterRVPersonDynamicCallback. They are ignored until bindAdapterRVPersonDynamicCallback
 * sets it. The expand state is read from each item's is_full_text, and this adapter never changes
 * it, so the text only toggles when the caller updates the item and the row is bound again.
 */
package com.melvitra.www.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.PersonBean;

import java.util.List;

public class AdapterRVMineDynamic extends BaseQuickAdapter<PersonBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receiver for row and attachment clicks; it stays null until bound, and every forward checks
     * it before calling.
     */
    public AdapterRVPersonDynamicCallback adapterRVPersonDynamicCallback;

    public AdapterRVMineDynamic(int layoutResId, List<PersonBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonBean.DataBean.ListBean item) {
        bindAttachmentData(helper, item);
        bindUserData(helper, item);
    }

    private void bindUserData(BaseViewHolder helper, PersonBean.DataBean.ListBean item) {
        ToolsImage.loadRadiusImage((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        ((TextView) helper.getView(R.id.tv_nickname)).setText(String.valueOf(item.getNickname()));
        ((TextView) helper.getView(R.id.tv_create_time)).setText(item.getCreate_time());
        TextView tv_text_detailed = helper.getView(R.id.tv_text_detailed);//详细文章内容
        TextView tv_text_simple = helper.getView(R.id.tv_text_simple);//简单文章内容（文字个数大于60显示简介，下面显示全文）
        TextView tv_full_text = helper.getView(R.id.tv_full_text);//全文
        // text is null only when getText() returns null; any other value is turned into its string
        // form.
        String text = item.getText() == null ? null : String.valueOf(item.getText());
        //显示文章正文
        if (ObjectUtils.isNotEmpty(text)) {
            tv_text_detailed.setVisibility(View.GONE);
            tv_text_simple.setVisibility(View.VISIBLE);
            // Both views always get the whole string; the collapsed and expanded states differ
            // only in which of them is visible.
            tv_text_detailed.setText(text);
            tv_text_simple.setText(text);

            //判断是否需要全文按钮
            if (text.length() > 60) {
                tv_full_text.setVisibility(View.VISIBLE);
            } else {
                tv_full_text.setVisibility(View.GONE);
            }

            //是否显示全文
            int is_full_text = item.getIs_full_text();
            // A value of 0 shows the short view with the full-text label, and 1 shows the detailed
            // view with the pack-up label. Any other value keeps the short view from above, and
            // the label keeps whatever text the recycled view held.
            switch (is_full_text) {
                case 0:
                    tv_full_text.setText(StringUtils.getString(R.string.full_text));
                    tv_text_detailed.setVisibility(View.GONE);
                    tv_text_simple.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tv_full_text.setText(StringUtils.getString(R.string.pack_up));
                    tv_text_detailed.setVisibility(View.VISIBLE);
                    tv_text_simple.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Null or empty text hides all three views, so the row shows only the header and
            // attachments.
            tv_text_detailed.setVisibility(View.GONE);
            tv_text_simple.setVisibility(View.GONE);
            tv_full_text.setVisibility(View.GONE);
        }
    }

    private void bindAttachmentData(BaseViewHolder helper, PersonBean.DataBean.ListBean item) {
        //加载图片等附件
        AdapterRvMineAttachment adapterPersonDynamicAttachment = new AdapterRvMineAttachment(R.layout.item_rv_pd_attachment, item.getAttachment());
        adapterPersonDynamicAttachment.addChildClickViewIds(R.id.cv_attachment_advertising, R.id.cv_attachment_video, R.id.cv_attachment_image);
        // A tap on a nested card passes the child adapter's whole URL list and the tapped index,
        // so tapping the third image sends position 2.
        adapterPersonDynamicAttachment.setOnItemChildClickListener((adapter, view, position) -> {
            if (ObjectUtils.isNotEmpty(adapterRVPersonDynamicCallback)) {
                List<String> data = adapterPersonDynamicAttachment.getData();
                adapterRVPersonDynamicCallback.clickAttachmentList(view, data, position);
            }
        });

        // The child adapter is given the row item next, because its convert reads attachment_type
        // from that item and would fail without it.
        RecyclerView rv_pd_attachment = helper.getView(R.id.rv_pd_attachment);
        //根据动态类型加载动态详情
        adapterPersonDynamicAttachment.bindIndexDataListBean(item);
        //动态类型
        int attachment_type = item.getAttachment_type();
        //判断动态类型
        switch (attachment_type) {
            // Type 1 is text only, so the list is hidden and no adapter is set; types other than
            // 1, 2 and 3 leave the list as the recycled view had it.
            case 1:
                //文字
                rv_pd_attachment.setVisibility(View.GONE);
                break;

            // Images use a three-column grid; videos below use a single column.
            case 2:
                //图片
                rv_pd_attachment.setLayoutManager(new GridLayoutManager(rv_pd_attachment.getContext(), 3));
                rv_pd_attachment.setAdapter(adapterPersonDynamicAttachment);
                rv_pd_attachment.setVisibility(View.VISIBLE);
                break;

            case 3:
                //视频
                rv_pd_attachment.setLayoutManager(new GridLayoutManager(rv_pd_attachment.getContext(), 1));
                rv_pd_attachment.setAdapter(adapterPersonDynamicAttachment);
                rv_pd_attachment.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Must be called for row clicks to reach the callback; calling it again replaces the stored
     * callback.
     */
    public void bindAdapterRVPersonDynamicCallback(AdapterRVPersonDynamicCallback adapterRVPersonDynamicCallback) {
        this.adapterRVPersonDynamicCallback = adapterRVPersonDynamicCallback;
        addChildClickViewIds(R.id.tv_delete, R.id.tv_full_text);
        setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * Delete and full-text taps are forwarded the same way, so the callback tells them apart by
     * view.getId().
     */
    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        switch (view.getId()) {
            case R.id.tv_delete://删除
                if (ObjectUtils.isNotEmpty(adapterRVPersonDynamicCallback)) {
                    adapterRVPersonDynamicCallback.clickChildView(view, position);
                }
                break;

            case R.id.tv_full_text://全文
                if (ObjectUtils.isNotEmpty(adapterRVPersonDynamicCallback)) {
                    adapterRVPersonDynamicCallback.clickChildView(view, position);
                }
                break;
        }
    };

    //个人动态
    public interface AdapterRVPersonDynamicCallback {
        /**
         * Receives the tapped row view and its adapter position.
         */
        void clickChildView(View view, int position);

        /**
         * Receives the tapped attachment view, the row's attachment URL list and the index within
         * it.
         */
        void clickAttachmentList(View view, List<String> data, int position);
    }
}
