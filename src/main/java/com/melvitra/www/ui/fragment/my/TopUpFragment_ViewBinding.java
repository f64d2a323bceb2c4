/*
 * Connects TopUpFragment's six annotated view fields to the layout's views by id, and clears them
 * again when the fragment's view is destroyed.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.youth.banner.Banner;

public class TopUpFragment_ViewBinding implements Unbinder {

    private TopUpFragment target;

    public TopUpFragment_ViewBinding(TopUpFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name is
        // used only in the failure message.
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.bnBanner = Utils.findRequiredViewAsType(source, R.id.bn_banner, "field 'bnBanner'", Banner.class);
        target.tvBalanceType = Utils.findRequiredViewAsType(source, R.id.tv_balance_type, "field 'tvBalanceType'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.rvTopUp = Utils.findRequiredViewAsType(source, R.id.rv_top_up, "field 'rvTopUp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.bnBanner = null;
        target.tvBalanceType = null;
        target.tvFee = null;
        target.rvTopUp = null;
    }
}
