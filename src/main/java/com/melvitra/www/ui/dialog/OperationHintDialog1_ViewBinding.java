/*
 * Looks up the hint dialog's views in its window, stores them in the dialog's fields, and sends
 * taps on the negative and positive texts to the dialog's one onViewClicked handler. unbind undoes
 * this and may run only once per binding.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class OperationHintDialog1_ViewBinding implements Unbinder {
  private OperationHintDialog1 target;

  /**
   * Holds the negative view itself so unbind can still detach its listener after the dialog's
   * field has been set to null.
   */
  private View viewNegative;

  private View viewPositive;

  public OperationHintDialog1_ViewBinding(OperationHintDialog1 target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OperationHintDialog1_ViewBinding(final OperationHintDialog1 target, View source) {
    this.target = target;

    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
    View view;
    // The description string goes into the exception message if this id is absent from the layout,
    // naming both the field and the handler that need it.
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
    target.ivHintImage = Utils.findRequiredViewAsType(source, R.id.iv_hint_image, "field 'ivHintImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OperationHintDialog1 target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint1 = null;
    target.tvHint2 = null;
    target.tvNegative = null;
    target.tvPositive = null;
    target.ivHintImage = null;

    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
