/*
 * Binds AboutUsFragment's six view fields by id and attaches debounced click listeners to the
 * check-version, online-customer-service and privacy-policy views, each forwarding to
 * onViewClicked. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind nulls every view field and listener reference and throws IllegalStateException
 * if called again.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  /**
   * Kept so unbind can remove its click listener; the two fields below serve the same purpose for
   * the other clickable views.
   */
  private View view7f090096;

  private View view7f090662;

  private View view7f090671;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvServiceTelephone = Utils.findRequiredViewAsType(source, R.id.tv_service_telephone, "field 'tvServiceTelephone'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvChannelCode = Utils.findRequiredViewAsType(source, R.id.tv_channel_code, "field 'tvChannelCode'", TextView.class);
    view7f090096 = Utils.findRequiredView(source, R.id.bt_check_new_version, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated clicks, so one quick double tap leads to a
    // single onViewClicked call.
    view7f090096.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090662 = Utils.findRequiredView(source, R.id.tv_online_customer_service, "method 'onViewClicked'");
    view7f090662.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090671 = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view7f090671.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;
    target.tvVersionName = null;
    target.tvServiceTelephone = null;
    target.tvCompany = null;
    target.tvChannelCode = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090662.setOnClickListener(null);
    view7f090662 = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
  }
}
