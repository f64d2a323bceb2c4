/*
 * Runs the screen for binding a mobile number to the account. A text watcher on the number field
 * shows or hides the clear icon and restyles the send-code button. A send-code click checks the
 * number and posts it with event "bindtel"; if the server accepts, a 60-second countdown locks the
 * number field and the button. A save click checks the number and a non-empty code, then posts
 * both. On success it writes the number into the global member data and the stored user data, and
 * closes the screen. onDestroyView cancels the timer before releasing the view bindings.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe :手机号绑定
 */
public class PhoneNumberBindingFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    Unbinder unbinder;
    /**
     * Lockout length in milliseconds: 60 * 1000 = 60000, with a tick every 1000 ms in
     * startDownTimer. The field is public and static, so a change here affects every instance.
     */
    public static int countdown = 60 * 1000;
    /**
     * Built lazily on the first successful send, then reused by later sends. onDestroyView cancels
     * it and sets it to null.
     */
    private ToolsDownTimer toolsDownTimer;

    public static PhoneNumberBindingFragment newInstance() {
        Bundle bundle = new Bundle();
        PhoneNumberBindingFragment fragment = new PhoneNumberBindingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must run before any view field is used; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.phone_number_binding);
        initTitleBarBack(rlGoback);

        initListener();
    }

    private void initListener() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }

                // Length 11 only changes the button's look and not its clickability. The real
                // check is RegexUtils.isMobileExact when the button is clicked, so an 11-character
                // non-number still looks active.
                if (s.length() == 11) {//是手机号
                    tvGetVerificationCode.setBackgroundResource(R.drawable.main_button_bg);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tvGetVerificationCode.setBackgroundResource(R.drawable.gray_line_radius_bg);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorGray2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_phone_number_binding;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @OnClick({R.id.iv_clear, R.id.tv_get_verification_code, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear://清除
                // Clearing the text fires the watcher, which hides this icon and greys the send
                // button.
                etPhoneNumber.setText("");
                break;
            case R.id.tv_get_verification_code://获取验证码
                // The empty check comes first, so blank input gets the "enter number" prompt
                // rather than the "incorrect number" one.
                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_phone_number);
                    return;
                } else if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_correct_phone_number);
                    return;
                }
                sendSms();
                break;
            case R.id.bt_save://保存绑定
                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_phone_number);
                    return;
                } else if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
                    ToastUtil.show(R.string.enter_correct_phone_number);
                    return;
                } else if (TextUtils.isEmpty(etVerificationCode.getText())) {
                    ToastUtil.show(R.string.enter_verification_code);
                    return;
                }
                bindTel(etPhoneNumber.getText().toString());
                break;
        }
    }

    private void sendSms() {
        try {//发送短信
            JSONObject jsonObject = new JSONObject();
            // Both values are sent as strings inside a JSON body built from the current field
            // text.
            jsonObject.put("mobile", etPhoneNumber.getText().toString());
            jsonObject.put("event", "bindtel");
            HttpPostUtils.Public.postSendSms(activity, this, this, jsonObject.toString(), new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int errCode, String msg) {
                }

                @Override
                public void onSuccess(String data) {
                    ToastUtil.show("发送成功");
                    // The countdown starts only after a successful response, so a failed send
                    // leaves the number field editable.
                    startDownTimer();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Describe : 绑定手机号
     */
    private void bindTel(String mobile) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            // The code is read when save is clicked, while the number comes in as the
            // already-validated mobile argument.
            jsonObject.put("captcha", etVerificationCode.getText().toString());

            HttpPostUtils.postErrorHandling(true, _mActivity, this, this, ConstantUtils.Url.BINDING_TEL, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int errCode, String msg) {
                }

                @Override
                public void onSuccess(String data) {
                    // Updates the in-memory member data and the stored user data before popping,
                    // so readers of ChuYuOlGlobal.memberBean and the settings screen, which reads
                    // ChuYuOlUserData, see the new number.
                    ChuYuOlGlobal.memberBean.getData().setBindtel(mobile);
                    ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                    userData.setBindTel(mobile);
                    userData.saveData();
                    ToastUtil.show(R.string.binding_success);

                    pop();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startDownTimer() {
        // Locking the field keeps the number that received the code unchanged until the countdown
        // ends or the view is rebuilt.
        etPhoneNumber.setEnabled(false);//发送成功后，手机号不允许修改
        ivClear.setVisibility(View.GONE);//输入框变成不可编辑状态时，清除图标要隐藏
        tvGetVerificationCode.setBackgroundResource(R.drawable.gray_line_radius_bg);//设置背景灰色
        tvGetVerificationCode.setClickable(false);
        tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorGray2));

        if (toolsDownTimer == null) {
            // The timer is created once, so later sends restart the same instance and its
            // callbacks.
            toolsDownTimer = new ToolsDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after the fragment is detached, so the label is updated
                    // only while it is added. For example, 45000 ms left shows "(45) s".
                    if (isAdded()) {
                        String time = "(" + millisUntilFinished / 1000 + ") s";
                        tvGetVerificationCode.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    // Reverses each change startDownTimer made: the field becomes editable again
                    // and the button gets back its primary style and label.
                    etPhoneNumber.setEnabled(true);//支持手机号编辑
                    ivClear.setVisibility(View.VISIBLE);
                    tvGetVerificationCode.setText(R.string.get_verification_code);
                    tvGetVerificationCode.setClickable(true);
                    tvGetVerificationCode.setBackgroundResource(R.drawable.main_button_bg);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            };
        }
        toolsDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The timer is cancelled before unbind, so its callbacks cannot touch view fields that
        // unbind sets to null.
        if (ObjectUtils.isNotEmpty(toolsDownTimer)) {//销毁定时器
            toolsDownTimer.cancel();
            toolsDownTimer = null;
        }

        unbinder.unbind();
    }
}
