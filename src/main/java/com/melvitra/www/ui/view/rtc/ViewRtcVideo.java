/*
 * Custom LinearLayout that runs one side of a one-to-one video call: it inflates the call layout,
 * wires its buttons to a host callback and drives the shared TRTCCloud instance. The host calls
 * bindViewRtcVideoSetting once the answer data is known. That call fills in the peer's avatar and
 * nickname, starts custom camera capture with beauty settings and local rendering, and enters the
 * room; the TRTC listener then starts the preview and shows the peer's video. Custom instant
 * messages arrive through EventBus on the main thread and either toggle the face shade, play a
 * gift animation or are passed to the callback. releaseViewRtcVideo tears all of this down.
 */
package com.melvitra.www.ui.view.rtc;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.faceunity.nama.FURenderer;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.melvitra.www.R;
import com.melvitra.www.app.customCapture.TestRenderVideoFrame;
import com.melvitra.www.app.customCapture.TestSendCustomCameraData;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.ui.view.im.ViewImReceiveGift;
import com.melvitra.www.user.ChuYuOlBeautyData;
import com.melvitra.www.user.ChuYuOlUserData;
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
 * Description：视频通话
 */
public class ViewRtcVideo extends LinearLayout {
    //本地视频视图
    private TXCloudVideoView txcVvThis;
    //对方视频视图
    private TXCloudVideoView txcVvPeer;
    //对方头像背景
    private ImageView ivAvatarBg;
    //对方头像
    private ImageView ivAvatar;
    //对方昵称
    private TextView tvNickname;
    //对方礼物信息展示
    private ViewImReceiveGift viewImReceiveGift;
    //关注
    private ImageView ivFollow;
    //请求礼物
    private View ivRequestGift;
    //发送联系方式
    private View ivSendContact;
    //视频挡脸
    private View tvShadeVideo;
    //打开或关闭 自己视频
    private CheckBox cbVideoStatus;
    //切换前置摄像头 后置摄像头
    private CheckBox cbCamera;
    //礼物SVGA展示
    private SVGAImageView svgaImageView;
    //通话计时器
    private ViewRtcTimer viewRtcTimer;
    //腾讯云通话
    private TRTCCloud rtcCloud;
    /**
     * Custom capture source, created in openLocalCustomView and stopped and cleared in
     * releaseViewRtcVideo; fuRenderer is taken from it.
     */
    private TestSendCustomCameraData sendCustomCameraData;
    /**
     * Beauty renderer obtained from sendCustomCameraData; openBeautySetting pushes the stored
     * beauty values into it.
     */
    private FURenderer fuRenderer;
    /**
     * Renders local frames handed back by TRTC into a TextureView placed inside txcVvThis.
     */
    private TestRenderVideoFrame renderVideoFrame;

    {
        // Instance initializers run after the superclass constructor but before any constructor
        // body, so this lookup happens before the layout is inflated; bindViews later assigns
        // ivSendContact again from iv_send_contact.
        ivSendContact = findViewById(R.id.tv_shade_video);
    }

    /**
     * Host callback; every use is guarded by ObjectUtils.isNotEmpty, so a null callback silently
     * drops the event. It is also set through setViewRtcVideoCallback.
     */
    public ViewRtcVideoCallback viewRtcVideoCallback;

    /**
     * Events this view reports to its host: button clicks, hangups by either side, the timer's
     * consume tick, forwarded gift-request and contact messages, and a balance check raised from
     * bindViewRtcVideoSetting.
     */
    public interface ViewRtcVideoCallback {
        void clickGift();

        void clickFollow();

        void clickRequestGift();

        void clickSendContact();

        /**
         * Fired only by the hang-up button; the view does not leave the room itself, so the host
         * decides when to call releaseViewRtcVideo.
         */
        void thisUserHangup();

        /**
         * Fired both for an RTC_EVENT_HANGUP_VIDEO message and when TRTC reports that the remote
         * user left, so a host may receive it twice for one hangup.
         */
        void peerUserHangup();

        void oneMinuteDownTimer();

