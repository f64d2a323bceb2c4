/*
 * Butter Knife binding that finds three views under the given root and stores the tv_shoot view in
 * target.tvShoot. It sends clicks on tv_shoot, tv_select and tv_cancel to
 * target.onViewClicked(View), so that method must tell them apart by the clicked view. Each click
 * goes through a debouncing listener, and the views are kept in fields so that unbind can detach
 * their listeners. Bindings can be cleared only once.
 */
package com.melvitra.www.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ChangePhotoActivity_ViewBinding implements Unbinder {
  private ChangePhotoActivity target;

  private View view7f0906a5;

  private View view7f090698;

  private View view7f0905a9;

  public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhotoActivity_ViewBinding(final ChangePhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.tv_shoot is absent, and the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_shoot, "field 'tvShoot' and method 'onViewClicked'");
    target.tvShoot = Utils.castView(view, R.id.tv_shoot, "field 'tvShoot'", TextView.class);
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0905a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhotoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoot = null;

    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
  }
}
