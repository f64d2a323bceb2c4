/*
 * Runs a phone-and-password login screen. Binding sets up the title bar and the button text. A tap
 * on the login button hides the keyboard and checks the two fields, then builds a JSON body, sets
 * the global login type, shows a loading dialog and hands the body to an anonymous LoginHelper.
 * That helper's callbacks close the dialog, and onDestroyView tears down both the dialog and the
 * view bindings.
 */
package com.melvitra.www.ui.fragment.login;

import android.app.Activity;
import android.os.Bundle;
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
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码登录：手机号加密码，登录经由LoginHelper。忘记密码进入ForgetPasswordFragment。
 */
public class PasswordLoginFragment extends CommonBaseFragment {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    Unbinder unbinder;

    /**
     * Created on the first login tap and reused; set back to null in onDestroyView.
     */
    private LoadingDialog loadingDialog;

    /**
     * The empty Bundle makes getArguments() non-null even though no keys are put in it.
     */
    public static PasswordLoginFragment newInstance() {
        Bundle args = new Bundle();
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getThisActivity() {
        return getActivity();
    }

    @Override
    protected void onCreateThisFragment() {
        // Must run before any bound field is touched; viewInflater is not declared here, so it
        // comes from the superclass.
        unbinder = ButterKnife.bind(this, viewInflater);

        //设置标题栏
        initTitleBarBack(rlGoback);
        tvTitle.setText("密码登录");
        btLogin.setText(R.string.login);
    }

    @OnClick({R.id.bt_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Hiding the keyboard first means it closes even when a check in postLogin fails
                // and returns early.
                ToolsKeyboard.hideSoftInput(_mActivity);
                postLogin();
                break;
            case R.id.tv_forget_password:
                start(ForgetPasswordFragment.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * @describe(描述)：登录
     */
    private void postLogin() {
        // Checks run in order and stop at the first failure with one toast: empty phone, then a
        // phone that fails RegexUtils.isMobileExact (for example 123), then empty password.
        // Nothing is sent unless all three pass.
        if (TextUtils.isEmpty(etPhoneNumber.getText())) {
            ToastUtil.show(R.string.enter_phone_number);
            return;
        } else if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
            ToastUtil.show(R.string.enter_correct_phone_number);
            return;
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtil.show("请输入密码");
            return;
        }

        // When the puts succeed, the body has three string keys: mobile, password, and type with
        // the fixed value password.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("mobile", etPhoneNumber.getText().toString());
            jsonObj.put("password", etPassword.getText().toString());
            jsonObj.put("type", "password");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set before the request is sent, and this class never resets it if the request later
        // fails.
        ChuYuOlGlobal.loginType = ChuYuOlGlobal.LoginType.PHONE;

        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.show();
        // The request goes through loginHelper, whose success and error callbacks dismiss the
        // dialog.
        loginHelper.sendHandlerMessage(jsonObj);
    }

    /**
     * Built during field initialisation, so it exists before any click; as an inner instance it
     * reads this fragment's loadingDialog field at callback time.
     */
    private LoginHelper loginHelper = new LoginHelper() {
        @Override
        public SupportFragment getSupperFragment() {
            return PasswordLoginFragment.this;
        }

        @Override
        public void success() {
            // The null check covers a callback that arrives after onDestroyView has already set
            // the dialog to null.
            if (ObjectUtils.isNotEmpty(loadingDialog)) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void error(int codeBack, String msg) {
            // Error handling is delegated first, so the dialog stays up while responceError runs
            // and is closed afterwards.
            HttpPostUtils.responceError(_mActivity, PasswordLoginFragment.this, codeBack, msg);
            if (ObjectUtils.isNotEmpty(loadingDialog)) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismiss, then cancel, then drop the reference, so a later login callback sees null and
        // skips the dialog.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // Nulls the @BindView fields; runs after super.onDestroyView and after the dialog
        // teardown.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_password_login;
    }
}
