/*
 * Sets the payout account by posting the name, account number and SMS code to the set-account URL,
 * with ButterKnife binding the views onto the annotated fields. initData reads the bound phone
 * from the global member data and shows it; if it is empty, it shows a link that opens the system
 * settings screen through jumpFragment. Both requests go through HttpPostUtils with the activity
 * and both fragments. A successful code request disables the button and counts down from the
 * static countdown value. An error on either request, or a successful save, closes the dialog, and
 * dismiss also ends any running countdown.
 */
package com.melvitra.www.ui.dialog.my;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.ui.fragment.my.setting.SystemSettingFragment;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置支付宝
 */
public class SettingAlipayDialog extends CommonBaseDialog {
    /**
     * Assigned by ButterKnife.bind in initView, so these are null until then.
     */
    @BindView(R.id.et_draw_alipay_name)
    EditText etDrawAlipayName;
    @BindView(R.id.et_draw_alipay_sn)
    EditText etDrawAlipaySn;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_bindtel)
    TextView tvBindtel;
    @BindView(R.id.tv_go_to_binding)
    TextView tvGoToBinding;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    /**
     * Both fragments are passed to both requests, and jumpFragment also starts the settings
     * screen.
     */
    private SupportFragment tagFragment, jumpFragment;
    private Activity activity;
    private ToolsDownTimer toolsDownTimer;
    /**
     * Countdown length in milliseconds, static and public so every instance shares it; it is read
     * only when a new timer is built.
     */
    public static int countdown = 60000;

    public SettingAlipayDialog(Activity activity, SupportFragment tagFragment, SupportFragment jumpFragment) {
        super(activity);
        this.activity = activity;
        this.tagFragment = tagFragment;
        this.jumpFragment = jumpFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_setting_alipay;
    }

    @Override
    public void initView() {
        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // String.isEmpty needs a non-null bindtel here, while the click handlers use
        // TextUtils.isEmpty, which treats null as empty.
        if (ChuYuOlGlobal.memberBean.getData().getBindtel().isEmpty()) {
            tvBindtel.setVisibility(View.GONE);
            tvGoToBinding.setVisibility(View.VISIBLE);
        } else {
            tvGoToBinding.setVisibility(View.GONE);
            tvBindtel.setText(ChuYuOlGlobal.memberBean.getData().getBindtel());
            tvBindtel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_get_verification_code, R.id.tv_go_to_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The keyboard is hidden before validation, so it closes even when a toast stops
                // the submission.
                KeyboardUtils.hideSoftInput(activity);
                // TextUtils.isEmpty does not trim, so a name of only spaces passes and is sent as
                // typed.
                if (TextUtils.isEmpty(etDrawAlipayName.getText())) {
                    ToastUtil.show(R.string.enter_name_of_alipay);
                    return;
                }
                if (TextUtils.isEmpty(etDrawAlipaySn.getText())) {
                    ToastUtil.show(R.string.enter_alipay_account);
                    return;
                }
                // Read again from the global data on each click, so a phone bound since the dialog
                // opened is accepted here.
                if (TextUtils.isEmpty(ChuYuOlGlobal.memberBean.getData().getBindtel())) {
                    ToastUtil.show(R.string.bind_phone_number);
                    return;
                }
                if (TextUtils.isEmpty(etCaptcha.getText())) {
                    ToastUtil.show(R.string.enter_verification_code);
                    return;
                }
                setAlipay();
                break;
            case R.id.tv_get_verification_code:
                if (TextUtils.isEmpty(ChuYuOlGlobal.memberBean.getData().getBindtel())) {
                    ToastUtil.show(R.string.bind_phone_number);
                    return;
                }
                sendSms();
                break;

            case R.id.tv_go_to_binding:
                // The settings screen is started on jumpFragment, then this dialog closes.
                jumpFragment.start(SystemSettingFragment.newInstance());
                dismiss();
                break;
            default:
                break;
        }
    }

    private void setAlipay() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Values go into the request exactly as typed, without trimming.
            jsonObject.put("draw_alipay_name", etDrawAlipayName.getText().toString());
            jsonObject.put("draw_alipay_sn", etDrawAlipaySn.getText().toString());
            jsonObject.put("captcha", etCaptcha.getText().toString());
            HttpPostUtils.postErrorHandling(true, activity, tagFragment, jumpFragment, ConstantUtils.Url.SET_ALIPAY,
                    jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                        @Override
                        public void onError(int code, String message) {
                            // On error the dialog closes without a toast of its own.
                            dismiss();
                        }

                        @Override
                        public void onSuccess(String t) {
                            ToastUtil.show(R.string.setting_success);
                            dismiss();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendSms() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", "save_alipay");
            // The payload is handed over as a JSON string rather than as the object.
            HttpPostUtils.Public.postSendSms(activity, tagFragment, jumpFragment, jsonObject.toString(), new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int code, String message) {
                    // A failed code request closes the whole dialog, and dismiss then also ends
                    // any running countdown.
                    dismiss();
                }

                @Override
                public void onSuccess(String t) {
                    ToastUtil.show("发送成功");
                    startDownTimer();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startDownTimer() {
        // Disabling clicks and greying the button keeps a second code request from starting while
        // the countdown runs; onFinish undoes both.
        tvGetVerificationCode.setClickable(false);
        tvGetVerificationCode.setTextColor(activity.getResources().getColor(R.color.colorGray2));
        // A held timer is restarted as it is, and a newly built one picks up the current countdown
        // value.
        if (toolsDownTimer == null
        ) {
            toolsDownTimer = new ToolsDownTimer(countdown, 1000L) {
                @Override
                public void onTick(long l) {
                    // Example: 45000 ms left gives "(45) s".
                    String text = "(" + (l / 1000L) + ") s";
                    tvGetVerificationCode.setText(text);
                }

                @Override
                public void onFinish() {
                    tvGetVerificationCode.setText(R.string.get_verification_code);
                    tvGetVerificationCode.setTextColor(activity.getResources().getColor(R.color.main_color));
                    tvGetVerificationCode.setClickable(true);
                }
            };
        }
        toolsDownTimer.start();
    }


    /**
     * cancel() and dismiss() stop and clear the timer and give the code button back, so the
     * reused dialog shows it usable and the next start builds a new timer from the current
     * countdown.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (toolsDownTimer != null) {
            toolsDownTimer.cancel();
            toolsDownTimer = null;
        }
    }

    @Override
    public void dismiss() {
        // After super.dismiss, onFinish is called directly to reset the label, colour and
        // clickability before the timer reference is dropped.
        super.dismiss();
        if (toolsDownTimer != null) {
            toolsDownTimer.cancel();
            toolsDownTimer.onFinish();
            toolsDownTimer = null;
        }
    }
}
