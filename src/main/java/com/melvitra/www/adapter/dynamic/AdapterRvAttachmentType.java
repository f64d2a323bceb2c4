/*
 * Renders one attachment URL per cell for a nearby-feed post, choosing between image, video and
 * advertising cards. The choice comes from the parent post's attachment_type and is_official.
 * bindIndexDataListBean must be called before any cell binds, because convert reads the parent
 * item without a check. Images go to the image card, videos from ordinary posts go to the video
 * card, and videos from official posts go to the advertising card.
 */
package com.melvitra.www.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.IndexBean;

import java.util.List;

public class AdapterRvAttachmentType extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The parent post shared by every cell of this adapter.
     */
    private IndexBean.DataBean.ListBean indexDataListBean;

    public void bindIndexDataListBean(IndexBean.DataBean.ListBean indexDataListBean) {
        this.indexDataListBean = indexDataListBean;
    }

    public AdapterRvAttachmentType(int layout, List<String> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        View cv_attachment_advertising = baseViewHolder.getView(R.id.cv_attachment_advertising);
        View cv_attachment_video = baseViewHolder.getView(R.id.cv_attachment_video);
        View cv_attachment_image = baseViewHolder.getView(R.id.cv_attachment_image);
        // Type 2 fills the image card and type 3 branches on is_official; any other type changes
        // nothing, leaving card visibility from the layout or the recycled holder.
        int attachment_type = indexDataListBean.getAttachment_type();
        switch (attachment_type) {
            case 2:
                //图片
                ToolsImage.loadImage((ImageView) baseViewHolder.getView(R.id.iv_attachment_image), s);
                cv_attachment_advertising.setVisibility(View.GONE);
                cv_attachment_video.setVisibility(View.GONE);
                cv_attachment_image.setVisibility(View.VISIBLE);
                break;
            case 3:
                //视频
                int is_official = indexDataListBean.getIs_official();
                switch (is_official) {
                    case 0:
                        ToolsImage.loadImage((ImageView) baseViewHolder.getView(R.id.iv_attachment_video), s);
                        cv_attachment_advertising.setVisibility(View.GONE);
                        cv_attachment_video.setVisibility(View.VISIBLE);
                        cv_attachment_image.setVisibility(View.GONE);
                        break;
                    case 1:
                        ToolsImage.loadImage((ImageView) baseViewHolder.getView(R.id.iv_attachment_advertising), s);
                        cv_attachment_advertising.setVisibility(View.VISIBLE);
                        cv_attachment_video.setVisibility(View.GONE);
                        cv_attachment_image.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }
}
