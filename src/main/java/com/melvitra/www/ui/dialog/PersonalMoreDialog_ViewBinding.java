/*
 * Connects PersonalMoreDialog to its views. It looks up tv_blacklist, tv_report and tv_cancel
 * under a root view, stores tv_blacklist in tvBlacklist, and routes clicks on all three to
 * onViewClicked through debouncing listeners. The three view fields keep those views so unbind can
 * detach the listeners later.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PersonalMoreDialog_ViewBinding implements Unbinder {
  private PersonalMoreDialog target;

  private View view2131297694;

  private View view2131297931;

  private View view2131297705;

  public PersonalMoreDialog_ViewBinding(PersonalMoreDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalMoreDialog_ViewBinding(final PersonalMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under the root, and the description names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_blacklist, "field 'tvBlacklist' and method 'onViewClicked'");
    target.tvBlacklist = Utils.castView(view, R.id.tv_blacklist, "field 'tvBlacklist'", TextView.class);
    view2131297694 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalMoreDialog target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlacklist = null;

    // Clearing the listeners drops the references the views hold to the dialog.
    view2131297694.setOnClickListener(null);
    view2131297694 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297705.setOnClickListener(null);
    view2131297705 = null;
  }
}
