/*
 * Lets the user bind an invitation code, using one layout in two states. initData starts the entry
 * state: input row shown, result text hidden, button labelled submit. A successful server call
 * switches to the bound state, which shows the returned code and relabels the button to confirm.
 * onViewClicked reads llFillIn's visibility as the state flag, so the same button either submits
 * the typed code or closes the dialog. The close icon dismisses in both states.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.BingInviteCodeBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationCodeDialog extends CommonBaseDialog {

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.ll_fill_in)
    LinearLayout llFillIn;

    private Activity activity;

    /**
     * These fragments are only passed on to HttpPostUtils.postErrorHandling.
     */
    private SupportFragment tagFragment, jumpFragment;

    /**
     * 绑定邀请码弹窗
     */
    public InvitationCodeDialog(Activity activity, SupportFragment tagFragment, SupportFragment jumpFragment) {
        super(activity);
        this.activity = activity;
        this.tagFragment = tagFragment;
        this.jumpFragment = jumpFragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Sets the entry state; the same views are switched to the bound state in the success
        // callback.
        tvInviteCode.setVisibility(View.GONE);
        llFillIn.setVisibility(View.VISIBLE);
        tvTitle.setText(activity.getString(R.string.fill_in_invitation_code));
        btSubmit.setText(R.string.submit);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_invitation_code;
    }

    @OnClick({R.id.bt_submit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // A visible input row means the entry state. Once a successful bind hides it, the
                // button only closes the dialog.
                if (llFillIn.getVisibility() == View.VISIBLE) {
                    String code = etInviteCode.getText().toString().trim();
                    // Input that is empty after trimming shows a prompt and sends nothing, and the
                    // keyboard stays open.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(R.string.enter_invite_code);
                        return;
                    } else {
                        // Hides the keyboard before the request starts, so the result text is not
                        // covered when the state changes.
                        KeyboardUtils.hideSoftInput(etInviteCode);
                        submitInviteCode(code);
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }

    }

    /**
     * The body holds a single code key; if put throws, the trace is printed and the request is
     * still sent.
     */
    private void submitInviteCode(String inviteCode) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("code", inviteCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.postErrorHandling(true, activity, tagFragment, jumpFragment, ConstantUtils.Url.BIND_INVITE_CODE, postJson, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                // Parses the response text into BingInviteCodeBean and shows its data.invite_code.
                // The dialog stays open so the user can see the bound code.
                BingInviteCodeBean bingInviteCodeBean = GsonUtils.fromJson(object, BingInviteCodeBean.class);
                tvInviteCode.setText(bingInviteCodeBean.getData().getInvite_code());
                // Hiding the input row switches the state, so the next button click dismisses
                // instead of submitting again.
                llFillIn.setVisibility(View.GONE);
                tvTitle.setText(activity.getString(R.string.is_binding));
                tvInviteCode.setVisibility(View.VISIBLE);
                btSubmit.setText(activity.getString(R.string.confirm));
            }

            // On error the views are left as they are, so the dialog stays in the entry state and
            // the user can submit again.
            @Override
            public void onError(int code, String error) {

            }
        });
    }

}