        /**
         * Forwarded only when the local user's getSex() returns 1.
         */
        void receiveRequestGift(V2TIMMessage message);

        void receiveContactType(V2TIMMessage message);

        /**
         * Raised when the answer's videoExamine value is greater than surplusMinutes.
         */
        void surplusNotEnough();
    }

    /**
     * All three constructors do the same two steps: inflate view_rtc_video into this layout, then
     * run bindViews, which also registers this view on the default EventBus.
     */
    public ViewRtcVideo(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_video, this);
        bindViews();
    }


    public ViewRtcVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_video, this);
        bindViews();

    }


    public ViewRtcVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_rtc_video, this);
        bindViews();
    }

    private void bindViews() {
        // Registration happens once per constructed view and is undone only by
        // releaseViewRtcVideo; until then the default bus holds this view and delivers messages to
        // onRecvNewMessage.
        EventBus.getDefault().register(this);

        txcVvThis = findViewById(R.id.txc_vv_this);
        txcVvPeer = findViewById(R.id.txc_vv_peer);
        ivAvatarBg = findViewById(R.id.iv_avatar_bg);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        //关注
        ivFollow = findViewById(R.id.iv_follow);
        cbCamera = findViewById(R.id.cb_camera);
        cbVideoStatus = findViewById(R.id.cb_video_status);
        viewRtcTimer = findViewById(R.id.view_rtc_timer);
        // viewRtcTimerCallback is a field initializer, which Java runs before the constructor
        // body, so it is already non-null here; the same holds for clickListener in
        // bindViewsClick.
        viewRtcTimer.setViewRtcTimerCallback(viewRtcTimerCallback);
        viewImReceiveGift = findViewById(R.id.view_im_receive_gift);
        svgaImageView = findViewById(R.id.svga_iv_play_gift);

        ivRequestGift = findViewById(R.id.iv_request_gift);
        ivSendContact = findViewById(R.id.iv_send_contact);
        tvShadeVideo = findViewById(R.id.tv_shade_video);
        bindViewsClick();
    }


    private void bindViewsClick() {
        View ivGift = findViewById(R.id.iv_presented_gift);
        View ivHangup = findViewById(R.id.iv_hangup);
        // Global debouncing shares one debounce window across all five buttons, so a quick tap on
        // a second button right after the first can also be ignored.
        ClickUtils.applyGlobalDebouncing(ivGift, clickListener);
        ClickUtils.applyGlobalDebouncing(ivHangup, clickListener);
        ClickUtils.applyGlobalDebouncing(ivRequestGift, clickListener);
        ClickUtils.applyGlobalDebouncing(ivSendContact, clickListener);
        ClickUtils.applyGlobalDebouncing(ivFollow, clickListener);

        /**视频 打开 / 关闭*/
        cbVideoStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (ObjectUtils.isNotEmpty(rtcCloud)) {
                if (buttonView.isChecked()) {
                    rtcCloud.stopLocalPreview();
                } else {
                    startLocalPreview(true);
                }
            }
        });
        /**摄像头 前后置*/
        cbCamera.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (ObjectUtils.isNotEmpty(rtcCloud)) {
                // Checked selects the rear camera (isFrontCamera is !isChecked) and unchecked the
                // front one; the preview is stopped first so that startLocalPreview reopens it on
                // the chosen camera.
                rtcCloud.stopLocalPreview();//先停顿
                startLocalPreview(!isChecked);
            }
        });
    }

    /**
     * Forwards the timer's consume tick to the host as oneMinuteDownTimer; the view keeps no count
     * of its own.
     */
    private ViewRtcTimer.ViewRtcTimerCallback viewRtcTimerCallback = new ViewRtcTimer.ViewRtcTimerCallback() {
        @Override
        public void callConsumeCallback() {
            if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                viewRtcVideoCallback.oneMinuteDownTimer();
            }
        }
    };
    /**
     * One listener serves all five buttons and dispatches on view id. Each case only forwards to
     * the host, except follow, which also hides its own button.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_presented_gift:
                    if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                        viewRtcVideoCallback.clickGift();
                    }
                    break;
                case R.id.iv_hangup:
                    if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                        viewRtcVideoCallback.thisUserHangup();
                    }
                    break;
                case R.id.iv_follow:
                    if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                        viewRtcVideoCallback.clickFollow();
                    }
                    // Hidden with GONE right after the click, whether or not a callback is set, so
                    // following can be triggered only once from this view; bindViewRtcVideoSetting
                    // uses INVISIBLE for a peer who is already followed.
                    ivFollow.setVisibility(GONE);
                    break;
                case R.id.iv_request_gift:
                    if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                        viewRtcVideoCallback.clickRequestGift();
                    }
                    break;
                case R.id.iv_send_contact:
                    if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                        viewRtcVideoCallback.clickSendContact();
                    }
                    break;
            }
        }
    };

    /**
     * Receives every V2TIMMessage posted on the default EventBus, on the main thread, so view
     * updates here are allowed. Only element type 2, a custom element, is handled; its bytes are
     * decoded with the platform default charset and parsed as MessageCommonBean JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNewMessage(V2TIMMessage msg) {
        switch (msg.getElemType()) {
            case 2: {//自定义消息
                String customString = new String(msg.getCustomElem().getData());
                //自定义类型 CommonMessage
                MessageCommonBean messageCommon = GsonUtils.fromJson(customString, MessageCommonBean.class);
                // Unparseable JSON or a missing type ends handling; unknown types pass through the
                // inner switch with no effect.
                if (messageCommon == null || messageCommon.getMessageType() == null) {
                    break;
                }
                switch (messageCommon.getMessageType()) {
                    case "RTC_EVENT_SHADE_VIDEO"://挡脸视频 操作
                        // Each shade message flips the overlay, so two messages in a row restore
                        // the original state.
                        tvShadeVideo.setVisibility(tvShadeVideo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        break;
                    case "SEND_PHONE_MESSAGE"://发送手机
                    case "SEND_WE_CHAT_MESSAGE"://发送微信
                    // All three contact types go to the same callback with the raw message, and
                    // the host reads which one it was.
                    case "SEND_QQ_MESSAGE"://发送QQ
                        if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                            viewRtcVideoCallback.receiveContactType(msg);
                        }
                        break;
                    case "RTC_EVENT_HANGUP_VIDEO"://收到 对方 挂断电话
                        if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                            viewRtcVideoCallback.peerUserHangup();
                        }
                        break;
                    case "REQUEST_GIFT_MESSAGE"://接受到 请求送礼物 回调
                        // Gift requests are forwarded only when the local user's getSex() returns
                        // 1; for any other value the message is dropped.
                        if (ChuYuOlUserData.newInstance().getSex() == 1) {
                            if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                                viewRtcVideoCallback.receiveRequestGift(msg);
                            }
                        }
                        break;
                    case "GIFT_MESSAGE"://收到礼物
                        // The custom data is parsed a second time inside showGiftAnimation.
                        showGiftAnimation(msg);
                        break;

                }
                break;
            }
        }
    }





    /**
     * Starts the SDK camera preview into txcVvThis only when beauty is off in ChuYuOlBeautyData;
     * with beauty on, the local view relies on the custom capture and TextureView render set up in
     * openLocalCustomView. The audio route, playout and capture volume (100 each) and local audio
     * start run in both cases. Assumes rtcCloud is non-null.
     */
    private void startLocalPreview(boolean isFrontCamera) {
        if (!ChuYuOlBeautyData.getInstance().isOpenBeauty()) {
            //填充模式
            rtcCloud.setLocalViewFillMode(0);
            rtcCloud.startLocalPreview(isFrontCamera, txcVvThis);
        }
        //音频路由 切换到扬声器
        rtcCloud.setAudioRoute(0);
        //声音播放音量
        rtcCloud.setAudioPlayoutVolume(100);
        //声音采集音量
        rtcCloud.setAudioCaptureVolume(100);

        rtcCloud.startLocalAudio();
    }


    //播放礼物动画
    private void playGiftAnimation(String url) {

        // Any running animation is stopped before the new file is fetched, so a second gift
        // interrupts the first.
        svgaImageView.stopAnimation();

        try {
            SVGAParser parser = new SVGAParser(getContext());
            // parse loads the SVGA file from the URL asynchronously; onComplete builds the
            // drawable and plays it once (setLoops(1)), while onError ignores the failure.
            parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity item) {
                    SVGADrawable drawable = new SVGADrawable(item);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
            // The view is shown as soon as parsing is requested, before the file has loaded;
            // onFinished below hides it after the single loop.
            svgaImageView.setVisibility(View.VISIBLE);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The callback is replaced on each call; only onFinished acts, hiding the view when
        // playback ends.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                svgaImageView.setVisibility(View.GONE);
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
     * Entry point for a call once the answer is known. Preview, camera and audio controls have no
     * effect until it runs, because it obtains rtcCloud; set the callback first, since
     * surplusNotEnough may fire here. A null rtcAnswerBean returns at once and leaves the view
     * idle; a null v2TIMMessage only skips the avatar and nickname.
     */
    public void bindViewRtcVideoSetting(V2TIMMessage v2TIMMessage, MessageRtcAnswerBean rtcAnswerBean) {
        if (rtcAnswerBean == null) {
            return;
        }
        if (v2TIMMessage != null) {
            // The placeholder depends on the local user's getSex(): icon_madam_head when it is 2,
            // icon_man_head otherwise. The round avatar and the background both load the same face
            // URL.
            if (ChuYuOlUserData.newInstance().getSex() == 2) {
                ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head,
                        v2TIMMessage.getFaceUrl());
                ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_madam_head,
                        v2TIMMessage.getFaceUrl());
            } else {
                ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head,
                        v2TIMMessage.getFaceUrl());
                ToolsImage.loadDefaultImage(ivAvatarBg, R.mipmap.icon_man_head,
                        v2TIMMessage.getFaceUrl());
            }
            tvNickname.setText(v2TIMMessage.getNickName());
        }

        // Both values must be numeric strings, or Integer.valueOf throws NumberFormatException.
        // For example, surplusMinutes "3" and videoExamine "5" give 5 > 3 and fire
        // surplusNotEnough; equal values do not. Setup continues either way.
        if (ObjectUtils.isNotEmpty(rtcAnswerBean.getSurplusMinutes())
                && ObjectUtils.isNotEmpty(rtcAnswerBean.getVideoExamine())) {
            int surplusMinutes = Integer.valueOf(rtcAnswerBean.getSurplusMinutes());
            int videoExamine = Integer.valueOf(rtcAnswerBean.getVideoExamine());
            if (videoExamine > surplusMinutes) {
                if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                    viewRtcVideoCallback.surplusNotEnough();
                }
            }
        }

        // "1" hides the follow button with INVISIBLE, keeping its space; "0" shows it; any other
        // value leaves it as laid out. A null isFollow throws NullPointerException in the string
        // switch.
        switch (rtcAnswerBean.getIsFollow()) {
            case "1":  //已关注
                //不显示关注
                ivFollow.setVisibility(View.INVISIBLE);
                break;
            case "0": //未关注
                ivFollow.setVisibility(View.VISIBLE);
                break;
        }
        // TRTCCloud is a process-wide shared instance, and releaseViewRtcVideo destroys it; the
        // listener routes room events back into this view.
        rtcCloud = TRTCCloud.sharedInstance(getContext());
        rtcCloud.setListener(trtcCloudListener);

        // When getSex() returns 2, the request-gift and send-contact buttons are shown; any other
        // value shows the video toggle and camera switch instead.
        if (ChuYuOlUserData.newInstance().getSex() == 2) {
            ivRequestGift.setVisibility(View.VISIBLE);
            ivSendContact.setVisibility(View.VISIBLE);
        } else {
            cbVideoStatus.setVisibility(View.VISIBLE);
            cbCamera.setVisibility(View.VISIBLE);
        }


        // Needs rtcCloud, so it must stay after sharedInstance; custom capture is enabled here
        // before the room is entered.
        openLocalCustomView();





        // Sets a 600 kbps bitrate at 15 fps; enableAdjustRes lets the SDK lower the resolution
        // when the network is poor.
        TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
        encParams.videoResolutionMode = 1;
        encParams.videoResolution = 108;
        encParams.enableAdjustRes = true;
        encParams.videoBitrate = 600;
        encParams.videoFps = 15;
        rtcCloud.setVideoEncoderParam(encParams);

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());
        // The callId is used as the room number, so it must parse as an int; a non-numeric or
        // out-of-range value throws NumberFormatException before the room is entered.
        params.roomId = Integer.valueOf(rtcAnswerBean.getCallId());
        params.userSig = ChuYuOlUserData.newInstance().getUserSig();
        //腾讯云 SDKAppID
        params.sdkAppId = Integer.valueOf("0");
        // Entering the room is asynchronous; onEnterRoom in the listener then starts the local
        // preview on the front camera.
        rtcCloud.enterRoom(params, 0);
    }

    /**
     * Order matters: the capture object supplies fuRenderer, custom capture is enabled on rtcCloud
     * before capture starts, and the render listener is registered. A new TextureView is then
     * added to the local view and rendering starts into it; beauty values are applied last, to the
     * renderer that is already running.
     */
    private void openLocalCustomView() {
        sendCustomCameraData = new TestSendCustomCameraData(getContext());

        fuRenderer = sendCustomCameraData.getFURenderer();
        renderVideoFrame = new TestRenderVideoFrame();

        //打开自定义视频采集功能
        rtcCloud.enableCustomVideoCapture(true);
        if (ObjectUtils.isNotEmpty(sendCustomCameraData)) {
            sendCustomCameraData.start();
        }

        //自定义视频渲染（像素格式 2，数据类型 3）
        rtcCloud.setLocalVideoRenderListener(2, 3,
                renderVideoFrame);

        if (ObjectUtils.isNotEmpty(renderVideoFrame)) {
            TextureView textureView = new TextureView(getContext());
            txcVvThis.addVideoView(textureView);
            renderVideoFrame.start(textureView);
        }
        openBeautySetting();
    }

    private void openBeautySetting() {
        // Each setting follows the same rule: an empty name or a stored value of 0 counts as unset
        // and re-applies the renderer's own current field (mFilterName, mBlurLevel and so on),
        // while any other value is applied as stored. For example, blurLevel 0 calls
        // onBlurLevelSelected(fuRenderer.mBlurLevel), and 0.7 calls onBlurLevelSelected(0.7). A
        // stored 0 is therefore never passed to the renderer from here.
        String filterName = ChuYuOlBeautyData.getInstance().getFilterName();
        if (ObjectUtils.isEmpty(filterName)) {
            fuRenderer.onFilterNameSelected(fuRenderer.mFilterName);
        } else {
            fuRenderer.onFilterNameSelected(filterName);
        }

        float filterLevel = ChuYuOlBeautyData.getInstance().getFilterLevel();
        if (0 == filterLevel) {
            fuRenderer.onFilterLevelSelected(fuRenderer.mFilterLevel);
        } else {
            fuRenderer.onFilterLevelSelected(filterLevel);
        }

        // The integer settings (skin detect, skin type, face shape) use the same check, where 0
        // means unset.
        int skinDetect = ChuYuOlBeautyData.getInstance().getSkinDetect();
        if (skinDetect == 0) {
            fuRenderer.onSkinDetectSelected(fuRenderer.mSkinDetect);
        } else {
            fuRenderer.onSkinDetectSelected(skinDetect);
        }

        int skinType = ChuYuOlBeautyData.getInstance().getSkinType();
        if (skinType == 0) {
            fuRenderer.onSkinTypeSelected(fuRenderer.mSkinType);
        } else {
            fuRenderer.onSkinTypeSelected(skinType);
        }

        float blurLevel = ChuYuOlBeautyData.getInstance().getBlurLevel();
        if (0 == blurLevel) {
            fuRenderer.onBlurLevelSelected(fuRenderer.mBlurLevel);
        } else {
            fuRenderer.onBlurLevelSelected(blurLevel);
        }

        float colorLevel = ChuYuOlBeautyData.getInstance().getColorLevel();
        if (0 == colorLevel) {
            fuRenderer.onColorLevelSelected(fuRenderer.mColorLevel);
        } else {
            fuRenderer.onColorLevelSelected(colorLevel);
        }

        float redLevel = ChuYuOlBeautyData.getInstance().getRedLevel();
        if (0 == redLevel) {
            fuRenderer.onRedLevelSelected(fuRenderer.mRedLevel);
        } else {
            fuRenderer.onRedLevelSelected(redLevel);
        }

        float brightEyesLevel = ChuYuOlBeautyData.getInstance().getBrightEyesLevel();
        if (0 == brightEyesLevel) {
            fuRenderer.onBrightEyesSelected(fuRenderer.mBrightEyesLevel);
        } else {
            fuRenderer.onBrightEyesSelected(brightEyesLevel);
        }

        float beautyTeethLevel = ChuYuOlBeautyData.getInstance().getBeautyTeethLevel();
        if (0 == beautyTeethLevel) {
            fuRenderer.onBeautyTeethSelected(fuRenderer.mBeautyTeethLevel);
        } else {
            fuRenderer.onBeautyTeethSelected(beautyTeethLevel);
        }

        int beautyShapeType = ChuYuOlBeautyData.getInstance().getBeautyShapeType();
        if (beautyShapeType == 0) {
            fuRenderer.onFaceShapeTypeSelected(fuRenderer.mFaceShapeType);
        } else {
            fuRenderer.onFaceShapeTypeSelected(beautyShapeType);
        }

        float faceBeautyEnlargeEye = ChuYuOlBeautyData.getInstance().getFaceBeautyEnlargeEye();
        if (0 == faceBeautyEnlargeEye) {
            fuRenderer.onEnlargeEyeSelected(fuRenderer.mEnlargeEyeLevel);
        } else {
            fuRenderer.onEnlargeEyeSelected(faceBeautyEnlargeEye);
        }

        float faceBeautyCheekThin = ChuYuOlBeautyData.getInstance().getFaceBeautyCheekThin();
        if (0 == faceBeautyCheekThin) {
            fuRenderer.onCheekThinSelected(fuRenderer.mCheekThinLevel);
        } else {
            fuRenderer.onCheekThinSelected(faceBeautyCheekThin);
        }

        float chinLevel = ChuYuOlBeautyData.getInstance().getChinLevel();
        if (0 == chinLevel) {
            fuRenderer.onChinLevelSelected(fuRenderer.mChinLevel);
        } else {
            fuRenderer.onChinLevelSelected(chinLevel);
        }

        float foreheadLevel = ChuYuOlBeautyData.getInstance().getForeheadLevel();
        if (0 == foreheadLevel) {
            fuRenderer.onForeheadLevelSelected(fuRenderer.mForeheadLevel);
        } else {
            fuRenderer.onForeheadLevelSelected(foreheadLevel);
        }

        float thinNoseLevel = ChuYuOlBeautyData.getInstance().getThinNoseLevel();
        if (0 == thinNoseLevel) {
            fuRenderer.onThinNoseLevelSelected(fuRenderer.mThinNoseLevel);
        } else {
            fuRenderer.onThinNoseLevelSelected(thinNoseLevel);
        }

        float mouthShapeLevel = ChuYuOlBeautyData.getInstance().getMouthShapeLevel();
        if (0 == mouthShapeLevel) {
            fuRenderer.onMouthShapeSelected(fuRenderer.mMouthShapeLevel);
        } else {
            fuRenderer.onMouthShapeSelected(mouthShapeLevel);
        }

    }

    /**
     * Handles room events: entering starts the local preview, the peer's video availability starts
     * or stops its rendering in txcVvPeer, and a peer leaving is reported as a hangup.
     */
    private TRTCCloudListener trtcCloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // Starts preview and audio on the front camera regardless of the cbCamera state.
            super.onEnterRoom(result);
            //开启本地预览
            startLocalPreview(true);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Errors are only passed to the base listener; nothing in this view reacts to them.
            super.onError(errCode, errMsg, extraInfo);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            super.onUserVideoAvailable(userId, isVideoAvailable);
            // rtcCloud is null after releaseViewRtcVideo, so late callbacks do nothing.
            if (ObjectUtils.isNotEmpty(rtcCloud)) {
                if (isVideoAvailable) {
                    rtcCloud.startRemoteView(userId, txcVvPeer);
                } else {
                    rtcCloud.stopRemoteView(userId);
                }
            }
        }


        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            //对方已经 退出房间
            if (ObjectUtils.isNotEmpty(viewRtcVideoCallback)) {
                viewRtcVideoCallback.peerUserHangup();
            }
            // The leave reason is only logged; every reason is treated as a hangup.
            LogUtils.e("reason" ,reason);
        }
    };

    /**
     * Delegates to the timer view that bindViews looked up in the constructor.
     */
    public String getTimerText() {
        return viewRtcTimer.getTimerText();
    }

    /**
     * 展示 收发的礼物信息
     */

    public void showGiftAnimation(V2TIMMessage message) {
        // The payload is two-level JSON: the outer MessageCommonBean carries messageContent,
        // itself a JSON string parsed as MessageGiftBean, whose giftSpecialImg is the SVGA URL. A
        // gift without that URL plays nothing.
        String customString = new String(message.getCustomElem().getData());
        MessageCommonBean messageCommon = GsonUtils.fromJson(customString, MessageCommonBean.class);
        String messageStr = messageCommon.getMessageContent();
        MessageGiftBean messageGiftBean = GsonUtils.fromJson(messageStr, MessageGiftBean.class);
        String fileUrl = messageGiftBean.getGiftSpecialImg();
        if (ObjectUtils.isNotEmpty(fileUrl)) {
            playGiftAnimation(fileUrl);
        }
    }

    /**
     * 关闭本地音频
     */
    public void stopLocalAudio() {
        // Does nothing before bindViewRtcVideoSetting or after release, when rtcCloud is null.
        if (ObjectUtils.isNotEmpty(rtcCloud)) {
            rtcCloud.stopLocalAudio();
        }
    }


    /**
     * Teardown order: EventBus first, so no message reaches the view mid-release, then the gift
     * and timer views, then capture and render stop before the preview stops and the room is
     * exited. The shared instance is destroyed even if rtcCloud was never obtained. Clearing the
     * fields turns later guarded calls into no-ops, and the view receives no further messages even
     * if bindViewRtcVideoSetting is called again.
     */
    public void releaseViewRtcVideo() {
        EventBus.getDefault().unregister(this);
        if (ObjectUtils.isNotEmpty(viewImReceiveGift)) {
            viewImReceiveGift.releaseViewImReceiveGift();
        }
        if (ObjectUtils.isNotEmpty(viewRtcTimer)) {
            viewRtcTimer.releaseViewRtcTimer();
        }
        if (ObjectUtils.isNotEmpty(rtcCloud)) {
            if (ObjectUtils.isNotEmpty(sendCustomCameraData)) {
                sendCustomCameraData.stop();
            }
            if (ObjectUtils.isNotEmpty(renderVideoFrame)) {
                renderVideoFrame.stop();
            }
            rtcCloud.stopLocalPreview();
            rtcCloud.exitRoom();
        }

        TRTCCloud.destroySharedInstance();
        sendCustomCameraData = null;
        renderVideoFrame = null;
        rtcCloud = null;
    }


    /**
     * Sets the same field as the public viewRtcVideoCallback; call it before
     * bindViewRtcVideoSetting so that surplusNotEnough can reach the host.
     */
    public void setViewRtcVideoCallback(ViewRtcVideoCallback viewRtcVideoCallback) {
        this.viewRtcVideoCallback = viewRtcVideoCallback;
    }
}
