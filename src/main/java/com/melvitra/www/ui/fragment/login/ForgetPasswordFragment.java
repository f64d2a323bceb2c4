/*
 * Drives a password-reset screen where the user enters a phone number, asks for an SMS code, then
 * sends the code with a new password typed twice. One click handler checks the fields in order,
 * shows a toast and stops at the first failure, then posts JSON either to the SMS endpoint or to
 * the reset endpoint. A successful SMS send locks the phone field and the code link and runs a
 * countdown that unlocks them; a successful reset opens the password login screen. Views are bound
 * in onCreateThisFragment, and onDestroyView releases the timer before unbinding them.
 */
package com.melvitra.www.ui.fragment.login;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melvitra.www.R;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 忘记密码
 */
public class ForgetPasswordFragment extends CommonBaseFragment {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set in onCreateThisFragment and released in onDestroyView; calling unbind a second time
     * throws, because the binding clears its target on the first call.
     */
    Unbinder unbinder;

    /**
     * 验证码倒计时
     */
    private ToolsDownTimer toolsDownTimer;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, which gives 60 one-second ticks. It is
     * a public static field, so every instance uses the same value.
     */
    public static int countdown = 60 * 1000;

    @Override
    protected void onCreateThisFragment() {
        // All view fields stay null until this bind runs, so no other method may touch them before
        // this point.
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        tvTitle.setText(R.string.forget_password);
        btLogin.setText(R.string.login);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.bt_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_get_verification_code://获取验证码

                // The keyboard is hidden before validation so the toast that may follow is not
                // covered.
                ToolsKeyboard.hideSoftInput(_mActivity);

                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_phone_number);
                    return;
                }

                // isMobileExact checks the number against an exact mobile-number pattern; a number
                // that is not empty but badly formed ends up here.
                if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_correct_phone_number);
                    return;
                }

                postSendSms();

                break;
            case R.id.bt_login://登录
                ToolsKeyboard.hideSoftInput(_mActivity);

                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_phone_number);
                    return;
                }

                if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_correct_phone_number);
                    return;
                }

                if (TextUtils.isEmpty(etVerificationCode.getText())) {
                    ToastUtil.show(R.string.enter_verification_code);
                    return;
                }

                if (TextUtils.isEmpty(etNewPassword.getText())) {
                    ToastUtil.show(R.string.enter_new_password);
                    return;
                }

                if (TextUtils.isEmpty(etConfirmPassword.getText())) {
                    ToastUtil.show(R.string.confirm_new_password);
                    return;
                }

                // put can throw JSONException; if it does, the request is skipped and only the
                // stack trace is printed.
                try {
                    JSONObject parameters = new JSONObject();
                    parameters.put("mobile", etPhoneNumber.getText().toString());
                    parameters.put("captcha", etVerificationCode.getText().toString());
                    parameters.put("password", etNewPassword.getText().toString());
                    parameters.put("confirm_password", etConfirmPassword.getText().toString());

                    HttpPostUtils.postErrorHandling(true, _mActivity, this, this, ConstantUtils.Url.FORGET_PASSWORD,
                            parameters, new HttpPostUtils.HttpCallBack<String>() {


                                @Override
                                public void onSuccess(String result) {

                                    // Pushes the password login screen on top of this one.
                                    start(PasswordLoginFragment.newInstance());
                                }

                                // Reset errors are left to postErrorHandling; this callback adds
                                // nothing.
                                @Override
                                public void onError(int code, String msg) {

                                }
                            });

                } catch (JSONException e) {

                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends the phone number with event "forget_password". A JSONException from put is only
     * printed, and the request still goes out with whatever fields were added.
     */
    private void postSendSms() {

        //网络请求
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("mobile", etPhoneNumber.getText().toString());
            parameters.put("event", "forget_password");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This request takes the serialized JSON string, while the reset request takes the
        // JSONObject itself.
        HttpPostUtils.Public.postSendSms(activity, this, this, parameters.toString(), new HttpPostUtils.HttpCallBack<String>() {


            @Override
            public void onSuccess(String result) {
                ToastUtil.show("发送成功");

                // 开始倒计时
                startDownTimer();
            }

            @Override
            public void onError(int code, String msg) {

                // Code 30003 shows a fixed message and pops this screen; any other code shows the
                // server's msg.
                if (code == 30003){
                    ToastUtil.show("该手机号未注册，请先注册");
                    pop();
                }else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * Locks the phone field and greys out the code link so no second SMS can be asked for during
     * the countdown.
     */
    private void startDownTimer() {
        etPhoneNumber.setEnabled(false);
        // The original colors are captured before greying, so that onFinish can restore them.
        final ColorStateList defaultTextColors = tvGetVerificationCode.getTextColors();
        tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorGray2));
        tvGetVerificationCode.setClickable(false);

        // The timer is built once per view and reused, so later calls keep the colors captured on
        // the first call; onDestroyView nulls the field so a new view gets a new timer.
        if (toolsDownTimer == null) {
            toolsDownTimer = new ToolsDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // The isAdded check keeps ticks from touching views after the fragment has
                    // left its activity.
                    if (isAdded()) {
                        // Integer division of the milliseconds, e.g. 45300 / 1000 = 45, shows
                        // "(45) s".
                        tvGetVerificationCode.setText("(" + millisUntilFinished / 1000 + ") s");
                    }
                }

                @Override
                public void onFinish() {

                    if (isAdded()) {
                        etPhoneNumber.setEnabled(true);
                        tvGetVerificationCode.setText(R.string.get_verification_code);
                        tvGetVerificationCode.setTextColor(defaultTextColors);
                        tvGetVerificationCode.setClickable(true);
                    }
                }
            };
        }

        toolsDownTimer.start();
    }

    public ForgetPasswordFragment() {
        // Required empty public constructor
    }

    /**
     * 入口
     */
    public static ForgetPasswordFragment newInstance() {

        return new ForgetPasswordFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public Activity getThisActivity() {
        return getActivity();
    }

    @Override
    public boolean onBackPressedSupport() {


        // Back pops this screen and returns true, which consumes the event.
        pop();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onFinish is called by hand to run its restore steps, then the timer is cancelled so no
        // more ticks arrive.
        if (ObjectUtils.isNotEmpty(toolsDownTimer)) {
            toolsDownTimer.onFinish();
            toolsDownTimer.cancel();
            toolsDownTimer = null;
        }
        // Unbinding comes after the timer cleanup, because onFinish uses view fields that unbind
        // sets to null.
        unbinder.unbind();
    }
}
