/*
 * Connects MatchingFragment to its layout. It looks up the countdown label and heart view by id
 * into the fragment's fields, and it sends debounced clicks on the close and heart views to
 * onViewClicked. unbind undoes this by clearing the fields and listeners and then dropping the
 * target.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.FlowLikeView;

public class MatchingFragment_ViewBinding implements Unbinder {
  private MatchingFragment target;

  private View ivCloseView;

  private View givHeartView;

  /**
   * findRequiredView throws if an id is missing from the inflated layout, so a layout change
   * without these views fails during binding.
   */
  public MatchingFragment_ViewBinding(MatchingFragment target, View source) {
    this.target = target;

    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.flvHeart = Utils.findRequiredViewAsType(source, R.id.flv_heart, "field 'flvHeart'", FlowLikeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_heart, "method 'onViewClicked'");
    givHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MatchingFragment target = this.target;
    // A null target means unbind already ran, so the second call fails instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.flvHeart = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    givHeartView.setOnClickListener(null);
    givHeartView = null;
  }
}
