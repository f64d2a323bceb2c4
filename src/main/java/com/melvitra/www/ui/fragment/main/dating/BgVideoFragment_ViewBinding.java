/*
 * Generated ButterKnife binder that looks up BgVideoFragment's refresh layout and RecyclerView
 * when the view is bound, and nulls both fields on unbind.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class BgVideoFragment_ViewBinding implements Unbinder {
  private BgVideoFragment target;

  public BgVideoFragment_ViewBinding(BgVideoFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BgVideoFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvVideo = null;
  }
}
