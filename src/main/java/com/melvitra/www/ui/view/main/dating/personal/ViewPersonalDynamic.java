/*
 * Drives a member's personal dynamics list. Subclasses supply the actions, and this class wires
 * the back button, the RecyclerView and the adapter's child-click callback to them. bindViews must
 * run first, because it looks up the RecyclerView and hint text that bindRvPersonalDynamicData
 * later uses. That method loads the first page, attaches the adapter, callback and load-more
 * listener, and swaps the list for the hint when the page is empty. Later pages arrive through
 * addNewRvPersonalDynamicData. Like and full-text taps change the item in place and redraw before
 * the subclass hears of them.
 */
package com.melvitra.www.ui.view.main.dating.personal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.adapter.dating.AdapterRvPersonalDynamic;
import com.melvitra.www.entity.dating.PersonalDynamicBean;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPersonalDynamic {
    private View viewInflater;
    private RecyclerView rvPersonalDynamic;
    private TextView tvDataHint;

    /**
     * Built at field init with an empty list, so one adapter instance exists before any data
     * arrives; setNewInstance later swaps its contents.
     */
    private AdapterRvPersonalDynamic adapterRvPersonalDynamic = new AdapterRvPersonalDynamic(R.layout.item_rv_personal_dynamic
            , new ArrayList<>());

    /**
     * Maps the id of the tapped child view to an action. The position indexes the adapter's
     * current data list.
     */
    private AdapterRvPersonalDynamic.AdapterRvPersonalDynamicCallback adapterRvPersonalDynamicCallback = new AdapterRvPersonalDynamic.AdapterRvPersonalDynamicCallback() {
        @Override
        public void clickChildView(View view, int position) {
            PersonalDynamicBean.DataBean.ListBean listBean = adapterRvPersonalDynamic.getData().get(position);
            switch (view.getId()) {
                // The operation code is read from the old like value before it is toggled. For
                // example, like 0 gives operation "1" and sets like to 1, while like 1 gives "2"
                // and sets it to 0. The row is redrawn before clickIvLike, so the icon changes
                // whatever the subclass then does.
                case R.id.iv_like:
                    // 点赞
                    // 点赞操作状态
                    String like_operate = String.valueOf(listBean.getLike() == 0 ? 1 : 2);
                    // 控制点赞图标展示状态
                    listBean.setLike(listBean.getLike() == 0 ? 1 : 0);
                    // 文章id
                    String dynamic_id = String.valueOf(listBean.getId());
                    // 刷新本地数据
                    adapterRvPersonalDynamic.notifyDataSetChanged();
                    // 点赞，取消点赞事件
                    clickIvLike(dynamic_id, like_operate);
                    break;
                case R.id.iv_report:
                    // 举报
                    String reportDynamicId = String.valueOf(listBean.getId());
                    clickReportDynamic(reportDynamicId);
                    break;
                // Any nonzero is_full_text goes to 0 and 0 goes to 1, so each tap flips between
                // collapsed and full text.
                case R.id.tv_full_text:
                    // 全文
                    // 切换是否全文显示
                    listBean.setIs_full_text(listBean.getIs_full_text() == 0 ? 1 : 0);
                    // 刷新本地数据 展示全文
                    adapterRvPersonalDynamic.notifyDataSetChanged();
                    break;
            }

        }

        @Override
        public void clickAttachmentList(View view, List<String> attachment, int position) {
            switch (view.getId()) {
                // Builds a single LocalMedia from the tapped path, carrying the tapped position
                // and the attachment count. Only that one entry is passed on.
                case R.id.cv_attachment_image:
                    // 选择的是图片
                    LocalMedia localMedia = new LocalMedia(attachment.get(position), 0, false,
                            position, attachment.size(), PictureMimeType.ofImage());
                    List<LocalMedia> selectList = new ArrayList<>();
                    selectList.add(localMedia);
                    // 浏览图片
                    clickAttachmentImage(selectList);
                    break;
                // Video and advertising taps both use the first attachment whatever the position,
                // so the list must hold at least one entry or get(0) throws.
                case R.id.cv_attachment_video:
                case R.id.cv_attachment_advertising:
                    // 点击视频、广告
                    String attachmentVideoUrl = attachment.get(0);
                    clickAttachmentVideo(attachmentVideoUrl);
                    break;
            }
        }
    };
    private View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.ll_back) {
            // 返回
            clickBack();
        }
    };

    public void bindViews(View view) {
        this.viewInflater = view;
        // Debouncing is global, so rapid repeated taps on back trigger clickBack only once within
        // the debounce window.
        ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.ll_back), clickListener);
        rvPersonalDynamic = viewInflater.findViewById(R.id.rv_personal_dynamic);
        tvDataHint = viewInflater.findViewById(R.id.tv_data_hint);
    }

    /**
     * Each call replaces the adapter's data and rebinds the callback and load-more listener. When
     * the list is null or empty, the RecyclerView is hidden and the hint text is shown.
     */
    public void bindRvPersonalDynamicData(List<PersonalDynamicBean.DataBean.ListBean> personalDynamicBeanList) {
        adapterRvPersonalDynamic.setNewInstance(personalDynamicBeanList);
        rvPersonalDynamic.setAdapter(adapterRvPersonalDynamic);

        adapterRvPersonalDynamic.bindAdapterRvPersonalDynamicCallback(adapterRvPersonalDynamicCallback);
        adapterRvPersonalDynamic.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreData);
        if (ObjectUtils.isEmpty(personalDynamicBeanList)) {
            rvPersonalDynamic.setVisibility(View.GONE);
            tvDataHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or null page ends paging with loadMoreEnd(true), where true hides the end footer.
     * Otherwise loadMoreComplete lets the next page load. addData runs in both cases.
     */
    public void addNewRvPersonalDynamicData(List<PersonalDynamicBean.DataBean.ListBean> listBeans) {
        if (ObjectUtils.isEmpty(listBeans)) {
            adapterRvPersonalDynamic.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapterRvPersonalDynamic.getLoadMoreModule().loadMoreComplete();
        }

        adapterRvPersonalDynamic.addData(listBeans);
    }

    // 点赞、取消点赞
    public abstract void clickIvLike(String dynamic_id, String like_operate);

    // 举报
    public abstract void clickReportDynamic(String reportDynamicId);

    // 点击img图片
    public abstract void clickAttachmentImage(List<LocalMedia> selectList);

    // 点击播放视频
    public abstract void clickAttachmentVideo(String attachmentVideoUrl);

    // 加载更多数据
    public abstract void loadMoreData();

    // 返回
    public abstract void clickBack();
}
