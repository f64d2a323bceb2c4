/*
 * Connects SetPasswordFragment to its inflated layout. The constructor assigns the back container,
 * the three text views and the password input from their ids, and sends clicks on the next button
 * to onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * it may only be called once for each binding.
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

public class SetPasswordFragment_ViewBinding implements Unbinder {
    private SetPasswordFragment target;

    private View btNextView;

    public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSetType = Utils.findRequiredViewAsType(source, R.id.tv_set_type, "field 'tvSetType'", TextView.class);
        target.tvSettingInstructions = Utils.findRequiredViewAsType(source, R.id.tv_setting_instructions, "field 'tvSettingInstructions'", TextView.class);
        target.civPassword = Utils.findRequiredViewAsType(source, R.id.civ_password, "field 'civPassword'", CaptchaInputView.class);
        // The button is kept in a field, so that unbind can take its listener off again.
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
        SetPasswordFragment target = this.target;
        // After the first unbind target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.tvSetType = null;
        target.tvSettingInstructions = null;
        target.civPassword = null;

        // The anonymous listener captures the fragment, so removing it drops that reference from
        // the button.
        btNextView.setOnClickListener(null);
        btNextView = null;
    }
}
