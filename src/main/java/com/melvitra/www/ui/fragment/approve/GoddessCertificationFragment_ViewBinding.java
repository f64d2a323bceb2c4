/*
 * Wires GoddessCertificationFragment to its layout. The constructor stores the title and both
 * input views into the fragment's fields and puts debounced listeners on the back area and the
 * take button, both routed to onViewClicked. unbind reverses all of this.
 */
package com.melvitra.www.ui.fragment.approve;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class GoddessCertificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already released.
   */
  private GoddessCertificationFragment target;

  private View viewTake;

  private View viewGoBack;

  public GoddessCertificationFragment_ViewBinding(GoddessCertificationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or has
    // another type, so layout mismatches show up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", AppCompatEditText.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'etInputNum'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_goback, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take, "method 'onViewClicked'");
    viewTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoddessCertificationFragment target = this.target;
    // A second unbind call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInputName = null;
    target.etInputNum = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
  }
}
