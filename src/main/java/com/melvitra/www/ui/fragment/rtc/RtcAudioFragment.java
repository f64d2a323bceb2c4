/*
 * Runs one audio call screen: it binds a ViewRtcAudio to the call's answer data, reacts to the
 * view's callbacks, and reaches the server through HttpPostUtils and the peer through TimManager
 * custom messages. The answer bean and the IM message must be bound before the view is created,
 * because bindViews reads both. Every way a call ends leads to startClearingFragment, which swaps
 * this screen for a clearing screen and then shuts the audio room. Gifts, gift requests and
 * contact exchanges each ask the server for a message time and signature, check both, and only
 * then send a custom message to the peer.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.app.Activity;
import android.view.View;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.entity.chat.CheckCallConsumeBean;
import com.melvitra.www.entity.chat.CloseCallBean;
import com.melvitra.www.entity.chat.ConsumeBean;
import com.melvitra.www.entity.chat.SendMessageBean;
import com.melvitra.www.entity.invite.SeeContact;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.entity.message.MessageRtcHangUpBean;
import com.melvitra.www.entity.message.MessageRtcLockHintBean;
import com.melvitra.www.entity.message.MessageSendContactBean;
import com.melvitra.www.ui.dialog.ContactInformationDialog;
import com.melvitra.www.ui.dialog.FillInQuestionnaireDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog2;
import com.melvitra.www.ui.dialog.PersonalMoreDialog;
import com.melvitra.www.ui.dialog.ReceiveMadamRequestDialog;
import com.melvitra.www.ui.dialog.RequestGiftListDialog;
import com.melvitra.www.ui.dialog.SendContactTypeDialog;
import com.melvitra.www.ui.dialog.SendGiftDialog2;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.ui.view.rtc.ViewRtcAudio;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ToolsStringBuffer;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the call's shared state in fields. The per-minute callback, gift and contact handlers read
 * those fields, and the view and dialogs are torn down in onDestroyView.
 */
public class RtcAudioFragment extends CommonBaseFragment {

    /**
     * Call details (call id, peer user id, call type, fee, follow flag, remaining minutes). Nearly
     * every request and message below reads it, so it must be bound before onCreateThisFragment
     * runs.
     */
    private MessageRtcAnswerBean messageRtcAnswerBean;

    /**
     * IM message that started the call. It is passed to the view on both setup paths and supplies
     * the peer nickname for the more-options dialog.
     */
    private V2TIMMessage v2TIMMessage;

    /**
     * Chat window data, filled only when postWindow succeeds. Until then openSendContactTypeDialog
     * does nothing, and sendContactTypeMessage reads fees and visibility flags from it.
     */
    private ChatWindowBean.DataBean chatWindowBean;
    /**
     * Result of a successful close-call request. When it is non-empty, exitRoom sends a signed
     * hang-up message before clearing.
     */
    private CloseCallBean.DataBean closeCallBean;
    private ViewRtcAudio viewRtcAudio;

    /**
     * Created lazily on the first successful contact lookup, then reused; onDestroyView sets it
     * back to null.
     */
    private ContactInformationDialog contactInformationDialog = null;
    /**
     * A single dialog is shared by gift requests and contact offers. Each new event dismisses a
     * showing instance and fills it again instead of stacking dialogs.
     */
    private ReceiveMadamRequestDialog receiveMadamRequestDialog = null;

    /**
     * Always this fragment, set in onCreateThisFragment and passed as the fragment argument to the
     * HTTP helpers and the request-gift dialog.
     */
    private SupportFragment jumpFragment;

    public static RtcAudioFragment newInstance() {
        return new RtcAudioFragment();
    }

    /**
     * Must be called before the view is created. Otherwise bindViews and every request that reads
     * the call id or peer id meet a null bean.
     */
    public void bindRtcAnswerBean(MessageRtcAnswerBean messageRtcAnswerBean) {

        this.messageRtcAnswerBean = messageRtcAnswerBean;
    }


    /**
     * Must also be called before view creation. bindViews hands this message to the view, and
     * clickMore reads its nickname.
     */
    public void bindV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    @Override
    protected void onCreateThisFragment() {
        jumpFragment = this;
        bindViews();
    }

