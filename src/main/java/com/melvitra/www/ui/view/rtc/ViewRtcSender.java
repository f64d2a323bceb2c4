/*
 * Shows an outgoing-call screen while the peer is being rung and reports the outcome to a
 * ViewRtcSenderCallback. Each constructor inflates the layout and then runs bindViews, which
 * registers with EventBus, starts a one-minute countdown and wires debounced clicks.
 * bindSenderSetting fills in the receiver's details and starts either a looping background video
 * or the ring and vibration alert. Hang-up and follow taps, countdown expiry and the peer's
 * decline or answer messages all reach the callback. releaseViewRtcSender must be called when the
 * screen closes to stop playback, vibration and the timer and to unregister from EventBus.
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.pili.pldroid.player.widget.PLVideoView;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.user.ChuYuOlSystemData;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewRtcSender extends LinearLayout {

    private ImageView ivAvatarBg;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvPrice;
    private TextView tvWaitTime;
    private ImageView ivFollow;
    private PLVideoView vvVideoBg;

    /**
     * Started at construction, so the minute counts from when the view is built, not from when
     * data is bound.
     */
    private ToolsDownTimer autoCloseCallDownTimer;

    /**
     * Created lazily by playAudioAlertSoundFile and reused. Release frees it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    private View viewShade;

    /**
     * Each callback use checks it first, so events that arrive before setViewRtcSenderCallback are
     * dropped.
     */
    public ViewRtcSenderCallback viewRtcSenderCallback;

    public ViewRtcSender(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_sender, this);
        bindViews();
    }

    public ViewRtcSender(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_sender, this);
        bindViews();
    }

    public ViewRtcSender(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_sender, this);
        bindViews();
    }

    /**
     * The views are looked up before the timer starts and clicks are bound, because onTick writes
     * to tvWaitTime and debouncing uses ivFollow.
     */
    private void bindViews() {
        ivAvatarBg = findViewById(R.id.iv_avatar_bg);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nick_name);
        tvPrice = findViewById(R.id.tv_price);
        tvWaitTime = findViewById(R.id.tv_wait_time);
        ivFollow = findViewById(R.id.iv_follow);
        vvVideoBg = findViewById(R.id.vv_video_bg);
        viewShade = findViewById(R.id.view_shade);
        EventBus.getDefault().register(this);
        startAutoCloseCallDownTimer();
        bindViewsClick();
    }


    /**
     * A null argument returns before any ring or video starts, but the countdown is already
     * running and will still reach finishDownTimer.
     */
    public void bindSenderSetting(ChatVideoCallBean.DataBean data) {
        if (data == null) {
            return;
        }
        //根据性别加载对方头像
        switch (ChuYuOlUserData.newInstance().getSex()) {
            case 1:
                ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, data.getReceiver_avatar());
                ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_man_head, data.getReceiver_avatar());
                break;
            case 2:
                ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, data.getReceiver_avatar());
                ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_madam_head, data.getReceiver_avatar());
                break;
            default:
                break;
        }

        //判断是否为男性，播放呼叫音频，显示视频背景图
        if (1 == ChuYuOlUserData.newInstance().getSex()) {
            if (ObjectUtils.isNotEmpty(data.getBg_video())) {
                vvVideoBg.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
                vvVideoBg.setVideoPath(data.getBg_video());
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

        // The price text is always set, but only sex codes 1 and 2 change its visibility. Any
        // other code keeps the layout default.
        tvNickname.setText(data.getReceiver_nickname());
        tvPrice.setText(data.getCall_fee() + "钻石/分钟");

        //判断是否为女性，显示参考价
        switch (ChuYuOlUserData.newInstance().getSex()) {
            case 1:
                tvPrice.setVisibility(VISIBLE);
                break;
            case 2:
                tvPrice.setVisibility(GONE);
                break;
            default:
                break;
        }
        //是否显示关注按钮
        switch (data.getSender_follow()) {
            case "0":
                ivFollow.setVisibility(VISIBLE);
                break;
            case "1":
                ivFollow.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 开启一分钟无交互自动挂断倒计时
     */
    private void startAutoCloseCallDownTimer() {
        // On expiry it calls finishDownTimer, which is this screen's own auto hang-up path,
        // separate from clickHangup. For example, 59400 ms remaining shows "59S后自动挂断".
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
                if (ObjectUtils.isNotEmpty(viewRtcSenderCallback)) {
                    viewRtcSenderCallback.finishDownTimer();
                }
            }
        };
        autoCloseCallDownTimer.start();
    }

    /**
     * 绑定点击事件
     */
    private void bindViewsClick() {
        // Only hang-up and follow are wired, because the caller has no answer button. The 2000 ms
        // debounce suppresses repeat taps.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_hang_up), 2000, clickListener);
        ClickUtils.applyGlobalDebouncing(ivFollow, 2000, clickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener is set by the time
     * bindViewsClick runs.
     */
    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_hang_up:
                    if (ObjectUtils.isNotEmpty(viewRtcSenderCallback)) {
                        viewRtcSenderCallback.clickHangup();
                    }
                    break;
                case R.id.iv_follow:
                    if (ObjectUtils.isNotEmpty(viewRtcSenderCallback)) {
                        // The follow icon is hidden before the callback runs, and only when a
                        // callback exists.
                        ivFollow.setVisibility(INVISIBLE);
                        viewRtcSenderCallback.clickFollow();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 接收新消息，处理对方拒绝或应答
     *
     * @param data 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(V2TIMMessage data) {
        LogUtils.e("接收到新消息");
        // Non-custom messages are ignored. Custom payload bytes are parsed as JSON into the common
        // message shape, and a message with no type is dropped.
        if (data.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            MessageCommonBean messageCommonBean = GsonUtils.fromJson(
                    new String(data.getCustomElem().getData()), MessageCommonBean.class);
            if (messageCommonBean == null || messageCommonBean.getMessageType() == null) {
                return;
            }
            LogUtils.e("接收到新消息", messageCommonBean.getMessageType());
            switch (messageCommonBean.getMessageType()) {
                // Audio and video declines both map to peerDeclineCall.
                case "RTC_EVENT_DECLINE_AUDIO":
                case "RTC_EVENT_DECLINE_VIDEO":
                    if (ObjectUtils.isNotEmpty(viewRtcSenderCallback)) {
                        viewRtcSenderCallback.peerDeclineCall();
                    }
                    break;
                // The raw message is passed along so the callback can read the answer payload
                // itself. Other types are ignored.
                case "RTC_EVENT_ANSWER":
                    if (ObjectUtils.isNotEmpty(viewRtcSenderCallback)) {
                        viewRtcSenderCallback.peerAnswerCall(data);
                    }
                    break;
            }
        }
    }

    /**
     * 释放自身
     */
    public void releaseViewRtcSender() {
        // Each resource is stopped and nulled, so a repeated call skips those steps. Vibration is
        // cancelled last, which ends the repeating pattern.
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


    public void setViewRtcSenderCallback(final ViewRtcSenderCallback viewRtcSenderCallback) {
        this.viewRtcSenderCallback = viewRtcSenderCallback;
    }

    /**
     * 页面点击回调
     */
    public interface ViewRtcSenderCallback {
        /**
         * 取消
         */
        void clickHangup();

        /**
         * 自动挂断
         */
        void finishDownTimer();

        /**
         * 对方应答
         *
         * @param messageBean 消息对象
         */
        void peerAnswerCall(V2TIMMessage messageBean);

        /**
         * 对方拒绝
         */
        void peerDeclineCall();

        /**
         * 关注
         */
        void clickFollow();

    }

    /**
     * 播放呼叫音
     */
    private void playAudioAlertSoundFile() {
        // The config is read before the hint check, so the config data must be available even when
        // the sound hint is off.
        ConfigBean.DataBean.AudioAlertSoundBean audioAlertSound = ChuYuOlGlobal.getConfigData().getAudio_alert_sound();
        //提示音
        if (ChuYuOlSystemData.newInstance().isOpenVideoInvitationHint()) {
            // The ring plays only if the configured file already exists in the app's external
            // music directory. A missing file means silence, but vibration still follows if
            // enabled.
            String audioAlertSoundStoragePath = ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()
                    + File.separator + audioAlertSound.getName();
            if (FileUtils.isFileExists(audioAlertSoundStoragePath)) {
                if (ObjectUtils.isEmpty(mediaPlayer)) {
                    mediaPlayer = new MediaPlayer();
                }
                try {
                    // reset lets a reused player accept a new data source. A failed synchronous
                    // prepare is only printed and does not stop the vibration step.
                    mediaPlayer.reset();
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.setDataSource(audioAlertSoundStoragePath);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //震动提示
        if (ChuYuOlSystemData.newInstance().isOpenVibrationHint()) {
            // The pattern waits 1000 ms and vibrates 1500 ms, twice. Repeat index 1 loops from the
            // first vibration until release cancels it.
            VibrateUtils.vibrate(new long[]{1000, 1500, 1000, 1500}, 1);
        }
    }
}
