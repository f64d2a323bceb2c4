/*
 * Binds the attachment grid of a publish screen, where each AttachmentBean is either the
 * "ADD_IMAGE" placeholder or chosen media. The placeholder shows a fixed add icon with no delete
 * or play button. A real item loads its path as the thumbnail and shows the delete button. It
 * shows the play button only when mediaType is "VIDEO".
 */
package com.melvitra.www.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.AttachmentBean;

import java.util.List;

public class AdapterRvPublishAttachment extends BaseQuickAdapter<AttachmentBean, BaseViewHolder> {
    public AdapterRvPublishAttachment(int layoutResId, List<AttachmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttachmentBean item) {
        ImageView iv_attachment = holder.getView(R.id.iv_attachment);
        ImageView iv_delete_photo = holder.getView(R.id.iv_delete_photo);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        String path = item.getPath();
        // StringUtils.equals compares without failing on null, so a null path falls to the media
        // branch.
        if (StringUtils.equals(path, "ADD_IMAGE")) {
            iv_attachment.setImageResource(R.mipmap.add_images);
            iv_attachment.setVisibility(View.VISIBLE);
            iv_delete_photo.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        } else {
            ToolsImage.loadImage(iv_attachment, item.getPath());
            iv_delete_photo.setVisibility(View.VISIBLE);
            String mediaType = item.getMediaType();
            // "VIDEO" shows the play icon and "IMAGE" hides it; any other type keeps the
            // visibility the recycled view had.
            switch (mediaType) {
                //视频
                case "VIDEO":
                    iv_attachment.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    break;
                //图片
                case "IMAGE":
                    iv_attachment.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }
    }
}
