/*
 * Each string item is the URL of one attachment of a single dynamic post, and each row shows it as
 * either an image cell or a video cell. The choice comes from the attachment type of the post
 * passed to bindPersonalDynamicDataListBean, so every row of one adapter renders in the same mode.
 * That post has to be bound before the list is drawn, because convert reads it for every row.
 */
package com.melvitra.www.adapter.dating;

import android.view.View;
import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dating.PersonalDynamicBean;

import java.util.List;

/**
 * 动态信息--附件信息
 */
public class AdapterRvDynamicAttachment extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Post that owns this attachment list; convert reads its attachment type for every row.
     */
    private PersonalDynamicBean.DataBean.ListBean personalDynamicDataListBean;

    public AdapterRvDynamicAttachment(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Call this before the adapter is attached and drawn; convert reads the stored post without a
     * null check.
     */
    public void bindPersonalDynamicDataListBean(PersonalDynamicBean.DataBean.ListBean personalDynamicDataListBean) {
        this.personalDynamicDataListBean = personalDynamicDataListBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View view_video_label_image = helper.getView(R.id.cv_attachment_video);
        View view_image_label_image = helper.getView(R.id.cv_attachment_image);
        ImageView image;
        // Type 2 loads the URL into the image view and type 3 into the video view, and each case
        // sets both containers so only the matching one shows. Any other type changes nothing in
        // the cell.
        switch (personalDynamicDataListBean.getAttachment_type()) {
            //图片
            case 2:
                image = helper.getView(R.id.iv_attachment_image);
                ToolsImage.loadImage(image, item);
                //显示图片标签
                view_image_label_image.setVisibility(View.VISIBLE);
                //隐藏视频标签
                view_video_label_image.setVisibility(View.GONE);
                break;
            //视频
            case 3:
                image = helper.getView(R.id.iv_attachment_video);
                ToolsImage.loadImage(image, item);
                //隐藏图片标签
                view_image_label_image.setVisibility(View.GONE);
                //显示视频标签
                view_video_label_image.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
