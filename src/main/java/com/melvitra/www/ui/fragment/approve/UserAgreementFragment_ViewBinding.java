/*
 * Holds the view lookups and click wiring for UserAgreementFragment. The constructor finds each
 * required view in the source view, casts it into the fragment's fields, and attaches debouncing
 * click listeners that forward to onViewClicked. The views that got listeners are kept, so that
 * unbind can detach those listeners and clear the fragment's fields, which can only be done once.
 */
package com.melvitra.www.ui.fragment.approve;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.LollipopFixedWebView;

public class UserAgreementFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private UserAgreementFragment target;

  private View btnNextView;

  private View llAgreeConventionView;

  /**
   * rl_goback gets a listener but has no field in the fragment, so this is the only reference kept
   * to it.
   */
  private View rlGobackView;

  public UserAgreementFragment_ViewBinding(final UserAgreementFragment target, View source) {
    this.target = target;

    // The description string is used in the error thrown when the view is missing from the layout.
    target.wvShowConvention = Utils.findRequiredViewAsType(source, R.id.wv_show_convention, "field 'wvShowConvention'", LollipopFixedWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // A click that follows too soon after another is dropped, so a double tap on next does not
    // start the next fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agree_convention, "field 'llAgreeConvention' and method 'onViewClicked'");
    target.llAgreeConvention = view;
    llAgreeConventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAgreeConvention = Utils.findRequiredViewAsType(source, R.id.iv_agree_convention, "field 'ivAgreeConvention'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_goback, "method 'onViewClicked'");
    rlGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvShowConvention = null;
    target.btnNext = null;
    target.tv_title = null;
    target.llAgreeConvention = null;
    target.ivAgreeConvention = null;

    // The listeners are removed so these views no longer reach the fragment once the binding is
    // cleared.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llAgreeConventionView.setOnClickListener(null);
    llAgreeConventionView = null;
    rlGobackView.setOnClickListener(null);
    rlGobackView = null;
  }
}
