/*
 * Connects QuitTeenModeFragment to its inflated layout. The constructor assigns the title bar, the
 * three text views and the password input by id, and routes clicks on the next button to
 * onViewClicked through a debouncing listener. unbind clears each of those fields and the button
 * listener, and it can succeed only once for each binding.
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

public class QuitTeenModeFragment_ViewBinding implements Unbinder {
    private QuitTeenModeFragment target;

    private View btNextView;

    public QuitTeenModeFragment_ViewBinding(final QuitTeenModeFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSetType = Utils.findRequiredViewAsType(source, R.id.tv_set_type, "field 'tvSetType'", TextView.class);
        target.tvSettingInstructions = Utils.findRequiredViewAsType(source, R.id.tv_setting_instructions, "field 'tvSettingInstructions'", TextView.class);

        target.civPassword = Utils.findRequiredViewAsType(source, R.id.civ_password, "field 'civPassword'", CaptchaInputView.class);
        // The button is held here, not on the fragment, so unbind can remove its listener.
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
        QuitTeenModeFragment target = this.target;
        // target is nulled by the first unbind, so a repeated call throws and clears nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.tvSetType = null;
        target.tvSettingInstructions = null;

        target.civPassword = null;

        // Clearing the listener drops the fragment reference captured by the anonymous click
        // handler.
        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
