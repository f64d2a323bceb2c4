package com.melvitra.www.ui.dialog.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * Binds the dialog's views into its annotated fields and routes clicks from four views to
 * onViewClicked. Each clicked view is kept so unbind can detach its listener. The one-argument
 * constructor searches the window's decor view. Every view looked up here must exist in that root.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
public class SettingAlipayDialog_ViewBinding implements Unbinder {
  private SettingAlipayDialog target;

  /**
   * Held only so unbind can remove the listener from the same view; this one is the go-to-binding
   * view.
   */
  private View view7f090603;

  private View view7f0905fb;

  private View view7f0905c1;

  private View view7f0905a9;

  public SettingAlipayDialog_ViewBinding(SettingAlipayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingAlipayDialog_ViewBinding(final SettingAlipayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in its message, if the id is missing or the
    // view has the wrong type.
    target.etDrawAlipayName = Utils.findRequiredViewAsType(source, R.id.et_draw_alipay_name, "field 'etDrawAlipayName'", EditText.class);
    target.etDrawAlipaySn = Utils.findRequiredViewAsType(source, R.id.et_draw_alipay_sn, "field 'etDrawAlipaySn'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvBindtel = Utils.findRequiredViewAsType(source, R.id.tv_bindtel, "field 'tvBindtel'", TextView.class);
    // These two views are both fields and click targets, so each is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_go_to_binding, "field 'tvGoToBinding' and method 'onViewClicked'");
    target.tvGoToBinding = Utils.castView(view, R.id.tv_go_to_binding, "field 'tvGoToBinding'", TextView.class);
    view7f090603 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm and cancel are click targets only, with no matching field in the dialog.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAlipayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.etDrawAlipayName = null;
    target.etDrawAlipaySn = null;
    target.etCaptcha = null;
    target.tvBindtel = null;
    target.tvGoToBinding = null;
    target.tvGetVerificationCode = null;

    // Removing the listeners stops the views from referring to the dialog.
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
  }
}
