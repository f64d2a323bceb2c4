/*
 * Shows an incoming call invitation with the caller's round avatar, nickname and a countdown,
 * while the phone vibrates and an alert sound loops. Answering, refusing or the countdown running
 * out all end in dismiss. dismiss stops the timer, sound and vibration and tells the listener
 * whether the call was answered. setNewData reuses an open dialog for another caller by resetting
 * the answer flag and restarting the countdown.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.entity.response.CallInviteBean;
import com.melvitra.www.user.ChuYuOlSystemData;

import java.io.File;
import java.io.IOException;

/**
 * @Description 通话邀请弹窗
 */
public class CallInviteDialog extends CommonBaseDialog {
    /**
     * Countdown length in milliseconds, read each time the timer is built; because it is a public
     * static, a change applies to every later invitation.
     */
    public static int countdown = 60000;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    private OnCAllInviteCallback onCAllInviteCallback;
    private CallInviteBean.DataBean callInviteBean;
    private Context context;
    /**
     * Stays false unless the answer view is clicked, so a timeout or a refusal is reported as not
     * answered.
     */
    private boolean isAnswer;
    private ToolsDownTimer toolsDownTimer;
    private MediaPlayer mediaPlayer;

    public CallInviteDialog(Context context, CallInviteBean.DataBean callInviteBean) {
        super(context);
        this.context = context;
        this.callInviteBean = callInviteBean;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {
        //是否接听
        isAnswer = false;
        Glide.with(context)
                .load(callInviteBean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
        tvNickname.setText(callInviteBean.getNickname());
        initTimer();
    }

    public void setNewData(CallInviteBean.DataBean callInviteBean) {
        this.callInviteBean = callInviteBean;
        initData();
    }

    @Override
    public void show() {
        super.show();
        ConfigBean.DataBean.AudioAlertSoundBean audioAlertSound = ChuYuOlGlobal.getConfigData().getAudio_alert_sound();
        if (ChuYuOlSystemData.newInstance().isOpenVibrationHint()) {
            // The repeat index of 1 loops the pattern from its second entry, so after the first
            // 500 ms wait it keeps cycling until VibrateUtils.cancel runs in dismiss.
            VibrateUtils.vibrate(new long[]{500, 1000, 500, 1000}, 1);
        }

        // The alert plays only when a file with the configured sound name exists in the app's
        // external music directory; otherwise the invitation is silent apart from vibration.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + audioAlertSound.getName();
        if (FileUtils.isFileExists(path)) {
            if (ObjectUtils.isEmpty(mediaPlayer)) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                // The player is reset before each use so a reused instance can take a new data
                // source; an IOException is logged and leaves the dialog without sound.
                mediaPlayer.reset();
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initTimer() {
        // Cancelling the previous timer first keeps a reused dialog from running two countdowns
        // that would both dismiss it.
        if (!ObjectUtils.isEmpty(toolsDownTimer)) {
            toolsDownTimer.cancel();
        }
        toolsDownTimer = new ToolsDownTimer(countdown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 59 400 ms left, the label reads "(59) s".
                String time = "(" + millisUntilFinished / 1000 + ") s";
                tvCountdown.setText(time);
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        toolsDownTimer.start();
    }


    @OnClick({R.id.ll_immediately_answer, R.id.tv_cruel_refusal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_immediately_answer:
                isAnswer = true;
                dismiss();
                break;
            case R.id.tv_cruel_refusal:
                dismiss();
                break;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (!ObjectUtils.isEmpty(toolsDownTimer)) {
            toolsDownTimer.cancel();
        }
        // The listener is called on every dismissal, including the timeout, so it must be set
        // before the dialog can close.
        onCAllInviteCallback.onCallBack(isAnswer);
        if (ObjectUtils.isNotEmpty(mediaPlayer)) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        VibrateUtils.cancel();
    }

    public void setCallInviteListener(OnCAllInviteCallback onCAllInviteCallback) {
        this.onCAllInviteCallback = onCAllInviteCallback;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_call_invite;
    }

    @Override
    public void initListener() {

    }

    public interface OnCAllInviteCallback {
        void onCallBack(boolean isAnswer);
    }
}
