/*
 * Binds each membership privilege to a row with its name, description, circle-cropped icon, and a
 * flag label whose visibility depends on whether the item has a flag value. Glide is started with
 * the adapter's own getContext(), so the constructor takes no context.
 */
package com.melvitra.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.top_up.MemberCenterBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MemberCenterPrivilegeAdapter extends BaseQuickAdapter<MemberCenterBean.DataBean.PrivilegeListBean,
        BaseViewHolder> {
    public MemberCenterPrivilegeAdapter(int layoutResId, @Nullable List<MemberCenterBean.DataBean.PrivilegeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MemberCenterBean.DataBean.PrivilegeListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_des, item.getDes());
        Glide.with(getContext()).load(item.getIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_icon));

        TextView tv_flag = helper.getView(R.id.tv_flag);

        // A non-empty flag shows the label and an empty one hides it. Visibility is set both ways
        // because recycled rows keep their last state.
        if (item.getFlag().isEmpty() || "".equals(item.getFlag())) {
            tv_flag.setVisibility(View.GONE);
        } else {
            tv_flag.setVisibility(View.VISIBLE);
        }
    }
}
