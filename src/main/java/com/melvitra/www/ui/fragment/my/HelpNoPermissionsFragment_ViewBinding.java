/*
 * Binds the HelpNoPermissionsFragment's back area and title fields by id. It also wires the access
 * button's clicks to the fragment's onViewClicked() through a debouncing listener, passing no
 * view. The button is kept in a field of this binding so that unbind can remove its listener.
 * unbind nulls the fragment fields and that reference, and a second call throws.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class HelpNoPermissionsFragment_ViewBinding implements Unbinder {
    private HelpNoPermissionsFragment target;

    /**
     * The fragment has no field for this button, so the binding holds it in order to detach the
     * listener later.
     */
    private View btAccessChannelView;

    public HelpNoPermissionsFragment_ViewBinding(final HelpNoPermissionsFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_access_channel, "method 'onViewClicked'");
        btAccessChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is discarded, since the fragment's handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HelpNoPermissionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;

        // Removing the listener drops the captured fragment reference held by the button.
        btAccessChannelView.setOnClickListener(null);
        btAccessChannelView = null;
    }
}
