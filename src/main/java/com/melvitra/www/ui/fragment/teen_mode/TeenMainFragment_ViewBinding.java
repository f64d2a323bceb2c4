/*
 * Wires TeenMainFragment to its layout. The constructor finds the id text, video grid and refresh
 * layout by id and stores them in the fragment's fields, and it makes the turn-off button call
 * onViewClicked. unbind reverses all of this. Every lookup is required, so a layout that lacks any
 * of these ids fails when binding.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class TeenMainFragment_ViewBinding implements Unbinder {
  private TeenMainFragment target;

  private View btTurnOffTeenMode;

  public TeenMainFragment_ViewBinding(final TeenMainFragment target, View source) {
    this.target = target;

    View view;
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.rvTeenVideo = Utils.findRequiredViewAsType(source, R.id.rv_teen_video, "field 'rvTeenVideo'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_turn_off_teen_mode, "method 'onViewClicked'");
    btTurnOffTeenMode = view;
    // Debounced, so a rapid second tap does not fire onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeenMainFragment target = this.target;
    // target is nulled before the fields are, so a repeated unbind throws at once instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.rvTeenVideo = null;
    target.srlRefresh = null;

    btTurnOffTeenMode.setOnClickListener(null);
    btTurnOffTeenMode = null;
  }
}
