/*
 * Looks up the views the fragment needs in its inflated layout and stores them in the fragment's
 * fields. Clicks on the back area and the OK button are routed to onViewClicked, and unbind
 * reverses all of this. Each required lookup fails when its id is missing from the layout.
 */
package com.melvitra.www.ui.fragment.approve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class VerifyResultManFragment_ViewBinding implements Unbinder {
    private VerifyResultManFragment target;

    private View rlGobackView;
    private View btnOkView;

    public VerifyResultManFragment_ViewBinding(VerifyResultManFragment target, View view) {
        this.target = target;
        target.tvResultHint1 = Utils.findRequiredViewAsType(view, R.id.tv_result_hint1, "field 'tvResultHint1'", TextView.class);
        target.llFailureHint = Utils.findRequiredView(view, R.id.ll_failure_hint, "field 'llFailureHint'");

        rlGobackView = Utils.findRequiredView(view, R.id.rl_goback, "method 'onViewClicked'");
        // The debouncing listener drops a click that comes too soon after another, so a quick
        // double tap does not pop twice.
        rlGobackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        btnOkView = Utils.findRequiredView(view, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyResultManFragment target = this.target;
        // A null target means unbind already ran, and a second call is rejected rather than
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvResultHint1 = null;
            target.llFailureHint = null;

            // The listeners are detached before the references are dropped, so the views no longer
            // call back into the fragment.
            rlGobackView.setOnClickListener(null);
            rlGobackView = null;

            btnOkView.setOnClickListener(null);
            btnOkView = null;
        }
    }
}
