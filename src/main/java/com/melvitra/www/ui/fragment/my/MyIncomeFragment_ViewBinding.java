/*
 * Connects MyIncomeFragment's four view fields and its single onViewClicked handler to the
 * inflated layout. Each of the five clickable ids gets its own DebouncingOnClickListener, and that
 * listener passes the tapped view on. The fragment's switch on getId therefore decides the action.
 * Every listened view is held in a field only so unbind can remove its listener later.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class MyIncomeFragment_ViewBinding implements Unbinder {
    private MyIncomeFragment target;

    private View view7f0905fa;
    private View view7f09068e;
    private View view7f09061d;
    private View view7f09061e;
    private View view7f0900a4;

    /**
     * Every lookup here throws if its id is missing from the layout or has the wrong type, so the
     * layout must contain all nine views.
     */
    public MyIncomeFragment_ViewBinding(final MyIncomeFragment target, View source) {
        this.target = target;

        View view;
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPromoteIncome = Utils.findRequiredViewAsType(source, R.id.tv_promote_income, "field 'tvPromoteIncome'", TextView.class);
        target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
        // The same pattern repeats for each button: find the view, keep it, and forward debounced
        // clicks with the view as the argument.
        view = Utils.findRequiredView(source, R.id.tv_get_cash, "method 'onViewClicked'");
        view7f0905fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reward_subsidiary, "method 'onViewClicked'");
        view7f09068e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invited_man, "method 'onViewClicked'");
        view7f09061d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invited_woman, "method 'onViewClicked'");
        view7f09061e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_invite_friends, "method 'onViewClicked'");
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Can run once. The target is nulled first, so a second call throws IllegalStateException
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        MyIncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.tvPromoteIncome = null;
        target.tvInviteNumber = null;

        // Detaching each listener drops the listener's reference to the fragment, which the views
        // would otherwise keep alive.
        view7f0905fa.setOnClickListener(null);
        view7f0905fa = null;
        view7f09068e.setOnClickListener(null);
        view7f09068e = null;
        view7f09061d.setOnClickListener(null);
        view7f09061d = null;
        view7f09061e.setOnClickListener(null);
        view7f09061e = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
