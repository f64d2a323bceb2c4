/*
 * Wires a login-choice screen. The constructor looks up six clickable views and one text view in
 * the inflated layout. It sends every click through a debouncing listener to the fragment's single
 * handler, and keeps each clickable view so unbind can later detach it. Binding happens once per
 * view creation, unbind is meant to run once afterwards, and a second unbind throws.
 */
package com.melvitra.www.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * Binds LoginWaysFragment's agreement text and its six login-way clicks, which all go to the one
 * onViewClicked. A lookup throws if an id is missing or its view has the wrong type.
 */
public class LoginWaysFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its already-cleared
   * marker.
   */
  private LoginWaysFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the fragment gets no field for it, and
   * the same holds for the five fields below.
   */
  private View oneKeyLoginView;

  private View phoneLoginView;

  private View passwordLoginView;

  private View qqLoginView;

  private View wechatLoginView;

  private View weiboLoginView;

  public LoginWaysFragment_ViewBinding(final LoginWaysFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when bt_one_key_login is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.bt_one_key_login, "method 'onViewClicked'");
    oneKeyLoginView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears it. ButterKnife's debouncing drops a repeat click that arrives before its
    // posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onViewClicked'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo_login, "method 'onViewClicked'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The only fragment field set here; its lookup also checks that the view is a TextView.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginWaysFragment target = this.target;
    // Because target is cleared first, any second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;

    // Removing each listener drops the view-to-fragment reference held through the captured
    // target.
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}
