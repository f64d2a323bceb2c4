/*
 * Collects a payout account name, an account number and an SMS code, and hands them to the caller
 * as one SaveALiPayDepositData through a callback. The bound phone number is read from the user
 * data object, both to display it and to gate the code request and the confirmation. Requesting a
 * code posts a save_alipay event. On success it starts a reusable 60 s countdown on the code
 * button, and on failure the error goes to HttpInterface with the host fragment. Fields are
 * checked in screen order, and the first empty one stops the click with a toast.
 */
package com.melvitra.www.ui.dialog.my;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.SaveALiPayDepositData;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfacePublic;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置支付宝弹窗
 */
public class SetALiPayAccountDialog extends CommonBaseDialog2 {

    /**
     * Public, and also set through bindSetALiPayAccountDialogCallback; the confirm button closes
     * the dialog only when it is set.
     */
    public SetALiPayAccountDialogCallback setALiPayAccountDialogCallback;

    private EditText etDrawALiPayName;
    private EditText etDrawALiPaySn;
    private EditText etCaptcha;
    /**
     * Host fragment, used for its context at construction and for error handling of the SMS
     * request.
     */
    private SupportFragment fragment;
    private TextView tvGetVerificationCode;
    /**
     * Created lazily on the first successful SMS request and kept for reuse across requests.
     */
    private ToolsDownTimer getVerificationCodeDownTimer;

    public SetALiPayAccountDialog(SupportFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_set_a_li_pay_account;
    }

    @Override
    protected void createThisDialog() {
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_confirm), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_cancel), clickListener);
        tvGetVerificationCode = findViewById(R.id.tv_get_verification_code);
        // The code button keeps a reference because the countdown rewrites its text.
        ClickUtils.applyGlobalDebouncing(tvGetVerificationCode, clickListener);
        TextView tvMobile = findViewById(R.id.tv_mobile);
        ChuYuOlUserData chuYuOlUserData = ChuYuOlUserData.newInstance();
        // Shown once at creation. A phone bound while the dialog is open is picked up by the click
        // checks, which read the user data again, but not by this label.
        tvMobile.setText(chuYuOlUserData.getBindTel());
        etDrawALiPayName = findViewById(R.id.et_draw_a_li_pay_name);
        etDrawALiPaySn = findViewById(R.id.et_draw_a_li_pay_sn);
        etCaptcha = findViewById(R.id.et_captcha);
    }

    public void bindSetALiPayAccountDialogCallback(SetALiPayAccountDialogCallback setALiPayAccountDialogCallback) {
        this.setALiPayAccountDialogCallback = setALiPayAccountDialogCallback;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Inputs are trimmed, so a field of only spaces counts as empty, and the trimmed
                // strings are what get sent.
                String drawALiPayName = etDrawALiPayName.getText().toString().trim();
                if (ObjectUtils.isEmpty(drawALiPayName)) {
                    ToastUtil.show(StringUtils.getString(R.string.enter_name_of_alipay));
                    return;
                }
                String drawALiPaySn = etDrawALiPaySn.getText().toString().trim();
                if (ObjectUtils.isEmpty(drawALiPaySn)) {
                    ToastUtil.show(StringUtils.getString(R.string.enter_alipay_account));
                    return;
                }
                ChuYuOlUserData chuYuOlUserData = ChuYuOlUserData.newInstance();
                // The phone check sits between the account and code checks, so an unbound phone is
                // reported before a missing code.
                if (ObjectUtils.isEmpty(chuYuOlUserData.getBindTel())) {
                    ToastUtil.show(StringUtils.getString(R.string.bind_phone_number));
                    return;
                }
                String captcha = etCaptcha.getText().toString().trim();
                if (ObjectUtils.isEmpty(captcha)) {
                    ToastUtil.show(StringUtils.getString(R.string.enter_verification_code));
                    return;
                }
                // Without a callback, a fully filled form leaves the dialog open and nothing is
                // handed on.
                if (ObjectUtils.isNotEmpty(setALiPayAccountDialogCallback)) {
                    SaveALiPayDepositData saveALiPayDepositData = new SaveALiPayDepositData();
                    saveALiPayDepositData.setDrawALiPayName(drawALiPayName);
                    saveALiPayDepositData.setDrawALiPaySn(drawALiPaySn);
                    saveALiPayDepositData.setCaptcha(captcha);
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    setALiPayAccountDialogCallback.clickTvConfirm(saveALiPayDepositData);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                // Cancel closes the dialog whether or not a callback is bound.
                if (ObjectUtils.isNotEmpty(setALiPayAccountDialogCallback)) {
                    setALiPayAccountDialogCallback.clickTvCancel();
                }
                dismiss();
                break;

            case R.id.tv_get_verification_code:
                // Reuses the variable declared in the confirm case, which stays in scope for the
                // whole switch.
                chuYuOlUserData = ChuYuOlUserData.newInstance();
                if (ObjectUtils.isEmpty(chuYuOlUserData.getBindTel())) {
                    ToastUtil.show(StringUtils.getString(R.string.bind_phone_number));
                    return;
                }
                postSendSms();
                break;
        }
    };

    private void postSendSms() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put throws only for a null key or a non-finite number, and neither
            // applies to this string pair.
            jsonObject.put("event", "save_alipay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfacePublic.postSendSms(jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int code, String message) {
                // Errors are passed on with the host fragment, and the countdown is not started,
                // so the button text stays as it was.
                HttpInterface.handlingErrorCode(fragment, code, message);
            }

            @Override
            public void onSuccess(String t) {
                starGetVerificationCodeDownTimer();
                ToastUtil.show(t);
            }
        });
    }

    /**
     * The first call creates and starts a 60 s timer ticking every second. Later calls start the
     * same timer again from 60.
     */
    private void starGetVerificationCodeDownTimer() {
        if (ObjectUtils.isEmpty(getVerificationCodeDownTimer)) {
            getVerificationCodeDownTimer = new ToolsDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 45999 ms left shows "45".
                    tvGetVerificationCode.setText(String.valueOf(millisUntilFinished / 1000L));
                }

                @Override
                public void onFinish() {
                    tvGetVerificationCode.setText(StringUtils.getString(R.string.get_verification_code));
                }
            }.start();
        } else {
            getVerificationCodeDownTimer.start();
        }
    }

    public interface SetALiPayAccountDialogCallback {
        void clickTvConfirm(SaveALiPayDepositData saveALiPayDepositData);

        void clickTvCancel();
    }
}
