/*
 * Binds RecommendedFragment's banner, recommended-list RecyclerView and SwipeRefreshLayout fields
 * to views found under a given root view, and clears them again on unbind. Each lookup fails at
 * once if the id is missing or the view has another type.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.youth.banner.Banner;

public class RecommendedFragment_ViewBinding implements Unbinder {
    private RecommendedFragment target;

    public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
        this.target = target;

        target.bnBanner = Utils.findRequiredViewAsType(source, R.id.bn_banner, "field 'bnBanner'", Banner.class);
        target.rvRecommendedList = Utils.findRequiredViewAsType(source, R.id.rv_recommended_list, "field 'rvRecommendedList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing the stored target first makes a second unbind call throw rather than null the
        // fields again.
        RecommendedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bnBanner = null;
        target.rvRecommendedList = null;
        target.refreshLayout = null;
    }
}
