/*
 * Binds RuleDialog's four text views by id from the dialog's window, and forwards clicks on
 * iv_close and bt_know to onViewClicked through debouncing listeners. unbind clears those fields
 * and detaches both listeners, and it throws IllegalStateException if called a second time.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  public RuleDialog_ViewBinding(RuleDialog target) {
    // The decor view of the dialog's window is searched, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RuleDialog_ViewBinding(RuleDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException, naming the field
    // from the text given here.
    target.tvUsage1 = Utils.findRequiredViewAsType(source, R.id.tv_usage1, "field 'tvUsage1'", TextView.class);
    target.tvInstructions1 = Utils.findRequiredViewAsType(source, R.id.tv_instructions1, "field 'tvInstructions1'", TextView.class);
    target.tvUsage2 = Utils.findRequiredViewAsType(source, R.id.tv_usage2, "field 'tvUsage2'", TextView.class);
    target.tvInstructions2 = Utils.findRequiredViewAsType(source, R.id.tv_instructions2, "field 'tvInstructions2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_know, "method 'onViewClicked'");
    btKnowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsage1 = null;
    target.tvInstructions1 = null;
    target.tvUsage2 = null;
    target.tvInstructions2 = null;

    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    btKnowClick.setOnClickListener(null);
    btKnowClick = null;
  }

  /**
   * Kept only so that unbind can detach the two click listeners.
   */
  private View ivCloseClick;
  private View btKnowClick;
}
