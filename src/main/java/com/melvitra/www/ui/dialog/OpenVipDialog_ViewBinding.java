/*
 * Connects an OpenVipDialog to its layout. It stores tv_privilege_content in the dialog's field
 * and routes bt_upgrade and tv_single clicks, each debounced, to onViewClicked with the tapped
 * view. unbind clears the field and both listeners, and it can run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class OpenVipDialog_ViewBinding implements Unbinder {
    private OpenVipDialog target;

    /**
     * Held only so unbind can detach the click listener from bt_upgrade.
     */
    private View view7f0a0217;

    /**
     * Held only so unbind can detach the click listener from tv_single.
     */
    private View view7f0a033c;

    public OpenVipDialog_ViewBinding(OpenVipDialog target) {
        // Uses the dialog window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public OpenVipDialog_ViewBinding(final OpenVipDialog target, View source) {
        this.target = target;

        View view;
        // The view is looked up and cast to TextView; a missing id or a wrong view type fails
        // here, not when initData first uses it.
        target.tvPrivilegeContent = Utils.findRequiredViewAsType(source, R.id.tv_privilege_content, "field 'tvPrivilegeContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_upgrade, "method 'onViewClicked'");
        view7f0a0217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_single, "method 'onViewClicked'");
        view7f0a033c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenVipDialog target = this.target;
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field makes the dialog's own null check in setContent skip the view after
        // unbinding.
        target.tvPrivilegeContent = null;

        view7f0a0217.setOnClickListener(null);
        view7f0a0217 = null;
        view7f0a033c.setOnClickListener(null);
        view7f0a033c = null;
    }
}
