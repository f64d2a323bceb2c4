/*
 * Renders a strip of post previews, where each cell turns on exactly one of three containers based
 * on attachment type (1 text, 2 image, 3 video). The text preview shows the post text. Image and
 * video previews load only the first attachment URL, so those posts need at least one attachment.
 * Types outside 1 to 3 change nothing, and the cell keeps whatever the reused view showed last.
 */
package com.melvitra.www.adapter.dating.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.CenterAllBean;

import java.util.List;

/**
 * 动态预览信息
 *
 */
public class RvAdapterDynamicPreview extends BaseQuickAdapter<CenterAllBean.DataBean.SpaceBean.ListBean, BaseViewHolder> {


    public RvAdapterDynamicPreview(int layoutResId, List<CenterAllBean.DataBean.SpaceBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterAllBean.DataBean.SpaceBean.ListBean item) {
        View image_dynamic = helper.getView(R.id.cv_image_dynamic);
        View video_dynamic = helper.getView(R.id.cv_video_dynamic);
        View text_dynamic = helper.getView(R.id.cv_text_dynamic);
        // Each case sets all three containers, so a reused cell never shows two previews at once.
        switch (item.getAttachment_type()) {
            //1文字 2图片 3视频
            case 1:
                image_dynamic.setVisibility(View.GONE);
                video_dynamic.setVisibility(View.GONE);
                text_dynamic.setVisibility(View.VISIBLE);
                TextView tv_text_dynamic = helper.getView(R.id.tv_text_dynamic);
                tv_text_dynamic.setText(String.valueOf(item.getText()));
                break;
            case 2:
                image_dynamic.setVisibility(View.VISIBLE);
                video_dynamic.setVisibility(View.GONE);
                text_dynamic.setVisibility(View.GONE);
                ImageView iv_image_dynamic = helper.getView(R.id.iv_image_dynamic);
                // Only the first attachment is shown; get(0) throws if an image post's list is
                // empty.
                ToolsImage.loadImage(iv_image_dynamic, item.getAttachment().get(0));
                break;
            case 3:
                image_dynamic.setVisibility(View.GONE);
                video_dynamic.setVisibility(View.VISIBLE);
                text_dynamic.setVisibility(View.GONE);
                ImageView iv_video_dynamic = helper.getView(R.id.iv_video_dynamic);
                // The video preview loads its first attachment URL as a still image.
                ToolsImage.loadImage(iv_video_dynamic, item.getAttachment().get(0));

                break;
        }
    }
}
