/*
 * Binds RealNameVerifyManFragment's two ID-card image views and its title to the fragment's
 * fields. Clicks on the back, front-shoot, back-shoot and submit views are sent to onViewClicked.
 * The four click targets are kept here so that unbind can remove their listeners. unbind nulls
 * everything and throws if it is called again.
 */
package com.melvitra.www.ui.fragment.approve;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class RealNameVerifyManFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set to null in unbind, and that null marks the bindings as cleared.
   */
  private RealNameVerifyManFragment target;

  private View view7f090493;

  private View view7f0903b4;

  private View view7f0903b3;

  private View view7f0900d7;

  public RealNameVerifyManFragment_ViewBinding(final RealNameVerifyManFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the field name in the message.
    target.ivIdCardFg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_fg, "field 'ivIdCardFg'", AppCompatImageView.class);
    target.ivIdCardBg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_bg, "field 'ivIdCardBg'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view has no fragment field; it is stored only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_goback, "method 'onViewClicked'");
    view7f090493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoot_fg, "method 'onViewClicked'");
    view7f0903b4 = view;
    // Each listener forwards to onViewClicked, which chooses the action from the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoot_bg, "method 'onViewClicked'");
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take, "method 'onViewClicked'");
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameVerifyManFragment target = this.target;
    // This guard makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdCardFg = null;
    target.ivIdCardBg = null;
    target.tvTitle = null;

    // Listeners capture target, so they are removed before the view references are dropped.
    view7f090493.setOnClickListener(null);
    view7f090493 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
