/*
 * Runs the callee side of an incoming call. bindRtcLaunchBean and bindV2TIMMessage must be called
 * before the fragment is created, because onCreateThisFragment hands both to the ViewRtcReceiver
 * view. That view reports hang-up, answer, follow, the caller cancelling and the ring timing out
 * through one callback object. Hang-up and timeout post a close request and then send a signed
 * decline message to the caller. Answer posts a connect request, sends a signed answer message
 * and, once it is sent, replaces this screen with the audio or video call screen. An error from
 * either request or from the message send closes the screen.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.CloseCallBean;
import com.melvitra.www.entity.chat.ConnectCallBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.entity.message.MessageRtcDeclineBean;
import com.melvitra.www.entity.message.MessageRtcLaunchBean;
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.ui.view.rtc.ViewRtcReceiver;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callee-side ringing screen: it shows the incoming call, declines it on hang-up or after the
 * ring countdown, and on answer confirms the call with the server, tells the caller and moves to
 * the call screen.
 */
public class RtcFragmentReceiver extends CommonBaseFragment {

    /**
     * Set in bindViews; onDestroyView releases it only when it was set.
     */
    private ViewRtcReceiver viewRtcReceiver;
    /**
     * Source of the call id, caller id, call type, follow flag and fee for every request and for
     * both outgoing messages.
     */
    private MessageRtcLaunchBean messageRtcLaunchBean;
    private V2TIMMessage v2TIMMessage;

    /**
     * 用户主动拒绝：0。  响铃超时自动拒绝：1。
     */
    private static final int timeOutTrue = 1;
    private static final int timeOutFalse = 0;

    /**
     * Creates the fragment with no data; the two bind methods supply it.
     */
    public static RtcFragmentReceiver newInstance() {
        return new RtcFragmentReceiver();
    }

    /**
     * Must be called before the fragment is shown: bindViews and every request read this bean.
     * Its peerUserId is the caller.
     */
    public void bindRtcLaunchBean(MessageRtcLaunchBean messageRtcLaunchBean) {
        this.messageRtcLaunchBean = messageRtcLaunchBean;
    }

    /**
     * The launch message itself; its sender's avatar and nickname are shown, and it is handed on
     * to the call screen.
     */
    public void bindV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    @Override
    protected void onCreateThisFragment() {
        // Any soft keyboard still shown is hidden so that it does not cover the ringing view.
        KeyboardUtils.hideSoftInput(_mActivity);

        bindViews();
    }

    /**
     * 绑定View
     */
    private void bindViews() {
        // The callback is set before bindReceiverSetting, so the view already has its target when
        // it receives the call data.
        viewRtcReceiver = (ViewRtcReceiver) findViewById(R.id.view_rtc_receiver);
        viewRtcReceiver.setViewRtcReceiverCallback(viewRtcReceiverCallback);
        viewRtcReceiver.bindReceiverSetting(v2TIMMessage, messageRtcLaunchBean);
    }

