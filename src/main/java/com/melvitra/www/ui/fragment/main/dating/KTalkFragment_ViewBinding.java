/*
 * Connects a dating-tab fragment to its layout. The constructor fills five view fields on the
 * fragment and attaches debouncing click listeners to four views, each calling the same handler
 * with the clicked view. The views that carry listeners are held in private fields so unbind can
 * detach them after it clears the fragment's fields. unbind works once and throws on a repeat.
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
 * Binds KTalkFragment's views and sends clicks on iv_hi and the three match buttons to
 * onViewClicked. Each required lookup throws if the id is missing or the view has the wrong type.
 */
public class KTalkFragment_ViewBinding implements Unbinder {
    private KTalkFragment target;

    /**
     * These four hold the views that carry listeners. audio, chat and video have no fragment
     * field, so these are the only references unbind has to them.
     */
    private View ivHiView;
    private View audioLayoutView;
    private View chatLayoutView;
    private View videoLayoutView;

    public KTalkFragment_ViewBinding(final KTalkFragment target, View source) {
        this.target = target;

        View view;
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // One lookup serves both the field and the listener: the view is cast to ImageView for
        // target.ivHi, and the same object is stored in ivHiView.
        view = Utils.findRequiredView(source, R.id.iv_hi, "field 'ivHi' and method 'onViewClicked'");
        target.ivHi = Utils.castView(view, R.id.iv_hi, "field 'ivHi'", ImageView.class);
        ivHiView = view;
        // The listener captures target, so the fragment stays reachable from the view until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bnBanner = Utils.findRequiredViewAsType(source, R.id.bn_banner, "field 'bnBanner'", Banner.class);
        target.matchLayout = Utils.findRequiredViewAsType(source, R.id.match_layout, "field 'matchLayout'", LinearLayout.class);
        target.rvNearList = Utils.findRequiredViewAsType(source, R.id.rv_near_list, "field 'rvNearList'", RecyclerView.class);
        // Click-only lookup with no cast, so any View type at audio_layout is accepted.
        view = Utils.findRequiredView(source, R.id.audio_layout, "method 'onViewClicked'");
        audioLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_layout, "method 'onViewClicked'");
        chatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_layout, "method 'onViewClicked'");
        videoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KTalkFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.ivHi = null;
        target.bnBanner = null;
        target.matchLayout = null;
        target.rvNearList = null;

        // target.ivHi was nulled above, so the listener is removed through the separately kept
        // ivHiView.
        ivHiView.setOnClickListener(null);
        ivHiView = null;
        audioLayoutView.setOnClickListener(null);
        audioLayoutView = null;
        chatLayoutView.setOnClickListener(null);
        chatLayoutView = null;
        videoLayoutView.setOnClickListener(null);
        videoLayoutView = null;
    }
}
