/*
 * Wires the upgrade dialog's views into its fields and sends clicks on four of them to one
 * handler, onViewClicked(View). The handler receives the clicked view, so it can tell the four
 * apart. The constructors look up each required id under a root view and assign the result to the
 * dialog, keeping the clickable views in private fields as well. unbind() later clears the
 * dialog's fields and detaches every listener, and it may run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melvitra.www.R;
import com.melvitra.www.ui.view.IndicatorView;

public class UpgradeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private UpgradeDialog target;

  /**
   * The clickable views are kept in these fields so unbind() can detach their listeners.
   */
  private View btToBecomeView;

  private View rlOrdinaryVipView;

  private View rlSuperVipView;

  /**
   * tv_later gets no field on the dialog, so this is the only reference to it.
   */
  private View tvLaterView;

  public UpgradeDialog_ViewBinding(UpgradeDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be in
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the quoted text names
    // the field in that error.
    target.mTvOrdinaryVip = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_vip, "field 'mTvOrdinaryVip'", TextView.class);
    target.mTvSuperVip = Utils.findRequiredViewAsType(source, R.id.tv_super_vip, "field 'mTvSuperVip'", TextView.class);
    target.mCbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'mCbBanner'", ConvenientBanner.class);
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
    // Found as a plain View first so one reference serves the cast field, the kept field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_to_become, "field 'mBtToBecome' and method 'onViewClicked'");
    target.mBtToBecome = Utils.castView(view, R.id.bt_to_become, "field 'mBtToBecome'", Button.class);
    btToBecomeView = view;
    // The debouncing listener ignores clicks that arrive too quickly after the previous one, so
    // one tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ordinary_vip, "field 'mRlOrdinaryVip' and method 'onViewClicked'");
    target.mRlOrdinaryVip = Utils.castView(view, R.id.rl_ordinary_vip, "field 'mRlOrdinaryVip'", RelativeLayout.class);
    rlOrdinaryVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_super_vip, "field 'mRlSuperVip' and method 'onViewClicked'");
    target.mRlSuperVip = Utils.castView(view, R.id.rl_super_vip, "field 'mRlSuperVip'", RelativeLayout.class);
    rlSuperVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdvIndicator = Utils.findRequiredViewAsType(source, R.id.idv_indicator, "field 'mIdvIndicator'", IndicatorView.class);
    target.tvVipPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_vip_privilege, "field 'tvVipPrivilege'", TextView.class);
    target.tvSvipPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_svip_privilege, "field 'tvSvipPrivilege'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_later, "method 'onViewClicked'");
    tvLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeDialog target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching
    // already-nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrdinaryVip = null;
    target.mTvSuperVip = null;
    target.mCbBanner = null;
    target.mRvProduct = null;
    target.mBtToBecome = null;
    target.mRlOrdinaryVip = null;
    target.mRlSuperVip = null;
    target.mIdvIndicator = null;
    target.tvVipPrivilege = null;
    target.tvSvipPrivilege = null;

    // Listeners are detached so the views no longer hold the dialog through these anonymous
    // classes.
    btToBecomeView.setOnClickListener(null);
    btToBecomeView = null;
    rlOrdinaryVipView.setOnClickListener(null);
    rlOrdinaryVipView = null;
    rlSuperVipView.setOnClickListener(null);
    rlSuperVipView = null;
    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
  }
}
