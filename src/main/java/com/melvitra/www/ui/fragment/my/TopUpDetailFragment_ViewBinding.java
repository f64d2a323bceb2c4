/*
 * Wires the detail screen's views into the fragment's fields and routes clicks on the time label
 * and the three tab containers to onViewClicked through DebouncingOnClickListener. tv_select_time
 * is both a field and a click target, so it is found once and then cast. ll_all, ll_spending and
 * ll_income are only click targets and are not stored on the fragment. The four clickable views
 * are kept here so unbind can remove their listeners after nulling the fragment's fields, and any
 * missing id makes the constructor throw.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class TopUpDetailFragment_ViewBinding implements Unbinder {
    private TopUpDetailFragment target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View tvSelectTimeView;
    private View llAllView;
    private View llSpendingView;
    private View llIncomeView;

    public TopUpDetailFragment_ViewBinding(TopUpDetailFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Looked up as a plain View so the same instance gets the listener and is cast for the
        // field; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
        target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        tvSelectTimeView = view;
        // DebouncingOnClickListener drops a second click arriving in quick succession, so one tap
        // cannot start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.viewLineAll = Utils.findRequiredView(source, R.id.view_line_all, "field 'viewLineAll'");
        target.tvSpending = Utils.findRequiredViewAsType(source, R.id.tv_spending, "field 'tvSpending'", TextView.class);
        target.viewLineSpending = Utils.findRequiredView(source, R.id.view_line_spending, "field 'viewLineSpending'");
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.viewLineIncome = Utils.findRequiredView(source, R.id.view_line_income, "field 'viewLineIncome'");
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        // The tab containers are looked up only to attach listeners; they have no matching
        // fragment field.
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
        llAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spending, "method 'onViewClicked'");
        llSpendingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
        llIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TopUpDetailFragment target = this.target;
        // A second unbind throws here because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.tvSelectTime = null;
        target.tvAll = null;
        target.viewLineAll = null;
        target.tvSpending = null;
        target.viewLineSpending = null;
        target.tvIncome = null;
        target.viewLineIncome = null;
        target.rvDetail = null;

        // Listeners are removed so these views can no longer call into the fragment after
        // unbinding.
        tvSelectTimeView.setOnClickListener(null);
        tvSelectTimeView = null;
        llAllView.setOnClickListener(null);
        llAllView = null;
        llSpendingView.setOnClickListener(null);
        llSpendingView = null;
        llIncomeView.setOnClickListener(null);
        llIncomeView = null;
    }
}
