/*
 * Assigns the five views of RewardSubsidiaryFragment from an inflated layout, each found by id and
 * cast to its field's type, with no click handlers. unbind sets those fields back to null and
 * throws if called a second time.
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

/**
 * @Describe :分成奖励详情
 */
public class RewardSubsidiaryFragment_ViewBinding implements Unbinder {
    private RewardSubsidiaryFragment target;

    public RewardSubsidiaryFragment_ViewBinding(RewardSubsidiaryFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardSubsidiaryFragment target = this.target;
        // A repeated call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.rvDetail = null;
        target.refreshLayout = null;
        target.tvEmptyData = null;
    }
}
