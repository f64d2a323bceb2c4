/*
 * Assigns BlacklistFragment's four view fields by id from a root view, including the empty-state
 * layout, and fails if any is missing or has the wrong type. unbind nulls those fields and its own
 * target reference, and throws IllegalStateException on a second call.
 */
package com.melvitra.www.ui.fragment.my.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class BlacklistFragment_ViewBinding implements Unbinder {
  private BlacklistFragment target;

  /**
   * Runs once per bind; the target's view fields stay valid from here until unbind.
   */
  public BlacklistFragment_ViewBinding(BlacklistFragment target, View source) {
    this.target = target;

    target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvBlacklist = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'rvBlacklist'", RecyclerView.class);
    target.llEmptyBlacklist = Utils.findRequiredViewAsType(source, R.id.ll_empty_blacklist, "field 'llEmptyBlacklist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlacklistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoback = null;
    target.tvTitle = null;
    target.rvBlacklist = null;
    target.llEmptyBlacklist = null;
  }
}
