/*
 * Connects a FriendsFragment to its layout. The constructor finds each required view by id inside
 * the given root and stores it in the matching fragment field. It also routes clicks from seven
 * views to the fragment's single onViewClicked(View), each through a debouncing listener. It keeps
 * its own references to those seven click views so that unbind can later detach their listeners.
 * unbind reverses the constructor: it nulls every fragment field and removes every listener, and a
 * second call fails because target is already null.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class FriendsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects that
     * it already ran.
     */
    private FriendsFragment target;

    /**
     * These views are not stored on the fragment, so this binding keeps them itself to be able to
     * remove their click listeners in unbind.
     */
    private View llMoreView;
    private View rlVisitorsView;
    private View rlFansView;
    private View rlFollowView;
    private View rlFriendsView;
    private View btSeekImmediateView;
    private View btImmediatelyOpenedView;

    /**
     * The source must be the root that contains every id below, because each lookup is required
     * and fails if its id is missing.
     */
    public FriendsFragment_ViewBinding(final FriendsFragment target, View source) {
        this.target = target;

        // The quoted description names the fragment member in the error that ButterKnife raises
        // when the view is absent or of the wrong type.
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvVisitors = Utils.findRequiredViewAsType(source, R.id.tv_visitors, "field 'tvVisitors'", TextView.class);
        // The divider lines are bound as plain View with no type check, so any widget type with
        // that id is accepted.
        target.viewLineVisitors = Utils.findRequiredView(source, R.id.view_line_visitors, "field 'viewLineVisitors'");
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.viewLineFans = Utils.findRequiredView(source, R.id.view_line_fans, "field 'viewLineFans'");
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.viewLineFollow = Utils.findRequiredView(source, R.id.view_line_follow, "field 'viewLineFollow'");
        target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
        target.viewLineFriends = Utils.findRequiredView(source, R.id.view_line_friends, "field 'viewLineFriends'");
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        target.llImmediatelyOpened = Utils.findRequiredViewAsType(source, R.id.ll_immediately_opened, "field 'llImmediatelyOpened'", LinearLayout.class);
        target.llWithoutFriend = Utils.findRequiredViewAsType(source, R.id.ll_without_friend, "field 'llWithoutFriend'", LinearLayout.class);
        target.tvWithoutFriend = Utils.findRequiredViewAsType(source, R.id.tv_without_friend, "field 'tvWithoutFriend'", TextView.class);
        // One local is reused for all seven click targets; each one is also copied into its own
        // field before the next lookup replaces it.
        View view;
        // The four tabs, the more button and the two action buttons all share one handler, so the
        // fragment must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        llMoreView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so rapid double taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_visitors, "method 'onViewClicked'");
        rlVisitorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fans, "method 'onViewClicked'");
        rlFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_follow, "method 'onViewClicked'");
        rlFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_friends, "method 'onViewClicked'");
        rlFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both action buttons use the same handler as the tabs.
        view = Utils.findRequiredView(source, R.id.bt_seek_immediate, "method 'onViewClicked'");
        btSeekImmediateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_immediately_opened, "method 'onViewClicked'");
        btImmediatelyOpenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run at most once per binding, normally when the fragment's view is destroyed.
     */
    @Override
    public void unbind() {
        FriendsFragment target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are reset, so even a failure partway through still
        // marks the binding as used.
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the old view tree.
        target.rlGoback = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.tvVisitors = null;
        target.viewLineVisitors = null;
        target.tvFans = null;
        target.viewLineFans = null;
        target.tvFollow = null;
        target.viewLineFollow = null;
        target.tvFriends = null;
        target.viewLineFriends = null;
        target.rvFriends = null;
        target.llImmediatelyOpened = null;
        target.llWithoutFriend = null;
        target.tvWithoutFriend = null;

        // Each listener is removed before its reference is cleared, because the anonymous
        // listeners capture target and would otherwise keep the fragment reachable from the views.
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        rlVisitorsView.setOnClickListener(null);
        rlVisitorsView = null;
        rlFansView.setOnClickListener(null);
        rlFansView = null;
        rlFollowView.setOnClickListener(null);
        rlFollowView = null;
        rlFriendsView.setOnClickListener(null);
        rlFriendsView = null;
        btSeekImmediateView.setOnClickListener(null);
        btSeekImmediateView = null;
        btImmediatelyOpenedView.setOnClickListener(null);
        btImmediatelyOpenedView = null;
    }
}
