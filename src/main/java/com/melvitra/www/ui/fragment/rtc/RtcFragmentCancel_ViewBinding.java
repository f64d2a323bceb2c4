/*
 * Connects RtcFragmentCancel to its layout. The constructor looks up the views, stores five of
 * them in the fragment's fields and routes clicks on five views to onViewClicked; unbind undoes
 * all of it. ButterKnife.bind in the fragment creates this object, and the fragment keeps it as
 * its Unbinder until onDestroyView.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class RtcFragmentCancel_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the binding as already released.
   */
  private RtcFragmentCancel target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvIsUpSuperLevelView;

  private View llBackView;

  private View llPresentedGiftView;

  private View tvSendMessageView;

  private View tvAgainFriendView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction fail with an
   * exception instead of leaving a null field.
   */
  public RtcFragmentCancel_ViewBinding(final RtcFragmentCancel target, View source) {
    this.target = target;

    View view;
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCallFee = Utils.findRequiredViewAsType(source, R.id.tv_call_fee, "field 'tvCallFee'", TextView.class);
    // This view is both a field and a click target. It is found once as a plain View and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_is_up_super_level, "field 'tvIsUpSuperLevel' and method 'onViewClicked'");
    target.tvIsUpSuperLevel = Utils.castView(view, R.id.tv_is_up_super_level, "field 'tvIsUpSuperLevel'", TextView.class);
    tvIsUpSuperLevelView = view;
    // The debouncing listener ignores taps that arrive in quick succession before passing a click
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presented_gift, "method 'onViewClicked'");
    llPresentedGiftView = view;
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
    RtcFragmentCancel target = this.target;
    // A second unbind throws, so the fragment must call it exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets late callbacks in the fragment detect a released view, as its
    // tvNickname checks do.
    target.ivAvatarBg = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvCallFee = null;
    target.tvIsUpSuperLevel = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    tvIsUpSuperLevelView.setOnClickListener(null);
    tvIsUpSuperLevelView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llPresentedGiftView.setOnClickListener(null);
    llPresentedGiftView = null;
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    tvAgainFriendView.setOnClickListener(null);
    tvAgainFriendView = null;
  }
}
