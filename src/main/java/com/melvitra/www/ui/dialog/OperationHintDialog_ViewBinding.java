/*
 * Binds OperationHintDialog's title, hint, separator and two button views from its window, and
 * routes taps on both buttons to its onViewClicked. unbind clears all five fields and both
 * listeners, and throws if it is called a second time.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class OperationHintDialog_ViewBinding implements Unbinder {
  private OperationHintDialog target;

  /**
   * Kept apart from the dialog's fields so the listener can still be removed after those fields
   * are nulled in unbind.
   */
  private View viewNegative;

  private View viewPositive;

  public OperationHintDialog_ViewBinding(OperationHintDialog target) {
    // The single-argument form searches the dialog's decor view, so the layout must be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OperationHintDialog_ViewBinding(final OperationHintDialog target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Throws if the layout lacks this id; the message names both the field and the click handler
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onViewClicked'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLine is bound as a TextView, so the view with this id must be one or the type check
    // throws.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvHint = null;
    target.tvTitle = null;
    target.tvNegative = null;
    target.tvPositive = null;
    target.tvLine = null;

    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
