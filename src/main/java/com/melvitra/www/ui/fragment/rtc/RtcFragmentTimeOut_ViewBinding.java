/*
 * Connects RtcFragmentTimeOut to its layout for ButterKnife. The constructor finds each view in
 * the inflated layout, assigns it to the fragment's field and attaches debouncing click listeners
 * that all forward to onViewClicked. unbind undoes both steps, and the fragment calls it from
 * onDestroyView.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class RtcFragmentTimeOut_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks these bindings as already released.
   */
  private RtcFragmentTimeOut target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; ll_back, tv_send_message
   * and tv_again_friend have no field in the fragment and are held only here.
   */
  private View tvIsUpSuperLevelView;
  private View llPresentedGiftView;
  private View llBackView;
  private View tvSendMessageView;
  private View tvAgainFriendView;

  public RtcFragmentTimeOut_ViewBinding(final RtcFragmentTimeOut target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCallFee = Utils.findRequiredViewAsType(source, R.id.tv_call_fee, "field 'tvCallFee'", TextView.class);
    target.tvCallMsg = Utils.findRequiredViewAsType(source, R.id.tv_call_msg, "field 'tvCallMsg'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_is_up_super_level, "field 'tvIsUpSuperLevel' and method 'onViewClicked'");
    target.tvIsUpSuperLevel = Utils.castView(view, R.id.tv_is_up_super_level, "field 'tvIsUpSuperLevel'", TextView.class);
    tvIsUpSuperLevelView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still
    // pending, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeOutDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_out_detail, "field 'tvTimeOutDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_presented_gift, "field 'llPresentedGift' and method 'onViewClicked'");
    // llPresentedGift is declared as a plain View, so no cast is needed.
    target.llPresentedGift = view;
    llPresentedGiftView = view;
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
    RtcFragmentTimeOut target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is what the nickname null check in the profile callback relies
    // on.
    target.ivAvatarBg = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvCallFee = null;
    target.tvCallMsg = null;
    target.tvIsUpSuperLevel = null;
    target.tvTimeOutDetail = null;
    target.llPresentedGift = null;

    // Removing each listener drops the views' reference to the fragment through the anonymous
    // click handlers.
    tvIsUpSuperLevelView.setOnClickListener(null);
    tvIsUpSuperLevelView = null;
    llPresentedGiftView.setOnClickListener(null);
    llPresentedGiftView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    tvAgainFriendView.setOnClickListener(null);
    tvAgainFriendView = null;
  }
}
