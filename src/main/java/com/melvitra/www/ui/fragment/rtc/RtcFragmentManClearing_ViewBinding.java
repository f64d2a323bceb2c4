/*
 * Binds the layout of a RtcFragmentManClearing: seven views go into the fragment's fields,
 * including the rating bar and tag list it sets up right after binding, and four views pass clicks
 * to its onViewClicked. ButterKnife.bind in the fragment creates this object, and the fragment's
 * onDestroyView calls unbind, which clears those fields so its late asynchronous callbacks can
 * detect a torn-down view by checking for null.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class RtcFragmentManClearing_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null means unbind has already run, and any further
   * call throws.
   */
  private RtcFragmentManClearing target;

  /**
   * Kept only so unbind can remove the listeners; ll_back, tv_send_message and tv_again_friend are
   * click-only and have no field in the fragment.
   */
  private View ivAvatarView;

  private View llBackView;

  private View tvSendMessageView;

  private View tvAgainFriendView;

  public RtcFragmentManClearing_ViewBinding(final RtcFragmentManClearing target, View source) {
    this.target = target;

    View view;
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", ImageView.class);
    // One lookup serves both the ivAvatar field and its click listener; the description string
    // only shapes the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCallFee = Utils.findRequiredViewAsType(source, R.id.tv_call_fee, "field 'tvCallFee'", TextView.class);
    // Both are required, since the fragment calls setOnRatingBarChangeListener and
    // setLayoutManager on them with no null check.
    target.rbEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_evaluate, "field 'rbEvaluate'", RatingBar.class);
    target.rvEvaluateTag = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_tag, "field 'rvEvaluateTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Each listener captures target, so every click goes to the same onViewClicked, which chooses
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onViewClicked'");
    tvSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_friend, "method 'onViewClicked'");
    tvAgainFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RtcFragmentManClearing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above instead of
    // partway through.
    this.target = null;

    // The fragment's tvNickname null check in setUsersProfile relies on these fields being nulled
    // here.
    target.ivAvatarBg = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvCallFee = null;
    target.rbEvaluate = null;
    target.rvEvaluateTag = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    tvAgainFriendView.setOnClickListener(null);
    tvAgainFriendView = null;
  }
}
