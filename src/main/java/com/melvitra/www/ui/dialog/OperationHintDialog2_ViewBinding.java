/*
 * Fills OperationHintDialog2's hint, negative and positive text fields from its window and sends
 * taps on both buttons to onViewClicked, which tells them apart by view id. unbind clears the
 * fields and detaches both listeners, and may run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class OperationHintDialog2_ViewBinding implements Unbinder {
  private OperationHintDialog2 target;

  private View viewNegative;

  private View viewPositive;

  public OperationHintDialog2_ViewBinding(OperationHintDialog2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationHintDialog2_ViewBinding(final OperationHintDialog2 target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onViewClicked'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    viewNegative = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap does not call onViewClicked twice.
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
  }

  @Override
  public void unbind() {
    OperationHintDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvNegative = null;
    target.tvPositive = null;

    // Listeners are removed through the kept view references because the dialog's fields were
    // already set to null above.
    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
