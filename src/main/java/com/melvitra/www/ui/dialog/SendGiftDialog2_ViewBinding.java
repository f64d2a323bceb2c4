/*
 * Connects SendGiftDialog2 to its layout: it finds each view by id, fills the dialog's eight view
 * fields and gives sixteen views a debouncing click listener. Every one of those listeners
 * forwards the click to onViewClicked. unbind reverses this by nulling the fields and removing
 * every listener. The target reference doubles as a bound flag, so a second unbind throws.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class SendGiftDialog2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is what detects a repeated unbind.
     */
    private SendGiftDialog2 target;

    /**
     * These references exist only so that unbind can remove each view's click listener.
     */
    private View llSelectorNumberView;
    private View ll11View;
    private View ll22View;
    private View ll66View;
    private View ll99View;
    private View ll188View;
    private View ll230View;
    private View ll520View;
    private View ll1314View;
    private View ll999View;
    private View tvOtherNumberView;
    private View llQuantityView;
    private View btTopUpView;
    private View btSendView;
    private View flBgView;
    private View llBottomView;

    /**
     * Searches from the window's decor view, so the dialog's layout must already be set before
     * this runs.
     */
    public SendGiftDialog2_ViewBinding(SendGiftDialog2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is not found in source, and the description string names
     * the field or method in that error.
     */
    public SendGiftDialog2_ViewBinding(final SendGiftDialog2 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_selector_number, "field 'llSelectorNumber' and method 'onViewClicked'");
        target.llSelectorNumber = view;
        llSelectorNumberView = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable step has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The typed lookup also fails when the view found is not of the requested class.
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
        target.tvBalanceOfDiamond = Utils.findRequiredViewAsType(source, R.id.tv_balance_of_diamond, "field 'tvBalanceOfDiamond'", TextView.class);
        target.etGiftNum = Utils.findRequiredViewAsType(source, R.id.et_gift_num, "field 'etGiftNum'", EditText.class);
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
        // llQuantity is both a field and a click target, so a tap on the open panel closes it.
        view = Utils.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity' and method 'onViewClicked'");
        target.llQuantity = view;
        llQuantityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvSendGift = Utils.findRequiredViewAsType(source, R.id.rv_send_gift, "field 'rvSendGift'", RecyclerView.class);
        target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
        // The preset-quantity views get only a click binding, not a field; onViewClicked tells
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_1314, "method 'onViewClicked'");
        ll1314View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_999, "method 'onViewClicked'");
        ll999View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_520, "method 'onViewClicked'");
        ll520View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_230, "method 'onViewClicked'");
        ll230View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_188, "method 'onViewClicked'");
        ll188View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_99, "method 'onViewClicked'");
        ll99View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_66, "method 'onViewClicked'");
        ll66View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_22, "method 'onViewClicked'");
        ll22View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_11, "method 'onViewClicked'");
        ll11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_number, "method 'onViewClicked'");
        tvOtherNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_top_up, "method 'onViewClicked'");
        btTopUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_send, "method 'onViewClicked'");
        btSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_bg, "method 'onViewClicked'");
        flBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
        llBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is cleared before anything else, so a repeat call fails at the check instead of
     * hitting the already-nulled view references.
     */
    @Override
    public void unbind() {
        SendGiftDialog2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields makes later use of them fail fast after unbinding.
        target.llSelectorNumber = null;
        target.tvGiftNum = null;
        target.tvBalanceOfDiamond = null;
        target.etGiftNum = null;
        target.llFee = null;
        target.llQuantity = null;
        target.rvSendGift = null;
        target.rvIndicator = null;

        // Removing each listener drops the anonymous class that holds target, so a view that
        // outlives the binding no longer keeps the dialog reachable.
        llSelectorNumberView.setOnClickListener(null);
        llSelectorNumberView = null;
        ll11View.setOnClickListener(null);
        ll11View = null;
        ll22View.setOnClickListener(null);
        ll22View = null;
        ll66View.setOnClickListener(null);
        ll66View = null;
        ll99View.setOnClickListener(null);
        ll99View = null;
        ll188View.setOnClickListener(null);
        ll188View = null;
        ll230View.setOnClickListener(null);
        ll230View = null;
        ll520View.setOnClickListener(null);
        ll520View = null;
        ll1314View.setOnClickListener(null);
        ll1314View = null;
        ll999View.setOnClickListener(null);
        ll999View = null;
        tvOtherNumberView.setOnClickListener(null);
        tvOtherNumberView = null;
        llQuantityView.setOnClickListener(null);
        llQuantityView = null;
        btTopUpView.setOnClickListener(null);
        btTopUpView = null;
        btSendView.setOnClickListener(null);
        btSendView = null;
        flBgView.setOnClickListener(null);
        flBgView = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
    }
}
