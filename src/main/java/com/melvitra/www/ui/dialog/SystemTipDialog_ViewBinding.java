/*
 * Binds only the dialog's acknowledge button and forwards its taps to onViewClicked. No dialog
 * fields are set, so unbind only removes that one listener.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class SystemTipDialog_ViewBinding implements Unbinder {
  private SystemTipDialog target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View btIKnowView;

  @UiThread
  public SystemTipDialog_ViewBinding(SystemTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemTipDialog_ViewBinding(final SystemTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_i_know, "method 'onViewClicked'");
    btIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks the field directly; a repeated unbind throws because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btIKnowView.setOnClickListener(null);
    btIKnowView = null;
  }
}
