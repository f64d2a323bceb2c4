/*
 * Attaches a nearby-list fragment to its views. Four fields are cast and assigned, iv_hi is both a
 * field and a click source, and bt_immediately_open is click-only. Both clicks go to the
 * fragment's onClick with the clicked view. unbind clears the fields first, then detaches the two
 * listeners, and throws if called again.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.youth.banner.Banner;

/**
 * Binds NearFragment's views and sends clicks on bt_immediately_open and iv_hi to onClick. Each
 * required lookup throws if the id is missing or the view has the wrong type.
 */
public class NearFragment_ViewBinding implements Unbinder {
    private NearFragment target;

    /**
     * Held only for unbind; btImmediatelyOpenView is the sole reference this class keeps to that
     * button.
     */
    private View ivHiView;
    private View btImmediatelyOpenView;

    public NearFragment_ViewBinding(final NearFragment target, View source) {
        this.target = target;

        View view;
        // Lookups run top to bottom, so a missing rv_near_list throws before any later field is
        // set.
        target.rvNearList = Utils.findRequiredViewAsType(source, R.id.rv_near_list, "field 'rvNearList'", RecyclerView.class);
        target.bnBanner = Utils.findRequiredViewAsType(source, R.id.bn_banner, "field 'bnBanner'", Banner.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.llNoPermission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'llNoPermission'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_hi, "field 'ivHi' and method 'onClick'");
        target.ivHi = Utils.castView(view, R.id.iv_hi, "field 'ivHi'", ImageView.class);
        ivHiView = view;
        // Captures target; until unbind clears the listener, the image view keeps the fragment
        // reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_immediately_open, "method 'onClick'");
        btImmediatelyOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNearList = null;
        target.bnBanner = null;
        target.srlRefresh = null;
        target.llNoPermission = null;
        target.ivHi = null;

        // Listeners are removed after the fields are nulled, using the private copies that survive
        // that step.
        ivHiView.setOnClickListener(null);
        ivHiView = null;
        btImmediatelyOpenView.setOnClickListener(null);
        btImmediatelyOpenView = null;
    }
}
