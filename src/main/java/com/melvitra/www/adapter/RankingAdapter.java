/*
 * Fills ranking rows with a nickname, a circular avatar, a rank number and an icon chosen by the
 * owning RankingFragment's type. The fragment is held so the adapter can take its activity for
 * Glide and read its current type. For that reason getActivity() must be non-null whenever rows
 * are bound.
 */
package com.melvitra.www.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.RankingBean;
import com.melvitra.www.ui.fragment.main.dating.RankingFragment;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<RankingBean.DataBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    private RankingFragment rankingFragment;

    public RankingAdapter(RankingFragment rankingFragment, int layoutResId, List<RankingBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.rankingFragment = rankingFragment;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RankingBean.DataBean.ListBean item) {

        viewHolder.setText(R.id.tv_nickname, item.getNickname());
        // Numbering starts at 4: the row at layout position 0 shows "4", and position 6 shows
        // "10".
        viewHolder.setText(R.id.tv_order, (viewHolder.getLayoutPosition() + 4) + "");

        Glide.with(rankingFragment.getActivity())
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) viewHolder.getView(R.id.iv_avatar));

        // Any type other than "rich" gets the charm icon; getType must not return null here,
        // because equals is called on its result.
        if (rankingFragment.getType().equals("rich")) {
            viewHolder.setImageResource(R.id.iv_type, R.mipmap.rich);
        }else {
            viewHolder.setImageResource(R.id.iv_type, R.mipmap.charm);

        }
    }
}
