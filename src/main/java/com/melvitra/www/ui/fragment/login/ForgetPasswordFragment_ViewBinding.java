/*
 * Binds the fragment's views: the constructor looks up each required view in source, casts it,
 * assigns it to the fragment field, and routes clicks on the code link and the button through
 * debouncing listeners to onViewClicked. unbind reverses all of this once.
 */
package com.melvitra.www.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind throws IllegalStateException.
   */
  private ForgetPasswordFragment target;

  /**
   * Keeps the two clickable views so unbind can detach their listeners after the fragment fields
   * are cleared.
   */
  private View tvGetVerificationCodeView;
  private View btLoginView;

  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the type does not match; the string
    // names the field in that error.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // The target is cleared before the fields, which turns a repeated unbind into an immediate
    // failure.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.btLogin = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.rlGoback = null;
    target.tvTitle = null;

    // The listeners are removed so the views no longer hold a reference back to the fragment
    // through the anonymous classes.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
