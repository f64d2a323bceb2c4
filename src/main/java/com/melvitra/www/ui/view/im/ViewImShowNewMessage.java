/*
 * Shows a banner for incoming instant messages from other users, plays a throttled sound and
 * vibration hint, and opens the matching chat when the respond button is tapped. Each constructor
 * inflates the layout and registers the view with EventBus. onReceiveNewMessage then drops the
 * user's own messages and asks verifyIsPlayVibrateRing whether to play a hint. It also refreshes
 * the unread count on the bound MainFragment, stores the message, and fills the banner text,
 * nickname and avatar. Call-launch messages go to the registered callback instead of being shown
 * as text. bindMainFragment must be called before any message arrives, and
 * releaseViewShowNewMessage ends the timers, frees the player and unregisters the subscriber.
 */
package com.melvitra.www.ui.view.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageSystemNotification;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.message.ServiceImageTextBean;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.information.UserToCustomerChatFragment;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.ui.fragment.my.EditDataFragment;
import com.melvitra.www.ui.fragment.my.MemberCenterFragment;
import com.melvitra.www.ui.fragment.my.PhoneNumberBindingFragment;
import com.melvitra.www.ui.fragment.my.ShareCenterFragment;
import com.melvitra.www.ui.fragment.my.TopUpFragment;
import com.melvitra.www.ui.fragment.my.WebConsumerFragment;
import com.melvitra.www.ui.fragment.my.wallet.MyWalletFragment;
import com.melvitra.www.ui.fragment.rtc.RtcAudioFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentMadamClearing;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentManClearing;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentReceiver;
import com.melvitra.www.ui.fragment.rtc.RtcVideoFragment;
import com.melvitra.www.user.ChuYuOlSystemData;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnGestureListener itself so that a fling in any direction over the view can hide the
 * banner.
 */
public class ViewImShowNewMessage extends LinearLayout implements GestureDetector.OnGestureListener {
    private static String TAG = "SportView";

    /**
     * Banner container whose visibility is switched to show or hide the latest message; the fling
     * handler and the display timer's finish handler both set it to GONE.
     */
    private View llShowNewMessage;
    private TextView tvNickname, tvMessage;
    private ImageView ivAvatar;
    /**
     * Receives every touch from onTouchEvent and reports gestures back to this view's listener
     * methods.
     */
    private GestureDetector mDetector;
    //是否可以震动、响铃
    private boolean isPlayRing = true;
    /**
     * Created by the first hint that finds the sound file, reused after reset for later hints, and
     * released in releaseViewShowNewMessage.
     */
    private MediaPlayer mediaPlayer;
    //默认5秒 震动一次 响铃一次，防止一直响铃
    private static final int receiverNewMessageTime = 5000;
    /**
     * Non-null while the five-second quiet window is open; its finish handler clears it and sets
     * isPlayRing back to true, so at most one sound and vibration plays per window.
     */
    private ToolsDownTimer playVibrateRingDownTimer;
    //显示最新消息
    private static final int millisInFuture = 5000;
    /**
     * Created once by showNotification and restarted by each later call; when it finishes it hides
     * the banner.
     */
    private ToolsDownTimer showNewMessageDownTimer;
    //收到消息回调
    private ViewImShowNewMessageCallback viewImShowNewMessageCallback;

    /**
     * Latest message from another user, overwritten by each new one; setNotificationData,
     * verifyIsShowNotification and the respond click all read this field rather than a parameter.
     */
    private V2TIMMessage v2TIMMessage;
    /**
     * Set through bindMainFragment and used without a null check when a message arrives and when
     * the respond button is clicked, so it must be bound before the first message is posted.
     */
    private MainFragment mainFragment;

