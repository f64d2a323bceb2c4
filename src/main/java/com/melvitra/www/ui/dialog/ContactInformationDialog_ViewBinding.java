/*
 * Binds ContactInformationDialog's three TextViews and sends debounced clicks on the copy view to
 * its no-argument onViewClicked. Only the copy view gets a listener, so it is the only view kept
 * in view7f0905cb for unbind.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ContactInformationDialog_ViewBinding implements Unbinder {
  private ContactInformationDialog target;

  private View view7f0905cb;

  public ContactInformationDialog_ViewBinding(ContactInformationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactInformationDialog_ViewBinding(final ContactInformationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and it throws if the id is missing or
    // the view is not a TextView.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f0905cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactInformationDialog target = this.target;
    // A second unbind throws because the first one cleared target. After that, the dialog's fields
    // are nulled so it holds no old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContact = null;
    target.tvTitle = null;
    target.tvCopy = null;

    view7f0905cb.setOnClickListener(null);
    view7f0905cb = null;
  }
}
