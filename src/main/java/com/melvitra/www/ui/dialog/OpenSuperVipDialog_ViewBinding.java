/*
 * Wires the open and close views of an OpenSuperVipDialog to its onViewClicked method. Both go
 * through debounced click listeners, and each is passed the tapped view so the dialog can branch
 * on its id. The dialog holds no view fields. unbind removes both listeners and can run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class OpenSuperVipDialog_ViewBinding implements Unbinder {
    private OpenSuperVipDialog target;

    /**
     * Held only so unbind can detach the click listener from tv_open_super_vip.
     */
    private View view7f0a0321;

    /**
     * Held only so unbind can detach the click listener from the close icon.
     */
    private View view7f0a02a6;

    public OpenSuperVipDialog_ViewBinding(OpenSuperVipDialog target) {
        // Uses the dialog window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public OpenSuperVipDialog_ViewBinding(final OpenSuperVipDialog target, View source) {
        this.target = target;

        View view;
        // A missing id fails here at bind time, before any tap.
        view = Utils.findRequiredView(source, R.id.tv_open_super_vip, "method 'onViewClicked'");
        view7f0a0321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_super_vip_dialog, "method 'onViewClicked'");
        view7f0a02a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a0321.setOnClickListener(null);
        view7f0a0321 = null;
        view7f0a02a6.setOnClickListener(null);
        view7f0a02a6 = null;
    }
}
