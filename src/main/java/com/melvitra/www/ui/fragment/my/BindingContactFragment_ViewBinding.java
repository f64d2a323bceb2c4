/*
 * Connects the views of BindingContactFragment to its fields by id and routes clicks on the save
 * button to onViewClicked. unbind reverses this, nulling the fields and removing the click
 * listener, and it can run only once per binding.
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

public class BindingContactFragment_ViewBinding implements Unbinder {
    private BindingContactFragment target;

    private View view;

    /**
     * Each lookup is required, so the layout must contain all four views and the save button.
     */
    public BindingContactFragment_ViewBinding(final BindingContactFragment target, View source) {
        this.target = target;

        View view;
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        this.view = view;
        // The click is routed through a debouncing listener before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BindingContactFragment target = this.target;
        // A second unbind throws, since target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlGoback = null;
        target.etContact = null;
        target.etPrice = null;
        target.tvTitle = null;

        // Removing the listener drops the last reference from the button to the fragment.
        view.setOnClickListener(null);
        view = null;
    }
}
