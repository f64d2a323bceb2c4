/*
 * Binds ChangePhotoDialog's tvShoot and sends clicks on the shoot, select and cancel views to its
 * onViewClicked. It keeps each clicked view so that unbind can remove the listeners. The
 * one-argument constructor searches the dialog window's decor view, while the two-argument one
 * takes any root. Every listener is a DebouncingOnClickListener, so fast repeat taps are dropped.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ChangePhotoDialog_ViewBinding implements Unbinder {
  private ChangePhotoDialog target;

  private View view7f0906a5;

  private View view7f090698;

  private View view7f0905a9;

  public ChangePhotoDialog_ViewBinding(ChangePhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhotoDialog_ViewBinding(final ChangePhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message uses the given
    // description of the field and method.
    view = Utils.findRequiredView(source, R.id.tv_shoot, "field 'tvShoot' and method 'onViewClicked'");
    target.tvShoot = Utils.castView(view, R.id.tv_shoot, "field 'tvShoot'", TextView.class);
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    view7f090698 = view;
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
    // Unbind works only once: the first call clears target, so a second call throws.
    ChangePhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoot = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, and nulling the
    // fields releases the views.
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
  }
}
