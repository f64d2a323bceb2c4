/*
 * Binds PayHintDialog's hint text field and attaches debounced click listeners to the two pay-type
 * views, which have no fields in the dialog and are held here only so unbind can detach them.
 * unbind also clears the hint field and refuses a second call.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PayHintDialog_ViewBinding implements Unbinder {
  private PayHintDialog target;

  private View viewWechat;

  private View viewAli;

  public PayHintDialog_ViewBinding(PayHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayHintDialog_ViewBinding(final PayHintDialog target, View source) {
    this.target = target;

    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    View view;
    // Only the click handler needs this view, so it is looked up untyped and never cast.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "method 'onViewClicked'");
    viewAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;

    // These references are the only way to reach the two views, because the dialog stores no
    // fields for them.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAli.setOnClickListener(null);
    viewAli = null;
  }
}
