/*
 * Shows a member's photo grid with paging. A tapped photo opens a preview only when its
 * is_vip_show is positive; otherwise a source label is stored in a shared global and the subclass
 * is asked to prompt a VIP upgrade. bindViews attaches the adapter and listeners in one pass, and
 * loadMoreGoodsListData appends each page the subclass fetches from loadMoreData.
 */
package com.melvitra.www.ui.view.main.dating.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.melvitra.www.R;
import com.melvitra.www.adapter.dating.personal.PersonalPhotoAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.invite.PhotosBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:ViewPersonalPhoto
 */
public abstract class ViewPersonalPhoto {
    private View viewInflater;
    /**
     * Starts empty; every photo reaches it through loadMoreGoodsListData.
     */
    private PersonalPhotoAdapter personalPhotoAdapter = new PersonalPhotoAdapter(R.layout.item_personal_photo,
            new ArrayList<>());

    private View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.ll_back) {
            // 返回
            clickLlBack();
        }
    };

    public void bindViews(View view) {
        this.viewInflater = view;
        RecyclerView rvPhoto = viewInflater.findViewById(R.id.rv_photo);
        rvPhoto.setAdapter(personalPhotoAdapter);
        personalPhotoAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreData);
        // 点击对应item跳转到图片预览
        personalPhotoAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The preview gets the whole list plus the position so it can open at the tapped
            // photo. A zero or negative is_vip_show takes the upgrade path.
            if (((PhotosBean.DataBean.photo) adapter.getData().get(position)).getIs_vip_show() > 0) {
                clickSeePhoto(personalPhotoAdapter.getData(), position);
            } else {
                // Stored before clickUpVipLevel so the upgrade flow can read which screen sent the
                // user.
                ChuYuOlGlobal.sourceContent = "\u975e\u4f1a\u5458\u8d44\u6599\u9875\u770b\u76f8\u518c";
                clickUpVipLevel();
            }
        });
        // Debounced globally, so repeated fast taps on back reach clickLlBack once.
        ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.ll_back), clickListener);
    }

    /**
     * A non-empty page is appended and loading marked complete. An empty or null page calls
     * loadMoreEnd with its default argument, which leaves the end footer visible and stops further
     * load-more calls.
     */
    public void loadMoreGoodsListData(List<PhotosBean.DataBean.photo> listBeans) {
        BaseLoadMoreModule loadMoreModule = personalPhotoAdapter.getLoadMoreModule();
        if (ObjectUtils.isNotEmpty(listBeans)) {
            // 第N页的数据 就需要adapter #addData
            personalPhotoAdapter.addData(listBeans);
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

    // 页面预览相册列表图片
    protected abstract void clickSeePhoto(List<PhotosBean.DataBean.photo> selectPhotoList, int position);
}
