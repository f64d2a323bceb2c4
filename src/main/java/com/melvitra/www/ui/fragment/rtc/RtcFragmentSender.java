/*
 * Runs the caller's waiting screen for an outgoing call: it binds ViewRtcSender with the call
 * record and reacts to that view's callbacks. Hanging up and the ringing timer running out both
 * set hangerId and isTimeOut and then call postChatCloseCall. That method closes the call on the
 * server, uses the returned signature and time to post a cancel custom message to the receiver,
 * and then leaves the screen. A decline from the peer pops this screen or opens RtcFragmentCancel,
 * and an answer parses the IM message and replaces this screen with the audio or video call
 * fragment. bindChatVideoCallBean has to be called before any callback fires, because every
 * request here reads chatVideoCallBean.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.CloseCallBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.entity.message.MessageRtcCancelBean;
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.ui.view.rtc.ViewRtcSender;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class RtcFragmentSender extends CommonBaseFragment {

    /**
     * Set in bindViews and released in onDestroyView; its callbacks are what start every request
     * and every screen change below.
     */
    private ViewRtcSender viewRtcSender;
    /**
     * Call record from bindChatVideoCallBean; its call id, type, fee, and sender and receiver ids
     * feed both the close request and the cancel message.
     */
    private ChatVideoCallBean.DataBean chatVideoCallBean;

    /**
     * 用户主动按下关闭：0。  系统安全机制关闭：1。
     */
    private static final int timeOutTrue = 1;
    private static final int timeOutFalse = 0;
    /**
     * Static, so all instances of this fragment share one value; it is written just before each
     * postChatCloseCall and read again in the custom-message success callback to pick the next
     * screen.
     */
    private static int isTimeOut;
    /**
     * Id sent as the side that ended the call: the sender's own id on hangup, the receiver's id
     * when the ringing timer runs out.
     */
    private String hangerId;

    public static RtcFragmentSender newInstance() {
        return new RtcFragmentSender();
    }

    public void bindChatVideoCallBean(ChatVideoCallBean.DataBean chatVideoCallBean) {
        this.chatVideoCallBean = chatVideoCallBean;
    }

    @Override
    protected void onCreateThisFragment() {
        KeyboardUtils.hideSoftInput(_mActivity);

        bindViews();
    }

    /**
     * 绑定View
     */
    private void bindViews() {
        viewRtcSender = (ViewRtcSender) findViewById(R.id.view_rtc_sender);
        viewRtcSender.setViewRtcSenderCallback(viewRtcSenderCallback);
        viewRtcSender.bindSenderSetting(chatVideoCallBean);
    }

    /**
     * 发起请求（调用关闭通话接口）
     */
    private void postChatCloseCall() {
        // A failure while putting a field is only printed, so the request still goes out with
        // whatever fields were added.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("call_id", chatVideoCallBean.getCall_id());
            // is_timeout goes out as the string "0" or "1", copied from the static flag.
            jsonObject.put("is_timeout", String.valueOf(isTimeOut));
            jsonObject.put("hanger_id", hangerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A server error just leaves the screen; the cancel message can only follow a successful
        // close, because its signature and time come from this response.
        HttpPostUtils.Chat.postCloseCall(activity, this, this, jsonObject,
                new HttpPostUtils.HttpCallBack<CloseCallBean.DataBean>() {
                    @Override
                    public void onError(int code, String error) {
                        pop();
                    }

                    @Override
                    public void onSuccess(CloseCallBean.DataBean data) {
                        // 发送关闭通话消息
                        String receiverId = chatVideoCallBean.getReceiver_id();
                        String msgTime = data.getMsg_time();
                        String msgSign = data.getMsg_sign();

                        // Each of these three checks leaves the screen without sending the cancel
                        // message.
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

                        if (ObjectUtils.isEmpty(receiverId)) {
                            ToastUtil.show("接收方ID异常");
                            pop();
                            return;
                        }

                        // The cancel payload copies type, follow state, fee and call id from the
                        // call record; the peer user id is sent empty.
                        MessageRtcCancelBean messageRtcCancelBean = new MessageRtcCancelBean();
                        messageRtcCancelBean.setSelectRtcType(chatVideoCallBean.getCall_type());
                        messageRtcCancelBean.setIsFollow(chatVideoCallBean.getSender_follow());
                        messageRtcCancelBean.setCallFee(chatVideoCallBean.getCall_fee());
                        messageRtcCancelBean.setCallId(chatVideoCallBean.getCall_id());
                        messageRtcCancelBean.setPeerUserId("");

                        JSONObject sendMsgJson = new JSONObject();
                        try {
                            sendMsgJson.put("to_id", chatVideoCallBean.getReceiver_id());
                            // Only "audio" and "video" set message_type; any other call type
                            // leaves that key out of the message.
                            switch (messageRtcCancelBean.getSelectRtcType()) {
                                case "audio":
                                    sendMsgJson.put("message_type", "RTC_EVENT_CANCEL_AUDIO");
                                    break;
                                case "video":
                                    sendMsgJson.put("message_type", "RTC_EVENT_CANCEL_VIDEO");
                                    break;
                                default:
                                    break;
                            }
                            // The bean is serialized with Gson and parsed back into a JSONObject,
                            // so message_content is nested as an object and not as a quoted
                            // string.
                            JSONObject messageContentJson = new JSONObject(GsonUtils.toJson(messageRtcCancelBean));
                            sendMsgJson.put("message_content", messageContentJson);
                            sendMsgJson.put("message_sign", msgSign);
                            sendMsgJson.put("message_time", msgTime);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Every outcome leaves this screen: a timeout close (isTimeOut 1) is
                        // replaced by RtcFragmentTimeOut, while a manual hangup or a send error
                        // just pops.
                        HttpPostUtils.Chat.postCustomMsg(RtcFragmentSender.this, sendMsgJson, new HttpPostUtils.HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {

                                if (isTimeOut == timeOutTrue) {
                                    startWithPop(RtcFragmentTimeOut.newInstance(chatVideoCallBean));
                                } else {
                                    pop();
                                }
                            }

                            @Override
                            public void onError(int code, String error) {
                                pop();
                            }
                        });
                    }
                });
    }

    /**
     * 加关注
     */
    private void postAddFollow() {
        // Follows the receiver by id; only a result whose is_follow is not 1 shows a toast, and
        // request errors are ignored.
        JSONObject object = new JSONObject();
        try {
            object.put("id", chatVideoCallBean.getReceiver_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postAddFollow(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
            @Override
            public void onSuccess(FollowBean.DataBean data) {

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
     * Hangup and timer expiry share postChatCloseCall and differ only in the hanger id and the
     * timeout flag they set first.
     */
    private ViewRtcSender.ViewRtcSenderCallback viewRtcSenderCallback = new ViewRtcSender.ViewRtcSenderCallback() {

        /**
         * 点击了挂断
         */
        @Override
        public void clickHangup() {
            // Both fields must be set before the request, since postChatCloseCall reads them when
            // it builds its body.
            hangerId = chatVideoCallBean.getSender_id();
            isTimeOut = timeOutFalse;

            postChatCloseCall();
        }

        /**
         * 点击了：添加关注
         */
        @Override
        public void clickFollow() {
            postAddFollow();
        }

        /**
         * 响铃超时自动挂断
         */
        @Override
        public void finishDownTimer() {
            hangerId = chatVideoCallBean.getReceiver_id();
            isTimeOut = timeOutTrue;

            postChatCloseCall();
        }

        /**
         * 被叫拒绝接听
         */
        @Override
        public void peerDeclineCall() {

            // A sex value of 1 replaces this screen with the cancel screen; any other value just
            // returns to the previous screen.
            if (ChuYuOlUserData.newInstance().getSex() == 1) {
                startWithPop(RtcFragmentCancel.newInstance(chatVideoCallBean));
            } else {
                pop();
            }
        }

        /**
         * 被叫接听电话，并且点击了接听
         */
        @Override
        public void peerAnswerCall(V2TIMMessage data) {
            // 解析消息
            String bytes = new String(data.getCustomElem().getData());
            // The custom element's bytes hold a JSON MessageCommonBean whose messageContent is
            // itself JSON for MessageRtcAnswerBean; new String uses the platform default charset,
            // and the IM sender's user id is then attached as the peer id.
            MessageCommonBean bean = GsonUtils.fromJson(bytes, MessageCommonBean.class);
            String messageContent = bean.getMessageContent();
            MessageRtcAnswerBean rtcAnswerBean = GsonUtils.fromJson(messageContent, MessageRtcAnswerBean.class);
            rtcAnswerBean.setPeerUserId(data.getUserID());

            // Only "video" opens the video fragment; any other type, audio included, falls to
            // default and opens the audio fragment, and startWithPop removes this screen in both
            // cases.
            switch (rtcAnswerBean.getSelectRtcType()) {
                default:

                    RtcAudioFragment rtcAudioFragment = RtcAudioFragment.newInstance();
                    rtcAudioFragment.bindRtcAnswerBean(rtcAnswerBean);
                    rtcAudioFragment.bindV2TIMMessage(data);
                    startWithPop(rtcAudioFragment);
                    break;
                case "video":

                    RtcVideoFragment rtcVideoFragment = RtcVideoFragment.newInstance();
                    rtcVideoFragment.bindRtcAnswerBean(rtcAnswerBean);
                    rtcVideoFragment.bindV2TIMMessage(data);
                    startWithPop(rtcVideoFragment);
                    break;
            }
        }
    };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so this screen is only left through hangup,
        // timeout or the peer's response.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is released whenever this fragment's views are destroyed, provided bindViews
        // has run.
        if (ObjectUtils.isNotEmpty(viewRtcSender)) {
            viewRtcSender.releaseViewRtcSender();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rtc_sender;
    }
}
