/*
 * Shows a centred, non-cancellable dialog that binds a phone number to the user's account through
 * an SMS code. Typing a number that passes RegexUtils.isMobileExact enables the request-code
 * button, and a successful send locks that button and the number field for sixty seconds. The bind
 * button becomes usable once the number is valid and a code is entered. A successful bind records
 * the number in the user data and closes the dialog. Both requests need tagFragment, jumpFragment
 * and the fragment's activity, and stop with a toast when any of them is missing.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melvitra.www.R;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 绑定手机号弹窗
 */
public class BindMobilePhoneNumberDialog extends CommonBaseDialog2 {
    private EditText etInputVerificationCode;
    private EditText etInputPhoneNumber;
    private TextView tvGetVerificationCode;
    private Button btnTake;
    /**
     * Created on the first successful send and restarted on later ones, so later sends reuse the
     * same countdown object.
     */
    private ToolsDownTimer toolsDownTimer;
    private SupportFragment jumpFragment;
    private SupportFragment tagFragment;

    /**
     * Both buttons share this listener, wrapped in global debouncing so quick repeated taps are
     * ignored instead of sending duplicate requests.
     */
    private View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_get_verification_code: {
                postContactPublicSendSms();
            }
            break;
            case R.id.btn_take: {
                postContactMemberBindTel();
            }
            break;
        }
    };

    public BindMobilePhoneNumberDialog(Context context, SupportFragment tagFragment, SupportFragment jumpFragment) {
        super(context);
        this.jumpFragment = jumpFragment;
        this.tagFragment = tagFragment;
    }

    @Override
    protected void createThisDialog()
    {
        etInputVerificationCode = findViewById(R.id.et_input_verification_code);
        etInputPhoneNumber = findViewById(R.id.et_input_phone_number);
        tvGetVerificationCode = findViewById(R.id.tv_get_verification_code);
        btnTake = findViewById(R.id.btn_take);
        ClickUtils.applyGlobalDebouncing(tvGetVerificationCode, clickListener);
        ClickUtils.applyGlobalDebouncing(btnTake, clickListener);
        addTextChangedListener();
        // Neither outside touches nor the back key close the dialog; within this class it closes
        // only after a successful bind.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected int getGravity()
    {
        return Gravity.CENTER;
    }

    @Override
    protected int bindLayoutId()
    {
        return R.layout.dialog_bind_mobile_phone_number;
    }

    @Override
    protected int getWidth()
    {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight()
    {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 公共接口 -> 发送短信
     */
    private void postContactPublicSendSms() {
        // Each guard returns before any loading dialog is shown or any request is made.
        if (ObjectUtils.isEmpty(tagFragment)) {
            ToastUtil.show("tagFragment为Null");
            return;
        }
        if (ObjectUtils.isEmpty(jumpFragment)) {
            ToastUtil.show("jumpFragment为Null");
            return;
        }
        FragmentActivity activity = tagFragment.getActivity();
        if (ObjectUtils.isEmpty(activity)) {
            ToastUtil.show("activity为Null");
            return;
        }
        // The request body carries the typed number and the event name "bindtel".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", etInputPhoneNumber.getText().toString());
            jsonObject.put("event", "bindtel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog is closed in both the success and the error callback.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        HttpPostUtils.Public.postSendSms(activity, tagFragment, jumpFragment, jsonObject.toString(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.show("发送成功");
                loadingDialog.dismiss();
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button available.
                startDownTimer();
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * ContactMember 绑定手机
     */
    private void postContactMemberBindTel() {
        if (ObjectUtils.isEmpty(tagFragment)) {
            ToastUtil.show("tagFragment为Null");
            return;
        }
        if (ObjectUtils.isEmpty(jumpFragment)) {
            ToastUtil.show("jumpFragment为Null");
            return;
        }
        FragmentActivity activity = tagFragment.getActivity();
        if (ObjectUtils.isEmpty(activity)) {
            ToastUtil.show("activity为Null");
            return;
        }
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("captcha", etInputVerificationCode.getText().toString());
            jsonObject.put("mobile", etInputPhoneNumber.getText().toString());
            HttpPostUtils.postErrorHandling(true, activity, tagFragment, jumpFragment, ConstantUtils.Url.BINDING_TEL, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // The stored number is read from the input field at the moment the response
                    // arrives.
                    String phoneNumber = etInputPhoneNumber.getText().toString();
                    ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                    userData.setBindTel(phoneNumber);
                    // The user data is updated and saved before dismiss, so the saved state
                    // already holds the new number when the dialog closes.
                    userData.setForceBindTel(0);
                    userData.saveData();
                    ToastUtil.show(R.string.binding_success);
                    dismiss();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 倒计时方法
     */
    private void startDownTimer() {
        // Locks both the button and the number field during the countdown, so the code that was
        // sent stays tied to the number shown.
        tvGetVerificationCode.setEnabled(false);
        etInputPhoneNumber.setEnabled(false);
        if (ObjectUtils.isEmpty(toolsDownTimer)) {
            // Runs for 60 000 ms with a tick every 1000 ms; a tick with 45 300 ms left shows 45
            // because integer division drops the remainder.
            toolsDownTimer = new ToolsDownTimer(60 * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = millisUntilFinished / 1000 + "秒后可再次获取";
                    tvGetVerificationCode.setText(text);
                }

                @Override
                public void onFinish() {
                    // At the end, both controls are enabled again and the button shows its
                    // original label.
                    tvGetVerificationCode.setText(R.string.get_verification_code);
                    tvGetVerificationCode.setEnabled(true);
                    etInputPhoneNumber.setEnabled(true);
                }
            };
        }
        toolsDownTimer.start();
    }

    /**
     * 输入框文本监听
     */
    private void addTextChangedListener() {
        etInputVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the bind button from both fields: it is enabled only when the number
                // is a valid mobile number and the code is non-empty.
                if (!RegexUtils.isMobileExact(etInputPhoneNumber.getText()) ||
                        (etInputVerificationCode.getText().length() == 0)) {
                    btnTake.setEnabled(false);
                } else {
                    btnTake.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An invalid number disables both buttons; a valid one enables only the code
                // button, and the bind button is turned on only by the code field's watcher.
                if (!RegexUtils.isMobileExact(etInputPhoneNumber.getText())) {
                    tvGetVerificationCode.setEnabled(false);
                    btnTake.setEnabled(false);
                } else {
                    tvGetVerificationCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
