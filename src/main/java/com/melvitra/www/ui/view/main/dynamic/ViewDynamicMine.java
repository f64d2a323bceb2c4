/*
 * Binds a personal post feed screen to an inflated layout and leaves data loading, deletion, media
 * preview and re-editing to a subclass through abstract hooks. bindViews must run first, because
 * every other method uses the views it looks up. Fresh pages come in through
 * bindRvPersonDynamicData and later pages through addNewRvPersonDynamicData.
 * bindPersonDataFailBean shows a failure banner for one minute and keeps the bean for the retry
 * button. Row taps reach the adapter callback, which edits the list in place and passes deletes
 * and media taps to the subclass.
 */
package com.melvitra.www.ui.view.main.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.adapter.dynamic.AdapterRVMineDynamic;
import com.melvitra.www.entity.dynamic.PersonBean;
import com.melvitra.www.ui.dialog.OperationHintDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCREPTION：我的动态视图
 */
public abstract class ViewDynamicMine {

    private View llDynamicFailure; // 显示动态失败
    private ToolsDownTimer showDynamicFailureDownTime; // 显示失败信息-1分钟倒计时
    private PersonBean.DataBean.FailBean failBean;
    /**
     * One adapter instance serves the whole view; each full bind replaces its contents instead of
     * creating a new adapter.
     */
    private AdapterRVMineDynamic adapterRVMineDynamic = new AdapterRVMineDynamic(R.layout.item_rv_mine_dynamic, new ArrayList<>());
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvPersonDynamic;
    private TextView tvDataHint;

    private View viewInflater;

