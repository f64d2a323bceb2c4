/*
 * Shows a one-to-one audio call screen with the peer's avatar, nickname and optional address, mute
 * and speaker toggles, and gift and contact buttons, while joining a TRTC audio-call room whose id
 * comes from the call answer message. A host calls one of the bindViewRtcAudioSetting overloads to
 * load the peer and enter the room. It then hears about taps, timer ticks, balance warnings and
 * hang-ups through ViewRtcAudioCallback. Incoming IM messages arrive through EventBus, which is
 * registered at construction, and are routed by their custom message type to gift animations or
 * callbacks. releaseViewRtcAudio unregisters from EventBus and releases the timer and gift views,
 * while leaving the room is a separate call to exitRoom.
 */
package com.melvitra.www.ui.view.rtc;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.ui.view.im.ViewImReceiveGift;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ToolsStringBuffer;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话音频类型View
 */
public class ViewRtcAudio extends LinearLayout {
    private ImageView ivAvatarBg, ivAvatar;
    private TextView tvNickname, tvCloseAudioHint1, tvCloseAudioHint2, tvAddress;
    private CheckBox cbSilence, cbHandsFree;
    private TXCloudVideoView txcVvThis;

    private TXCloudVideoView txcVvPeer;

    /**
     * Null until a bindViewRtcAudioSetting overload assigns the shared TRTCCloud instance, so
     * stopLocalAudio and exitRoom do nothing before binding.
     */
    private TRTCCloud rtcCloud;
    private ViewRtcTimer viewRtcTimer;
    private ViewImReceiveGift viewImReceiveGift;
    /**
     * Public, and also set through setViewRtcAudioCallback. Every call into it first checks that
     * it is not empty, so a view without a callback drops these events.
     */
    public ViewRtcAudioCallback viewRtcAudioCallback;
    private SVGAImageView svgaImageView;
    private View llAddress, ivRequestGift, ivSendContact;

