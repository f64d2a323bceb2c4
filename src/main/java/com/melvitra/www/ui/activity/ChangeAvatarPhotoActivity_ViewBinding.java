/*
 * Connects ChangeAvatarPhotoActivity's layout to its tvShoot field and routes clicks on the shoot,
 * select and cancel buttons to onViewClicked through debouncing listeners. unbind drops all of
 * these and throws if called after the bindings were cleared.
 */
package com.melvitra.www.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ChangeAvatarPhotoActivity_ViewBinding implements Unbinder {
  private ChangeAvatarPhotoActivity target;

  private View tvShootView;
  private View tvSelectView;
  private View tvCancelView;

  public ChangeAvatarPhotoActivity_ViewBinding(ChangeAvatarPhotoActivity target) {
    // Binding searches from the window's decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAvatarPhotoActivity_ViewBinding(final ChangeAvatarPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_shoot serves as both the bound field and a click source, so one lookup feeds both. A
    // missing id throws with this message.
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
    ChangeAvatarPhotoActivity target = this.target;
    // target is nulled on the first unbind, which makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoot = null;

    // Listeners are detached before the references are dropped, so the views stop calling the
    // activity.
    tvShootView.setOnClickListener(null);
    tvShootView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