    /**
     * Finds the call view and attaches the callback before any setup, so events raised while
     * binding reach this fragment.
     */
    private void bindViews() {
        viewRtcAudio = (ViewRtcAudio) findViewById(R.id.view_rtc_audio);
        viewRtcAudio.setViewRtcAudioCallback(viewRtcAudioCallback);

        // With sex value 1 the view is bound right away from local data. Any other value first
        // fetches the chat window, so the view is bound only once postWindow succeeds, and stays
        // unbound if it fails.
        if (1 == ChuYuOlUserData.newInstance().getSex()) {
            viewRtcAudio.bindViewRtcAudioSetting(v2TIMMessage, messageRtcAnswerBean);
        } else {
            postWindow();
        }
    }

    /**
     * Tells the server the call is over, naming who hung up. Success and failure both go on to
     * exitRoom, so the screen always leaves the call; only success stores closeCallBean, which
     * enables the hang-up message.
     */
    private void postChatCloseCall(String hangerId) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("call_id", messageRtcAnswerBean.getCallId());
            // The timeout flag is always sent as the string "0"; every caller passes an explicit
            // hanger id.
            parameters.put("is_timeout", String.valueOf(0));
            parameters.put("hanger_id", hangerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postCloseCall(activity, this, jumpFragment, parameters, new HttpPostUtils.HttpCallBack<CloseCallBean.DataBean>() {
            @Override
            public void onError(int code, String errorMessage) {
                // On failure closeCallBean keeps its earlier value, which is null unless an
                // earlier close succeeded, so exitRoom usually goes straight to clearing.
                exitRoom();
            }

            @Override
            public void onSuccess(CloseCallBean.DataBean dataBean) {
                closeCallBean = dataBean;
                exitRoom();
            }
        });
    }


    /**
     * Sends a hang-up custom message to the peer when a close result is present, then moves to the
     * clearing screen. Without a close result it clears at once.
     */
    private void exitRoom() {

        // The hang-up message is copied field by field from the answer bean. The elapsed time is
        // read from the view's timer text before the view is shut down.
        if (ObjectUtils.isNotEmpty(closeCallBean)) {
            MessageRtcHangUpBean messageRtcHangUpBean = new MessageRtcHangUpBean();
            messageRtcHangUpBean.setSelectRtcType(messageRtcAnswerBean.getSelectRtcType());
            messageRtcHangUpBean.setPeerUserId(messageRtcAnswerBean.getPeerUserId());
            messageRtcHangUpBean.setIsFollow(messageRtcAnswerBean.getIsFollow());
            messageRtcHangUpBean.setCallFee(messageRtcAnswerBean.getCallFee());
            messageRtcHangUpBean.setCallId(messageRtcAnswerBean.getCallId());
            messageRtcHangUpBean.setTime(viewRtcAudio.getTimerText());

            String peerId = messageRtcAnswerBean.getPeerUserId();
            String msgSign = closeCallBean.getMsg_sign();
            String msgTime = closeCallBean.getMsg_time();

            // The server's message time and signature, plus the peer id, are all required for the
            // signed message. If any is empty, a toast is shown and the screen clears without
            // telling the peer.
            if (ObjectUtils.isEmpty(msgTime)) {
                ToastUtil.show("消息时间异常");
                startClearingFragment();
                return;
            }
            if (ObjectUtils.isEmpty(msgSign)) {
                ToastUtil.show("消息签名异常");
                startClearingFragment();
                return;
            }
            if (ObjectUtils.isEmpty(peerId)) {
                ToastUtil.show("接收者ID异常");
                startClearingFragment();
                return;
            }

            JSONObject parameters = new JSONObject();
            try {
                // Only "audio" and "video" set a message type. Any other call type sends the
                // request with no message_type field.
                switch (messageRtcAnswerBean.getSelectRtcType()) {
                    case "audio":
                        parameters.put("message_type", "RTC_EVENT_HANGUP_AUDIO");
                        break;

                    case "video":
                        parameters.put("message_type", "RTC_EVENT_HANGUP_VIDEO");
                        break;
                }
                parameters.put("to_id", messageRtcAnswerBean.getPeerUserId());
                // The hang-up bean is serialized with Gson and embedded as a nested JSON object,
                // not as a string.
                parameters.put("message_content", new JSONObject(GsonUtils.toJson(messageRtcHangUpBean)));
                parameters.put("message_sign", msgSign);
                parameters.put("message_time", msgTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The clearing screen opens once the hang-up message is answered: closing this screen
            // before cancels the request with it.
            HttpPostUtils.Chat.postCustomMsg(this, parameters, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    startClearingFragment();
                }

                @Override
                public void onError(int code, String errorMessage) {
                    startClearingFragment();
                }
            });
            // The return stops the fallthrough to the clearing call below, so clearing happens
            // exactly once, from the callback.
            return;
        }
        // Reached only when there is no close result, for example after a failed close request.
        startClearingFragment();


    }

