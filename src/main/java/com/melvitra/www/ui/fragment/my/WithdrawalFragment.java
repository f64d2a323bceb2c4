/*
 * Drives a withdrawal screen that loads balance data, checks an entered amount against it and
 * posts a withdrawal application. The "type" argument chooses the endpoints: "money" uses WITHDRAW
 * and WITHDRAW_APPLY, and any other value uses the CHAT variants. request fills dataBean and the
 * labels, and it runs on creation, on every onSupportVisible and after the Alipay settings dialog
 * closes. onViewClicked uses dataBean to decide whether withdrawApply may run. onDestroyView
 * unbinds the views and cancels every dialog it holds.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.WithdrawBean;
import com.melvitra.www.entity.response.WithdrawalApplyBean;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.NoticeDialog;
import com.melvitra.www.ui.dialog.WithdrawalInstructionsDialog;
import com.melvitra.www.ui.dialog.my.SettingAlipayDialog;
import com.melvitra.www.ui.fragment.approve.GoddessCertificationFragment;
import com.melvitra.www.ui.fragment.approve.RealNameVerifyManFragment;
import com.melvitra.www.ui.fragment.my.setting.SystemSettingFragment;
import com.dalverix.common.view.StatusBarHeightView;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe:提现
 */
public class WithdrawalFragment extends CommonBaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    /**
     * Holds the result of ButterKnife.bind in onCreateThisFragment; it is released in
     * onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.sbhv_bg)
    StatusBarHeightView sbhvBg;
    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;
    @BindView(R.id.tv_commission_fee)
    TextView tvCommissionFee;
    @BindView(R.id.tv_withdrawal_instructions)
    TextView tvWithdrawalInstructions;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    /**
     * Stays null until the first successful request, and every withdrawal check reads it.
     */
    private WithdrawBean.DataBean dataBean;
    @BindView(R.id.tv_a_li_pay_account)
    TextView tvAlipayAccount;
    /**
     * Stores the raw text from the input at the moment of the click; withdrawApply sends this text
     * unchanged.
     */
    private String amount;
    private String type;
    /**
     * Each dialog is created on first use and reused where possible; onDestroyView cancels it and
     * sets the field to null, so the next view builds a new one.
     */
    private SettingAlipayDialog settingDialog;
    private HintDialog hintDialog;
    private NoticeDialog noticeDialog;
    private WithdrawalInstructionsDialog instructionsDialog;

    /**
     * Putting type in the arguments lets the framework restore it if the fragment is recreated.
     */
    public static WithdrawalFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        WithdrawalFragment fragment = new WithdrawalFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_withdrawal;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding comes first because every later line in this method uses bound views.
        unbinder = ButterKnife.bind(this, viewInflater);
        sbhvBg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        initTitleBarBack(rlGoback);
        tvTitle.setText(R.string.i_want_to_withdraw);
        tvRight.setText(R.string.withdrawal_record);
        tvRight.setTextColor(getResources().getColor(R.color.main_color));
        tvRight.setVisibility(View.VISIBLE);
        // type must be read before request, which uses it to choose its URL.
        type = getArguments().getString("type");
        request();
        initListener();
    }

    /**
     * Loads the data again each time the fragment becomes visible, for example after returning
     * from the record, settings or certification pages.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        request();
    }

    private void initListener() {
        etWithdrawalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both sizes are read in pixels and applied with COMPLEX_UNIT_PX, so they are not
                // scaled a second time.
                int dimen28 = getResources().getDimensionPixelSize(R.dimen.sp_28);
                int dimen14 = getResources().getDimensionPixelSize(R.dimen.sp_14);
                // Typing "50" switches to the large size and shows the amount label with 50;
                // clearing the input restores the small hint size and shows 0.
                if (s.length() > 0) {
                    etWithdrawalAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen28);
                    tvWithdrawalAmount.setText(MessageFormat.format(getString(R.string.withdrawal_amount), s));
                } else {
                    etWithdrawalAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen14);
                    tvWithdrawalAmount.setText(MessageFormat.format(getString(R.string.withdrawal_amount), 0));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_setting, R.id.bt_withdrawal, R.id.tv_right, R.id.tv_all, R.id.tv_withdrawal_instructions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The record page receives the same type, so it lists records of the same kind.
                start(WithdrawalRecordFragment.newInstance(type));
                break;
            case R.id.tv_all:
                if (ObjectUtils.isNotEmpty(dataBean)) {
                    // Copies the full balance string into the input, which also fires the text
                    // watcher above.
                    etWithdrawalAmount.setText(dataBean.getMoney_fee());
                }
                break;
            case R.id.tv_setting:
                // The first click creates the dialog; later clicks call initData to refresh the
                // existing one. Closing it triggers request, so a changed Alipay account appears
                // on screen.
                if (settingDialog == null) {
                    settingDialog = new SettingAlipayDialog(_mActivity, this, this);
                } else {
                    settingDialog.initData();
                }
                settingDialog.setOnDismissListener(dialog -> request());
                settingDialog.show();
                break;
            case R.id.bt_withdrawal:
                // The checks below run in order and stop at the first failure with a dialog or
                // toast: no data, empty amount, zero balance, below minimum, no phone, not
                // certified, blacklisted, missing Alipay details. Only if every check passes does
                // withdrawApply run.
                amount = etWithdrawalAmount.getText().toString();
                KeyboardUtils.hideSoftInput(_mActivity);
                // A null dataBean means no request has succeeded yet; the notice's button pops
                // back to the previous page.
                if (null == dataBean) {
                    noticeDialog=new NoticeDialog(_mActivity, getString(R.string.balance_acquisition_failed));
                    noticeDialog.setOnKnowClick(new NoticeDialog.KnowCallBack() {
                        @Override
                        public void onKnowClick() {
                            // 余额获取失败(余额接口请求失败时，点击确定按钮，退回到上一个页面)
                            pop();
                        }
                    });
                    noticeDialog.show();
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    ToastUtil.show(R.string.enter_withdrawal_amount);
                    return;
                }
                //如果信息不为空
                if (ObjectUtils.isNotEmpty(dataBean)) {
                    double moneyFee = Double.parseDouble(dataBean.getMoney_fee());
                    // With a balance of "0" and an amount of "10", this shows the
                    // insufficient-funds toast.
                    if (moneyFee == 0 && Double.parseDouble(amount) > moneyFee) {
                        // 余额不足(判断余额：如果余额为0，不能进行提现)
                        ToastUtil.show(R.string.insufficient_fund);
                        return;
                    }
                }
                // With a minimum of 10 and an amount of "5", the notice shows the message
                // formatted with 10.
                if (dataBean.getWithdrawal_min_fee() > Double.parseDouble(amount)) {
                    // 提醒用户最小提现金额
                    noticeDialog=new NoticeDialog(_mActivity, MessageFormat.format(getString(R.string.withdrawal_min_fee), dataBean.getWithdrawal_min_fee()));
                    noticeDialog.show();
                    return;
                }
                // With no bound phone, the hint's confirm button opens the system settings page.
                if (dataBean.getBind_tel() == null || dataBean.getBind_tel().isEmpty()) {
                    if (hintDialog == null) {
                        hintDialog = new HintDialog(_mActivity, getString(R.string.bind_phone_first));
                    } else {
                        hintDialog.setHint(getString(R.string.bind_phone_first));
                    }
                    hintDialog.setDetermineClick(() -> start(SystemSettingFragment.newInstance()));
                    hintDialog.show();
                    return;
                }
                // Any value other than 1 counts as uncertified. The confirm button opens a
                // certification page chosen by the stored user sex: 2 opens goddess certification,
                // and any other value opens real-name verification.
                if (dataBean.getIs_cert() != 1) {//未认证
                    if (hintDialog == null) {
                        hintDialog = new HintDialog(_mActivity, "根据国家《网络安全法》规定，账户余额提现需进行帐号实名认证。");
                    } else {
                        hintDialog.setHint("根据国家《网络安全法》规定，账户余额提现需进行帐号实名认证。");
                    }
                    hintDialog.setDetermineClick(() -> {
                        //用户性别 2女
                        int sex = ChuYuOlUserData.newInstance().getSex();
                        if (sex == 2) {
                            //跳转女神认证
                            start(GoddessCertificationFragment.newInstance());
                        } else {
                            //跳转男生认证
                            start(RealNameVerifyManFragment.newInstance());
                        }
                    });
                    hintDialog.show();
                    return;
                }
                // An is_black value of 1 blocks the withdrawal.
                if (dataBean.getIs_black() == 1) {
                    //被系统拉黑
                    noticeDialog=new NoticeDialog(_mActivity, getString(R.string.blocked_from_the_system));
                    noticeDialog.show();
                    return;
                }
                // Both the Alipay name and the Alipay account number must be non-null and
                // non-empty.
                if (null == dataBean.getDraw_alipay_name() || dataBean.getDraw_alipay_name().isEmpty() || null == dataBean.getDraw_alipay_sn() || dataBean.getDraw_alipay_sn().isEmpty()) {
                    // 提醒您在提现前先设置真实支付宝信息。
                    noticeDialog=new NoticeDialog(_mActivity, getString(R.string.setting_alipay_first));
                    noticeDialog.show();
                    return;
                }
                withdrawApply(amount);
                break;
            case R.id.tv_withdrawal_instructions:
                if (ObjectUtils.isNotEmpty(dataBean)) {
                    // The dialog is created once; later clicks only replace its text with the
                    // current remark.
                    if (ObjectUtils.isEmpty(instructionsDialog)) {
                        instructionsDialog = new WithdrawalInstructionsDialog(_mActivity, dataBean.getRemark());
                    } else {
                        instructionsDialog.setInstructions(dataBean.getRemark());
                    }
                    instructionsDialog.show();
                }
                break;
            default:
                break;
        }
    }

    //申请提现
    private void withdrawApply(String fee) {
        // Uses the same type rule as request, so an application goes to the same kind of balance
        // that was loaded.
        String url = "money".equals(type) ? ConstantUtils.Url.WITHDRAW_APPLY : ConstantUtils.Url.CHAT_WITHDRAW_APPLY;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fee", fee);
            HttpPostUtils.postErrorHandling(true, _mActivity, this, this, url, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    WithdrawalApplyBean withdrawalApplyBean = GsonUtils.fromJson(result, WithdrawalApplyBean.class);
                    withdrawalApplyBean.getData();
                    // Clearing the input after success also resets its size and the amount label
                    // through the text watcher.
                    etWithdrawalAmount.setText("");
                    ToastUtil.show(R.string.has_been_submitted);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void request() {
        String url = "money".equals(type) ? ConstantUtils.Url.WITHDRAW : ConstantUtils.Url.CHAT_WITHDRAW;
        // Posts an empty JSON body. On success it replaces dataBean and shows the available
        // balance as the input hint, the commission text and the Alipay account.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, url, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                WithdrawBean withdrawBean = GsonUtils.fromJson(result, WithdrawBean.class);
                dataBean = withdrawBean.getData();
                etWithdrawalAmount.setHint(MessageFormat.format(getString(R.string.withdrawal_available_amount), dataBean.getMoney_fee()));
                tvCommissionFee.setText(dataBean.getCommission_fee_str());
                tvAlipayAccount.setText(dataBean.getDraw_alipay_sn());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, then each open dialog is cancelled so it does not outlive the
        // view.
        this.unbinder.unbind();
        if (null != settingDialog) {
            settingDialog.cancel();
            settingDialog = null;
        }
        if (null != noticeDialog) {
            noticeDialog.cancel();
            noticeDialog = null;
        }
        if (null != hintDialog) {
            hintDialog.cancel();
            hintDialog = null;
        }
        if (null != instructionsDialog) {
            instructionsDialog.cancel();
            instructionsDialog = null;
        }
    }
}
