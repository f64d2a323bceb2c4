/*
 * Lets the user enter a WeChat, phone and QQ contact, each with a diamond price, and submit them,
 * with an optional SMS check of a phone number. On creation it binds views and fetches the saved
 * contact data. The response fills the three rows and hides the phone-binding block when a bound
 * number already exists. Tapping a row opens a ChangeDiamondDialog that rewrites that row's text.
 * The next button checks the input, posts whatever the rows show, and then moves on to
 * InputInviteCodeFragment or ApproveMadamFragment.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.GoddessContactBean;
import com.melvitra.www.ui.dialog.ChangeDiamondDialog;
import com.melvitra.www.ui.fragment.login.PhoneLoginFragment;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectionContactFragment extends CommonBaseFragment {

    /**
     * Takes no arguments, and all state comes from the fetch started in onCreateThisFragment.
     */
    public static PerfectionContactFragment newInstance() {
        return new PerfectionContactFragment();
    }

    /**
     * Set in onCreateThisFragment and released at the end of onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.tv_contact_wechat)
    TextView tvContactWechat;
    @BindView(R.id.tv_contact_tel)
    TextView tvContactTel;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_is_bind_phone)
    LinearLayout llIsBindPhone;
    @BindView(R.id.et_input_verify_code)
    EditText etInputVerifyCode;
    @BindView(R.id.tv_contact_wechat_diamond)
    TextView tvContactWechatDiamond;
    @BindView(R.id.tv_contact_tel_diamond)
    TextView tvContactTelDiamond;
    @BindView(R.id.tv_contact_qq)
    TextView tvContactQq;
    @BindView(R.id.tv_contact_qq_diamond)
    TextView tvContactQqDiamond;
    /**
     * At most one countdown runs, because startDownTime cancels any earlier timer before it
     * creates a new one.
     */
    private ToolsDownTimer toolsDownTimer;
    /**
     * Stays null until the contact fetch succeeds. The three dialog openers return early while it
     * is null, and the save callback reads it to choose the next screen.
     */
    private GoddessContactBean.DataBean goddessContactBean;

    @Override
    public int getLayout() {
        return R.layout.fragment_perfect_information_3;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        // Must run before any bound field is used, including the title line just below.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(getString(R.string.perfect_contact_information));
        // The request is asynchronous, so the rows keep their layout defaults until onSuccess
        // fills them.
        postGoddessContact();
    }

    /**
     * 获取女神联系方式
     */
    private void postGoddessContact() {
        // A non-empty bindtel hides llIsBindPhone, and verificationData later reads that
        // visibility to decide whether a phone and code are required. onError does nothing, which
        // leaves the rows as they are and the bean null.
        HttpPostUtils.Member.postGoddessContact(activity, this, this, new HttpPostUtils.HttpCallBack<GoddessContactBean.DataBean>() {
            @Override
            public void onSuccess(GoddessContactBean.DataBean dataBean) {
                if (!StringUtils.isEmpty(dataBean.getBindtel())) {
                    llIsBindPhone.setVisibility(View.GONE);
                }
                // Assigned before the three set methods because each of them reads this field.
                goddessContactBean = dataBean;
                setWeChatData();
                setPhoneData();
                setQQData();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void setPhoneData() {
        // A saved price wins. If it is empty, the row shows the configured minimum instead: for
        // example, an empty contact_tel_diamond with a minimum of 10 shows "10".
        String contact_tel_diamond = goddessContactBean.getContact_tel_diamond();
        if (ObjectUtils.isEmpty(contact_tel_diamond)) {
            String s = String.valueOf(goddessContactBean.getContact_tel_diamond_min());
            if (ObjectUtils.isNotEmpty(s)) {
                tvContactTelDiamond.setText(s);
            } else {
                tvContactTelDiamond.setText("0");
            }
        } else {
            tvContactTelDiamond.setText(contact_tel_diamond);
        }
        String contact_tel = goddessContactBean.getContact_tel();
        // An empty number shows a placeholder string resource. postSaveGoddessContact treats the
        // row as empty only when its text equals a fixed literal.
        if (StringUtils.isEmpty(contact_tel)) {
            tvContactTel.setText(getString(R.string.phone_num));
        } else {
            tvContactTel.setText(contact_tel);
        }

    }

    private void setWeChatData() {
        // Uses the same rule as setPhoneData: the saved WeChat price or the minimum, and the saved
        // ID or a placeholder.
        String contact_wechat_diamond = goddessContactBean.getContact_wechat_diamond();
        if (ObjectUtils.isEmpty(contact_wechat_diamond)) {
            String s = String.valueOf(goddessContactBean.getContact_wechat_diamond_min());
            if (ObjectUtils.isNotEmpty(s)) {
                tvContactWechatDiamond.setText(s);
            } else {
                tvContactWechatDiamond.setText("0");
            }
        } else {
            tvContactWechatDiamond.setText(contact_wechat_diamond);
        }
        String contact_wechat = goddessContactBean.getContact_wechat();
        if (StringUtils.isEmpty(contact_wechat)) {
            tvContactWechat.setText(getString(R.string.we_chat_num));
        } else {
            tvContactWechat.setText(contact_wechat);
        }
    }

    private void setQQData() {
        // Uses the same rule as setPhoneData, applied to the QQ row.
        String contact_qq_diamond = goddessContactBean.getContact_qq_diamond();
        if (ObjectUtils.isEmpty(contact_qq_diamond)) {
            String s = String.valueOf(goddessContactBean.getContact_qq_diamond_min());
            if (ObjectUtils.isNotEmpty(s)) {
                tvContactQqDiamond.setText(s);
            } else {
                tvContactQqDiamond.setText("0");
            }
        } else {
            tvContactQqDiamond.setText(contact_qq_diamond);
        }
        String contact_qq = goddessContactBean.getContact_qq();
        if (StringUtils.isEmpty(contact_qq)) {
            tvContactQq.setText(getString(R.string.qq_num));
        } else {
            tvContactQq.setText(contact_qq);
        }
    }


    /**
     * 发送验证码
     */
    private void postSendSms() {
        // The number must pass the exact mobile pattern before any request is sent.
        if (!RegexUtils.isMobileExact(etInputPhone.getText())) {
            ToastUtil.show(R.string.enter_correct_phone_number);
            return;
        }
        if (StringUtils.isEmpty(etInputPhone.getText())) {
            ToastUtil.show(R.string.enter_phone_number);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the typed number with the event name bindtel, which tells the SMS endpoint why
            // the code is being requested.
            jsonObject.put("mobile", etInputPhone.getText().toString());
            jsonObject.put("event", "bindtel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success it shows the server's message and starts the countdown. onError is empty, so
        // the button stays enabled for another try.
        HttpPostUtils.Public.postSendSms(activity, this, this, jsonObject.toString(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.show(s);
                startDownTime();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }


    /**
     * 开始倒计时
     */
    private void startDownTime() {
        // Runs inside the send callback and re-reads the field at that time, so if the number was
        // edited into an invalid one meanwhile, no countdown starts.
        if (!RegexUtils.isMobileExact(etInputPhone.getText())) {
            ToastUtil.show(R.string.enter_correct_phone_number);
            return;
        }
        if (StringUtils.isEmpty(etInputPhone.getText())) {
            ToastUtil.show(R.string.enter_phone_number);
            return;
        }
        if (!ObjectUtils.isEmpty(toolsDownTimer)) {
            toolsDownTimer.cancel();
        }
        // Counts down PhoneLoginFragment.countdown milliseconds in one-second ticks. Integer
        // division makes 59400 ms remaining show as "(59) s". The null checks cover ticks that
        // arrive after unbind has cleared the button.
        toolsDownTimer = new ToolsDownTimer(PhoneLoginFragment.countdown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String s = "(" + millisUntilFinished / 1000 + ") s";
                if (!ObjectUtils.isEmpty(tvGetVerificationCode)) {
                    tvGetVerificationCode.setEnabled(false);
                    tvGetVerificationCode.setText(s);
                }
            }

            @Override
            public void onFinish() {
                // Puts the button back to its normal label and enables it again.
                if (!ObjectUtils.isEmpty(tvGetVerificationCode)) {
                    tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                    tvGetVerificationCode.setEnabled(true);
                }
            }
        };
        toolsDownTimer.start();
    }

    /**
     * Returns silently until the contact fetch has succeeded, because the min and max hints come
     * from the bean.
     */
    private void openWeChatChangeDiamondDialog() {
        if (goddessContactBean == null) {
            return;
        }
        ChangeDiamondDialog changeDiamondDialog = new ChangeDiamondDialog(_mActivity);
        // Only non-empty dialog values replace the row, so confirming with a blank field keeps the
        // current price or ID.
        changeDiamondDialog.openDetermineClick((inputMessageStr, inputPriceStr) -> {
            if (!StringUtils.isEmpty(inputPriceStr)) {
                tvContactWechatDiamond.setText(inputPriceStr);
            }
            if (!StringUtils.isEmpty(inputMessageStr)) {
                tvContactWechat.setText(inputMessageStr);
            }
        });
        changeDiamondDialog.setInputMessageHint(getString(R.string.please_input_we_chat));
        int maxDiamond = goddessContactBean.getContact_wechat_diamond_max();
        int minDiamond = goddessContactBean.getContact_wechat_diamond_min();
        changeDiamondDialog.setInputPriceMaxHint(maxDiamond);
        changeDiamondDialog.setInputPriceMinHint(minDiamond);
        changeDiamondDialog.show();
    }

    /**
     * Works the same way as openWeChatChangeDiamondDialog, but for the QQ row and its limits.
     */
    private void openQQChangeDiamondDialog() {
        if (goddessContactBean == null) {
            return;
        }
        ChangeDiamondDialog changeDiamondDialog = new ChangeDiamondDialog(_mActivity);
        changeDiamondDialog.openDetermineClick((inputMessageStr, inputPriceStr) -> {
            if (!StringUtils.isEmpty(inputPriceStr)) {
                tvContactQqDiamond.setText(inputPriceStr);
            }
            if (!StringUtils.isEmpty(inputMessageStr)) {
                tvContactQq.setText(inputMessageStr);
            }
        });
        changeDiamondDialog.setInputMessageHint(getString(R.string.please_input_qq));
        int maxDiamond = goddessContactBean.getContact_qq_diamond_max();
        int minDiamond = goddessContactBean.getContact_qq_diamond_min();
        changeDiamondDialog.setInputPriceMaxHint(maxDiamond);
        changeDiamondDialog.setInputPriceMinHint(minDiamond);
        changeDiamondDialog.show();
    }

    /**
     * Works the same way as openWeChatChangeDiamondDialog, but for the phone row and its limits.
     */
    private void openPhoneChangeDiamondDialog() {
        if (goddessContactBean == null) {
            return;
        }
        ChangeDiamondDialog changeDiamondDialog = new ChangeDiamondDialog(_mActivity);
        changeDiamondDialog.openDetermineClick((inputMessageStr, inputPriceStr) -> {
            if (!StringUtils.isEmpty(inputPriceStr)) {
                tvContactTelDiamond.setText(inputPriceStr);
            }
            if (!StringUtils.isEmpty(inputMessageStr)) {
                tvContactTel.setText(inputMessageStr);
            }
        });
        changeDiamondDialog.setInputMessageHint(getString(R.string.please_input_phone));
        int maxDiamond = goddessContactBean.getContact_tel_diamond_max();
        int minDiamond = goddessContactBean.getContact_tel_diamond_min();
        changeDiamondDialog.setInputPriceMaxHint(maxDiamond);
        changeDiamondDialog.setInputPriceMinHint(minDiamond);

        changeDiamondDialog.show();
    }


    /**
     * A single handler serves all six ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_goback, R.id.ll_click_phone, R.id.ll_click_we_chat, R.id.ll_click_qq, R.id.tv_get_verification_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                postSendSms();
                break;
            case R.id.btn_next:
                verificationData();
                break;
            case R.id.rl_goback:
                pop();
                break;
            case R.id.ll_click_phone:
                openPhoneChangeDiamondDialog();
                break;
            case R.id.ll_click_we_chat:
                openWeChatChangeDiamondDialog();
                break;
            case R.id.ll_click_qq:
                openQQChangeDiamondDialog();
                break;

            default:
                break;
        }
    }

    /**
     * The phone and code are required only while llIsBindPhone is visible, meaning the fetch
     * returned no bound number. Otherwise both may be empty strings and are posted as they are.
     * This check uses the simple mobile pattern, while postSendSms uses the exact one.
     */
    private void verificationData() {
        String inputVerifyCodeStr = etInputVerifyCode.getText().toString().trim();
        String inputPhoneStr = etInputPhone.getText().toString().trim();
        //判断是否绑定手机号
        if (llIsBindPhone.getVisibility() == View.VISIBLE) {
            if (!RegexUtils.isMobileSimple(inputPhoneStr)) {
                ToastUtil.show(getString(R.string.please_input_phone));
                return;
            }
            if (StringUtils.isEmpty(inputVerifyCodeStr)) {
                ToastUtil.show(R.string.please_input_verify_code);
                return;
            }
        }
        postSaveGoddessContact(inputVerifyCodeStr, inputPhoneStr);
    }

    /**
     * 保存女神联系方式
     */
    private void postSaveGoddessContact(String inputVerifyCodeStr, String inputPhoneStr) {
        // A row still showing its placeholder literal is sent as an empty string. The save is
        // refused when all three rows end up empty.
        String weChat = tvContactWechat.getText().toString();
        if (StringUtils.equals(weChat, "微信号")) {
            weChat = "";
        }
        String phone = tvContactTel.getText().toString();
        if (StringUtils.equals(phone, "手机号")) {
            phone = "";
        }
        String qq = tvContactQq.getText().toString();
        if (StringUtils.equals(qq, "QQ号")) {
            qq = "";
        }

        if (ObjectUtils.isEmpty(weChat) && ObjectUtils.isEmpty(phone) && ObjectUtils.isEmpty(qq)) {
            ToastUtil.show("请至少填入一种联系方式");
            return;
        }

        // The diamond values are taken from the row text as shown, whether it was set by the fetch
        // or by a dialog. Unlike postSendSms, the JSONObject itself is passed to the request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", inputPhoneStr);
            jsonObject.put("captcha", inputVerifyCodeStr);
            jsonObject.put("contact_qq", qq );
            jsonObject.put("contact_qq_diamond", tvContactQqDiamond.getText());
            jsonObject.put("contact_wechat", weChat);
            jsonObject.put("contact_wechat_diamond", tvContactWechatDiamond.getText());
            jsonObject.put("contact_tel", phone);
            jsonObject.put("contact_tel_diamond", tvContactTelDiamond.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success continues to InputInviteCodeFragment when the fetched invite_code_status is
        // true, and to ApproveMadamFragment otherwise. onError does nothing, so the user stays on
        // this screen.
        HttpPostUtils.Member.postSaveGoddessContact(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (goddessContactBean.getInvite_code_status()) {
                    start(InputInviteCodeFragment.newInstance());
                } else {
                    start(ApproveMadamFragment.newInstance());
                }

            }

            @Override
            public void onError(int code, String msg) {

            }
        });


    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after popping this fragment.
        pop();
        return true;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled and onFinish is called so the code button is reset. This happens
        // before unbind, while the button is still bound, because onFinish skips its work once the
        // field is null.
        super.onDestroyView();
        if (!ObjectUtils.isEmpty(toolsDownTimer)) {
            toolsDownTimer.cancel();
            toolsDownTimer.onFinish();
        }
        unbinder.unbind();
    }
}
