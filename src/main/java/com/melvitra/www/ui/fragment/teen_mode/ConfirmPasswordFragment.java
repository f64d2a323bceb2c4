/*
 * Second step of setting the teen-mode password: it receives the first entry through its arguments
 * and asks for it again in the shared password layout. On a match it saves the password, switches
 * the mode flag on and replaces the current activity with the teen main screen. The candidate
 * password only arrives through the "password" argument that newInstance puts in the bundle, so
 * the fragment must be created through that factory.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.activity.TeenMainActivity;
import com.melvitra.www.ui.view.CaptchaInputView;

// 再次输入密码，确定
public class ConfirmPasswordFragment extends CommonBaseFragment {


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
    /**
     * Candidate from the previous step, read in onCreateThisFragment; if it is null,
     * TextUtils.equals never matches an entry, so the check in onViewClicked always fails.
     */
    private String password;

    public static ConfirmPasswordFragment newInstance(String password) {
        Bundle bundle = new Bundle();
        bundle.putString("password", password);
        ConfirmPasswordFragment fragment = new ConfirmPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateThisFragment() {
        // Binding must run first: the title bar, text views and input used below stay null until
        // it does, and the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);
        this.initTitleBarBack(rlGoback);
        this.tvTitle.setText(R.string.confirm_password);
        this.tvSetType.setText(R.string.confirm_password);
        this.tvSettingInstructions.setText(R.string.reconfirm_your_password);
        this.password = getArguments().getString("password");
        this.initInputView();
    }


    // 初始化输入框
    private void initInputView() {
        this.civPassword.setCursorVisible(false);
        this.civPassword.setFocusable(true);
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
        // An entry with fewer than 4 characters, such as "123", shows a re-enter prompt and leaves
        // the stored settings untouched.
        if (input.isEmpty() || input.length() < 4) {
            ToastUtil.show(R.string.enter_again);
            return;
        }

        if (!TextUtils.equals(password, input)) {
            ToastUtil.show(R.string.two_passwords_are_inconsistent);
            return;
        }

        // Both keys are written only after the two entries match; QuitTeenModeFragment later
        // compares its input against the password stored under this key.
        SPStaticUtils.put("teen_mode_password", input);
        SPStaticUtils.put("is_teen_mode", true);
        ActivityUtils.startActivity(TeenMainActivity.class);
        // Finishing the host activity after starting the teen main screen takes the password flow
        // off the back stack.
        ActivityUtils.finishActivity(_mActivity);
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
