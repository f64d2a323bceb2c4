/*
 * Connects ContactFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view, stores it on the fragment, and gives the three rows a
 * debouncing listener that forwards the tapped view to onViewClicked. unbind reverses all of this,
 * and it can run only once.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ContactFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; set to null on unbind, which marks the binding
   * as spent.
   */
  private ContactFragment target;

  /**
   * Row views are kept only so unbind can detach their listeners.
   */
  private View llWechatView;
  private View llQqView;
  private View llPhoneView;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the message names the field.
    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWechatData = Utils.findRequiredViewAsType(source, R.id.tv_wechat_data, "field 'tvWechatData'", TextView.class);
    target.tvWechatFee = Utils.findRequiredViewAsType(source, R.id.tv_wechat_fee, "field 'tvWechatFee'", TextView.class);
    target.tvQqData = Utils.findRequiredViewAsType(source, R.id.tv_qq_data, "field 'tvQqData'", TextView.class);
    target.tvQqFee = Utils.findRequiredViewAsType(source, R.id.tv_qq_fee, "field 'tvQqFee'", TextView.class);
    target.tvPhoneData = Utils.findRequiredViewAsType(source, R.id.tv_phone_data, "field 'tvPhoneData'", TextView.class);
    target.tvPhoneFee = Utils.findRequiredViewAsType(source, R.id.tv_phone_fee, "field 'tvPhoneFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;
    target.tvWechatData = null;
    target.tvWechatFee = null;
    target.tvQqData = null;
    target.tvQqFee = null;
    target.tvPhoneData = null;
    target.tvPhoneFee = null;

    // Removing the listeners drops their captured reference to the fragment, so these views no
    // longer keep it reachable.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
