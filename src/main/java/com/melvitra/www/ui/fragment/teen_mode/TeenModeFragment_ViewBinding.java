/*
 * Connects TeenModeFragment to its layout. It finds the back bar and the title and stores them in
 * the fragment's fields, and it routes clicks on the turn-on button to onViewClicked. unbind
 * clears those fields and the listener. Each lookup is required, so a missing id fails at bind
 * time rather than later.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class TeenModeFragment_ViewBinding implements Unbinder {
  private TeenModeFragment target;

  private View btTurnOnTeenMode;

  public TeenModeFragment_ViewBinding(final TeenModeFragment target, View source) {
    this.target = target;

    View view;
    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_turn_on_teen_mode, "method 'onViewClicked'");
    btTurnOnTeenMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeenModeFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;

    btTurnOnTeenMode.setOnClickListener(null);
    btTurnOnTeenMode = null;
  }
}