    /**
     * Sends a gift through the server and then relays it to the peer as a signed custom message.
     * If the server asks for a questionnaire, only the questionnaire is offered and no gift
     * message is sent.
     */
    private void postSendGift(MessageGiftBean messageGiftBean) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("call_id", messageRtcAnswerBean.getCallId());
            // The server field "id" carries the peer user id here.
            parameters.put("id", messageRtcAnswerBean.getPeerUserId());
            parameters.put("send_num", messageGiftBean.getGiftNum());
            parameters.put("gift_id", messageGiftBean.getGiftId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Errors are ignored: the user gets no feedback from this screen when the gift request
        // fails.
        HttpPostUtils.Invite.postSendGift(activity, this, jumpFragment, parameters, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onError(int code, String errorMessage) {

            }

            @Override
            public void onSuccess(SendGiftBean.DataBean dataBean) {
                // A non-empty questionnaire_url ends the flow here. The gift message to the peer
                // is skipped, and the web dialog opens only if the user picks the fill-out button.
                if (ObjectUtils.isNotEmpty(dataBean) && ObjectUtils.isNotEmpty(dataBean.getQuestionnaire_url())) {
                    FillInQuestionnaireDialog fillInQuestionnaireDialog = new FillInQuestionnaireDialog(_mActivity);
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener(v -> {

                        switch (v) {
                            case R.id.bt_fill_out_immediately:

                                FillInQuestionnaireWebDialog fillInQuestionnaireWebDialog = new FillInQuestionnaireWebDialog(_mActivity);
                                fillInQuestionnaireWebDialog.bindReceiverId(String.valueOf(dataBean.getReceiver_id()));
                                fillInQuestionnaireWebDialog.bindSupportFragment(RtcAudioFragment.this);
                                fillInQuestionnaireWebDialog.bindLink(dataBean.getQuestionnaire_url());
                                fillInQuestionnaireWebDialog.show();
                                break;
                        }

                    });
                    fillInQuestionnaireDialog.show();

                    return;
                }
                // The receiver id comes from the server response rather than the answer bean. It
                // is converted with String.valueOf, so a number such as 1024 becomes "1024".
                String receiverId = String.valueOf(dataBean.getReceiver_id());
                String msgTime = dataBean.getMsg_time();
                String msgSign = dataBean.getMsg_sign();
                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }
                if (ObjectUtils.isEmpty(receiverId)) {
                    ToastUtil.show("接收者ID异常");
                    return;
                }

                // The custom message bytes embed the server's time and signature alongside the
                // chosen gift.
                byte[] sendGiftMessage = TimMessage.MessageCreate.createGiftMessage(messageGiftBean, msgTime, msgSign);
                TimManager.sendC2CCustomMessage(sendGiftMessage, receiverId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.show(desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                        // The view may already be gone when the async send finishes, so the
                        // animation is skipped in that case.
                        if (ObjectUtils.isNotEmpty(viewRtcAudio))
                            viewRtcAudio.showGiftAnimation(v2TIMMessage);
                    }
                });

            }
        });
    }

    /**
     * Fetches chat window data for the peer. On success it stores the data for the contact dialog
     * and binds the view with it; on error nothing is bound.
     */
    private void postWindow() {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("receiver_id", messageRtcAnswerBean.getPeerUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postWindow(_mActivity, this, jumpFragment, parameters, new HttpPostUtils.HttpCallBack<ChatWindowBean.DataBean>() {
            @Override
            public void onError(int code, String errorMessage) {
            }

            @Override
            public void onSuccess(ChatWindowBean.DataBean dataBean) {
                chatWindowBean = dataBean;

                // This three-argument overload differs from the one used for sex value 1 by taking
                // the window data as well.
                viewRtcAudio.bindViewRtcAudioSetting(v2TIMMessage,dataBean, messageRtcAnswerBean);
            }
        });
    }

    /**
     * Per-minute check for sex value 2. The server reports whether the call's budget is used up,
     * and the call is closed with the peer named as hanger.
     */
    private void postCheckCallConsume() {

        if (2 == ChuYuOlUserData.newInstance().getSex()) {
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("call_id", messageRtcAnswerBean.getCallId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            HttpPostUtils.Chat.postCheckCallConsume(_mActivity, parameters, this, this, new HttpPostUtils.HttpCallBack<CheckCallConsumeBean.DataBean>() {
                @Override
                public void onSuccess(CheckCallConsumeBean.DataBean data) {
                    // Only is_over equal to 1 closes the call; any other value lets it continue.
                    if (1 == data.getIs_over())
                        postChatCloseCall(messageRtcAnswerBean.getPeerUserId());
                }

                @Override
                public void onError(int code, String errorMessage) {
                    // A failed check also ends the call, so a lost connection cannot keep it open
                    // unbilled.
                    postChatCloseCall(messageRtcAnswerBean.getPeerUserId());
                }
            });
        }
    }

    /**
     * Per-minute charge for sex value 1. After each charge the remaining minutes are compared with
     * the server's video_examine threshold, and a low balance triggers the top-up hint.
     */
    private void postCallConsume() {
        if (1 == ChuYuOlUserData.newInstance().getSex()) {

            JSONObject parameters = new JSONObject();
            try {
                parameters.put("call_id", messageRtcAnswerBean.getCallId());
            } catch (JSONException e) {
                e.fillInStackTrace();
            }

            HttpPostUtils.Chat.postCallConsume(_mActivity, this, jumpFragment, parameters, new HttpPostUtils.HttpCallBack<ConsumeBean.DataBean>() {
                @Override
                public void onSuccess(ConsumeBean.DataBean data) {

                    // Both values come as strings and are parsed only when present. For example,
                    // surplus "2" with threshold "3" gives 3 > 2, so the hint is sent with 2.
                    if (ObjectUtils.isNotEmpty(data.getSurplus_minutes()) && ObjectUtils.isNotEmpty(data.getVideo_examine())) {

                        int surplusMinutes = Integer.valueOf(data.getSurplus_minutes());
                        int videoExamineMinutes = Integer.valueOf(data.getVideo_examine());

                        if (videoExamineMinutes > surplusMinutes)
                            sendSurplusMinutesNotEnoughHint(surplusMinutes);
                    }

                }

                @Override
                public void onError(int code, String errorMessage) {
                    // If charging fails, the call is closed with this user as hanger.
                    postChatCloseCall(String.valueOf(ChuYuOlUserData.newInstance().getUserId()));
                }
            });
        }
    }

    /**
     * Bridges events raised by the call view to this fragment's requests and dialogs.
     */
    private ViewRtcAudio.ViewRtcAudioCallback viewRtcAudioCallback = new ViewRtcAudio.ViewRtcAudioCallback() {
        @Override
        public void receiveContactType(V2TIMMessage v2TIMMessage) {
            switchContactType(v2TIMMessage);
        }

        @Override
        public void receiveRequestGift(V2TIMMessage v2TIMMessage) {
            openRequestGiftDialog(v2TIMMessage);
        }

        @Override
        public void oneMinuteDownTimer() {
            // Dispatches by sex value. Any value other than 2 goes to postCallConsume, which
            // itself acts only for value 1, so other values do nothing each minute.
            if (2 == ChuYuOlUserData.newInstance().getSex()) {
                postCheckCallConsume();
            } else {
                postCallConsume();
            }
        }

        @Override
        public void surplusNotEnough() {
            // Uses the remaining minutes that came with the answer bean, parsed from its string
            // form.
            int surplusMinutes = Integer.valueOf(messageRtcAnswerBean.getSurplusMinutes());

            sendSurplusMinutesNotEnoughHint(surplusMinutes);
        }

        @Override
        public void thisUserHangup() {
            // A local hang-up names this user as hanger, while the per-minute check names the
            // peer.
            postChatCloseCall(String.valueOf(ChuYuOlUserData.newInstance().getUserId()));
        }

        @Override
        public void peerUserHangup() {
            // The peer already ended the call, so no close request or hang-up message is sent; the
            // screen only clears.
            startClearingFragment();
        }

        @Override
        public void clickMore() {
            PersonalMoreDialog personalMoreDialog = new PersonalMoreDialog(_mActivity, messageRtcAnswerBean.getPeerUserId(), v2TIMMessage.getNickName());
            personalMoreDialog.show();
        }

        @Override
        public void clickRequestGift() {
            RequestGiftListDialog requestGiftListDialog = new RequestGiftListDialog(_mActivity, jumpFragment, jumpFragment, messageRtcAnswerBean.getPeerUserId());
            requestGiftListDialog.show();
        }

        @Override
        public void clickSendContact() {
            openSendContactTypeDialog();
        }

        @Override
        public void clickGift() {

            SendGiftDialog2 sendGiftDialog2 = new SendGiftDialog2(RtcAudioFragment.this);
            // The selection is sent, then the dialog is closed; the send continues asynchronously.
            sendGiftDialog2.setSendGiftListener(messageGiftBean -> {
                postSendGift(messageGiftBean);
                sendGiftDialog2.dismiss();
            });
            sendGiftDialog2.show();
        }
    };


    /**
     * Offers the three contact types to send. It does nothing until postWindow has stored chat
     * window data, because the dialog is built from that data.
     */
    private void openSendContactTypeDialog() {

        if (ObjectUtils.isNotEmpty(chatWindowBean)) {

            SendContactTypeDialog sendContactTypeDialog = new SendContactTypeDialog(_mActivity, chatWindowBean);
            sendContactTypeDialog.sendContactTypeClick(v -> {
                switch (v) {
                    case R.id.iv_send_contact_phone_number:
                        sendContactTypeMessage("SEND_PHONE_MESSAGE");
                        break;

                    case R.id.iv_send_contact_wechat:
                        sendContactTypeMessage("SEND_WE_CHAT_MESSAGE");
                        break;

                    case R.id.iv_send_contact_qq:
                        sendContactTypeMessage("SEND_QQ_MESSAGE");
                        break;
                }
                // The dialog is dismissed after any click, including ids that match no case.
                sendContactTypeDialog.dismiss();
            });
            sendContactTypeDialog.show();

        }
    }


    /**
     * Asks the server to record a contact-offer message of the given type, then sends the matching
     * signed custom message to the peer, carrying the fee and a flag saying whether it is already
     * viewable.
     */
    private void sendContactTypeMessage(String messageType) {

        String peerUserId = messageRtcAnswerBean.getPeerUserId();

        JSONObject parameters = new JSONObject();
        try {
            parameters.put("receiver_id", peerUserId);
            parameters.put("msg_type", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postSendMsg(activity, this, this, parameters, new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
            @Override
            public void onError(int code, String errorMessage) {
            }

            @Override
            public void onSuccess(SendMessageBean.DataBean data) {

                String msgTime = data.getMsg_time();
                String msgSign = data.getMsg_sign();

                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }

                MessageSendContactBean messageSendContactBean = new MessageSendContactBean();

                byte[] sendMessage = null;
                // The check flag is true when the window field equals 1. The default branch covers
                // SEND_QQ_MESSAGE and any other type passed in.
                switch (messageType) {
                    case "SEND_PHONE_MESSAGE":
                        messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_tel_diamond());
                        messageSendContactBean.setCheck(1 == chatWindowBean.getIs_see_contact_tel());
                        sendMessage = TimMessage.MessageCreate.createSendPhoneMessage(messageSendContactBean, msgTime, msgSign);
                        break;

                    case "SEND_WE_CHAT_MESSAGE":

                        messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_wechat_diamond());
                        messageSendContactBean.setCheck(1 == chatWindowBean.getIs_see_contact_wechat());
                        sendMessage = TimMessage.MessageCreate.createSendWeChatMessage(messageSendContactBean, msgTime, msgSign);
                        break;

                    // Depends on chatWindowBean being non-null, which openSendContactTypeDialog
                    // guarantees for the only caller.
                    default:

                        messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_qq_diamond());
                        messageSendContactBean.setCheck(1 == chatWindowBean.getIs_see_contact_qq());
                        sendMessage = TimMessage.MessageCreate.createSendQQMessage(messageSendContactBean, msgTime, msgSign);
                        break;
                }
                TimManager.sendC2CCustomMessage(sendMessage, peerUserId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        ToastUtil.show("发送成功");
                    }
                });
            }
        });
    }

    /**
     * Warns the peer with a top-up hint message, then, for sex value 1, also shows a local dialog
     * offering to recharge.
     */
    private void sendSurplusMinutesNotEnoughHint(int surplusMinutes) {

        MessageRtcLockHintBean messageRtcLockHintBean = new MessageRtcLockHintBean();
        messageRtcLockHintBean.setSurplusMinutes(String.valueOf(surplusMinutes));

        String peerUserId = messageRtcAnswerBean.getPeerUserId();
        if(ObjectUtils.isEmpty(peerUserId)){
            ToastUtil.show("接收者ID异常");
            return;
        }

        // The hint send is fire-and-forget; its result is ignored.
        TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createRtcTopUpHintEvent(messageRtcLockHintBean), peerUserId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }

        });

        // The local dialog shows surplusMinutes + 1, so a value of 2 is shown as 3. The positive
        // button opens the diamond wallet screen and the negative button only closes the dialog.
        if (1 == ChuYuOlUserData.newInstance().getSex()) {

            OperationHintDialog2 operationHintDialog = new OperationHintDialog2(_mActivity);

            String minutesString = "您的钻石已不足" + (surplusMinutes + 1) + "分钟" + "\n请尽快充值";
            operationHintDialog.setPositiveClick("马上充值", () -> start(DiamondFragment.newInstance()));
            operationHintDialog.setNegativeClick("继续聊天");
            operationHintDialog.setHintMessage(minutesString);
            operationHintDialog.show();
        }
    }


    /**
     * Replaces this fragment with the clearing screen for the user's sex value, then stops local
     * audio and leaves the room. The view calls come after startWithPop because viewRtcAudio is
     * still referenced here.
     */
    private void startClearingFragment() {
        if (2 != ChuYuOlUserData.newInstance().getSex())
            startWithPop(RtcFragmentManClearing.newInstance(messageRtcAnswerBean));
        else
            startWithPop(RtcFragmentMadamClearing.newInstance(messageRtcAnswerBean));


        // Audio is stopped before leaving the room, so the microphone is released even if exiting
        // fails.
        viewRtcAudio.stopLocalAudio();
        viewRtcAudio.exitRoom();
    }


    /**
     * Shows a peer's gift request, parsing the IM custom data in two layers: first the common
     * envelope, then its message content as a gift.
     */
    private void openRequestGiftDialog(V2TIMMessage v2TIMMessage) {

        // The custom element's bytes are decoded with the platform default charset before Gson
        // parsing.
        MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
        MessageGiftBean messageGiftBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageGiftBean.class);

        // A showing instance is dismissed before it is filled again, so only the newest request
        // stays on screen.
        if (ObjectUtils.isEmpty(receiveMadamRequestDialog)) {
            receiveMadamRequestDialog = new ReceiveMadamRequestDialog(_mActivity);
        } else {
            if (receiveMadamRequestDialog.isShowing()) {
                receiveMadamRequestDialog.dismiss();
                receiveMadamRequestDialog.cancel();
            }
        }


        receiveMadamRequestDialog.setHintMessage("赏赐她" + messageGiftBean.getGiftNum() + messageGiftBean.getGiftUnit() + messageGiftBean.getGiftName() + "增加感情");
        receiveMadamRequestDialog.setContactType(R.mipmap.icon_request_text);
        receiveMadamRequestDialog.setAvatarUrl(v2TIMMessage.getFaceUrl());
        receiveMadamRequestDialog.setNickName(v2TIMMessage.getNickName());
        receiveMadamRequestDialog.setPositiveText("立即打赏");
        receiveMadamRequestDialog.setNegativeText("下次吧");

        // The total cost is price times count, e.g. price "20" and count "3" give 60 diamonds;
        // both are strings parsed as ints.
        int i = Integer.valueOf(messageGiftBean.getGiftPrice()) * Integer.valueOf(messageGiftBean.getGiftNum());

        receiveMadamRequestDialog.setHintPriceMessage("您需要花费" + i + "个钻石");

        receiveMadamRequestDialog.setReceiveMadamRequestDialogCallback(new ReceiveMadamRequestDialog.ReceiveMadamRequestDialogCallback() {

            @Override
            public void clickPositive() {

                // Accepting reuses the normal gift path, including the questionnaire branch.
                postSendGift(messageGiftBean);
            }

            @Override
            public void clickNegative() {

                // Declining sends a decline message, and on success posts the sent message to
                // EventBus so other listeners can show it.
                String peerUserId = messageRtcAnswerBean.getPeerUserId();
                if(ObjectUtils.isEmpty(peerUserId)){
                    ToastUtil.show("接收者ID异常");
                    return;
                }

                TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createDeclineRequestGiftMessage(), peerUserId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        EventBus.getDefault().post(v2TIMMessage);
                    }
                });

            }
        });
        receiveMadamRequestDialog.show();
    }


    /**
     * Shows a peer's contact offer in the shared dialog. On acceptance it maps each SEND_ type to
     * the matching SEE_ request.
     */
    private void switchContactType(V2TIMMessage v2TIMMessage) {

        MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
        MessageSendContactBean messageSendContactBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageSendContactBean.class);

        if (ObjectUtils.isEmpty(receiveMadamRequestDialog)) {
            receiveMadamRequestDialog = new ReceiveMadamRequestDialog(_mActivity);
        } else {
            if (receiveMadamRequestDialog.isShowing()) {
                receiveMadamRequestDialog.dismiss();
                receiveMadamRequestDialog.cancel();
            }
        }

        // An empty price line is shown when the contact is already viewable; otherwise the fee
        // from the message is shown.
        receiveMadamRequestDialog.setHintPriceMessage(messageSendContactBean.isCheck() ? "" : "您需要花费" + messageSendContactBean.getCheckFee() + "钻石");
        receiveMadamRequestDialog.setAvatarUrl(v2TIMMessage.getFaceUrl());
        receiveMadamRequestDialog.setNickName(v2TIMMessage.getNickName());
        receiveMadamRequestDialog.setPositiveText("立即查看");
        receiveMadamRequestDialog.setNegativeText("下次吧");

        // An unknown message type leaves the icon and text from the dialog's previous use.
        switch (messageCommonBean.getMessageType()) {
            case "SEND_WE_CHAT_MESSAGE":
                receiveMadamRequestDialog.setContactType(R.mipmap.icon_white_we_chat);
                receiveMadamRequestDialog.setHintMessage("偷偷给您说我的微信号");
                break;

            case "SEND_PHONE_MESSAGE":
                receiveMadamRequestDialog.setContactType(R.mipmap.icon_white_phone);
                receiveMadamRequestDialog.setHintMessage("偷偷给您说我的手机号");
                break;

            case "SEND_QQ_MESSAGE":
                receiveMadamRequestDialog.setContactType(R.mipmap.icon_white_qq);
                receiveMadamRequestDialog.setHintMessage("偷偷给您说我的QQ号");
                break;
        }
        receiveMadamRequestDialog.setReceiveMadamRequestDialogCallback(new ReceiveMadamRequestDialog.ReceiveMadamRequestDialogCallback() {
            @Override
            public void clickPositive() {

                // Unknown types send nothing on the positive click; the negative click does
                // nothing at all.
                switch (messageCommonBean.getMessageType()) {
                    case "SEND_WE_CHAT_MESSAGE":
                        sendSeeContactTypeMessage("SEE_WE_CHAT_MESSAGE");
                        break;

                    case "SEND_PHONE_MESSAGE":
                        sendSeeContactTypeMessage("SEE_PHONE_MESSAGE");
                        break;

                    case "SEND_QQ_MESSAGE":
                        sendSeeContactTypeMessage("SEE_QQ_MESSAGE");
                        break;
                }
            }

            @Override
            public void clickNegative() {

            }
        });
        receiveMadamRequestDialog.show();
    }


    /**
     * Buys or fetches the peer's contact of the given type. It then shows a warning dialog, and
     * only after the user acknowledges and the see-message is sent does the contact dialog appear.
     */
    private void sendSeeContactTypeMessage(String contactType) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("id", messageRtcAnswerBean.getPeerUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postSeeContact(activity, this, jumpFragment, parameters, contactType, new HttpPostUtils.HttpCallBack<SeeContact.DataBean>() {
            @Override
            public void onError(int code, String errorMessage) {
            }

            @Override
            public void onSuccess(SeeContact.DataBean dataBean) {
                String typeString;
                String string;
                // The default branch covers SEE_QQ_MESSAGE and any other value.
                switch (contactType) {
                    case "SEE_WE_CHAT_MESSAGE":
                        string = dataBean.getContact_wechat();
                        typeString = "微信";
                        break;

                    case "SEE_PHONE_MESSAGE":
                        string = dataBean.getContact_tel();
                        typeString = "手机";
                        break;

                    default:
                        string = dataBean.getContact_qq();
                        typeString = "QQ";
                        break;
                }

                String msgTime = dataBean.getMsg_time();
                String msgSign = dataBean.getMsg_sign();


                //提示用户不要轻易相信他人的语句
                String message = ToolsStringBuffer.getString("您将离开平台，与用户在", typeString, "联系，请谨防对方利用恋爱、裸聊、约炮等名义诈骗！");

                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }

                // The dialog is created once and refilled on each lookup; onDestroyView resets it.
                if (ObjectUtils.isEmpty(contactInformationDialog))
                    contactInformationDialog = new ContactInformationDialog(_mActivity);

                byte[] sendMessage = null;
                switch (contactType) {
                    case "SEE_WE_CHAT_MESSAGE":
                        sendMessage = TimMessage.MessageCreate.createSeeWeChatMessage(msgTime, msgSign);
                        contactInformationDialog.setContact(string);
                        contactInformationDialog.setTitle("微信号");
                        break;

                    case "SEE_PHONE_MESSAGE":
                        sendMessage = TimMessage.MessageCreate.createSeePhoneMessage(msgTime, msgSign);
                        contactInformationDialog.setContact(string);
                        contactInformationDialog.setTitle("手机号");

                        break;

                    default:
                        sendMessage = TimMessage.MessageCreate.createSeeQQMessage(msgTime, msgSign);
                        contactInformationDialog.setContact(string);
                        contactInformationDialog.setTitle("ＱＱ号");

                        break;

                }

                // The contact and title are already set here, but the dialog itself opens only
                // from the notice dialog's send callback.
                openNoticeDialog(contactInformationDialog, sendMessage, message);
            }
        });
    }

    /**
     * Shows the warning text with a single button. Pressing it sends the prepared see-message to
     * the peer, and only a successful send posts it to EventBus and opens the contact dialog.
     */
    private void openNoticeDialog(ContactInformationDialog contactInformationDialog, byte[] sendMessage, String message) {

        OperationHintDialog operationHintDialog = new OperationHintDialog(_mActivity);
        // The peer id is read from the answer bean when the button is pressed, not when the dialog
        // is built.
        operationHintDialog.setPositiveClick("知道了", () -> TimManager.sendC2CCustomMessage(sendMessage, messageRtcAnswerBean.getPeerUserId(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

                EventBus.getDefault().post(v2TIMMessage);
                contactInformationDialog.show();

            }

        }));

        // Hides the negative button and its divider, leaving acknowledgement as the only choice.
        operationHintDialog.setNegativeVisibility(View.GONE);
        operationHintDialog.setLineVisibility(View.GONE);
        operationHintDialog.setHintMessage(message);
        operationHintDialog.show();
    }


    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }


    /**
     * Releases the call view and closes both cached dialogs. The fields are set to null so any
     * later use creates fresh dialogs.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ObjectUtils.isNotEmpty(viewRtcAudio))
            viewRtcAudio.releaseViewRtcAudio();
        if (ObjectUtils.isNotEmpty(receiveMadamRequestDialog)) {
            receiveMadamRequestDialog.dismiss();
            receiveMadamRequestDialog.cancel();
            receiveMadamRequestDialog = null;
        }

        if (ObjectUtils.isNotEmpty(contactInformationDialog)) {
            contactInformationDialog.dismiss();
            contactInformationDialog.cancel();
            contactInformationDialog = null;
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rtc_audio;
    }

    /**
     * Returning true consumes back presses, so the call screen cannot be left with the back key;
     * it leaves only through the clearing paths.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }
}
