/*
 * Drives the nearby dynamics feed with pull-to-refresh and paging. bindViews starts the refresh
 * spinner, routes pull-to-refresh to refreshing, binds the child-click callback and finds the
 * RecyclerView. bindRvNearbyDynamicData then loads a page, attaches the adapter and stops the
 * spinner, and addNewNearbyDynamicData appends later pages. Taps are checked before they reach the
 * subclass: official accounts open nothing, and detail links and video addresses must pass a URL
 * check. releaseViewNearbyDynamic cancels any dialogs still held.
 */
package com.melvitra.www.ui.view.main.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.adapter.dynamic.AdapterRvNearbyDynamic;
import com.melvitra.www.entity.dynamic.IndexBean;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDynamic {
    private View viewInflater;
    private SwipeRefreshLayout swipeRefreshLayout;  // 下拉刷新、上拉加载更多布局
    private RecyclerView rvNearbyDynamic;

    private OperationHintDialog operationHintDialog;    // 操作提示弹框

    private OpenVipDialog openVipDialog;    // 开通会员弹框

    /**
     * One adapter for the life of the view, created empty and refilled by setNewInstance on each
     * refresh.
     */
    private AdapterRvNearbyDynamic adapterRvNearbyDynamic = new AdapterRvNearbyDynamic(R.layout.item_rv_nearby_dynamic,
            new ArrayList<>());

    /**
     * Maps the tapped child view id to an action on the item at that position in the adapter's
     * current data.
     */
    private AdapterRvNearbyDynamic.AdapterRvNearbyDynamicCallback adapterRvNearbyDynamicCallback = new AdapterRvNearbyDynamic.AdapterRvNearbyDynamicCallback() {
        @Override
        public void clickChildView(View view, int position) {
            IndexBean.DataBean.ListBean listBean = adapterRvNearbyDynamic.getData().get(position);
            switch (view.getId()) {
                // A nonzero is_official returns from the whole callback. Otherwise sex must be
                // numeric text, since Integer.parseInt throws NumberFormatException on anything
                // else.
                case R.id.ll_user_details:
                    // 用户跳转详情页
                    if (listBean.getIs_official() != 0) {
                        // 官方账号不跳转
                        return;
                    }
                    // 点击用户
                    String memberId = String.valueOf(listBean.getMember_id());

                    int gender = Integer.parseInt(listBean.getSex());

                    // 用户朋友圈跳转
                    clickLlUserDetails(gender, memberId);
                    break;
                // As in the personal list, the operation code comes from the old value: like 0
                // sends "1" and becomes 1, nonzero sends "2" and becomes 0. The redraw happens
                // before the subclass call.
                case R.id.iv_like:
                    // 点赞
                    // 点赞操作状态
                    String like_operate = String.valueOf(listBean.getLike() == 0 ? 1 : 2);
                    // 控制点赞图标展示状态
                    listBean.setLike(listBean.getLike() == 0 ? 1 : 0);
                    // 文章id
                    String dynamic_id = String.valueOf(listBean.getId());
                    // 刷新本地数据
                    adapterRvNearbyDynamic.notifyDataSetChanged();
                    // 点赞，取消点赞事件
                    clickIvLike(dynamic_id, like_operate);
                    break;
                case R.id.iv_report:
                    // 举报
                    String reportDynamicId = String.valueOf(listBean.getId());
                    clickReportDynamic(reportDynamicId);
                    break;
                case R.id.tv_full_text:
                    // 全文
                    // 切换是否全文显示
                    listBean.setIs_full_text(listBean.getIs_full_text() == 0 ? 1 : 0);
                    // 刷新本地数据 展示全文
                    adapterRvNearbyDynamic.notifyDataSetChanged();
                    break;
                // String.valueOf turns a null link into the text "null", which fails the URL
                // check, so the error toast shows instead of opening details.
                case R.id.ll_look_details:
                    // 查看详情
                    String url = String.valueOf(listBean.getLink());
                    if (RegexUtils.isURL(url)) {
                        clickLlLookDetails(url);
                    } else {
                        ToastUtil.show(StringUtils.getString(R.string.link_error));
                    }
                    break;
            }
        }

        @Override
        public void clickAttachmentList(View view, List<String> attachment, int position) {
            switch (view.getId()) {
                // Every attachment becomes a LocalMedia, each carrying the tapped position and the
                // total count. For example, three images with the second tapped give three entries
                // and clickAttachmentImage(1, list). An empty or null attachment list calls
                // nothing.
                case R.id.cv_attachment_image:
                    List<LocalMedia> selectList = new ArrayList<>();
                    if (ObjectUtils.isNotEmpty(attachment)) {
                        // 点击图片，浏览
                        for (int i = 0; i < attachment.size(); i++) {
                            LocalMedia localMedia = new LocalMedia(attachment.get(i), 0, false,
                                    position, attachment.size(), PictureMimeType.ofImage());
                            selectList.add(localMedia);
                        }
                    }
                    if (ObjectUtils.isNotEmpty(selectList)) {
                        // 浏览多张图片
                        clickAttachmentImage(position, selectList);
                    }
                    break;
                // Only the first attachment is used, and it is forwarded only when it passes the
                // URL check. An empty list would make get(0) throw.
                case R.id.cv_attachment_video:
                case R.id.cv_attachment_advertising:
                    // 点击视频、广告
                    String attachmentVideoUrl = attachment.get(0);
                    if (RegexUtils.isURL(attachmentVideoUrl)) {
                        clickAttachmentVideo(attachmentVideoUrl);
                    }
                    break;
            }
        }
    };

    public void bindViews(View view) {
        this.viewInflater = view;
        swipeRefreshLayout = viewInflater.findViewById(R.id.swipe);
        // The spinner shows from the moment the views bind until bindRvNearbyDynamicData stops it
        // once the first page arrives.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this::refreshing);


        // The callback is attached here, before any data, so it is already in place when the
        // adapter is first set on the list.
        adapterRvNearbyDynamic.bindAdapterRvNearbyDynamicCallback(adapterRvNearbyDynamicCallback);

        rvNearbyDynamic = viewInflater.findViewById(R.id.rv_nearby_dynamic);
    }

    /**
     * Must follow bindViews, which sets the RecyclerView and refresh layout used here. Each call,
     * including one per pull-to-refresh, replaces the whole data set.
     */
    public void bindRvNearbyDynamicData(List<IndexBean.DataBean.ListBean> listBeanList) {
        adapterRvNearbyDynamic.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapterRvNearbyDynamic.setNewInstance(listBeanList);
        rvNearbyDynamic.setAdapter(adapterRvNearbyDynamic);
        // 停止刷新
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * An empty or null page ends paging with the footer hidden, because true is passed to
     * loadMoreEnd. A non-empty page marks loading complete and is appended.
     */
    public void addNewNearbyDynamicData(List<IndexBean.DataBean.ListBean> listBeanList) {
        if (ObjectUtils.isEmpty(listBeanList)) {
            adapterRvNearbyDynamic.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapterRvNearbyDynamic.getLoadMoreModule().loadMoreComplete();
        }

        adapterRvNearbyDynamic.addData(listBeanList);
    }

    // 释放资源
    public void releaseViewNearbyDynamic() {
        // For a non-collection object, isNotEmpty is a null check. Each dialog is cancelled and
        // dropped only when present, so repeated calls do nothing further.
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(openVipDialog)) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
    }

    // 认证弹窗
    public abstract void clickToApprove();

    // 点赞、取消点赞
    public abstract void clickIvLike(String dynamic_id, String like_operate);

    // 举报
    public abstract void clickReportDynamic(String reportDynamicId);

    // 用户跳转详情页
    public abstract void clickLlUserDetails(int gender, String memberId);

    // 点击播放视频
    public abstract void clickAttachmentVideo(String attachmentVideoUrl);

    // 点击img图片
    public abstract void clickAttachmentImage(int position, List<LocalMedia> selectList);

    // 查看详情
    public abstract void clickLlLookDetails(String url);

    // 刷新数据
    public abstract void refreshing();

    // 加载更多数据
    public abstract void loadMore();


}
