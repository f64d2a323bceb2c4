/*
 * Shows a grid of picked images. An entry whose path is the literal "add" becomes the add-image
 * button, and every other entry is loaded from its path with Glide.
 */
package com.melvitra.www.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.ContactUploadBean;

import java.util.List;

public class UploadPicturesAdapter extends BaseQuickAdapter<ContactUploadBean.DataBean, BaseViewHolder> {
    private Context context;

    public UploadPicturesAdapter(Context context, int layoutResId, List<ContactUploadBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactUploadBean.DataBean item) {
        // The "add" marker is checked first, so it never reaches Glide as a path.
        if ("add".equals(item.getPath())) {
            helper.setImageResource(R.id.iv_upload, R.mipmap.add_images);
        } else {
            Glide.with(context).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_upload));
        }
    }
}
