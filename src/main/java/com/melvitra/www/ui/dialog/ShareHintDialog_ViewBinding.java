/*
 * Binds a ShareHintDialog's notice and know text views from a root view and routes taps on the
 * know view to the dialog's onViewClicked; unbind later reverses this and can run only once per
 * binding.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class ShareHintDialog_ViewBinding implements Unbinder {
  private ShareHintDialog target;

  private View tvKnowView;

  @UiThread
  public ShareHintDialog_ViewBinding(ShareHintDialog target) {
    // Uses the dialog window's decor view as the search root, so findRequiredView fails if either
    // id is absent from the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareHintDialog_ViewBinding(final ShareHintDialog target, View source) {
    this.target = target;

    View view;
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    // Kept here so unbind can still detach the listener after the dialog's own field is cleared.
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHintDialog target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.tvKnow = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
