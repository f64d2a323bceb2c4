/*
 * Binds search result cards with nickname, signature, age and sex, a round avatar and a greeting
 * icon, and supports paged loading through LoadMoreModule. On each bind it reads two things from
 * the owning SearchFragment: the activity used for Glide and the list type that decides whether
 * the greeting icon appears.
 */
package com.melvitra.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.SearchShowBean;
import com.melvitra.www.ui.fragment.main.dating.SearchFragment;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchShowBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The owning fragment; convert calls getActivity and getListType on it for every row it binds.
     */
    private SearchFragment searchFragment;

    public SearchAdapter(SearchFragment searchFragment, int layoutResId, @Nullable List<SearchShowBean> data) {
        super(layoutResId, data);
        this.searchFragment = searchFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShowBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname());

        // An empty signature shows the no-soliloquy string in its place.
        if (item.getSoliloquy().isEmpty()) {
            helper.setText(R.id.tv_signature, R.string.no_soliloquy);
        }else {
            helper.setText(R.id.tv_signature, item.getSoliloquy());
        }

        LinearLayout llAge = helper.getView(R.id.ll_age);
        // A year of 0 or less hides the whole age block, sex icon included; sex 1 shows the boy
        // icon and any other value shows the girl icon.
        if (item.getYear() > 0) {
            llAge.setVisibility(View.VISIBLE);
            if (item.getSex() == 1) {
                helper.setImageResource(R.id.iv_sex, R.mipmap.boy);
            } else {
                helper.setImageResource(R.id.iv_sex, R.mipmap.girl);
            }
            helper.setText(R.id.tv_age, item.getYear() + "");
        } else {
            llAge.setVisibility(View.GONE);
        }

        Glide.with(searchFragment.getActivity())
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into((ImageView) helper.getView(R.id.iv_avatar));

        //打招呼状态 1-已经打招呼
        if (searchFragment.getListType() == 0) {
            // Reached only for list type 0, where is_hi 1 shows the already-greeted icon and any
            // other value the greeting icon; every other list type hides the icon in the else
            // branch.
            if (item.getIs_hi() == 1) {
                helper.setImageResource(R.id.iv_hi, R.mipmap.already_hi);
            } else {
                helper.setImageResource(R.id.iv_hi, R.mipmap.hi);
            }
            helper.getView(R.id.iv_hi).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_hi).setVisibility(View.GONE);
        }
    }
}
