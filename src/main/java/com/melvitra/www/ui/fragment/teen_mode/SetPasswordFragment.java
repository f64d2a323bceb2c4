/*
 * First step of setting the teen-mode password. It shows the shared password layout with
 * set-password wording, and once an entry of at least 4 characters is submitted it moves to
 * ConfirmPasswordFragment, carrying that entry. Nothing is saved here; the password is stored only
 * after the confirm screen gets a matching entry.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.view.CaptchaInputView;

// 设置密码 页面
public class SetPasswordFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_set_type)
    TextView tvSetType;
    @BindView(R.id.tv_setting_instructions)
    TextView tvSettingInstructions;
    @BindView(R.id.civ_password)
    CaptchaInputView civPassword;
    Unbinder unbinder;

    public static SetPasswordFragment newInstance() {
        Bundle bundle = new Bundle();
        SetPasswordFragment fragment = new SetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateThisFragment() {
        // Binding has to run before the views below are used, and the Unbinder it returns is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);
        this.initTitleBarBack(rlGoback);
        this.tvTitle.setText(R.string.set_password);
        this.tvSetType.setText(R.string.set_password);
        this.tvSettingInstructions.setText(R.string.set_password_instructions);
        this.initInputView();
    }

    // 初始化输入框
    private void initInputView() {
        this.civPassword.setCursorVisible(false);
        this.civPassword.setFocusable(true);
        // Focusable in touch mode must be set before requestFocus, or the input cannot take focus
        // on a touch device.
        this.civPassword.setFocusableInTouchMode(true);
        this.civPassword.requestFocus();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_teen_password;
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(_mActivity);
        String input = this.civPassword.getText().toString();
        // Length is read from the input view itself; for example, "123" shows the 4-digit prompt
        // and keeps the user on this screen.
        if (input.isEmpty() || this.civPassword.length() < 4) {
            ToastUtil.show(R.string.enter_4_digit_password);
            return;
        }

        // The entry is passed on as the confirm screen's "password" argument, and that screen
        // compares the second entry against it.
        this.startWithPop(ConfirmPasswordFragment.newInstance(input));
    }

    @Override
    public Activity getThisActivity() {
        return this._mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (this.civPassword != null) {
            this.civPassword.stopCursor();
        }
    }
}
