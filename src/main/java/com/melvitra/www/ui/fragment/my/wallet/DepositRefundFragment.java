/*
 * Shows a deposit refund form and lets the user set a payout account and ask for a refund. The
 * caller fills in the amount, account name, account number and tip through the bind methods.
 * onCreateThisFragment copies those values into TextViews once, and from then on the TextViews
 * hold the current account. Setting an account opens an entry dialog, then a confirmation dialog,
 * then a save request that writes the new values back into the TextViews. A refund request reads
 * those same TextViews, checks that neither is empty, posts them and pops the screen on success.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import android.view.View;
import android.widget.TextView;

import com.dalverix.common.app.BaseCommonFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.SaveALiPayDepositData;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceMember;
import com.melvitra.www.ui.dialog.OperationHintDialog2;
import com.melvitra.www.ui.dialog.my.SetALiPayAccountDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保证金退款
 */
public class DepositRefundFragment extends BaseCommonFragment {

    /**
     * Set in onCreateThisFragment and used inside listeners and callbacks, where this would refer
     * to the anonymous class instead.
     */
    private DepositRefundFragment fragment;

    public static DepositRefundFragment newInstance() {
        return new DepositRefundFragment();
    }

    private String money;

    /**
     * The bind methods must run before the view is created; values bound later are never shown,
     * because the text is copied only in onCreateThisFragment.
     */
    public void bindMoney(String money) {
        this.money = money;
    }

    private String drawALiPayName;

    public void bindDrawALiPayName(String drawALiPayName) {
        this.drawALiPayName = drawALiPayName;
    }

    private String drawALiPaySn;

    public void bindDrawALiPaySn(String drawALiPaySn) {
        this.drawALiPaySn = drawALiPaySn;
    }

    private String tip;

    public void bindTip(String tip) {
        this.tip = tip;
    }

    private TextView tvMoney, tvDrawALiPayName, tvDrawALiPaySn, tvTip;

    @Override
    protected void onCreateThisFragment() {
        fragment = this;
        // Global debouncing drops repeated taps on these three views, for example a double tap
        // that would send two refund requests.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_back), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_setting), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.btn_request_refund), clickListener);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvDrawALiPayName = (TextView) findViewById(R.id.tv_draw_a_li_pay_name);
        tvDrawALiPaySn = (TextView) findViewById(R.id.tv_draw_a_li_pay_sn);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvMoney.setText(money);
        tvDrawALiPayName.setText(drawALiPayName);
        tvDrawALiPaySn.setText(drawALiPaySn);
        tvTip.setText(tip);
    }

    /**
     * Dispatches on the clicked view's id; any other id falls through and does nothing.
     */
    View.OnClickListener clickListener = view -> {
        int i = view.getId();
        if (i == R.id.ll_back) {
            pop();
        } else if (i == R.id.tv_setting) {
            SetALiPayAccountDialog setALiPayAccountDialog = new SetALiPayAccountDialog(fragment);
            setALiPayAccountDialog.bindSetALiPayAccountDialogCallback(new SetALiPayAccountDialog.SetALiPayAccountDialogCallback() {
                @Override
                public void clickTvConfirm(SaveALiPayDepositData saveALiPayDepositData) {
                    // The account entry dialog stays open underneath; the user confirms in a
                    // second dialog before anything is sent.
                    OperationHintDialog2 hintDialog2 = new OperationHintDialog2(fragment.getContext());
                    hintDialog2.setHintMessage("确认账号姓名与实名认证一致后，不可更改账号，如有问题请联系客服。");
                    // Only the positive button saves; it passes the data captured from the entry
                    // dialog.
                    hintDialog2.setPositiveClick(StringUtils.getString(R.string.determine), () -> postSaveALiPayDeposit(saveALiPayDepositData));
                    hintDialog2.setNegativeClick(StringUtils.getString(R.string.cancel), () -> hintDialog2.dismiss());
                    hintDialog2.show();
                }

                @Override
                public void clickTvCancel() {
                    setALiPayAccountDialog.dismiss();
                }
            });
            setALiPayAccountDialog.show();
        } else if (i == R.id.btn_request_refund) {
            // Validation reads the TextViews rather than the bound fields, so an account saved on
            // this screen counts even if none was bound.
            String name = tvDrawALiPayName.getText().toString().trim();
            String sn = tvDrawALiPaySn.getText().toString().trim();
            // An empty name is checked first, so when both fields are empty only the name prompt
            // is shown.
            if (ObjectUtils.isEmpty(name)) {
                ToastUtil.show(StringUtils.getString(R.string.enter_name_of_alipay));
                return;
            }
            if (ObjectUtils.isEmpty(sn)) {
                ToastUtil.show(StringUtils.getString(R.string.enter_alipay_account));
                return;
            }
            postRefundDepositApply();
        }
    };

    /**
     * 申请退款
     */
    private void postRefundDepositApply() {
        JSONObject object = new JSONObject();
        try {
            // The TextViews are read and trimmed again here, giving the same values that were just
            // validated.
            object.put("draw_alipay_name", tvDrawALiPayName.getText().toString().trim());
            object.put("draw_alipay_sn", tvDrawALiPaySn.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceMember.postRefundDepositApply(object, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Leaves the screen only when the server accepts the request; errors go to the
                // shared handler and the form stays open.
                pop();
            }

            @Override
            public void onError(int code, String msg) {
                HttpInterface.handlingErrorCode(fragment, code, msg);
            }
        });
    }

    /**
     * 保存账户信息
     */
    private void postSaveALiPayDeposit(SaveALiPayDepositData saveALiPayDepositData) {
        JSONObject object = new JSONObject();
        try {
            object.put("draw_alipay_name", saveALiPayDepositData.getDrawALiPayName());
            object.put("draw_alipay_sn", saveALiPayDepositData.getDrawALiPaySn());
            // The captcha from the entry dialog is sent with the account details.
            object.put("captcha", saveALiPayDepositData.getCaptcha());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceMember.postSaveALiPayDeposit(object, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The screen changes only after the server confirms the save, so a later refund
                // request sends the account the server accepted.
                tvDrawALiPayName.setText(saveALiPayDepositData.getDrawALiPayName());
                tvDrawALiPaySn.setText(saveALiPayDepositData.getDrawALiPaySn());
            }

            @Override
            public void onError(int code, String msg) {
                HttpInterface.handlingErrorCode(fragment, code, msg);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_deposit_refund;
    }
}
