/*
 * Binds the phone-login fragment to its layout. The constructor fetches six typed views into the
 * fragment's fields and routes clicks from four of them to the fragment's single onViewClicked:
 * the get-code text, the login button, the back area, and the password-login link. It keeps its
 * own reference to each clickable view. unbind then clears both the fields and the listeners, and
 * calling it a second time throws.
 */
package com.melvitra.www.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  private PhoneLoginFragment target;

  private View getCodeView;

  private View btLoginView;

  private View gobackView;

  private View passwordToLoginView;

  public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view. Each view is saved in its own field before the
    // local is reassigned.
    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The description string names both the field and the method, so a missing id reports every
    // binding that needs it.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    // The login control is cast to TextView here, which must match the field's declared type in
    // the fragment.
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goback, "field 'rlGoback' and method 'onViewClicked'");
    target.rlGoback = Utils.castView(view, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The password-login link has no fragment field. It is stored only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_password_to_login, "method 'onViewClicked'");
    passwordToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginFragment target = this.target;
    // Nulling the target first makes unbind one-shot; a repeat call throws rather than running on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.btLogin = null;
    target.rlGoback = null;
    target.tvTitle = null;

    // Listeners are detached so the views no longer hold this binding's anonymous classes, which
    // reference the fragment.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
    passwordToLoginView.setOnClickListener(null);
    passwordToLoginView = null;
  }
}
