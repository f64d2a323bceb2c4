/*
 * Fills RegisterFragment's title, nickname, sex and hint fields from an already inflated layout,
 * and routes clicks on six views to the fragment's onViewClicked through debouncing listeners.
 * Views that are only clicked are held by this binding, not by the fragment, so unbind() can still
 * reach them to detach their listeners. unbind() sets the eight fragment fields to null and
 * removes all six listeners. It is meant for one call per binding.
 */
package com.melvitra.www.ui.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * Binds RegisterFragment's views and sends clicks on login, nickname, sex, photo and back to
 * onViewClicked. Each required lookup throws if the id is missing or the view has the wrong type.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null to detect a second call.
     */
    private RegisterFragment target;

    /**
     * Each of these holds a clicked view so unbind() can remove its listener; ivChangeNicknameView
     * is also the fragment's ivChangeNickname field, while the other five have no field on the
     * fragment.
     */
    private View ivChangeNicknameView;
    private View btnLoginView;
    private View llChangeBoySexView;
    private View llChangeGirlSexView;
    private View llChangePhotoView;
    private View rlGobackView;

    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The nickname icon is found once, then cast to ImageView for the field and given the
        // click listener, so both uses share one view.
        view = Utils.findRequiredView(source, R.id.iv_change_nickname, "field 'ivChangeNickname' and method 'onViewClicked'");
        target.ivChangeNickname = Utils.castView(view, R.id.iv_change_nickname, "field 'ivChangeNickname'", ImageView.class);
        ivChangeNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputNickname = Utils.findRequiredViewAsType(source, R.id.et_input_nickname, "field 'etInputNickname'", EditText.class);
        // The man and madam frames and icons are bound as plain fields with no listener; the
        // clickable sex rows are the separate ll_change_boy_sex and ll_change_girl_sex views bound
        // further down.
        target.flChangeManSex = Utils.findRequiredViewAsType(source, R.id.fl_change_man_sex, "field 'flChangeManSex'", FrameLayout.class);
        target.ivChangeManSex = Utils.findRequiredViewAsType(source, R.id.iv_change_man_sex, "field 'ivChangeManSex'", ImageView.class);
        target.flChangeMadamSex = Utils.findRequiredViewAsType(source, R.id.fl_change_madam_sex, "field 'flChangeMadamSex'", FrameLayout.class);
        target.ivChangeMadamSex = Utils.findRequiredViewAsType(source, R.id.iv_change_madam_sex, "field 'ivChangeMadamSex'", ImageView.class);
        target.tvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'tvRegisterHint'", TextView.class);
        // The login button, the two sex rows, the photo row and the back row are bound for clicks
        // only, and every one calls the same onViewClicked with the clicked view as its argument.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_boy_sex, "method 'onViewClicked'");
        llChangeBoySexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_girl_sex, "method 'onViewClicked'");
        llChangeGirlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_photo, "method 'onViewClicked'");
        llChangePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_goback, "method 'onViewClicked'");
        rlGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // A second call fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no view from this layout.
        target.tvTitle = null;
        target.ivChangeNickname = null;
        target.etInputNickname = null;
        target.flChangeManSex = null;
        target.ivChangeManSex = null;
        target.flChangeMadamSex = null;
        target.ivChangeMadamSex = null;
        target.tvRegisterHint = null;

        // Removing each listener drops the anonymous listener object, which holds the fragment
        // through target.
        ivChangeNicknameView.setOnClickListener(null);
        ivChangeNicknameView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        llChangeBoySexView.setOnClickListener(null);
        llChangeBoySexView = null;
        llChangeGirlSexView.setOnClickListener(null);
        llChangeGirlSexView = null;
        llChangePhotoView.setOnClickListener(null);
        llChangePhotoView = null;
        rlGobackView.setOnClickListener(null);
        rlGobackView = null;
    }
}
