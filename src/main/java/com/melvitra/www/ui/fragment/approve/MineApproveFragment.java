/*
 * Shows the user's voice, real and goddess certification states and sends each button to its own
 * flow. Every time the fragment becomes visible, postCertInfo shows a non-cancellable loading
 * dialog and calls InterfaceMember.postMyCert. On success it fills the three red badge texts and
 * sets each button's label, enabled state, background and text color from an integer status code.
 * The original text colors are saved in onCreateThisFragment so that a button grayed out on one
 * refresh can be restored on a later one. The dialog is dismissed on error, on a response without
 * data, after a successful update, and again in onDestroyView.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.member.BeanCertNew;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceMember;
import com.melvitra.www.ui.activity.record.RecordAudioActivity;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.utils.PermissionUtils;

/**
 * 我的认证页面
 */

public class MineApproveFragment extends CommonBaseFragment {

    /**
     * Holds this so the anonymous HTTP callback can pass the fragment to handlingErrorCode and use
     * it for a context.
     */
    private MineApproveFragment fragment;

    private Button btnVoiceCert;//语音签名认证
    private Button btnRealCert;//真人认证
    private Button btnGoddessCert;//女神认证
    /**
     * These are the layout's own text color state lists, read before any status is applied.
     * Branches that re-enable a button restore them after the colorGray1 gray state.
     */
    private ColorStateList voiceTextColors;
    private ColorStateList realTextColors;
    private ColorStateList goddessTextColors;

    private LoadingDialog loadingDialog;

    /**
     * The last response from postMyCert, stored even when it is null or has no data.
     */
    private BeanCertNew beanCertNew;//认证信息
    private TextView tvVoiceRed;
    private TextView tvGoddessRed;
    private TextView tvCertificationRed;
    private TextView tvVoiceStatus;

    public static MineApproveFragment newInstance() {
        return new MineApproveFragment();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {

        fragment = this;

        tvVoiceStatus = findViewById(R.id.tv_voice_status);
        btnVoiceCert = findViewById(R.id.btn_to_certification_voice);
        btnRealCert = findViewById(R.id.btn_to_certification);
        btnGoddessCert = findViewById(R.id.btn_be_the_goddess);
        // Captured once here, before postCertInfo can recolor the buttons, so later restores get
        // the layout colors and not the gray.
        voiceTextColors = btnVoiceCert.getTextColors();
        realTextColors = btnRealCert.getTextColors();
        goddessTextColors = btnGoddessCert.getTextColors();

        tvVoiceRed = findViewById(R.id.tv_voice_red);
        tvGoddessRed = findViewById(R.id.tv_goddess_red);
        tvCertificationRed = findViewById(R.id.tv_certification_red);

        bindViewClicks();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Re-querying on every visibility refreshes the states after returning from
        // RecordAudioActivity or from a pushed certification fragment.
        postCertInfo();

    }


    private void bindViewClicks() {
        ClickUtils.applySingleDebouncing(btnRealCert, clickListener);
        ClickUtils.applySingleDebouncing(btnGoddessCert, clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_back), clickListener);
        ClickUtils.applySingleDebouncing(btnVoiceCert, clickListener);
    }

