/*
 * Binds InvitedFriendFragment's five view fields to views found in the given layout, and clears
 * them again on unbind. Each lookup is required and checked against the field's type, so a missing
 * id or wrong view type fails at bind time. unbind throws IllegalStateException on a second call
 * because target is already null.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class InvitedFriendFragment_ViewBinding implements Unbinder {
  private InvitedFriendFragment target;

  public InvitedFriendFragment_ViewBinding(InvitedFriendFragment target, View source) {
    this.target = target;

    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitedFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast.
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;
    target.rvDetail = null;
    target.refreshLayout = null;
    target.tvEmptyData = null;
  }
}
