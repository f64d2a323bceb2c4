/*
 * Binds one user row whose layout depends on the type passed to setType: visitors, fans, follow or
 * friends. convert shows the soliloquy or a placeholder, then the avatar and nickname. For
 * visitors and fans, if the global member data has sex 1 and vip_level 0, the avatar is blurred
 * and the nickname cut to its first character plus ***. The type then decides which of the button,
 * visit count and friend row are shown, and only follow and friends show online state. All image
 * loads, colours and strings go through the owning FriendsFragment.
 */
package com.melvitra.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.FriendsBean;
import com.melvitra.www.ui.fragment.my.FriendsFragment;
import com.melvitra.www.utils.BlurTransformation;

import java.util.List;

/*
 * 访客、粉丝、关注、好友列表adapter
 * */
public class FriendsAdapter extends BaseQuickAdapter<FriendsBean.DataBean.friends, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null until setType is called. A null or unknown value takes the cancel-follow branch and
     * shows no online state.
     */
    private String type;
    /**
     * Its getActivity is Glide's context and its getResources supplies colours and strings for
     * every row.
     */
    private FriendsFragment fragment;

    public FriendsAdapter(FriendsFragment fragment, int layoutResId, @Nullable List<FriendsBean.DataBean.friends> data) {
        super(layoutResId, data);

        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendsBean.DataBean.friends item) {
        //个人简介
        if (item.getSoliloquy().isEmpty()) {
            helper.setText(R.id.tv_soliloquy, R.string.no_soliloquy);
        } else helper.setText(R.id.tv_soliloquy, item.getSoliloquy());

        //type visitors 浏览者，fans粉丝，follow我的关注，friends好友
        if (("visitors".equals(type) || "fans".equals(type))) {

            // Reads ChuYuOlGlobal.memberBean on each bind, so it must be loaded before the list
            // shows. Example: nickname "Mo" becomes "M***". An empty nickname would throw at
            // charAt(0).
            if (ChuYuOlGlobal.memberBean.getData().getSex() == 1 && ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                // The blurred avatar gets BlurTransformation instead of CircleCrop, so it is not
                // cropped round.
                Glide.with(fragment.getActivity()).load(item.getAvatar()).dontAnimate()
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3)))
                        .into((ImageView) helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_nickname, item.getNickname().charAt(0) + "***");
            } else {
                Glide.with(fragment.getActivity()).load(item.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into((ImageView) helper.getView(R.id.iv_avatar));

                helper.setText(R.id.tv_nickname, item.getNickname());
            }
        } else {
            Glide.with(fragment.getActivity()).load(item.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.iv_avatar));

            helper.setText(R.id.tv_nickname, item.getNickname());
        }

        TextView tvButton = helper.getView(R.id.tv_button);
        TextView tvTime = helper.getView(R.id.tv_time);
        LinearLayout llFriend = helper.getView(R.id.ll_friend);
        TextView tvCount = helper.getView(R.id.tv_count);
        // Example: a visitor_count of 3 shows 3 followed by the times string; the button and
        // friend row are hidden.
        if ("visitors".equals(type)) {
            tvButton.setVisibility(View.GONE);
            llFriend.setVisibility(View.GONE);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getVisitor_count() + fragment.getResources().getString(R.string.times));
        } else if ("fans".equals(type)) {
            tvButton.setVisibility(View.VISIBLE);
            llFriend.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            // 是否关注
            if (item.getIs_follow() == 1) {
                tvButton.setText(R.string.follow_each_other);
                tvButton.setTextColor(fragment.getResources().getColor(R.color.colorGray4));
                tvButton.setBackgroundResource(R.drawable.gray_line_radius_bg1);
            } else {
                tvButton.setText(R.string.follow);
                tvButton.setTextColor(fragment.getResources().getColor(R.color.colorPink4));
                tvButton.setBackgroundResource(R.drawable.pink_line_radius_bg2);
            }
        } else {
            // Follow and any other non-friends type, null included, get a grey cancel-follow
            // button.
            if (!"friends".equals(type)) {
                tvButton.setVisibility(View.VISIBLE);
                llFriend.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                tvButton.setText(R.string.cancel_follow);
                tvButton.setTextColor(fragment.getResources().getColor(R.color.colorGray4));
                tvButton.setBackgroundResource(R.drawable.gray_line_radius_bg1);
            } else {
                tvButton.setVisibility(View.GONE);
                llFriend.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.GONE);
                tvTime.setText(item.getLast_online_time());
            }
        }

        //在线状态1在线2忙碌
        LinearLayout llState = helper.getView(R.id.ll_state);
        // 1 is green online and 2 is pink busy; any other value hides the state row. Every other
        // type always hides it.
        if ("follow".equals(type) || "friends".equals(type)) {
            if (item.getIs_online() == 1) {
                llState.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_state, R.drawable.green_circle_bg);
                helper.setTextColor(R.id.tv_state, fragment.getResources().getColor(R.color.colorGreen));
                llState.setBackgroundResource(R.drawable.green_line_radius_bg);
                helper.setText(R.id.tv_state, R.string.online);
            } else if (item.getIs_online() == 2) {
                llState.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_state, R.drawable.pink_circle_bg);
                helper.setTextColor(R.id.tv_state, fragment.getResources().getColor(R.color.colorPink4));
                llState.setBackgroundResource(R.drawable.pink_line_radius_bg2);
                helper.setText(R.id.tv_state, R.string.busy);
            } else {
                llState.setVisibility(View.GONE);
            }
        } else llState.setVisibility(View.GONE);
    }

    /**
     * Rows read the type when they bind, so rows already shown keep the old layout until the
     * adapter is refreshed.
     */
    public void setType(String type) {
        this.type = type;
    }
}