    /**
     * Every constructor inflates the same layout and calls bindVies, so any construction path
     * registers the view with EventBus and needs a matching releaseViewShowNewMessage.
     */
    public ViewImShowNewMessage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_im_show_new_message, this);
        bindVies();
    }

    public ViewImShowNewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_im_show_new_message, this);
        bindVies();
    }

    public ViewImShowNewMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_im_show_new_message, this);
        bindVies();
    }

    /**
     * Registers the subscriber first, then looks up the banner views and wires up the gesture
     * detector and the respond button.
     */
    private void bindVies() {
        EventBus.getDefault().register(this);

        llShowNewMessage = findViewById(R.id.ll_show_new_message);
        tvNickname = findViewById(R.id.tv_nickname);
        tvMessage = findViewById(R.id.tv_message);
        ivAvatar = findViewById(R.id.iv_avatar);

        mDetector = new GestureDetector(getContext(), this);

        bindViewsClick();
    }

    private void bindViewsClick() {
        View tvImmediatelyRespond = findViewById(R.id.tv_immediately_respond);
        // Global debouncing drops repeated taps made in quick succession, so a double tap does not
        // push the chat screen twice.
        ClickUtils.applyGlobalDebouncing(tvImmediatelyRespond, clickListener);
    }

    public void bindMainFragment(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    /**
     * 释放 显示最新消息 的 各种回调
     */
    public void releaseViewShowNewMessage() {
        // Each step checks for null, so this can run even when no hint or banner has been shown
        // yet.
        if (ObjectUtils.isNotEmpty(playVibrateRingDownTimer)) {
            // Calling onFinish directly runs the finish handler now instead of waiting for the
            // countdown; that handler resets isPlayRing to true and clears the field.
            playVibrateRingDownTimer.onFinish();
            playVibrateRingDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(showNewMessageDownTimer)) {
            // Runs the banner timer's finish handler, which hides the banner if its container was
            // found.
            showNewMessageDownTimer.onFinish();
            showNewMessageDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(mediaPlayer)) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // After this the view no longer receives V2TIMMessage events; only the constructors
        // register, so a released view does not start listening again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到来电 邀请 拨打 接通等 设置回调
     */
    public void setViewImShowNewMessageCallback(ViewImShowNewMessageCallback viewImShowNewMessageCallback) {
        this.viewImShowNewMessageCallback = viewImShowNewMessageCallback;
    }

    /**
     * Delivered on the main thread, so the view updates and MediaPlayer calls below run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(final V2TIMMessage v2TIMMessage) {
        // A message whose sender ID equals the current user's ID, compared as strings, is ignored
        // entirely: no hint, no unread refresh and no banner update.
        if (!StringUtils.equals(String.valueOf(ChuYuOlUserData.newInstance().getUserId()), v2TIMMessage.getUserID())) {
            // 当前正在通话中 不提示音
            int sex = ChuYuOlUserData.newInstance().getSex();
            // Only sex values 1 and 2 lead to a hint check; any other value skips sound and
            // vibration but still refreshes the unread count and fills the banner.
            switch (sex) {
                case 1:
                    verifyIsPlayVibrateRing(v2TIMMessage);
                    break;
                case 2:
                    verifyIsPlayVibrateRing(v2TIMMessage);
                    break;
            }

            //消息未读数量
            mainFragment.refreshMessageUnread();

            // Stored before setNotificationData because that method and the click handler read the
            // field, not an argument.
            this.v2TIMMessage = v2TIMMessage;
            setNotificationData();
        }
    }

    /**
     * 是否可以打开 智能accost call
     */
    public boolean isOpenIntelligentRtcLaunch(MainFragment mainFragment) {
        // Before it decides, pops whichever clearing fragment is added and visible, so those
        // screens close even when the result is false; it then returns false if any later listed
        // fragment is added and visible, and true otherwise.
        RtcFragmentMadamClearing rtcFragmentMadamClearing = mainFragment.findFragment(RtcFragmentMadamClearing.class);
        if (ObjectUtils.isNotEmpty(rtcFragmentMadamClearing) && rtcFragmentMadamClearing.isAdded() && rtcFragmentMadamClearing.isSupportVisible()) {
            rtcFragmentMadamClearing.pop();
        }

        RtcFragmentManClearing rtcFragmentManClearing = mainFragment.findFragment(RtcFragmentManClearing.class);
        if (ObjectUtils.isNotEmpty(rtcFragmentManClearing) && rtcFragmentManClearing.isAdded() && rtcFragmentManClearing.isSupportVisible()) {
            rtcFragmentManClearing.pop();
        }

        // From here each check returns false on the first match, so their order does not change
        // the result.
        RtcFragmentReceiver rtcFragmentReceiver = mainFragment.findFragment(RtcFragmentReceiver.class);
        if (ObjectUtils.isNotEmpty(rtcFragmentReceiver) && rtcFragmentReceiver.isAdded() && rtcFragmentReceiver.isSupportVisible()) {
            return false;
        }
        EditDataFragment editDataFragment = mainFragment.findFragment(EditDataFragment.class);
        if (ObjectUtils.isNotEmpty(editDataFragment) && editDataFragment.isAdded() && editDataFragment.isSupportVisible()) {
            return false;
        }
        TopUpFragment topUpFragment = mainFragment.findFragment(TopUpFragment.class);
        if (ObjectUtils.isNotEmpty(topUpFragment) && topUpFragment.isAdded() && topUpFragment.isSupportVisible()) {
            return false;
        }
        MemberCenterFragment memberCenterFragment = mainFragment.findFragment(MemberCenterFragment.class);
        if (ObjectUtils.isNotEmpty(memberCenterFragment) && memberCenterFragment.isAdded() && memberCenterFragment.isSupportVisible()) {
            return false;
        }
        ShareCenterFragment shareCenterFragment = mainFragment.findFragment(ShareCenterFragment.class);
        if (ObjectUtils.isNotEmpty(shareCenterFragment) && shareCenterFragment.isAdded() && shareCenterFragment.isSupportVisible()) {
            return false;
        }
        MyWalletFragment myWalletFragment = mainFragment.findFragment(MyWalletFragment.class);
        if (ObjectUtils.isNotEmpty(myWalletFragment) && myWalletFragment.isAdded() && myWalletFragment.isSupportVisible()) {
            return false;
        }
        PhoneNumberBindingFragment phoneNumberBindingFragment = mainFragment.findFragment(PhoneNumberBindingFragment.class);
        if (ObjectUtils.isNotEmpty(phoneNumberBindingFragment) && phoneNumberBindingFragment.isAdded() && phoneNumberBindingFragment.isSupportVisible()) {
            return false;
        }
        WebConsumerFragment webConsumerFragment = mainFragment.findFragment(WebConsumerFragment.class);
        if (ObjectUtils.isNotEmpty(webConsumerFragment) && webConsumerFragment.isAdded() && webConsumerFragment.isSupportVisible()) {
            return false;
        }

        return true;
    }

    /**
     * 清掉 智能accost界面 拨打接听等界面
     */
    public void clearHistoryCall(MainFragment mainFragment) {
        // Pops each of the five call and clearing fragments that is added and visible; fragments
        // that are absent or hidden are left alone, and nothing is returned.
        RtcFragmentMadamClearing rtcFragmentMadamClearing = mainFragment.findFragment(RtcFragmentMadamClearing.class);
        if (ObjectUtils.isNotEmpty(rtcFragmentMadamClearing) && rtcFragmentMadamClearing.isAdded() && rtcFragmentMadamClearing.isSupportVisible()) {
            rtcFragmentMadamClearing.pop();
        }
        RtcFragmentManClearing rtcFragmentManClearing = mainFragment.findFragment(RtcFragmentManClearing.class);
        if (ObjectUtils.isNotEmpty(rtcFragmentManClearing) && rtcFragmentManClearing.isAdded() && rtcFragmentManClearing.isSupportVisible()) {
            rtcFragmentManClearing.pop();
        }
        RtcAudioFragment rtcAudioFragment = mainFragment.findFragment(RtcAudioFragment.class);
        if (ObjectUtils.isNotEmpty(rtcAudioFragment) && rtcAudioFragment.isAdded() && rtcAudioFragment.isSupportVisible()) {
            rtcAudioFragment.pop();
        }
        RtcVideoFragment rtcVideoFragment = mainFragment.findFragment(RtcVideoFragment.class);
        if (ObjectUtils.isNotEmpty(rtcVideoFragment) && rtcVideoFragment.isAdded() && rtcVideoFragment.isSupportVisible()) {
            rtcVideoFragment.pop();
        }
        RtcFragmentReceiver rtcFragmentReceiver = mainFragment.findFragment(RtcFragmentReceiver.class);
        if (ObjectUtils.isNotEmpty(rtcFragmentReceiver) && rtcFragmentReceiver.isAdded() && rtcFragmentReceiver.isSupportVisible()) {
            rtcFragmentReceiver.pop();
        }
    }

    /**
     * 是否需要关闭当前的拨打接听界面
     */
    public boolean isCloseThisCall(MainFragment mainFragment) {
        // True when TopUpFragment, MemberCenterFragment or WebConsumerFragment is added and
        // visible; the first match decides, and false when none is.
        TopUpFragment topUpFragment = mainFragment.findFragment(TopUpFragment.class);
        if (ObjectUtils.isNotEmpty(topUpFragment) && topUpFragment.isAdded() && topUpFragment.isSupportVisible()) {
            return true;
        }
        MemberCenterFragment memberCenterFragment = mainFragment.findFragment(MemberCenterFragment.class);
        if (ObjectUtils.isNotEmpty(memberCenterFragment) && memberCenterFragment.isAdded() && memberCenterFragment.isSupportVisible()) {
            return true;
        }
        WebConsumerFragment webConsumerFragment = mainFragment.findFragment(WebConsumerFragment.class);
        if (ObjectUtils.isNotEmpty(webConsumerFragment) && webConsumerFragment.isAdded() && webConsumerFragment.isSupportVisible()) {
            return true;
        }
        return false;
    }


    /**
     * Decides whether a message deserves a hint and, if so, calls playNewMessageMusicHint; the
     * user settings and the five-second throttle are applied there, not here.
     */
    private void verifyIsPlayVibrateRing(final V2TIMMessage v2TIMMessage) {
        // 是否在音视频或者聊天界面
        RtcVideoFragment rtcVideoFragment = mainFragment.findFragment(RtcVideoFragment.class);
        // The call-screen checks test only isSupportVisible, so while an audio or video call
        // screen is visible every message stays silent.
        if (ObjectUtils.isNotEmpty(rtcVideoFragment) && rtcVideoFragment.isSupportVisible()) {
            return;
        }
        RtcAudioFragment rtcAudioFragment = mainFragment.findFragment(RtcAudioFragment.class);
        if (ObjectUtils.isNotEmpty(rtcAudioFragment) && rtcAudioFragment.isSupportVisible()) {
            return;
        }
        UserToUserChatFragment userToUserChatFragment = mainFragment.findFragment(UserToUserChatFragment.class);
        if (ObjectUtils.isNotEmpty(userToUserChatFragment) && userToUserChatFragment.isSupportVisible()) {
            // Only messages from the peer of the visible one-to-one chat are silenced; chatting
            // with user A, a message from B still gets a hint while one from A does not.
            if (StringUtils.equals(userToUserChatFragment.getPeerUserId(), v2TIMMessage.getUserID())) {
                return;
            }
        }

        // Element types other than text, image and custom get no hint.
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                // 普通文本
                playNewMessageMusicHint();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                //图片
                playNewMessageMusicHint();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                //自定义消息 json
                String messageContent = new String(v2TIMMessage.getCustomElem().getData());
                MessageCommonBean bean = GsonUtils.fromJson(messageContent, MessageCommonBean.class);
                if (ObjectUtils.isEmpty(bean) || bean.getMessageType() == null) {
                    break;
                }
                String messageType = bean.getMessageType();

                // Types not listed here, such as LOCATION_MESSAGE or the call launch events, play
                // nothing.
                switch (messageType) {
                    case "TEXT_MESSAGE":
                        playNewMessageMusicHint();
                        break;
                    // Voice messages break out without a hint.
                    case "AUDIO_MESSAGE":
                        //语音

                        break;
                    // These cases have no break, so each one falls through to the GIFT_MESSAGE
                    // branch and plays the hint.
                    case "ADD_FRIEND_MESSAGE":
                        //申请 好友
                    case "REQUEST_GIFT_MESSAGE":
                        //求赏
                    case "SEE_PHONE_MESSAGE":
                        //收到手机号码

                    case "SEND_PHONE_MESSAGE":
                    case "SEND_QQ_MESSAGE":
                    case "SEND_WE_CHAT_MESSAGE":
                        //收到微信号和QQ 手机号码

                    case "IMAGE_MESSAGE":
                        //图片
                    case "VIDEO_MESSAGE":

                    case "SEE_QQ_MESSAGE":

                    case "SEE_WE_CHAT_MESSAGE":
                    case "GIFT_MESSAGE":
                        playNewMessageMusicHint();
                        break;

                    // Declined calls also get a hint, while answered, cancelled and hung-up call
                    // events are not listed and stay silent.
                    case "RTC_EVENT_DECLINE_AUDIO":
                    case "RTC_EVENT_DECLINE_VIDEO":
                        playNewMessageMusicHint();
                        break;
                }
                break;
        }
    }

    /**
     * 播放新消息提示
     */
    private void playNewMessageMusicHint() {
        // Nothing happens when both the sound and vibration settings are off; either one being on
        // is enough to enter and consume the throttle window.
        if (ChuYuOlSystemData.newInstance().isOpenNewMessageHint() || ChuYuOlSystemData.newInstance().isOpenVibrationHint()) {
            // isPlayRing is false during the five seconds after a hint, and messages arriving then
            // are dropped, not queued; for example, hints at 0 s and 6 s play while one at 2 s is
            // skipped, once the timer has finished in between.
            if (isPlayRing) {
                if (ChuYuOlSystemData.newInstance().isOpenNewMessageHint()) {
                    // The sound file name comes from the global config data and is looked up in
                    // the app's external music directory; if the file does not exist no sound
                    // plays, but vibration can still run.
                    String musicName = ChuYuOlGlobal.getConfigData().getMessage_alert_sound().getName();
                    String realMusicPath = ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() +
                            File.separator + musicName;
                    if (FileUtils.isFileExists(realMusicPath)) {
                        if (ObjectUtils.isEmpty(mediaPlayer)) {
                            mediaPlayer = new MediaPlayer();
                        }

                        try {
                            // reset returns a reused player to its idle state, which MediaPlayer
                            // requires before setDataSource can be called again.
                            mediaPlayer.reset();
                            mediaPlayer.setScreenOnWhilePlaying(true);
                            mediaPlayer.setDataSource(realMusicPath);
                            mediaPlayer.setLooping(false);
                            // prepare is synchronous, so the file is loaded on the main thread
                            // before playback starts.
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (ChuYuOlSystemData.newInstance().isOpenVibrationHint()) {
                    // A fixed 500 ms pulse that runs whether or not the sound played.
                    VibrateUtils.vibrate(500);
                }

                // A timer is created only when none is running, so the quiet window is never
                // extended by a later hint.
                if (ObjectUtils.isEmpty(playVibrateRingDownTimer)) {
                    playVibrateRingDownTimer = new ToolsDownTimer(receiverNewMessageTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // Clearing the field lets the next hint create a fresh timer, and
                            // reopening isPlayRing ends the quiet window.
                            playVibrateRingDownTimer = null;
                            isPlayRing = true;
                        }
                    };
                    playVibrateRingDownTimer.start();
                }
                // Closed even when neither the sound nor the vibration actually ran, for example
                // when the sound file is missing and vibration is off.
                isPlayRing = false;
            }
        }
    }


    /**
     * 显示最新消息 设置数据
     */
    @SuppressLint("SetTextI18n")
    private void setNotificationData() {
        // Fills tvMessage according to the message kind; a kind with no matching case leaves the
        // previous message's text in place.
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                // 普通文本
                V2TIMTextElem v2TIMTextElem = v2TIMMessage.getTextElem();
                tvMessage.setText(v2TIMTextElem.getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                //图片
                tvMessage.setText("[图片消息]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                //自定义消息 json
                String messageContent = new String(v2TIMMessage.getCustomElem().getData());
                MessageCommonBean bean = GsonUtils.fromJson(messageContent, MessageCommonBean.class);
                // Same guard as in verifyIsPlayVibrateRing: an unparseable or untyped payload
                // leaves the text untouched, but the sender name and avatar below are still set.
                if (ObjectUtils.isEmpty(bean) || bean.getMessageType() == null) {
                    break;
                }
                String messageType = bean.getMessageType();

                switch (messageType) {
                    case "TEXT_MESSAGE":
                        String msgContent = bean.getMessageContent();
                        // TEXT_MESSAGE carries a second JSON string in its message content, which
                        // is parsed again into MessageTextBean to get the text.
                        MessageTextBean messageTextBean = GsonUtils.fromJson(msgContent, MessageTextBean.class);
                        String mText = messageTextBean.getTextContent();
                        tvMessage.setText(mText);
                        break;
                    case "AUDIO_MESSAGE":
                        //语音
                        tvMessage.setText("[语音消息]");

                        break;
                    case "ADD_FRIEND_MESSAGE":
                        //申请 好友
                        tvMessage.setText("[申请成为您的好友]");

                        break;
                    case "REQUEST_GIFT_MESSAGE":
                        //求赏
                        tvMessage.setText("[求赏消息]");

                        break;
                    case "SEND_PHONE_MESSAGE":
                        //发送手机号码
                        tvMessage.setText("[手机号]");

                        break;
                    case "SEE_PHONE_MESSAGE":
                        //收到手机号码
                        int sex = ChuYuOlUserData.newInstance().getSex();
                        // The wording depends on the current user's sex: 1 and 2 each get their
                        // own phrasing, and any other value leaves the previous text.
                        switch (sex) {
                            case 1:
                                tvMessage.setText("[您查看了对方的手机号]");
                                break;
                            case 2:
                                tvMessage.setText("[对方查看了您的手机号]");
                                break;
                        }
                        break;
                    case "SEE_WE_CHAT_MESSAGE":
                        //收到微信号
                        int sex1 = ChuYuOlUserData.newInstance().getSex();
                        switch (sex1) {
                            case 1:
                                tvMessage.setText("[您查看了对方的微信号]");
                                break;
                            case 2:
                                tvMessage.setText("[对方查看了您的微信号]");
                                break;
                        }
                        break;
                    case "SEND_WE_CHAT_MESSAGE":
                        //发送微信号
                        tvMessage.setText("[微信号]");
                        break;
                    case "SEE_QQ_MESSAGE":
                        //收到qq
                        int sex2 = ChuYuOlUserData.newInstance().getSex();
                        switch (sex2) {
                            case 1:
                                tvMessage.setText("[您查看了对方的ＱＱ号]");
                                break;
                            case 2:
                                tvMessage.setText("[对方查看了您的ＱＱ号]");
                                break;
                        }
                        break;
                    case "SEND_QQ_MESSAGE":
                        //发送ＱＱ
                        tvMessage.setText("[ＱＱ号]");

                        break;
                    case "IMAGE_MESSAGE":
                        //图片
                        tvMessage.setText("[图片消息]");

                        break;
                    case "VIDEO_MESSAGE":
                        //短视频
                        tvMessage.setText("[短视频]");

                        break;
                    case "LOCATION_MESSAGE":
                        //定位信息
                        tvMessage.setText("[定位消息]");

                        break;
                    case "GIFT_MESSAGE":
                        //礼物信息
                        tvMessage.setText("[礼物消息]");

                        break;

                    case "SERVICE_IMAGE_TEXT_MESSAGE":
                        //客服发送的服务信息部分
                        String serviceMsgContent = bean.getMessageContent();
                        // Service messages also nest JSON, and the title of the parsed
                        // ServiceImageTextBean becomes the preview.
                        ServiceImageTextBean data = GsonUtils.fromJson(serviceMsgContent, ServiceImageTextBean.class);
                        tvMessage.setText(data.getTitle());
                        break;


                    // These system notification types share one parser that shows the
                    // notification's text content.
                    case "LIKE_DYNAMIC":
                    case "AUDIT_FAILURE_DYNAMIC":
                    case "DE_STORY_ACCOUNT":
                        //以上是系统通知

                        parseSystemNotification(bean.getMessageContent());
                        break;


                    case "AGREE_FRIEND_APPLY_MESSAGE":
                        //同意好友申请
                        tvMessage.setText("[通过了您的好友申请]");

                        break;
                    case "REFUSE_FRIEND_APPLY_MESSAGE":
                        //拒绝好友申请
                        tvMessage.setText("[拒绝了您的好友申请]");

                        break;

                    // Call launches are not shown as text; they go to the callback if one is set
                    // and are dropped otherwise, while the banner still gets the sender's name and
                    // avatar below.
                    case "RTC_EVENT_LAUNCH_VIDEO":
                    case "RTC_EVENT_LAUNCH_AUDIO":
                        //收到 用户 呼叫
                        if (ObjectUtils.isNotEmpty(viewImShowNewMessageCallback)) {
                            viewImShowNewMessageCallback.receiveUserRtcLaunch(v2TIMMessage);
                        }
                        break;
                    // Same handling for the user's own intelligent call launches, routed to the
                    // second callback method.
                    case "RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO":
                    case "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO":
                        //收到自己的智能呼叫
                        if (ObjectUtils.isNotEmpty(viewImShowNewMessageCallback)) {
                            viewImShowNewMessageCallback.receiveIntelligentRtcLaunch(v2TIMMessage);
                        }
                        break;
                    case "RTC_EVENT_ANSWER":
                        //接通 对方已接听
                        tvMessage.setText("[已接听]");
                        break;
                    case "RTC_EVENT_CANCEL_AUDIO":
                    case "RTC_EVENT_CANCEL_VIDEO":
                    // Offer events share the cancelled label with the cancel events.
                    case "RTC_EVENT_OFFER_AUDIO":
                    case "RTC_EVENT_OFFER_VIDEO":
                        //取消
                        tvMessage.setText("[已取消]");
                        break;
                    case "RTC_EVENT_HANGUP_AUDIO":
                    case "RTC_EVENT_HANGUP_VIDEO":
                        //挂断
                        tvMessage.setText("[已挂断]");
                        break;

                    case "RTC_EVENT_DECLINE_AUDIO":
                    case "RTC_EVENT_DECLINE_VIDEO":
                        //拒绝
                        tvMessage.setText("[已拒绝]");
                        break;

                }
                break;
        }

        // The sender counts as customer service when its ID matches the configured customer ID;
        // the name and avatar then come from the config data instead of the message.
        if (StringUtils.equals(ChuYuOlGlobal.getConfigData().getSystem_im_customer_id(), v2TIMMessage.getUserID())) {
            // 聊天对象是客服
            String customerNickname = ChuYuOlGlobal.getConfigData().getSystem_im_customer_nickname();
            tvNickname.setText(customerNickname);

            String customerAvatar = ChuYuOlGlobal.getConfigData().getSystem_im_customer_avatar();
            ToolsImage.loadRadiusImage(ivAvatar, customerAvatar);
        } else {
            // 普通用户
            switch (ChuYuOlUserData.newInstance().getSex()) {
                // For ordinary senders the placeholder depends on the current user's sex: 1 uses
                // icon_madam_head and any other value uses icon_man_head, passed together with the
                // message's face URL.
                case 1:
                    ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, v2TIMMessage.getFaceUrl());
                    break;
                default:
                    ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, v2TIMMessage.getFaceUrl());
                    break;
            }
            tvNickname.setText(v2TIMMessage.getNickName());
        }

        verifyIsShowNotification();
    }

    /**
     * Parses the system notification JSON and shows its text content as the preview line.
     */
    private void parseSystemNotification(final String content) {

        final MessageSystemNotification notification = GsonUtils.fromJson(content, MessageSystemNotification.class);
        tvMessage.setText(notification.getTextContent());
    }

    /**
     * 判断是否显示最新消息提示，目前所有消息类型都不显示
     */
    private void verifyIsShowNotification() {
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String messageContent = new String(v2TIMMessage.getCustomElem().getData());
                MessageCommonBean commonBean = GsonUtils.fromJson(messageContent, MessageCommonBean.class);
                if (ObjectUtils.isEmpty(commonBean) || commonBean.getMessageType() == null) {
                    break;
                }
                String messageType = commonBean.getMessageType();
                switch (messageType) {
                    case "SEE_WE_CHAT_MESSAGE":
                    case "IMAGE_MESSAGE":
                    case "ADD_FRIEND_MESSAGE":
                    case "SEND_PHONE_MESSAGE":
                    case "SEE_PHONE_MESSAGE":
                    case "GIFT_MESSAGE":
                    case "SEE_QQ_MESSAGE":
                    case "SEND_WE_CHAT_MESSAGE":
                    case "DE_STORY_ACCOUNT":
                    case "AUDIT_FAILURE_DYNAMIC":
                    case "SEND_QQ_MESSAGE":
                    case "REQUEST_GIFT_MESSAGE":
                    case "RTC_EVENT_DECLINE_AUDIO":
                    case "RTC_EVENT_DECLINE_VIDEO":
                    case "TEXT_MESSAGE":
                    case "VIDEO_MESSAGE":
                        break;
                }
                break;
        }
    }

    /**
     * 显示最新消息提示
     */
    private void showNotification() {
        // The first call builds a five-second timer whose finish hides the banner; later calls
        // reuse that same timer.
        if (ObjectUtils.isEmpty(showNewMessageDownTimer)) {
            showNewMessageDownTimer = new ToolsDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (ObjectUtils.isNotEmpty(llShowNewMessage)) {
                        llShowNewMessage.setVisibility(GONE);
                    }
                }
            };
        } else {
            if (ObjectUtils.isNotEmpty(showNewMessageDownTimer)) {
                // A repeated call first runs the finish handler, which hides the banner, then
                // cancels the countdown so it restarts at full length; shown at 0 s and again at 3
                // s, the banner hides at 8 s instead of 5 s.
                showNewMessageDownTimer.onFinish();
                showNewMessageDownTimer.cancel();
            }
            showNewMessageDownTimer.onTick(millisInFuture);
        }
        // Set after any reset, so the banner ends up visible even though the finish handler has
        // just hidden it.
        llShowNewMessage.setVisibility(VISIBLE);
        showNewMessageDownTimer.start();
    }

    //点击查看最新消息处理
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the chat with the sender of the latest message, marks that conversation read
            // and refreshes the unread count.
            String system_im_customer_id = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
            if (ObjectUtils.isNotEmpty(v2TIMMessage)) {
                if (StringUtils.equals(system_im_customer_id, v2TIMMessage.getUserID())) {
                    // 如果 是客服消息 进入客服聊天的界面
                    mainFragment.start(UserToCustomerChatFragment.newInstance());
                    // Returning here skips marking the conversation read and refreshing the unread
                    // count for customer service messages.
                    return;
                } else {
                    UserToUserChatFragment instance = UserToUserChatFragment.newInstance();
                    instance.bindReceiverUserId(v2TIMMessage.getUserID());
                    // Marks the chat as opened from the banner rather than from a personal info
                    // page.
                    instance.isFromPersonalInfoFragment(false);
                    mainFragment.start(instance);
                }
            }

            // Both callbacks are empty, so a failed mark-as-read has no visible effect here, and
            // the unread refresh below runs without waiting for the result.
            TimManager.markC2CMessageAsRead(v2TIMMessage.getUserID(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {
                }
            });

            //消息未读数量
            mainFragment.refreshMessageUnread();
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its return value becomes this view's
        // result.
        return mDetector.onTouchEvent(event);
    }

    /**
     * 收起最新消息提示
     *
     * @param type 滑动方向，未使用
     */
    public void startScroll(int type) {
        // type is ignored; any fling just hides the banner and leaves the display timer running.
        llShowNewMessage.setVisibility(GONE);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the gesture at touch-down, so the detector receives the later move
        // and up events it needs to detect a fling.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        LogUtils.e(TAG, "onFling");
        // Vertical movement is checked first, and horizontal movement only when start and end Y
        // are equal; from y 100 to y 40 counts as upward and hides the banner, while identical
        // start and end points match no branch and leave it visible.
        if (e1.getY() < e2.getY()) {
            //向下滑动
            startScroll(1);
        } else if (e1.getY() > e2.getY()) {
            //向上滑动
            startScroll(-1);
        } else if (e1.getX() < e2.getX()) {
            //向右滑动
            startScroll(1);
        } else if (e1.getX() > e2.getX()) {
            //向左滑动
            startScroll(-1);

        }
        // Returns false for every fling, so the detector reports the gesture to onTouchEvent as
        // not consumed.
        return false;
    }

    /**
     * 收到来电或者语音视频时，回调
     */
    public interface ViewImShowNewMessageCallback {

        /**
         * Called from setNotificationData for RTC_EVENT_LAUNCH_VIDEO and RTC_EVENT_LAUNCH_AUDIO,
         * with the full incoming message.
         */
        void receiveUserRtcLaunch(V2TIMMessage v2TIMMessage);

        /**
         * Called for RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO and RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO,
         * with the full incoming message.
         */
        void receiveIntelligentRtcLaunch(V2TIMMessage v2TIMMessage);
    }
}
