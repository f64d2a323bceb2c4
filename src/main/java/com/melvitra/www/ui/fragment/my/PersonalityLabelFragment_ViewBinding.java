/*
 * Connects PersonalityLabelFragment's three view fields and its confirm handler to views in the
 * inflated layout, and removes them again on unbind. Each field lookup fails if its id is missing
 * or its view has the wrong type. Taps on bt_confirm reach onViewClicked through a debouncing
 * listener. unbind may run only once, because target is nulled on the first call.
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

public class PersonalityLabelFragment_ViewBinding implements Unbinder {
    private PersonalityLabelFragment target;

    private View view7f090097;

    public PersonalityLabelFragment_ViewBinding(final PersonalityLabelFragment target, View source) {
        this.target = target;

        View view;
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvLabels = Utils.findRequiredViewAsType(source, R.id.rv_labels, "field 'rvLabels'", RecyclerView.class);
        // The confirm button is kept in a field so unbind can later remove this listener and with
        // it the listener's hold on the fragment.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalityLabelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.rvLabels = null;

        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
