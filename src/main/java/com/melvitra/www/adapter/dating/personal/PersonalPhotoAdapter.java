/*
 * Shows a user's photos, each loaded from its photo path. When is_vip_show is 0 the photo loads
 * through a blur transformation; any other value, including unexpected ones, loads it unblurred.
 * LoadMoreModule lets the hosting list page in more photos through the adapter library.
 */
package com.melvitra.www.adapter.dating.personal;

import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.utils.BlurTransformation;

import java.util.List;

public class PersonalPhotoAdapter extends BaseQuickAdapter<PhotosBean.DataBean.photo, BaseViewHolder> implements LoadMoreModule {

    public PersonalPhotoAdapter(int layoutResId, List<PhotosBean.DataBean.photo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotosBean.DataBean.photo item) {
        ImageView ll_photo = helper.getView(R.id.iv_photo);
        String photo_path = item.getPhoto_path();
        // The default branch matches case 1, so only the value 0 leads to the blurred load.
        switch (item.getIs_vip_show()) {
            //是否vip显示(0否1是)
            case 0:
                //不可查看  显示高斯模糊
                ToolsImage.loadSampling(ll_photo, RequestOptions.bitmapTransform(new BlurTransformation(14, 3)), photo_path);
                break;
            case 1:
                //可查看
                ToolsImage.loadImage(ll_photo, photo_path);
                break;
            default:
                ToolsImage.loadImage(ll_photo, photo_path);
                break;
        }
    }
}
