/*
 * Connects AccessVideoActivity's layout to its field and click handler. Each of the three buttons
 * is looked up by id, tv_shoot is also stored in tvShoot, and every click reaches onViewClicked
 * through a debouncing listener. unbind undoes this and can run only once.
 */
package com.melvitra.www.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class AccessVideoActivity_ViewBinding implements Unbinder {
  private AccessVideoActivity target;

  private View tvShootView;
  private View tvSelectView;
  private View tvCancelView;

  public AccessVideoActivity_ViewBinding(AccessVideoActivity target) {
    // The window's decor view is the lookup root, so setContentView must run first or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AccessVideoActivity_ViewBinding(final AccessVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_shoot, "field 'tvShoot' and method 'onViewClicked'");
    target.tvShoot = Utils.castView(view, R.id.tv_shoot, "field 'tvShoot'", TextView.class);
    tvShootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccessVideoActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoot = null;

    // Each listener is removed before its view reference is dropped, so the view can no longer
    // call into the activity.
    tvShootView.setOnClickListener(null);
    tvShootView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
