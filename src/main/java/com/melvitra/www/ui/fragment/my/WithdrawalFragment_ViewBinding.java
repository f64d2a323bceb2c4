/*
 * Connects WithdrawalFragment's view fields to its layout and sends clicks on five views to the
 * fragment's onViewClicked. The constructor finds each required view by id and casts it into the
 * matching field. For the clickable views it also attaches a listener and keeps a reference to the
 * view. unbind may run only once: it clears the fragment's fields, removes each listener and drops
 * the view references, so nothing keeps the fragment alive.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.dalverix.common.view.StatusBarHeightView;

public class WithdrawalFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings have already been cleared.
     */
    private WithdrawalFragment target;

    /**
     * Each view that gets a listener is kept here so unbind can detach it; tv_setting,
     * bt_withdrawal and tv_all have no field on the fragment, so these are their only references.
     */
    private View tvWithdrawalInstructionsView;
    private View tvRightView;
    private View tvSettingView;
    private View btWithdrawalView;
    private View tvAllView;

    public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has the wrong
        // class; the quoted text names the field in that error.
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
        target.tvCommissionFee = Utils.findRequiredViewAsType(source, R.id.tv_commission_fee, "field 'tvCommissionFee'", TextView.class);
        // This view is both a field and a click target, so it is found once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_instructions, "field 'tvWithdrawalInstructions' and method 'onViewClicked'");
        target.tvWithdrawalInstructions = Utils.castView(view, R.id.tv_withdrawal_instructions, "field 'tvWithdrawalInstructions'", TextView.class);
        tvWithdrawalInstructionsView = view;
        // The debouncing listener ignores repeated clicks until it re-enables itself on the main
        // thread, so one quick double tap produces a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_a_li_pay_account, "field 'tvAlipayAccount'", TextView.class);
        target.sbhvBg = Utils.findRequiredViewAsType(source, R.id.sbhv_bg, "field 'sbhvBg'", StatusBarHeightView.class);
        target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
        // Bound only for its click; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_withdrawal, "method 'onViewClicked'");
        btWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalFragment target = this.target;
        // A second call throws here instead of touching views whose listeners are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the fragment stops referencing its destroyed
        // views.
        target.rlGoback = null;
        target.tvTitle = null;
        target.etWithdrawalAmount = null;
        target.tvCommissionFee = null;
        target.tvWithdrawalInstructions = null;
        target.tvRight = null;
        target.tvAlipayAccount = null;
        target.sbhvBg = null;
        target.tvWithdrawalAmount = null;

        // Removing the listeners matters because each anonymous listener holds the fragment as
        // target.
        tvWithdrawalInstructionsView.setOnClickListener(null);
        tvWithdrawalInstructionsView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        btWithdrawalView.setOnClickListener(null);
        btWithdrawalView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
    }
}
