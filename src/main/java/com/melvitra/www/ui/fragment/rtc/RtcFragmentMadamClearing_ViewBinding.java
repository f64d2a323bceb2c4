/*
 * Connects the views of an inflated layout to fields of a RtcFragmentMadamClearing and sends
 * clicks on five views to its one onViewClicked handler, which tells them apart by view id. The
 * constructor does every lookup at once and stops with an exception through Utils if a required id
 * is absent or has the wrong type. unbind undoes this work and can run only once per binding,
 * because a second call finds target already null and throws.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class RtcFragmentMadamClearing_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which clears it to mark the binding as used up.
   */
  private RtcFragmentMadamClearing target;

  /**
   * The five click-bound views are kept only so unbind can remove their listeners; ll_back,
   * ll_more, tv_send_message and tv_again_friend have no matching field on target.
   */
  private View ivAvatarView;

  private View llBackView;

  private View llMoreView;

  private View tvSendMessageView;

  private View tvAgainFriendView;

  public RtcFragmentMadamClearing_ViewBinding(final RtcFragmentMadamClearing target,
      View source) {
    this.target = target;

    View view;
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", ImageView.class);
    // iv_avatar is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handed off, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCallFee = Utils.findRequiredViewAsType(source, R.id.tv_call_fee, "field 'tvCallFee'", TextView.class);
    target.tvGiftFee = Utils.findRequiredViewAsType(source, R.id.tv_gift_fee, "field 'tvGiftFee'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvIsFree = Utils.findRequiredViewAsType(source, R.id.tv_is_free, "field 'tvIsFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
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
    // Copied to a local before this.target is cleared, so the field nulling below still has the
    // instance to work on.
    RtcFragmentMadamClearing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatarBg = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvCallFee = null;
    target.tvGiftFee = null;
    target.tvHint = null;
    target.tvIsFree = null;

    // Removing each listener releases the anonymous class, which captures target, so the fragment
    // is not held through its old views.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    tvAgainFriendView.setOnClickListener(null);
    tvAgainFriendView = null;
  }
}