    /**
     * Each constructor inflates view_rtc_audio into this layout and then binds the children, which
     * also registers this view with EventBus.
     */
    public ViewRtcAudio(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_audio, this);
        bindViews();
    }

    public ViewRtcAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_audio, this);
        bindViews();
    }

    public ViewRtcAudio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_audio, this);
        bindViews();
    }

    private void bindViews() {
        ivAvatarBg = findViewById(R.id.iv_avatar_bg);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvCloseAudioHint1 = findViewById(R.id.tv_close_audio_hint1);
        tvCloseAudioHint2 = findViewById(R.id.tv_close_audio_hint2);
        cbSilence = findViewById(R.id.cb_silence);
        cbHandsFree = findViewById(R.id.cb_hands_free);
        txcVvThis = findViewById(R.id.txc_vv_this);
        txcVvPeer = findViewById(R.id.txc_vv_peer);
        viewRtcTimer = findViewById(R.id.view_rtc_timer);
        viewRtcTimer.setViewRtcTimerCallback(viewRtcTimerCallback);
        svgaImageView = findViewById(R.id.svga_iv_play_gift);
        viewImReceiveGift = findViewById(R.id.view_im_receive_gift);
        ivRequestGift = findViewById(R.id.iv_request_gift);
        ivSendContact = findViewById(R.id.iv_send_contact);
        tvAddress = findViewById(R.id.tv_address);
        llAddress = findViewById(R.id.ll_address);

        // Starts checked to match the speaker route set in onEnterRoom. It is set before
        // bindViewClick attaches the change listener, so this initial state does not reach
        // rtcCloud, which is still null here.
        cbHandsFree.setChecked(true);
        // Registered at construction, so incoming messages reach onRecvNewMessage until
        // releaseViewRtcAudio unregisters this view.
        EventBus.getDefault().register(this);
        bindViewClick();
    }

    private void bindViewClick() {
        // applySingleDebouncing drops quick repeated taps on each button, and all the buttons
        // share one listener that dispatches by view id.
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_presented_gift), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_hangup), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_shrink), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_more), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_request_gift), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_send_contact), clickListener);
        // Both check boxes share one listener that tells them apart by view id.
        cbHandsFree.setOnCheckedChangeListener(onCheckedChangeListener);
        cbSilence.setOnCheckedChangeListener(onCheckedChangeListener);

    }

    /**
     * 获取通话时长
     */
    public String getTimerText() {
        // Delegates to the child timer view, which owns the elapsed-time text.
        return viewRtcTimer.getTimerText();
    }

    /**
     * 关闭本地音频
     */
    public void stopLocalAudio() {
        if (ObjectUtils.isNotEmpty(rtcCloud)) {
            rtcCloud.stopLocalAudio();
        }
    }

    /**
     * 退出房间
     */
    public void exitRoom() {
        if (ObjectUtils.isNotEmpty(rtcCloud)) {
            rtcCloud.exitRoom();
        }
    }


    /**
     * 释放此View
     */
    public void releaseViewRtcAudio() {
        // Releases only the EventBus registration and the child views; the TRTC room is left
        // through exitRoom.
        EventBus.getDefault().unregister(this);
        if (ObjectUtils.isNotEmpty(viewImReceiveGift)) {
            viewImReceiveGift.releaseViewImReceiveGift();
        }
        if (ObjectUtils.isNotEmpty(viewRtcTimer)) {
            viewRtcTimer.releaseViewRtcTimer();
        }
    }


    /**
     * 绑定音频数据
     */
    public void bindViewRtcAudioSetting(V2TIMMessage v2TIMMessage, MessageRtcAnswerBean messageRtcAnswerBean) {
        // The placeholder shown while the peer's face URL loads depends on the local user's sex
        // value, not the message: 2 uses icon_madam_head and any other value uses icon_man_head.
        int sex = ChuYuOlUserData.newInstance().getSex();
        if (sex != 2) {
            ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, v2TIMMessage.getFaceUrl());
            ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_man_head, v2TIMMessage.getFaceUrl());
        } else {
            ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, v2TIMMessage.getFaceUrl());
            ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_madam_head, v2TIMMessage.getFaceUrl());
        }
        tvNickname.setText(v2TIMMessage.getNickName());

        // The balance check runs only when both strings are non-empty. For example, surplus "3"
        // and videoExamine "5" give 5 > 3 and fire surplusNotEnough, while equal values do not. A
        // non-numeric string makes Integer.valueOf throw NumberFormatException before the room is
        // entered. The warning itself does not stop the room from being entered below.
        if (ObjectUtils.isNotEmpty(messageRtcAnswerBean.getSurplusMinutes()) && ObjectUtils.isNotEmpty(messageRtcAnswerBean.getVideoExamine())) {
            int surplusMinutes = Integer.valueOf(messageRtcAnswerBean.getSurplusMinutes());
            int videoExamine = Integer.valueOf(messageRtcAnswerBean.getVideoExamine());
            if (videoExamine > surplusMinutes) {
                if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                    viewRtcAudioCallback.surplusNotEnough();
                }
            }
        }

        // setListener points TRTC events at this view's trtcCloudListener on the shared instance,
        // and both overloads use this same room setup.
        rtcCloud = TRTCCloud.sharedInstance(getContext());
        rtcCloud.setListener(trtcCloudListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());
        // The call id doubles as the numeric TRTC room id, so it must parse as an int.
        params.roomId = Integer.valueOf(messageRtcAnswerBean.getCallId());
        params.userSig = ChuYuOlUserData.newInstance().getUserSig();
        // TRTC SDKAppID
        params.sdkAppId = Integer.valueOf("0");
        // Audio routing, volumes and capture start only once onEnterRoom fires.
        rtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        // This overload hides the gift-request, contact and address controls, which the
        // three-argument overload shows.
        ivRequestGift.setVisibility(GONE);
        ivSendContact.setVisibility(GONE);
        llAddress.setVisibility(GONE);
    }


    /**
     * 绑定音频数据
     */
    public void bindViewRtcAudioSetting(V2TIMMessage v2TIMMessage, ChatWindowBean.DataBean dataBean, MessageRtcAnswerBean messageRtcAnswerBean) {
        // Unlike the two-argument overload, this one skips the balance check and fills the address
        // line from the chat window data.
        int sex = ChuYuOlUserData.newInstance().getSex();
        if (sex != 2) {
            ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, v2TIMMessage.getFaceUrl());
            ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_man_head, v2TIMMessage.getFaceUrl());
        } else {
            ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, v2TIMMessage.getFaceUrl());
            ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_madam_head, v2TIMMessage.getFaceUrl());
        }
        tvNickname.setText(v2TIMMessage.getNickName());

        // Province and city each get a trailing space before the three parts go to
        // ToolsStringBuffer.getString, so "A", "B", "C" are passed as "A ", "B ", "C". A null
        // province becomes "null " through string concatenation.
        String province = dataBean.getReceiver_province() + " ";
        String city = dataBean.getReceiver_city() + " ";
        String receiver_area = dataBean.getReceiver_area();
        tvAddress.setText(ToolsStringBuffer.getString(province, city, receiver_area));

        rtcCloud = TRTCCloud.sharedInstance(getContext());
        rtcCloud.setListener(trtcCloudListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());
        params.roomId = Integer.valueOf(messageRtcAnswerBean.getCallId());
        params.userSig = ChuYuOlUserData.newInstance().getUserSig();
        // TRTC SDKAppID
        params.sdkAppId = Integer.valueOf("0");
        rtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        ivRequestGift.setVisibility(VISIBLE);
        ivSendContact.setVisibility(VISIBLE);
        llAddress.setVisibility(VISIBLE);
    }

    /**
     * Forwards each tick reported by ViewRtcTimer to the host as oneMinuteDownTimer, if a callback
     * is set.
     */
    private ViewRtcTimer.ViewRtcTimerCallback viewRtcTimerCallback = new ViewRtcTimer.ViewRtcTimerCallback() {
        @Override
        public void callConsumeCallback() {
            // 通话计时器达到一分钟回调
            if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                viewRtcAudioCallback.oneMinuteDownTimer();
            }
        }
    };

    /**
     * 显示礼物动画
     */
    public void showGiftAnimation(V2TIMMessage v2TIMMessage) {
        // The custom element bytes are decoded with the platform default charset and parsed twice:
        // first the common envelope, then its messageContent string as the gift payload.
        MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
        MessageGiftBean messageGiftBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageGiftBean.class);
        String giftSpecialImg = messageGiftBean.getGiftSpecialImg();
        // Only gifts with a special image get the SVGA animation, but every gift is still passed
        // to viewImReceiveGift.
        if (ObjectUtils.isNotEmpty(giftSpecialImg)) {
            playGiftAnimation(giftSpecialImg);
        }
        viewImReceiveGift.showGiftAnimation(v2TIMMessage);
    }


    /**
     * 播放礼物动画
     */
    private void playGiftAnimation(String giftUrl) {
        // Stops any animation still playing, so a new gift replaces it instead of overlapping it.
        svgaImageView.stopAnimation();
        try {
            SVGAParser svgaParser = new SVGAParser(getContext());
            // Parsing loads and decodes the file asynchronously. onComplete plays the result once,
            // and a parse error leaves the image view as it was.
            svgaParser.parse(new URL(giftUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
            // Made visible as soon as parsing starts, before the drawable is ready. A malformed
            // URL skips this, and the view keeps its previous visibility.
            svgaImageView.setVisibility(VISIBLE);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Set on every play, replacing the previous callback; onFinished hides the view when the
        // single loop ends.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                svgaImageView.setVisibility(GONE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }


    /**
     * While checked, the silence box stops local audio capture and shows tvCloseAudioHint1. The
     * hands-free box switches the audio route between speaker and earpiece.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        int id = buttonView.getId();
        switch (id) {
            case R.id.cb_silence:
                if (isChecked) {
                    tvCloseAudioHint1.setVisibility(VISIBLE);
                    rtcCloud.stopLocalAudio();
                } else {
                    tvCloseAudioHint1.setVisibility(GONE);
                    rtcCloud.startLocalAudio();
                }
                break;
            case R.id.cb_hands_free:
                if (isChecked) {
                    rtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
                } else {
                    rtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
                }
                break;
        }
    };


    /**
     * Maps each debounced button to one callback method, each guarded by a check that a callback
     * is set.
     */
    private OnClickListener clickListener = view -> {
        int vId = view.getId();
        switch (vId) {
            case R.id.iv_more:
                if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                    viewRtcAudioCallback.clickMore();
                }
                break;
            case R.id.iv_hangup:
                if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                    viewRtcAudioCallback.thisUserHangup();
                }
                break;
            case R.id.iv_presented_gift:
                if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                    viewRtcAudioCallback.clickGift();
                }
                break;
            case R.id.iv_request_gift:
                if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                    viewRtcAudioCallback.clickRequestGift();
                }
                break;
            case R.id.iv_send_contact:
                if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                    viewRtcAudioCallback.clickSendContact();
                }
                break;
        }
    };


    /**
     * 接收到 新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
        // EventBus delivers every posted V2TIMMessage here on the main thread. Only custom
        // elements are handled, and other element types are ignored.
        int type = v2TIMMessage.getElemType();
        switch (type) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
                if (messageCommonBean == null || messageCommonBean.getMessageType() == null) {
                    break;
                }
                String messageType = messageCommonBean.getMessageType();
                // Message types not listed keep -1 and match no case in the second switch, so they
                // are dropped. A message without a type is dropped above.
                int typeInt = -1;
                // Message type strings are first mapped to small codes and then dispatched. For
                // example, "SEND_QQ_MESSAGE" becomes 5 and, like 3 and 4, is passed to
                // receiveContactType.
                switch (messageType) {
                    case "RTC_EVENT_HANGUP_AUDIO":
                        // 对方挂断音频通话
                        typeInt = 1;
                        break;
                    case "GIFT_MESSAGE":
                        typeInt = 6;
                        break;
                    case "SEND_PHONE_MESSAGE":
                        typeInt = 4;
                        break;
                    case "SEND_QQ_MESSAGE":
                        typeInt = 5;
                        break;
                    case "SEND_WE_CHAT_MESSAGE":
                        typeInt = 3;
                        break;
                    case "REQUEST_GIFT_MESSAGE":
                        typeInt = 0;
                        break;
                }

                switch (typeInt) {
                    // Gift messages are animated by this view itself without involving the
                    // callback.
                    case 6:
                        showGiftAnimation(v2TIMMessage);
                        break;
                    case 1:
                        if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                            viewRtcAudioCallback.peerUserHangup();
                        }
                        break;
                    case 0:
                        // Gift requests reach the host only when the local user's sex value is 1.
                        if (1 == ChuYuOlUserData.newInstance().getSex() && ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                            viewRtcAudioCallback.receiveRequestGift(v2TIMMessage);
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                        if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                            viewRtcAudioCallback.receiveContactType(v2TIMMessage);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置：回调
     */
    public void setViewRtcAudioCallback(ViewRtcAudioCallback viewRtcAudioCallback) {
        this.viewRtcAudioCallback = viewRtcAudioCallback;
    }

    /**
     * Handles TRTC events for the room entered by bindViewRtcAudioSetting, mapping room state onto
     * the hint text, the remote video and the hang-up callback.
     */
    private TRTCCloudListener trtcCloudListener = new TRTCCloudListener() {

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Any TRTC error is reported to the host as a peer hang-up, then logged with its code
            // and message.
            super.onError(errCode, errMsg, extraInfo);
            if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                viewRtcAudioCallback.peerUserHangup();
            }
            LogUtils.e(errCode, errMsg);
        }

        @Override
        public void onEnterRoom(long elapsed) {
            super.onEnterRoom(elapsed);
            // Once in the room, output goes to the speaker to match the hands-free box's initial
            // checked state. Playout and capture volumes are both set to 100 before capture
            // starts.
            rtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
            rtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);

            rtcCloud.setAudioPlayoutVolume(100);
            rtcCloud.setAudioCaptureVolume(100);
            rtcCloud.startLocalAudio();
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            // tvCloseAudioHint2 shows while the remote user's audio is unavailable and hides when
            // it returns.
            if (ObjectUtils.isNotEmpty(tvCloseAudioHint2)) {
                tvCloseAudioHint2.setVisibility(available ? GONE : VISIBLE);
            }
        }


        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // A remote user leaving for any reason is treated as the peer hanging up.
            super.onRemoteUserLeaveRoom(userId, reason);
            if (ObjectUtils.isNotEmpty(viewRtcAudioCallback)) {
                viewRtcAudioCallback.peerUserHangup();
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            // Remote video, when available, is drawn to fill txcVvPeer and is removed when it
            // stops.
            if (available) {
                rtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                rtcCloud.startRemoteView(userId, txcVvPeer);
            } else {
                rtcCloud.stopRemoteView(userId);
            }
        }

    };


    /**
     * Host-side hooks for this view, which calls a hook only after checking that a callback is
     * set.
     */
    public interface ViewRtcAudioCallback {
        /**
         * Called when the gift-request button is tapped; the three-argument bind overload shows
         * that button and the other overload hides it.
         */
        void clickRequestGift();

        /**
         * Called when the send-contact button is tapped; that button is visible only after the
         * three-argument bind overload.
         */
        void clickSendContact();

        /**
         * 余额不足
         */
        void surplusNotEnough();

        /**
         * 此用户挂断
         */
        void thisUserHangup();

        /**
         * 另一个用户挂断
         */
        void peerUserHangup();

        /**
         * 倒计时 一分钟回调
         */
        void oneMinuteDownTimer();

        /**
         * 赠送礼物
         */
        void clickGift();

        /**
         * 点击更多
         */
        void clickMore();

        /**
         * 接受联系方式
         */
        void receiveContactType(V2TIMMessage v2TIMMessage);

        /**
         * 对方 请求礼物
         */
        void receiveRequestGift(V2TIMMessage v2TIMMessage);
    }
}
