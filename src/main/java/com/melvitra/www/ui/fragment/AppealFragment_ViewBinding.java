/*
 * Connects AppealFragment's annotated fields and submit handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up each view by id and fails if one is missing
 * or has the wrong type. It also attaches a debounced click listener that calls onViewClicked.
 * unbind clears the fields and the listener and may run only once.
 */
package com.melvitra.www.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class AppealFragment_ViewBinding implements Unbinder {
  private AppealFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View btSubmitView;

  public AppealFragment_ViewBinding(AppealFragment target, View source) {
    this.target = target;

    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etViolationsComplaints = Utils.findRequiredViewAsType(source, R.id.et_violations_complaints, "field 'etViolationsComplaints'", EditText.class);
    // Throws IllegalStateException naming this description if the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    this.btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppealFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;
    target.etViolationsComplaints = null;

    this.btSubmitView.setOnClickListener(null);
    this.btSubmitView = null;
  }
}
