/*
 * Shows the photos chosen for upload, with a sentinel entry whose url is add drawn as the
 * add-image tile instead of a photo.
 */
package com.melvitra.www.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.PhotoBean;

import java.util.List;

/**
 * 上传图像列表
 */

public class RvUploadImagesAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {
    public RvUploadImagesAdapter(int layoutResId, @Nullable List<PhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        // Backslashes are stripped before loading, so an escaped url such as a\/b.jpg loads as
        // a/b.jpg; the add check below still compares the raw url.
        String url = item.getUrl().replace("\\","");
        ImageView ivImage = helper.getView(R.id.iv_bg_image);
        // The add tile has no close button and real photos show one; both branches set its
        // visibility so recycled rows stay correct.
        if (StringUtils.equals("add", item.getUrl())) {
            ivImage.setImageResource(R.mipmap.add_images);
            helper.getView(R.id.iv_close).setVisibility(View.GONE);
        } else {
            ImageView ivClose = helper.getView(R.id.iv_close);
            ToolsImage.loadImage(ivImage, url);
            ivClose.setVisibility(View.VISIBLE);
        }
    }
}
