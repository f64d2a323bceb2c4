/*
 * Shows an incoming-call screen and reports what happens on it to a ViewRtcReceiverCallback. Each
 * constructor inflates the layout and then runs bindViews, which registers with EventBus, starts a
 * one-minute countdown and wires debounced clicks, so these run before any call data is bound.
 * bindReceiverSetting then fills in the caller and starts either a looping background video or the
 * ring and vibration alert. Answer, hang-up and follow taps, countdown expiry and peer cancel
 * messages all go through the callback, and releaseViewRtcReceiver must be called when the screen
 * closes to stop playback, vibration and the timer and to unregister from EventBus.
 */
package com.melvitra.www.ui.view.rtc;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsDownTimer;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.pili.pldroid.player.widget.PLVideoView;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageRtcLaunchBean;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.user.ChuYuOlSystemData;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewRtcReceiver extends LinearLayout {

    private ImageView ivAvatarBg;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvWaitTime;
    private TextView tvPrice;
    private ImageView ivFollow;
    private TextView tvRtcTypeHint;
    private ImageView ivRtcType;
    private PLVideoView vvVideoBg;

    /**
     * Created in bindViews and cancelled and nulled in releaseViewRtcReceiver.
     */
    private ToolsDownTimer autoCloseCallDownTimer;

    /**
     * Created on the first ring and reused for later rings; released and nulled on release.
     */
    private MediaPlayer mediaPlayer;
    private View viewShade;
    /**
     * Each callback use checks it first, so clicks, countdown expiry or messages that arrive
     * before it is set are dropped.
     */
    public ViewRtcReceiverCallback viewRtcReceiverCallback;

    public ViewRtcReceiver(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_receiver, this);
        bindViews();
    }

    public ViewRtcReceiver(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_receiver, this);
        bindViews();
    }

    public ViewRtcReceiver(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_receiver, this);
        bindViews();
    }

    /**
     * The views are looked up before the timer starts and clicks are bound, because onTick writes
     * to tvWaitTime and debouncing needs ivFollow. Registering here means the instance stays an
     * EventBus subscriber until releaseViewRtcReceiver unregisters it.
     */
    private void bindViews() {
        ivAvatarBg = findViewById(R.id.iv_avatar_bg);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nick_name);
        tvWaitTime = findViewById(R.id.tv_wait_time);
        tvPrice = findViewById(R.id.tv_price);
        ivFollow = findViewById(R.id.iv_follow);
        tvRtcTypeHint = findViewById(R.id.tv_rtc_type_hint);
        ivRtcType = findViewById(R.id.iv_rtc_type);
        vvVideoBg = findViewById(R.id.vv_video_bg);
        viewShade = findViewById(R.id.view_shade);
        EventBus.getDefault().register(this);
        startAutoCloseCallDownTimer();
        bindViewsClick();
    }


    /**
     * data may be null, which leaves the avatar and nickname at their layout defaults. messageData
     * is read without a check, so it must not be null.
     */
    public void bindReceiverSetting(V2TIMMessage data, MessageRtcLaunchBean messageData) {
        //设置头像信息
        if (data != null) {
            // Any sex code other than 2 uses the man placeholder while the face URL loads or if it
            // fails.
            if (ChuYuOlUserData.newInstance().getSex() != 2) {
                ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, data.getFaceUrl());
                ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_man_head, data.getFaceUrl());
            } else {
                ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, data.getFaceUrl());
                ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_madam_head, data.getFaceUrl());
            }
            tvNickname.setText(data.getNickName());
        }

        //判断是否为男性，播放呼叫音频，显示视频背景图
        if (1 == ChuYuOlUserData.newInstance().getSex()) {
            if (ObjectUtils.isNotEmpty(messageData.getPeerVideoUrl())) {
                vvVideoBg.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
                vvVideoBg.setVideoPath(messageData.getPeerVideoUrl());
                // The blurred avatar stands in while the video buffers, and the shade is removed
                // so the video shows through.
                vvVideoBg.setBufferingIndicator(ivAvatarBg);
                viewShade.setVisibility(GONE);
                vvVideoBg.setLooping(true);
                vvVideoBg.start();
            } else {
                playAudioAlertSoundFile();
            }
        } else {
            playAudioAlertSoundFile();
        }


        //判断是否为女性，显示参考价
        if (ChuYuOlUserData.newInstance().getSex() != 1) {
            tvPrice.setVisibility(GONE);
        } else {
            tvPrice.setText(messageData.getCallFee() + "钻石/分钟");
            tvPrice.setVisibility(VISIBLE);
        }

        //是否显示关注按钮
        switch (messageData.getIsFollow()) {
            case "0":
                ivFollow.setVisibility(VISIBLE);
                break;
            case "1":
                ivFollow.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }

        //设置通话方式
        switch (messageData.getSelectRtcType()) {
            case "video":
                tvRtcTypeHint.setText("邀请您视频通话");
                ivRtcType.setImageResource(R.mipmap.icon_white_video2);
                break;
            case "audio":
            default:
                ivRtcType.setImageResource(R.mipmap.icon_white_audio2);
                tvRtcTypeHint.setText("邀请您语音通话");
                break;
        }
    }

    /**
     * 开启一分钟无交互自动挂断倒计时
     */
    private void startAutoCloseCallDownTimer() {
        // The countdown runs 60000 ms with a 1000 ms tick. Integer division truncates the seconds,
        // so 45300 ms left shows "45S后自动挂断". On expiry it reports a local decline rather than a
        // hang-up.
        autoCloseCallDownTimer = new ToolsDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String waitTime = (millisUntilFinished / 1000) + "S后自动挂断";
                if (ObjectUtils.isNotEmpty(tvWaitTime)) {
                    tvWaitTime.setText(waitTime);
                }
            }

            @Override
            public void onFinish() {
                if (ObjectUtils.isNotEmpty(viewRtcReceiverCallback)) {
                    viewRtcReceiverCallback.thisDeclineCall();
                }
            }
        }.start();
    }

    /**
     * 绑定点击事件
     */
    private void bindViewsClick() {
        // The 2000 ms debounce stops rapid repeat taps from firing answer or cancel twice.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_rtc_cancel), 2000, clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_rtc_answer), 2000, clickListener);
        ClickUtils.applyGlobalDebouncing(ivFollow, 2000, clickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when
     * bindViews calls bindViewsClick.
     */
    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_rtc_answer:
                    if (ObjectUtils.isNotEmpty(viewRtcReceiverCallback)) {
                        viewRtcReceiverCallback.clickAnswer();
                    }
                    break;
                case R.id.ll_rtc_cancel:
                    if (ObjectUtils.isNotEmpty(viewRtcReceiverCallback)) {
                        viewRtcReceiverCallback.clickHangup();
                    }
                    break;
                case R.id.iv_follow:
                    if (ObjectUtils.isNotEmpty(viewRtcReceiverCallback)) {
                        // The icon is hidden only when a callback will receive the follow, so a
                        // tap with no callback leaves it visible.
                        ivFollow.setVisibility(INVISIBLE);
                        viewRtcReceiverCallback.clickFollow();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 播放呼叫音
     */
    private void playAudioAlertSoundFile() {
        // The config is read before the hint check, so the config data must be loaded even when
        // the sound hint is off.
        ConfigBean.DataBean.AudioAlertSoundBean audioAlertSound = ChuYuOlGlobal.getConfigData().getAudio_alert_sound();
        //提示音
        if (ChuYuOlSystemData.newInstance().isOpenVideoInvitationHint()) {
            // The ring file is looked up by its configured name in the app's external music
            // directory. If it has not been stored there yet, no sound plays, but vibration still
            // can.
            String audioAlertSoundStoragePath = ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()
                    + File.separator + audioAlertSound.getName();
            if (FileUtils.isFileExists(audioAlertSoundStoragePath)) {
                if (ObjectUtils.isEmpty(mediaPlayer)) {
                    mediaPlayer = new MediaPlayer();
                }
                try {
                    // reset returns a reused player to the idle state, which setDataSource
                    // requires.
                    mediaPlayer.reset();
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.setDataSource(audioAlertSoundStoragePath);
                    mediaPlayer.setLooping(true);
                    // prepare is synchronous. An IOException is only printed, which skips the ring
                    // but not the vibration below.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //震动提示
        if (ChuYuOlSystemData.newInstance().isOpenVibrationHint()) {
            // The pattern waits 1000 ms, vibrates 1500 ms, waits 1000 ms and vibrates 1500 ms.
            // Repeat index 1 loops it from the first vibration until VibrateUtils.cancel runs on
            // release.
            VibrateUtils.vibrate(new long[]{1000, 1500, 1000, 1500}, 1);
        }
    }

    /**
     * 释放自身
     */
    public void releaseViewRtcReceiver() {
        // Each resource is nulled after it is stopped, so a repeated call skips the timer, player
        // and video steps.
        if (ObjectUtils.isNotEmpty(autoCloseCallDownTimer)) {
            autoCloseCallDownTimer.cancel();
            autoCloseCallDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(mediaPlayer)) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (ObjectUtils.isNotEmpty(vvVideoBg)) {
            vvVideoBg.stopPlayback();
            vvVideoBg = null;
        }
        EventBus.getDefault().unregister(this);
        VibrateUtils.cancel();
    }

    /**
     * 接收新消息，对方取消通话时回调
     *
     * @param data 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNewMessage(V2TIMMessage data) {
        // Only custom elements are parsed, with the payload bytes decoded as JSON text. A message
        // that fails to parse or has no type is ignored.
        if (data.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            MessageCommonBean messageCommonBean = GsonUtils.fromJson(
                    new String(data.getCustomElem().getData()), MessageCommonBean.class);
            if (messageCommonBean == null || messageCommonBean.getMessageType() == null) {
                return;
            }
            switch (messageCommonBean.getMessageType()) {
                // Both the audio and the video cancel types map to peerDeclineCall, and every
                // other type is ignored.
                case "RTC_EVENT_CANCEL_AUDIO":
                case "RTC_EVENT_CANCEL_VIDEO":
                    if (ObjectUtils.isNotEmpty(viewRtcReceiverCallback)) {
                        viewRtcReceiverCallback.peerDeclineCall();
                    }
                    break;
            }
        }
    }


    public void setViewRtcReceiverCallback(final ViewRtcReceiverCallback viewRtcReceiverCallback) {
        this.viewRtcReceiverCallback = viewRtcReceiverCallback;
    }

    /**
     * 页面点击回调
     */
    public interface ViewRtcReceiverCallback {
        /**
         * 取消
         */
        void clickHangup();

        /**
         * 回答
         */
        void clickAnswer();

        /**
         * 对方拒绝
         */
        void peerDeclineCall();

        /**
         * 自己拒绝
         */
        void thisDeclineCall();

        /**
         * 关注
         */
        void clickFollow();

    }
}
