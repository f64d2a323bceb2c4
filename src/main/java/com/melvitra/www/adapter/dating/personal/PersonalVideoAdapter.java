/*
 * Shows a user's videos as images loaded from each video path. When is_vip_show is 0 the image is
 * loaded through a blur transformation; any other value, including unexpected ones, loads it
 * plainly. LoadMoreModule gives the hosting list paging support from the adapter library.
 */
package com.melvitra.www.adapter.dating.personal;

import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.utils.BlurTransformation;

import java.util.List;

public class PersonalVideoAdapter extends BaseQuickAdapter<VideoBean.DataBean.video, BaseViewHolder> implements LoadMoreModule {

    public PersonalVideoAdapter(int layoutResId, List<VideoBean.DataBean.video> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.DataBean.video item) {
        ImageView ll_photo = helper.getView(R.id.iv_photo);
        String video_path = item.getVideo_path();
        // Only 0 blurs; case 1 and the default branch both load the unblurred image.
        switch (item.getIs_vip_show()) {
            //是否vip显示(0否1是)
            case 0:
                ToolsImage.loadSampling(ll_photo, RequestOptions.bitmapTransform(new BlurTransformation(14, 3)), video_path);
                break;
            case 1:
                ToolsImage.loadImage(ll_photo, video_path);
                break;
            default:
                ToolsImage.loadImage(ll_photo, video_path);
                break;
        }
    }
}
