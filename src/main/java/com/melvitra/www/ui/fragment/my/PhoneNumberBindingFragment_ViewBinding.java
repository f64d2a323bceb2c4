/*
 * Connects PhoneNumberBindingFragment's view fields and click handler to an inflated layout. The
 * constructor looks up each required view by id, casts it and assigns it to the fragment. The
 * clear icon, the send-code text and the save button each get a debouncing click listener that
 * forwards to onViewClicked. Those three views are also kept here so that unbind can detach their
 * listeners after setting the fragment's fields to null.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * @Describe :手机号绑定
 */
public class PhoneNumberBindingFragment_ViewBinding implements Unbinder {
    private PhoneNumberBindingFragment target;

    public PhoneNumberBindingFragment_ViewBinding(PhoneNumberBindingFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is absent from the layout or the view is not of the
        // requested type, so layout and field declarations must stay in step.
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        // Held only so that unbind can remove this view's listener.
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        tvGetVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save button has no field in the fragment; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneNumberBindingFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.etPhoneNumber = null;
        target.etVerificationCode = null;
        target.ivClear = null;
        target.tvGetVerificationCode = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // reach it once it is gone.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvGetVerificationCodeView.setOnClickListener(null);
        tvGetVerificationCodeView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }

    private View ivClearView;
    private View tvGetVerificationCodeView;
    private View btSaveView;
}
