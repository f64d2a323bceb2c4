/*
 * Connects TabBoyDatingFragment's view fields and its click handler to the inflated layout. Each
 * lookup throws if its id is missing from the layout or has the wrong view type. Seven clickable
 * views forward to onViewClicked through debouncing listeners. The constructor does all of the
 * binding, and unbind reverses it exactly once by clearing the fragment's fields and detaching
 * every listener.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalverix.common.view.SmartViewPager;
import com.melvitra.www.R;

public class TabBoyDatingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private TabBoyDatingFragment target;

    /**
     * Each clickable view is kept so that unbind can detach its listener, including the rl_
     * containers that have no field on the fragment.
     */
    private View recallClickView;
    private View signInClickView;
    private View nearClickView;
    private View recommendedClickView;
    private View rankingClickView;
    private View videoClickView;
    private View searchClickView;

    public TabBoyDatingFragment_ViewBinding(final TabBoyDatingFragment target, View source) {
        this.target = target;

        View view;
        // The description string only labels the exception thrown when this id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_recall, "field 'ivRecall' and method 'onViewClicked'");
        target.ivRecall = Utils.castView(view, R.id.iv_recall, "field 'ivRecall'", ImageView.class);
        recallClickView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap does not open two dialogs or push two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are assigned to the fragment's fields only; they get no click handling.
        target.tvNear = Utils.findRequiredViewAsType(source, R.id.tv_near, "field 'tvNear'", TextView.class);
        target.viewLineNear = Utils.findRequiredView(source, R.id.view_line_near, "field 'viewLineNear'");
        target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tvRecommended'", TextView.class);
        target.viewLineRecommended = Utils.findRequiredView(source, R.id.view_line_recommended, "field 'viewLineRecommended'");
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.viewLineRanking = Utils.findRequiredView(source, R.id.view_line_ranking, "field 'viewLineRanking'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SmartViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
        target.ivSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
        signInClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout containers are bound only for clicks, so nothing on the fragment refers to
        // them.
        view = Utils.findRequiredView(source, R.id.rl_near, "method 'onViewClicked'");
        nearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recommended, "method 'onViewClicked'");
        recommendedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ranking, "method 'onViewClicked'");
        rankingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
        videoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        searchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabBoyDatingFragment target = this.target;
        // Calling unbind a second time throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fragment's fields means any later use of a view reference fails with a null
        // pointer instead of touching the old view tree.
        target.ivRecall = null;
        target.tvNear = null;
        target.viewLineNear = null;
        target.tvRecommended = null;
        target.viewLineRecommended = null;
        target.tvRanking = null;
        target.viewLineRanking = null;
        target.viewPager = null;
        target.ivSignIn = null;

        // Detaching the listeners removes the inner listeners' references to the fragment, so the
        // views no longer keep it reachable.
        recallClickView.setOnClickListener(null);
        recallClickView = null;
        signInClickView.setOnClickListener(null);
        signInClickView = null;
        nearClickView.setOnClickListener(null);
        nearClickView = null;
        recommendedClickView.setOnClickListener(null);
        recommendedClickView = null;
        rankingClickView.setOnClickListener(null);
        rankingClickView = null;
        videoClickView.setOnClickListener(null);
        videoClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
