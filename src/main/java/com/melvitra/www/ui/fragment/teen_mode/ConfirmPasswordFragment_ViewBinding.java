/*
 * Connects ConfirmPasswordFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the fragment's package-visible fields, then wires the next button
 * to onViewClicked through a debouncing click listener. unbind reverses this by clearing every
 * field and the listener, and it may run only once for each binding.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.CaptchaInputView;

public class ConfirmPasswordFragment_ViewBinding implements Unbinder {
    private ConfirmPasswordFragment target;

    private View btNextView;

    public ConfirmPasswordFragment_ViewBinding(final ConfirmPasswordFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSetType = Utils.findRequiredViewAsType(source, R.id.tv_set_type, "field 'tvSetType'", TextView.class);
        target.tvSettingInstructions = Utils.findRequiredViewAsType(source, R.id.tv_setting_instructions, "field 'tvSettingInstructions'", TextView.class);
        target.civPassword = Utils.findRequiredViewAsType(source, R.id.civ_password, "field 'civPassword'", CaptchaInputView.class);
        // The button is held here and not on the fragment, so that unbind can detach its listener
        // later.
        btNextView = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
        btNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPasswordFragment target = this.target;
        // The first unbind sets target to null, so a second call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.tvSetType = null;
        target.tvSettingInstructions = null;
        target.civPassword = null;

        // The anonymous listener holds the final target parameter, so removing it drops the
        // button's reference to the fragment.
        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