    public void bindViews(View view) {

        viewInflater = view;

        View tvAgainEdit = view.findViewById(R.id.tv_again_edit);
        ClickUtils.applyGlobalDebouncing(tvAgainEdit, clickListener);

        llDynamicFailure = view.findViewById(R.id.ll_dynamic_failure);

        rvPersonDynamic = view.findViewById(R.id.rv_person_dynamic);

        tvDataHint = view.findViewById(R.id.tv_data_hint);


        swipeRefreshLayout = view.findViewById(R.id.swipe);
        // The spinner is switched on at bind time and only turned off in bindRvPersonDynamicData,
        // so the first load has to end there.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A manual refresh hides any failure banner before asking the subclass for data, so an
            // old failure is not left over new results.
            llDynamicFailure.setVisibility(View.GONE);
            refreshingData();
        });


    }

    /**
     * 刷新数据
     */
    public abstract void refreshingData();

    private void startDynamicFailureDownTime() {
        llDynamicFailure.setVisibility(View.VISIBLE);
        // The timer is created on the first failure and reused after that; its onFinish hides the
        // banner 60 * 1000 ms = 60 s after it starts.
        if (ObjectUtils.isEmpty(showDynamicFailureDownTime)) {
            showDynamicFailureDownTime = new ToolsDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    llDynamicFailure.setVisibility(View.GONE);
                }
            }.start();
        } else {
            showDynamicFailureDownTime.start();
        }
    }

    public void bindPersonDataFailBean(PersonBean.DataBean.FailBean failBean) {

        // An empty bean hides the banner at once. The bean is stored in both cases, so the retry
        // button passes whatever was bound last, possibly null.
        if (ObjectUtils.isEmpty(failBean)) {
            llDynamicFailure.setVisibility(View.GONE);
        } else {
            startDynamicFailureDownTime();
        }

        this.failBean = failBean;

    }

    public void bindRvPersonDynamicData(List<PersonBean.DataBean.ListBean> data) {
        // Every full load replaces the list, re-attaches the adapter and re-registers the row
        // callback and load-more listener. When data is empty, the hint is shown in place of the
        // list.
        adapterRVMineDynamic.setNewInstance(data);
        rvPersonDynamic.setAdapter(adapterRVMineDynamic);
        swipeRefreshLayout.setRefreshing(false);
        adapterRVMineDynamic.bindAdapterRVPersonDynamicCallback(adapterRVPersonDynamicCallback);
        adapterRVMineDynamic.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreData);

        rvPersonDynamic.setVisibility(ObjectUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        tvDataHint.setVisibility(ObjectUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加数据
     */
    public void addNewRvPersonDynamicData(List<PersonBean.DataBean.ListBean> data) {
        // An empty page tells the load-more module that nothing more is coming; a non-empty page
        // finishes the current load so the next scroll can request again. addData runs in both
        // cases.
        if (ObjectUtils.isEmpty(data)) {
            adapterRVMineDynamic.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapterRVMineDynamic.getLoadMoreModule().loadMoreComplete();
        }
        adapterRVMineDynamic.addData(data);
    }


    private AdapterRVMineDynamic.AdapterRVPersonDynamicCallback adapterRVPersonDynamicCallback = new AdapterRVMineDynamic.AdapterRVPersonDynamicCallback() {
        @Override
        public void clickChildView(View childView, int position) {
            // The bean is looked up by adapter position, so the position indexes the adapter's
            // current list.
            PersonBean.DataBean.ListBean listBean = adapterRVMineDynamic.getData().get(position);
            switch (childView.getId()) {
                case R.id.tv_full_text:   // 全文
                    // Flips the full-text flag: 0 becomes 1 and any other value becomes 0. The
                    // whole list is then redrawn to show the new state.
                    listBean.setIs_full_text(listBean.getIs_full_text() == 0 ? 1 : 0);
                    adapterRVMineDynamic.notifyDataSetChanged();
                    break;
                case R.id.tv_delete:      // 删除
                    OperationHintDialog2 dialog = new OperationHintDialog2(viewInflater.getContext());
                    dialog.setHintMessage(StringUtils.getString(R.string.is_delete_this_dynamic));
                    // Only the dialog's buttons can close it. On confirm, the id is read before
                    // removeAt, the row is removed locally, and the subclass gets the id to
                    // delete.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setPositiveClick(StringUtils.getString(R.string.determine), () -> {
                        String dynamicId = String.valueOf(listBean.getId());
                        adapterRVMineDynamic.removeAt(position);
                        clickDelete(dynamicId);
                    });
                    dialog.setNegativeClick(StringUtils.getString(R.string.cancel), dialog::dismiss);
                    dialog.show();
                    break;
            }
        }

        @Override
        public void clickAttachmentList(View attachmentView, List<String> urlList, int checkedPosition) {
            switch (attachmentView.getId()) {
                case R.id.cv_attachment_video:         // 视频
                case R.id.cv_attachment_advertising:   // 广告
                    // Video and advertising attachments use only the first URL, and nothing is
                    // played unless that URL passes the URL check.
                    String urlPath = urlList.get(0);
                    if (RegexUtils.isURL(urlPath)) {
                        clickAttachmentVideo(urlPath);
                    }
                    break;
                case R.id.cv_attachment_image:         // 图片
                    // Builds one image entry per URL, each carrying the tapped index and the total
                    // count. With three URLs and the second one tapped, three entries are made
                    // with checkedPosition 1. An empty or null list still calls the hook, with an
                    // empty list.
                    List<LocalMedia> medias = new ArrayList<>();
                    if (ObjectUtils.isNotEmpty(urlList)) {
                        for (int i = 0; i < urlList.size(); i++) {
                            medias.add(new LocalMedia(urlList.get(i), 0, false, checkedPosition, urlList.size(), PictureMimeType.ofImage()));
                        }
                    }
                    clickAttachmentImage(checkedPosition, medias);
                    break;
            }
        }
    };

    /**
     * 加载更多
     */
    public abstract void loadMoreData();

    /**
     * 删除
     */
    public abstract void clickDelete(String id);

    /**
     * 图片预览
     */
    public abstract void clickAttachmentImage(int checkedPosition, List<LocalMedia> medias);

    /**
     * 视频播放
     */
    public abstract void clickAttachmentVideo(String urlPath);

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_again_edit:
                    // Passes the last bean given to bindPersonDataFailBean, which may be null.
                    clickAgainEdit(failBean);
                    break;
            }
        }
    };

    /**
     * 重新编辑
     */
    public abstract void clickAgainEdit(PersonBean.DataBean.FailBean failBean);

}