    private View.OnClickListener clickListener = view -> {

        switch (view.getId()) {
            case R.id.ll_back://返回
                pop();
                break;
            case R.id.btn_to_certification://立即认证
                start(GoddessCertificationFragment.newInstance());
                break;
            case R.id.btn_be_the_goddess://成为女神
                // The btnGoddessCert button opens RealPersonFragment only after the video
                // permission is granted.
                PermissionUtils.requestVideoPermission(new PermissionUtils.RequestStatusCallBack() {
                    @Override
                    public void onGranted() {
                        start(RealPersonFragment.newInstance(false));
                    }
                });
                break;
            case R.id.btn_to_certification_voice:

                // Recording permission must be granted before RecordAudioActivity opens.
                PermissionUtils.requestRecorderPermission(new PermissionUtils.RequestStatusCallBack() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(_mActivity, RecordAudioActivity.class));
                    }
                });
                break;
            default:
                break;
        }
    };


    /**
     * 获取认证信息
     */
    private void postCertInfo() {

        // The dialog is created lazily and reused across refreshes. onDestroyView nulls it, so the
        // next refresh builds a new one from the current context.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(fragment.getContext());
        }
        // Blocking outside taps and back cancellation keeps the user on the dialog until a
        // callback dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        InterfaceMember.postMyCert(new HttpInterface.HttpInterfaceCallback<BeanCertNew>() {
            @Override
            public void onError(int code, String msg) {
                // The error code and message go to the shared handler first, and then the dialog
                // is closed so the screen does not stay blocked.
                HttpInterface.handlingErrorCode(fragment, code, msg);
                if (ObjectUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(BeanCertNew bcn) {
                // With no response or no data, the badges and buttons keep their previous state
                // (the layout defaults on first load), and only the dialog is closed.
                if (bcn == null || bcn.getData() == null) {
                    beanCertNew = bcn;
                    if (ObjectUtils.isNotEmpty(loadingDialog)) {
                        loadingDialog.dismiss();
                    }
                    return;
                }
                // Each badge is shown with the server text only when that text is non-empty.
                // Otherwise it is set to GONE, so it takes no space.
                if (!TextUtils.isEmpty(bcn.getData().getPerfect_audio())) {
                    tvVoiceRed.setVisibility(View.VISIBLE);
                    tvVoiceRed.setText(bcn.getData().getPerfect_audio());
                } else {
                    tvVoiceRed.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bcn.getData().getPerfect_video())) {
                    tvGoddessRed.setVisibility(View.VISIBLE);
                    tvGoddessRed.setText(bcn.getData().getPerfect_video());
                } else {
                    tvGoddessRed.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bcn.getData().getPerfect_cert())) {
                    tvCertificationRed.setVisibility(View.VISIBLE);
                    tvCertificationRed.setText(bcn.getData().getPerfect_cert());
                } else {
                    tvCertificationRed.setVisibility(View.GONE);
                }

                beanCertNew = bcn;

                if (ObjectUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                }

                if (bcn != null && bcn.getData() != null) {

                    // Voice status mapping: 1 shows tvVoiceStatus and keeps the button enabled
                    // with a changed label; 2 disables it in transparent gray; 3 and any other
                    // value, for example 0, enable it with the main background. Unlike the other
                    // two buttons, status 1 does not disable the voice button.
                    if (bcn.getData().getVoice_cert() == 1) {
                        btnVoiceCert.setText("更换签名");
                        // Restoring the saved ColorStateList brings back every state color, not
                        // just a single color value.
                        btnVoiceCert.setTextColor(voiceTextColors);
                        tvVoiceStatus.setVisibility(View.VISIBLE);
                        btnVoiceCert.setEnabled(true);
                        btnVoiceCert.setBackgroundResource(R.drawable.main_button_bg);
                    } else if (bcn.getData().getVoice_cert() == 2) {
                        btnVoiceCert.setText("审核中");
                        btnVoiceCert.setEnabled(false);
                        tvVoiceStatus.setVisibility(View.GONE);
                        // setBackgroundColor replaces the button's drawable, so the enabled
                        // branches call setBackgroundResource to put main_button_bg back. Without
                        // that, a button would stay transparent after its status changes on a
                        // later refresh.
                        btnVoiceCert.setBackgroundColor(getContext()
                            .getResources()
                            .getColor(R.color.transparent));
                        btnVoiceCert.setTextColor(getContext()
                            .getResources()
                            .getColor(R.color.colorGray1));
                    } else if (bcn.getData().getVoice_cert() == 3) {
                        btnVoiceCert.setText("重新认证");
                        btnVoiceCert.setTextColor(voiceTextColors);
                        btnVoiceCert.setEnabled(true);
                        tvVoiceStatus.setVisibility(View.GONE);
                        btnVoiceCert.setBackgroundResource(R.drawable.main_button_bg);
                    } else {
                        tvVoiceStatus.setVisibility(View.GONE);
                        btnVoiceCert.setText("立即认证");
                        btnVoiceCert.setTextColor(voiceTextColors);
                        btnVoiceCert.setEnabled(true);
                        btnVoiceCert.setBackgroundResource(R.drawable.main_button_bg);
                    }

                    // For real-person and goddess status, a code of 1 or 2 disables the button and
                    // grays it out. A code of 3 or any other value enables it again with its own
                    // text color, label and background.
                    if (bcn.getData().getReal_cert() == 1) {
                        // Real status 1 disables the button with the same transparent gray look as
                        // status 2. Only the label differs.
                        btnRealCert.setText("已认证");
                        btnRealCert.setEnabled(false);
                        btnRealCert.setBackgroundColor(getContext()
                                .getResources()
                                .getColor(R.color.transparent));
                        btnRealCert.setTextColor(getContext()
                                .getResources()
                                .getColor(R.color.colorGray1));
                    } else if (bcn.getData().getReal_cert() == 2) {
                        btnRealCert.setText("审核中");
                        btnRealCert.setEnabled(false);
                        btnRealCert.setBackgroundColor(getContext()
                            .getResources()
                            .getColor(R.color.transparent));
                        btnRealCert.setTextColor(getContext()
                            .getResources()
                            .getColor(R.color.colorGray1));
                    } else if (bcn.getData().getReal_cert() == 3) {
                        btnRealCert.setText("重新认证");
                        btnRealCert.setEnabled(true);
                        btnRealCert.setTextColor(realTextColors);
                        btnRealCert.setBackgroundResource(R.drawable.main_button_bg);
                    } else {
                        btnRealCert.setText("立即认证");
                        btnRealCert.setEnabled(true);
                        btnRealCert.setTextColor(realTextColors);
                        btnRealCert.setBackgroundResource(R.drawable.main_button_bg);
                    }

                    // Goddess statuses follow the same four-way mapping as the real button,
                    // restoring goddessTextColors when the button is enabled.
                    if (bcn.getData().getGoddess_cert() == 1) {
                        btnGoddessCert.setText("已认证");
                        btnGoddessCert.setEnabled(false);
                        btnGoddessCert.setBackgroundColor(getContext()
                                .getResources()
                                .getColor(R.color.transparent));
                        btnGoddessCert.setTextColor(getContext()
                                .getResources()
                                .getColor(R.color.colorGray1));
                    } else if (bcn.getData().getGoddess_cert() == 2) {
                        btnGoddessCert.setText("审核中");
                        btnGoddessCert.setEnabled(false);
                        btnGoddessCert.setBackgroundColor(getContext()
                                .getResources()
                                .getColor(R.color.transparent));
                        btnGoddessCert.setTextColor(getContext()
                                .getResources()
                                .getColor(R.color.colorGray1));
                    } else if (bcn.getData().getGoddess_cert() == 3) {
                        btnGoddessCert.setText("重新认证");
                        btnGoddessCert.setEnabled(true);
                        btnGoddessCert.setTextColor(goddessTextColors);
                        btnGoddessCert.setBackgroundResource(R.drawable.main_button_bg);
                    } else {
                        btnGoddessCert.setText("立即认证");
                        btnGoddessCert.setEnabled(true);
                        btnGoddessCert.setTextColor(goddessTextColors);
                        btnGoddessCert.setBackgroundResource(R.drawable.main_button_bg);
                    }

                }
            }
        });
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog is dismissed, cancelled and then nulled, so no reference to a dialog from the
        // destroyed view is kept. The next postCertInfo then creates a fresh one.
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine_approve;
    }
}
