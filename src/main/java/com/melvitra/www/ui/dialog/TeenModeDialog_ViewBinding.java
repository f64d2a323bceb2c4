/*
 * Hooks the dialog's teen-mode entry view and acknowledge button to its single onViewClicked,
 * which switches on the clicked view's id. unbind removes both listeners and can run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class TeenModeDialog_ViewBinding implements Unbinder {
  private TeenModeDialog target;

  /**
   * Both views are held only so unbind can detach their listeners.
   */
  private View tvIntoTeenModeView;

  private View btIKnowView;

  @UiThread
  public TeenModeDialog_ViewBinding(TeenModeDialog target) {
    // Searches from the window decor view, so both ids must be present in the dialog's content or
    // findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenModeDialog_ViewBinding(final TeenModeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_into_teen_mode, "method 'onViewClicked'");
    tvIntoTeenModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Throws on a repeated call because the first one set target to null; there are no dialog
    // fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvIntoTeenModeView.setOnClickListener(null);
    tvIntoTeenModeView = null;
    btIKnowView.setOnClickListener(null);
    btIKnowView = null;
  }
}
