/*
 * Shows a member's video grid with paging. A tapped video goes to the subclass for playback only
 * when its is_vip_show is positive; otherwise a source label is stored in a shared global and an
 * upgrade prompt is requested. bindViews attaches the adapter and listeners once, and
 * loadMoreGoodsListData appends each page that the subclass fetches when loadMoreData fires.
 */
package com.melvitra.www.ui.view.main.dating.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.melvitra.www.R;
import com.melvitra.www.adapter.dating.personal.PersonalVideoAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.invite.VideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:ViewPersonalVideo
 */
public abstract class ViewPersonalVideo {
    private View viewInflater;
    /**
     * Starts with an empty ArrayList; all videos are appended to it through loadMoreGoodsListData.
     */
    private PersonalVideoAdapter personalVideoAdapter = new PersonalVideoAdapter(R.layout.item_personal_video,
            new ArrayList<>());

    private View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.ll_back) {
            // 返回
            clickLlBack();
        }
    };

    public void bindViews(View view) {
        this.viewInflater = view;
        RecyclerView rvVideo = viewInflater.findViewById(R.id.rv_video);
        rvVideo.setAdapter(personalVideoAdapter);
        personalVideoAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreData);
        // 点击对应item跳转到视频播放
        personalVideoAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The cast rests on the adapter's list being the ArrayList given at construction, to
            // which addData appends.
            ArrayList<VideoBean.DataBean.video> data = (ArrayList<VideoBean.DataBean.video>) personalVideoAdapter.getData();
            VideoBean.DataBean.video beanClass = (VideoBean.DataBean.video) adapter.getData().get(position);
            // Positive is_vip_show passes the full list and tapped position on; zero or negative
            // goes to the upgrade prompt instead.
            if (beanClass.getIs_vip_show() > 0) {
                clickSeePhoto(data, position);
            } else {
                // Set before clickUpVipLevel so the upgrade flow can tell this screen's video tap
                // apart from other sources.
                ChuYuOlGlobal.sourceContent = "\u975e\u4f1a\u5458\u8d44\u6599\u9875\u770b\u89c6\u9891";
                clickUpVipLevel();
            }

        });
        ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.ll_back), clickListener);
    }

    /**
     * Non-empty pages are appended, then loading is marked complete so the next page can be
     * requested. An empty or null page calls loadMoreEnd, which stops paging and keeps the end
     * footer shown.
     */
    public void loadMoreGoodsListData(List<VideoBean.DataBean.video> listBeans) {
        BaseLoadMoreModule loadMoreModule = personalVideoAdapter.getLoadMoreModule();
        if (ObjectUtils.isNotEmpty(listBeans)) {
            // 第N页的数据 就需要adapter #addData
            personalVideoAdapter.addData(listBeans);
            loadMoreModule.loadMoreComplete();
        } else {
            // 数据为空数组，表示已经加载完最后一页数据了
            loadMoreModule.loadMoreEnd();
        }
    }

    // 去升级vip等级
    public abstract void clickUpVipLevel();

    // 加载更多数据
    public abstract void loadMoreData();

    // 返回
    public abstract void clickLlBack();

    // 预览视频列表
    protected abstract void clickSeePhoto(ArrayList<VideoBean.DataBean.video> selectPhotoList, int position);
}
