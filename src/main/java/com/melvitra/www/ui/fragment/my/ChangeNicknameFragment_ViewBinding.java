/*
 * Connects the views of ChangeNicknameFragment to its fields by id and routes clicks on the save
 * button to onViewClicked. unbind nulls those fields and removes the listener, and a second call
 * throws IllegalStateException.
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

public class ChangeNicknameFragment_ViewBinding implements Unbinder {
    private ChangeNicknameFragment target;

    private View view;

    /**
     * All three views and the save button are required lookups in the given source view.
     */
    public ChangeNicknameFragment_ViewBinding(final ChangeNicknameFragment target, View source) {
        this.target = target;

        View view;
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        this.view = view;
        // The click handler only forwards to the fragment's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeNicknameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.etNickname = null;

        // Clearing the listener and the view reference leaves the binding holding nothing from the
        // destroyed view.
        view.setOnClickListener(null);
        view = null;
    }
}
