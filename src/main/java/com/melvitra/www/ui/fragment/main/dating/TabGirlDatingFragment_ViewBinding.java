/*
 * Binds the dating tab fragment's views to its fields through Butter Knife and routes clicks on
 * five views to the fragment's single onViewClicked handler. The constructor looks each view up in
 * the source hierarchy, and unbind reverses that work. The view fields keep the clickable views so
 * that unbind can detach their listeners afterwards.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class TabGirlDatingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private TabGirlDatingFragment target;

  /**
   * Each of these view fields holds a view that has a click listener, so unbind can detach it
   * later.
   */
  private View view7f0902e0;

  private View view7f090497;

  private View view7f09049d;

  private View view7f0902d4;

  private View view7f090606;

  /**
   * Every lookup is required, so the binding fails right away if the layout lacks any of these
   * ids.
   */
  public TabGirlDatingFragment_ViewBinding(TabGirlDatingFragment target, View source) {
    this.target = target;

    View view;
    target.tvKtalk = Utils.findRequiredViewAsType(source, R.id.tv_ktalk, "field 'tvKtalk'", TextView.class);
    target.viewLineKtalk = Utils.findRequiredView(source, R.id.view_line_ktalk, "field 'viewLineKtalk'");
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.viewLineRanking = Utils.findRequiredView(source, R.id.view_line_ranking, "field 'viewLineRanking'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the ivSignIn field and its click listener, so the view is cast only
    // once.
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
    target.ivSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    view7f0902e0 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only receive a listener, so the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_ktalk, "method 'onViewClicked'");
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ranking, "method 'onViewClicked'");
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hello_set, "method 'onViewClicked'");
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabGirlDatingFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKtalk = null;
    target.viewLineKtalk = null;
    target.tvRanking = null;
    target.viewLineRanking = null;
    target.viewPager = null;
    target.ivSignIn = null;

    // Detaching each listener stops the destroyed fragment from still receiving clicks.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
  }
}
