/*
 * Binds PaymentDialog's list and notice text fields from its window. No click handlers are
 * attached here, since item and text taps are wired inside the dialog itself. unbind clears both
 * fields once and throws on a repeat call.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  public PaymentDialog_ViewBinding(PaymentDialog target) {
    // Searches the decor view, so the dialog's layout must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
    this.target = target;

    target.rvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment, "field 'rvPayment'", RecyclerView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tvHint1'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPayment = null;
    target.tvHint1 = null;
  }
}
