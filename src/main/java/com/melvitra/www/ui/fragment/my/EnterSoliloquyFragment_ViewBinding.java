/*
 * Binds the views of an EnterSoliloquyFragment to its fields and sends save-button taps to its
 * onViewClicked method. The constructor looks up each required view under the given root, fills
 * three fields and attaches a debouncing click listener. unbind undoes this by nulling the fields
 * and detaching the listener, and it may run only once.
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

public class EnterSoliloquyFragment_ViewBinding implements Unbinder {
    private EnterSoliloquyFragment target;

    /**
     * Kept so unbind can remove the click listener, because the button has no field on the target.
     */
    private View btSave;

    public EnterSoliloquyFragment_ViewBinding(final EnterSoliloquyFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSoliloquy = Utils.findRequiredViewAsType(source, R.id.et_soliloquy, "field 'etSoliloquy'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        btSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EnterSoliloquyFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.etSoliloquy = null;

        btSave.setOnClickListener(null);
        btSave = null;
    }
}
