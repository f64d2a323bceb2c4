/*
 * Renders photo previews for a profile overview. A photo is blurred when is_vip_show is 0 and
 * shown clearly when it is 1.
 */
package com.melvitra.www.adapter.dating.personal;

import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.CenterAllBean;
import com.melvitra.www.utils.BlurTransformation;

import java.util.List;

/**
 * 照片预览信息
 *
 */
public class RvAdapterPhotoPreview extends BaseQuickAdapter<CenterAllBean.DataBean.PhotoBean.ListBean, BaseViewHolder> {


    public RvAdapterPhotoPreview(int layoutResId, List<CenterAllBean.DataBean.PhotoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterAllBean.DataBean.PhotoBean.ListBean item) {
        ImageView ll_photo = helper.getView(R.id.iv_photo1);

        // Values other than 0 or 1 load nothing, so the reused ImageView keeps its previous
        // picture.
        switch (item.getIs_vip_show()) {
            case 0:
                //是否vip显示(0否1是)
                ToolsImage.loadSampling(ll_photo, RequestOptions.bitmapTransform(new BlurTransformation(14, 3)), item.getPhoto_path());
                break;
            case 1:
                ToolsImage.loadImage(ll_photo, item.getPhoto_path());
                break;
        }
    }
}
