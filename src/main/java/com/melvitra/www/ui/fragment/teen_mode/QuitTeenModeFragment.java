/*
 * Turns teen mode off. It shows the shared password layout with exit wording and compares the
 * entry with the password saved when teen mode was enabled. On a match it records the time of the
 * change, clears the mode flag and replaces the current activity with the main screen. No
 * arguments are needed, so newInstance passes an empty bundle.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.blankj.utilcode.util.TimeUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.ui.view.CaptchaInputView;

import java.text.SimpleDateFormat;

// 退出青少年模式
public class QuitTeenModeFragment extends CommonBaseFragment {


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

    public static QuitTeenModeFragment newInstance() {
        Bundle bundle = new Bundle();
        QuitTeenModeFragment fragment = new QuitTeenModeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateThisFragment() {
        // Binding has to come before any view access below, and its Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);
        this.initTitleBarBack(rlGoback);
        this.tvTitle.setText(R.string.teen_mode);
        // The heading is centred horizontally here, while the set and confirm screens keep the
        // layout's own alignment.
        this.tvSetType.setGravity(Gravity.CENTER_HORIZONTAL);
        this.tvSetType.setText(R.string.turn_off_teen_mode);
        this.tvSettingInstructions.setText(R.string.enter_guard_password);
        this.initInputView();
    }


    // 初始化输入框
    private void initInputView() {
        this.civPassword.setCursorVisible(false);
        this.civPassword.setFocusable(true);
        this.civPassword.setFocusableInTouchMode(true);
        // requestFocus can give a view focus in touch mode only if focusableInTouchMode is set,
        // which is why it is called after the two setters.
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
        // An entry with fewer than 4 characters is stopped here with a prompt for a 4-digit
        // password, before the stored value is read.
        if (input.isEmpty() || input.length() < 4) {
            ToastUtil.show(R.string.enter_4_digit_password);
            return;
        }

        // Reads the value that ConfirmPasswordFragment saved under the same key.
        String password = SPStaticUtils.getString("teen_mode_password");
        if (!TextUtils.equals(password, input)) {
            ToastUtil.show(R.string.password_error);
            return;
        }

        // The time of the change is stored as text in year-month-day hour:minute:second form,
        // 24-hour clock, using the device's default locale and time zone.
        SPStaticUtils.put("operate_teen_mode_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(TimeUtils.getNowDate()));
        SPStaticUtils.put("is_teen_mode", false);
        ActivityUtils.startActivity(MainActivity.class);
        ToastUtil.show(R.string.out_of_teen_mode);
        // Finishing the host activity after launching the main screen takes the teen-mode flow off
        // the back stack.
        ActivityUtils.finishActivity(_mActivity);
    }

    @Override
    public Activity getThisActivity() {
        return this._mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateThisFragment.
        unbinder.unbind();
        if (this.civPassword != null) {
            this.civPassword.stopCursor();
        }
    }
}
