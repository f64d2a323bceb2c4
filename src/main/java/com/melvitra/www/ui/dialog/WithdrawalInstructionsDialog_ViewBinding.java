/*
 * Binds the instructions dialog's text view and wires tv_know to the dialog's no-argument
 * onViewClicked, which is not told which view was clicked. unbind clears the field and the
 * listener and may be called only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class WithdrawalInstructionsDialog_ViewBinding implements Unbinder {
  private WithdrawalInstructionsDialog target;

  /**
   * tv_know has no field on the dialog, so this reference exists only so unbind can detach its
   * listener.
   */
  private View tvKnowView;

  public WithdrawalInstructionsDialog_ViewBinding(WithdrawalInstructionsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalInstructionsDialog_ViewBinding(final WithdrawalInstructionsDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalInstructionsDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInstructions = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
