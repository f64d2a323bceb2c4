/*
 * Handles sign-in with a phone number and an SMS code. The user first asks for a code, which is
 * validated, posted, and then locks the phone field behind a 60-second countdown. Next the user
 * submits the code, which goes to the shared login helper. The helper's callbacks close the
 * loading dialog, show the server error, or, for code 30003, open registration with the typed
 * number and code. One LoadingDialog and one countdown timer are created lazily and shared across
 * requests, and onDestroyView releases them.
 */
package com.melvitra.www.ui.fragment.login;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.login.PhoneLoginBean;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.fragment.register.RegisterFragment;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginFragment extends CommonBaseFragment {


    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ToolsDownTimer toolsDownTimer;

    /**
     * Set in onCreateThisFragment and released in onDestroyView, so the views are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * 倒计时时长
     */
    public static int countdown =60*1000;
    private LoadingDialog loadingDialog;



    /**
     * Attaches an empty arguments Bundle; nothing is read from it in this class.
     */
    public static PhoneLoginFragment newInstance() {
        Bundle args = new Bundle();
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public Activity getThisActivity() {
        return getActivity();
    }

    @Override
    protected void onCreateThisFragment() {
        // The views must be bound before the title bar and title text are set just below, or those
        // fields are still null.
        unbinder= ButterKnife.bind(this, viewInflater);

        //设置标题栏
        initTitleBarBack(rlGoback);
        tvTitle.setText(R.string.phone_number_login);

    }

    @OnClick({R.id.tv_password_to_login, R.id.tv_get_verification_code, R.id.bt_login, R.id.rl_goback})
    public void onViewClicked(View view) {
        // Ids that are bound elsewhere but not listed here fall through to default and are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_password_to_login:
                start(PasswordLoginFragment.newInstance());
                break;
            case R.id.tv_get_verification_code:
                postContactPublicSendSms();
                break;
            case R.id.bt_login:
                postLogin();
                break;
            case R.id.rl_goback:
                pop();
                break;
            default:
                break;
        }
    }
    /**
     * @describe(描述)： 发送验证码
     *
     */
    private void postContactPublicSendSms() {
        // The empty check comes first so a blank field gets its own prompt instead of the
        // invalid-number message.
        if (etPhoneNumber.getText().length() == 0) {
            ToastUtil.show(R.string.enter_phone_number);
            return;
        } else if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
            ToastUtil.show(R.string.enter_correct_phone_number);
            return;
        }

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("mobile", etPhoneNumber.getText().toString());
            // The "login" event tells the SMS endpoint which flow the code is for; a JSONException
            // here only logs, and the request is still sent.
            jsonObj.put("event", "login");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is created once and then reused for every request this fragment makes.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.show();
        HttpPostUtils.Public.postSendSms(activity, this, this, jsonObj.toString(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int codeBack, String msg) {
                HttpPostUtils.responceError(_mActivity, PhoneLoginFragment.this, codeBack, msg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String data) {
                ToastUtil.show("发送成功");
                loadingDialog.dismiss();
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button clickable for a retry.
                startDownTimer();
            }
        });
    }


    /**
     * @describe(描述)：登录
     *
     */
    private void postLogin() {
        // An empty number also fails this check, so unlike the send-code path there is no separate
        // empty prompt.
        if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
            ToastUtil.show(R.string.enter_correct_phone_number);
            return;
        } else if (TextUtils.isEmpty(etVerificationCode.getText())) {
            ToastUtil.show(R.string.enter_verification_code);
            return;
        }

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("captcha", etVerificationCode.getText().toString());
            jsonObj.put("mobile", etPhoneNumber.getText().toString());
            jsonObj.put("type", "captcha");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.show();
        // The dialog opened above is closed by the helper's success or error callback, not here.
        loginHelper.sendHandlerMessage(jsonObj);
    }




    private LoginHelper loginHelper = new LoginHelper() {
        @Override
        public SupportFragment getSupperFragment() {
            return PhoneLoginFragment.this;
        }

        @Override
        public void success() {
            loadingDialog.dismiss();
        }

        @Override
        public void error(int codeBack, String msg) {
            // This branch only applies to code 30003. It carries the typed mobile and captcha into
            // a PhoneLoginBean for RegisterFragment, so the user does not retype them.
            if (codeBack == 30003){
                PhoneLoginBean loginBean=new PhoneLoginBean();
                RegisterFragment registerFragment=RegisterFragment.newInstance();
                loginBean.setCaptcha(etVerificationCode.getText().toString());
                loginBean.setMobile(etPhoneNumber.getText().toString());
                registerFragment.bindLoginBean(loginBean);
                start(registerFragment);

            }else {
                HttpPostUtils.responceError(_mActivity, PhoneLoginFragment.this, codeBack, msg);
            }
            // The dialog is closed on both branches, including after the register screen is
            // started.
            loadingDialog.dismiss();
        }
    };

    /**
     * @describe(描述)： 倒计时
     *
     */
    private void startDownTimer() {
        // The phone field is locked during the countdown so the user cannot switch numbers while a
        // code is pending.
        etPhoneNumber.setEnabled(false);
        // The original colors are captured before the gray is applied so onFinish can restore
        // them.
        final ColorStateList normalTextColors = tvGetVerificationCode.getTextColors();
        tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorGray2));
        tvGetVerificationCode.setClickable(false);
        // The timer is built once and restarted on later sends. Its onFinish keeps the colors
        // captured on the first call.
        if (ObjectUtils.isEmpty(toolsDownTimer)) {
            toolsDownTimer = new ToolsDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after the fragment is detached; this guard skips writing
                    // text to views that are no longer shown.
                    if (isAdded()) {
                        // Integer division truncates, so 59,400 ms remaining shows as "(59) s".
                        String str = "(" + millisUntilFinished / 1000 + ") s";
                        tvGetVerificationCode.setText(str);
                    }
                }

                @Override
                public void onFinish() {
                    etPhoneNumber.setEnabled(true);
                    tvGetVerificationCode.setText(R.string.get_verification_code);
                    tvGetVerificationCode.setTextColor(normalTextColors);
                    tvGetVerificationCode.setClickable(true);
                }
            };
        }
        toolsDownTimer.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks and onFinish from touching views that unbind is about to
        // null.
        if (ObjectUtils.isNotEmpty(toolsDownTimer)) {
            toolsDownTimer.cancel();
            toolsDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // This runs after the timer is cancelled and the dialog is closed; unbind throws if called
        // twice.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_phone_login;
    }
}