    /**
     * 拒绝接听（调用关闭通话接口，再通知对方）
     */
    private void postChatCloseCall(int isTimeOut) {
        // String.valueOf and the + "" concatenation send both values as JSON strings; a timeout,
        // for example, sends is_timeout "1" rather than the number 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("call_id", messageRtcLaunchBean.getCallId());
            jsonObject.put("is_timeout", String.valueOf(isTimeOut));
            jsonObject.put("hanger_id", ChuYuOlUserData.newInstance().getUserId() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the close request itself fails, the screen closes without sending any decline message
        // to the caller.
        HttpPostUtils.Chat.postCloseCall(activity, this, this, jsonObject,
                new HttpPostUtils.HttpCallBack<CloseCallBean.DataBean>() {
                    @Override
                    public void onError(int code, String error) {
                        pop();
                    }

                    @Override
                    public void onSuccess(CloseCallBean.DataBean data) {
                        // msg_time and msg_sign come from the server's close response and are put
                        // into the decline message. If either of them, or the caller id, is empty,
                        // a toast is shown, nothing is sent and the screen closes.
                        String peerUserId = messageRtcLaunchBean.getPeerUserId();
                        String msgTime = data.getMsg_time();
                        String msgSign = data.getMsg_sign();

                        if (ObjectUtils.isEmpty(msgTime)) {
                            ToastUtil.show("消息时间异常");
                            pop();
                            return;
                        }
                        if (ObjectUtils.isEmpty(msgSign)) {
                            ToastUtil.show("消息签名异常");
                            pop();
                            return;
                        }
                        if (ObjectUtils.isEmpty(peerUserId)) {
                            ToastUtil.show("发送方ID异常");
                            pop();
                            return;
                        }

                        // Type, follow flag, fee and call id are copied from the launch bean; only
                        // the caller id was checked for emptiness above.
                        MessageRtcDeclineBean messageRtcDeclineBean = new MessageRtcDeclineBean();
                        messageRtcDeclineBean.setSelectRtcType(messageRtcLaunchBean.getSelectRtcType());
                        messageRtcDeclineBean.setIsFollow(messageRtcLaunchBean.getIsFollow());
                        messageRtcDeclineBean.setCallFee(messageRtcLaunchBean.getCallFee());
                        messageRtcDeclineBean.setCallId(messageRtcLaunchBean.getCallId());
                        messageRtcDeclineBean.setPeerUserId(peerUserId);

                        // 发送拒绝通话消息；无论成败都离开本页
                        TimManager.sendC2CCustomMessage(
                                TimMessage.MessageCreate.createRtcDeclineEvent(messageRtcDeclineBean, msgTime, msgSign),
                                peerUserId, new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage message) {
                                        pop();
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        pop();
                                    }
                                });
                    }
                });
    }

    /**
     * 接听（调用确认接通接口，再通知对方，进入通话页面）
     */
    private void postConnectCall() {
        // Only call_id is sent; the response supplies call_duration, surplus_minutes and
        // video_examine, which are carried into the answer bean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("call_id", messageRtcLaunchBean.getCallId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only codes 12001 and 28002 reach onError; the others are shown by HttpPostUtils.
        HttpPostUtils.Chat.postConnectCall(activity, this, this, jsonObject,
                new HttpPostUtils.HttpCallBack<ConnectCallBean.DataBean>() {
                    @Override
                    public void onError(int code, String error) {
                        // The server's text for the failed connect is shown before the screen
                        // closes.
                        ToastUtil.show(error);
                        pop();
                    }

                    @Override
                    public void onSuccess(ConnectCallBean.DataBean data) {
                        // These are the same checks as on decline, but here the connect request
                        // has already succeeded, so an empty time, signature or caller id stops
                        // before the answer message is sent.
                        String peerUserId = messageRtcLaunchBean.getPeerUserId();
                        String msgTime = data.getMsg_time();
                        String msgSign = data.getMsg_sign();

                        if (ObjectUtils.isEmpty(msgTime)) {
                            ToastUtil.show("消息时间异常");
                            pop();
                            return;
                        }
                        if (ObjectUtils.isEmpty(msgSign)) {
                            ToastUtil.show("消息签名异常");
                            pop();
                            return;
                        }
                        if (ObjectUtils.isEmpty(peerUserId)) {
                            ToastUtil.show("发送方ID异常");
                            pop();
                            return;
                        }

                        // Besides the fields from the launch bean, the answer carries the server's
                        // call_duration, surplus_minutes and video_examine, and this same bean is
                        // later handed to the call screen.
                        MessageRtcAnswerBean messageRtcAnswerBean = new MessageRtcAnswerBean();
                        messageRtcAnswerBean.setSelectRtcType(messageRtcLaunchBean.getSelectRtcType());
                        messageRtcAnswerBean.setIsFollow(messageRtcLaunchBean.getIsFollow());
                        messageRtcAnswerBean.setCallFee(messageRtcLaunchBean.getCallFee());
                        messageRtcAnswerBean.setCallId(messageRtcLaunchBean.getCallId());
                        messageRtcAnswerBean.setPeerUserId(peerUserId);
                        messageRtcAnswerBean.setCallDuration(data.getCall_duration());
                        messageRtcAnswerBean.setSurplusMinutes(data.getSurplus_minutes());
                        messageRtcAnswerBean.setVideoExamine(data.getVideo_examine());

                        // 发送接听消息，发送成功后进入通话页面
                        TimManager.sendC2CCustomMessage(
                                TimMessage.MessageCreate.createRtcAnswerEvent(messageRtcAnswerBean, msgTime, msgSign),
                                peerUserId, new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(V2TIMMessage message) {
                                        startRtcFragment(messageRtcAnswerBean);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // The SDK error code and its description are shown on two
                                        // lines, then the screen closes without opening a call
                                        // screen.
                                        ToastUtil.show(code + "\n" + desc);
                                        pop();
                                    }
                                });
                    }
                });
    }

    /**
     * Every type other than "video", including "audio", opens the audio screen, as on the caller
     * side.
     */
    private void startRtcFragment(MessageRtcAnswerBean messageRtcAnswerBean) {
        // A switch on a String compares with equals, so only exactly "video" selects the video
        // screen; "Video" or an empty type falls to default. A null type throws
        // NullPointerException.
        switch (messageRtcAnswerBean.getSelectRtcType()) {
            default:
                RtcAudioFragment rtcAudioFragment = RtcAudioFragment.newInstance();
                rtcAudioFragment.bindRtcAnswerBean(messageRtcAnswerBean);
                rtcAudioFragment.bindV2TIMMessage(v2TIMMessage);
                // startWithPop starts the call screen and removes this ringing screen, so leaving
                // the call does not return here.
                startWithPop(rtcAudioFragment);
                break;
            case "video":
                RtcVideoFragment rtcVideoFragment = RtcVideoFragment.newInstance();
                rtcVideoFragment.bindRtcAnswerBean(messageRtcAnswerBean);
                rtcVideoFragment.bindV2TIMMessage(v2TIMMessage);
                startWithPop(rtcVideoFragment);
                break;
        }
    }

    /**
     * 加关注
     */
    private void postAddFollow() {
        // The follow target is the caller's id from the launch bean.
        JSONObject object = new JSONObject();
        try {
            object.put("id", messageRtcLaunchBean.getPeerUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postAddFollow(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
            @Override
            public void onSuccess(FollowBean.DataBean data) {
                // Only is_follow equal to 1 counts as followed; any other value shows the failure
                // toast. A request error is ignored and shows nothing.
                if (data.getIs_follow() != 1) {  // 未关注成功
                    ToastUtil.show(R.string.follow_failed);
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    /**
     * Each handler maps one view event either to a request or straight to closing the screen; the
     * view calls them through the reference set in bindViews.
     */
    private ViewRtcReceiver.ViewRtcReceiverCallback viewRtcReceiverCallback = new ViewRtcReceiver.ViewRtcReceiverCallback() {

        /**
         * 点击了挂断
         */
        @Override
        public void clickHangup() {
            postChatCloseCall(timeOutFalse);
        }

        /**
         * 点击了接听
         */
        @Override
        public void clickAnswer() {
            postConnectCall();
        }

        /**
         * 对方取消了通话
         */
        @Override
        public void peerDeclineCall() {
            ToastUtil.show("对方已取消");
            // The caller has already ended the call, so nothing is posted or sent; the screen only
            // closes.
            pop();
        }

        /**
         * 响铃超时自动拒绝
         */
        @Override
        public void thisDeclineCall() {
            // This takes the same path as hang-up but passes timeOutTrue, so is_timeout goes out
            // as "1".
            postChatCloseCall(timeOutTrue);
        }

        /**
         * 点击了：添加关注
         */
        @Override
        public void clickFollow() {
            postAddFollow();
        }
    };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public boolean onBackPressedSupport() {
        // The back key cannot leave a ringing call; it has to be answered or declined.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewRtcReceiver stays null until bindViews runs, so the release is skipped for a screen
        // that never bound it.
        if (ObjectUtils.isNotEmpty(viewRtcReceiver)) {
            viewRtcReceiver.releaseViewRtcReceiver();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rtc_receiver;
    }
}
