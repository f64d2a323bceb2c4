/*
 * Looks up DiamondFragment's product grid and balance text by id in the inflated view and clears
 * both on unbind; each lookup throws if the view is missing or is of another type.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class DiamondFragment_ViewBinding implements Unbinder {
  private DiamondFragment target;

  public DiamondFragment_ViewBinding(DiamondFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top_up, "field 'recyclerView'", RecyclerView.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvDiamondNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DiamondFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDiamondNum = null;
  }
}
