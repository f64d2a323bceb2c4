/*
 * Wires the close and open views of an OpenAccessDialog to its onViewClicked method. Both go
 * through debounced click listeners, and each is passed the tapped view so the dialog can tell
 * them apart. No views are stored in the dialog. unbind removes both listeners and can run only
 * once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class OpenAccessDialog_ViewBinding implements Unbinder {
    private OpenAccessDialog target;

    /**
     * The two looked-up views are kept only so unbind can clear their click listeners.
     */
    private View view7f0a02f1;

    private View view7f0a00cd;

    public OpenAccessDialog_ViewBinding(OpenAccessDialog target) {
        // Uses the dialog window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public OpenAccessDialog_ViewBinding(final OpenAccessDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks the id, rather than on the first
        // click.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        view7f0a02f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is forwarded so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_key_to_open, "method 'onViewClicked'");
        view7f0a00cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second call, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a02f1.setOnClickListener(null);
        view7f0a02f1 = null;
        view7f0a00cd.setOnClickListener(null);
        view7f0a00cd = null;
    }
}
