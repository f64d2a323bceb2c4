/*
 * Connects AlbumMoreDialog to its layout by looking up the four action views and storing the three
 * labelled ones in the dialog's fields. Every click goes through a debouncing listener to
 * onViewClicked. unbind reverses this once, clearing the fields and detaching each listener.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class AlbumMoreDialog_ViewBinding implements Unbinder {
  private AlbumMoreDialog target;

  private View tvViewView;

  private View tvDeleteView;

  private View tvModifyViewView;

  private View tvCancelView;

  public AlbumMoreDialog_ViewBinding(AlbumMoreDialog target) {
    // Uses the dialog window's decor view as the root for all lookups, so the dialog's layout must
    // already be in the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumMoreDialog_ViewBinding(final AlbumMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when an id is missing, and the description
    // text goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onViewClicked'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", TextView.class);
    tvViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_view, "field 'tvModifyView' and method 'onViewClicked'");
    target.tvModifyView = Utils.castView(view, R.id.tv_modify_view, "field 'tvModifyView'", TextView.class);
    tvModifyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view has no field in the dialog; only its listener is kept so unbind can remove
    // it.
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
    AlbumMoreDialog target = this.target;
    // A second call fails at once because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
    target.tvDelete = null;
    target.tvModifyView = null;

    tvViewView.setOnClickListener(null);
    tvViewView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvModifyViewView.setOnClickListener(null);
    tvModifyViewView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
