/*
 * Renders video previews for a profile overview, loading each video path into an ImageView. The
 * image is blurred when is_vip_show is 0 and shown clearly when it is 1. The flag is logged on
 * every bind.
 */
package com.melvitra.www.adapter.dating.personal;

import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.invite.CenterAllBean;
import com.melvitra.www.utils.BlurTransformation;

import java.util.List;

/**
 * 视频预览信息
 *
 */
public class RvAdapterVideoPreview extends BaseQuickAdapter<CenterAllBean.DataBean.VideoBean.ListBean, BaseViewHolder> {


    public RvAdapterVideoPreview(int layoutResId, List<CenterAllBean.DataBean.VideoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterAllBean.DataBean.VideoBean.ListBean item) {
        // Logs the flag every time a cell is bound, so it appears once per scroll into view.
        LogUtils.e("是否展示：", item.getIs_vip_show());
        ImageView iv_video = helper.getView(R.id.iv_video);
        // Values other than 0 or 1 skip loading, so a reused cell keeps the previous video's
        // image.
        switch (item.getIs_vip_show()) {
            case 0:
                //是否vip显示(0否1是)
                ToolsImage.loadSampling(iv_video, RequestOptions.bitmapTransform(new BlurTransformation(14, 3)), item.getVideo_path());
                break;
            case 1:
                ToolsImage.loadImage(iv_video, item.getVideo_path());
                break;
        }
    }
}
