/*
 * Binds a SignInDialog's list and sign-in button from a root view and sends taps on both the
 * button and the close container to one onViewClicked, which tells them apart by view id. unbind
 * clears the dialog's fields and both listeners and can run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  /**
   * Views held only so unbind can remove their click listeners; the close container has no
   * matching field on the dialog.
   */
  private View btSignInView;

  private View llCloseView;

  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    target.rvCheckDetails = Utils.findRequiredViewAsType(source, R.id.rv_check_details, "field 'rvCheckDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_sign_in, "field 'btSignIn' and method 'onViewClicked'");
    target.btSignIn = Utils.castView(view, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
    btSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The close container is looked up only for its click; nothing is assigned on the dialog.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    llCloseView = view;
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
    SignInDialog target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckDetails = null;
    target.btSignIn = null;

    btSignInView.setOnClickListener(null);
    btSignInView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;
  }
}
