/*
 * Renders each attachment URL of the user's own post as either an image card or a video card,
 * based on the parent post's attachment_type. It has no advertising card. bindIndexDataListBean
 * must be called before binding, because convert reads the parent item without a null check.
 */
package com.melvitra.www.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.PersonBean;

import java.util.List;

public class AdapterRvMineAttachment extends BaseQuickAdapter<String, BaseViewHolder> {

    private PersonBean.DataBean.ListBean personBeanDataListBean;

    public void bindIndexDataListBean(PersonBean.DataBean.ListBean personBeanDataListBean) {
        this.personBeanDataListBean = personBeanDataListBean;
    }

    public AdapterRvMineAttachment(int layout, List<String> data) {
        super(layout, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        View cv_attachment_video = baseViewHolder.getView(R.id.cv_attachment_video);
        View cv_attachment_image = baseViewHolder.getView(R.id.cv_attachment_image);
        // 2 shows the image card and 3 the video card; any other type leaves both cards as the
        // layout or recycled holder had them.
        int attachment_type = personBeanDataListBean.getAttachment_type();
        switch (attachment_type) {
            case 2:
                //图片
                ToolsImage.loadImage((ImageView) baseViewHolder.getView(R.id.iv_attachment_image), s);
                cv_attachment_image.setVisibility(View.VISIBLE);
                cv_attachment_video.setVisibility(View.GONE);
                break;
            case 3:
                //视频
                ToolsImage.loadImage((ImageView) baseViewHolder.getView(R.id.iv_attachment_video), s);
                cv_attachment_video.setVisibility(View.VISIBLE);
                cv_attachment_image.setVisibility(View.GONE);
                break;
        }
    }
}
