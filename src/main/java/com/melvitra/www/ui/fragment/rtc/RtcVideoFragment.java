/*
 * Runs the in-call screen of a one-to-one audio or video call. It connects the events of a
 * ViewRtcVideo to HTTP requests sent through HttpPostUtils and to custom IM messages sent through
 * TimManager. The caller binds the incoming V2TIMMessage and MessageRtcAnswerBean before creation;
 * bindViews then hands them to the view, and for users whose sex is not 1 it first runs a
 * chat-window request. Signed server answers carry a message time and signature, and both are
 * checked before a custom message goes to the peer. Every way of ending the call passes through
 * postChatCloseCall, then exitRoom, and finishes in startClearingFragment, which replaces this
 * screen with a clearing screen chosen by sex.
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
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.ui.dialog.ContactInformationDialog;
import com.melvitra.www.ui.dialog.FillInQuestionnaireDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog2;
import com.melvitra.www.ui.dialog.ReceiveMadamRequestDialog;
import com.melvitra.www.ui.dialog.RequestGiftListDialog;
import com.melvitra.www.ui.dialog.SendContactTypeDialog;
import com.melvitra.www.ui.dialog.SendGiftDialog2;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.ui.view.rtc.ViewRtcVideo;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ToolsStringBuffer;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every request builder and callback reads messageRtcAnswerBean directly, so
 * bindRtcAnswerBean must run before the view starts raising events.
 */
public class RtcVideoFragment extends CommonBaseFragment {


    /**
     * Handed to the view unchanged in bindViewRtcVideoSetting. The methods below that take a
     * V2TIMMessage parameter shadow this field, so they never read it.
     */
    private V2TIMMessage v2TIMMessage;
    /**
     * Call answer data. It supplies the call id, peer user id, call type, fee, follow flag and
     * surplus minutes for the requests and messages built here, and it is passed on to the
     * clearing screen.
     */
    private MessageRtcAnswerBean messageRtcAnswerBean;

    private ViewRtcVideo viewRtcVideo;
    /**
     * Filled only by a successful postWindow, so it stays null for sex 1 or after a failed window
     * request. openSendContactTypeDialog checks it, and sendContactTypeMessage is only reached
     * through that dialog, so it reads the fields without checking again.
     */
    private ChatWindowBean.DataBean chatWindowBean;


    /**
     * A single dialog shared by incoming gift requests and shared-contact notices. A showing
     * instance is closed before it is refilled, and onDestroyView releases it.
     */
    private ReceiveMadamRequestDialog receiveMadamRequestDialog = null;
    /**
     * Created on the first contact lookup and reused after that. It is shown only after the
     * see-contact message has been sent successfully.
     */
    private ContactInformationDialog contactInformationDialog = null;

    /**
     * Set only when postCloseCall succeeds. exitRoom reads this field to decide whether a signed
     * hang-up record is posted before the screen leaves.
     */
    private CloseCallBean.DataBean closeCallBean;

    /**
     * Returns an unbound fragment. bindV2TIMMessage and bindRtcAnswerBean must both follow before
     * the fragment is created.
     */
    public static RtcVideoFragment newInstance() {
        return new RtcVideoFragment();
    }

    /**
     * The stored message is read when the view is bound, either in bindViews or later in
     * postWindow's callback.
     */
    public void bindV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /**
     * Must run before onCreateThisFragment. postWindow returns early while this field is null, and
     * the hang-up, gift and billing requests all dereference it.
     */
    public void bindRtcAnswerBean(MessageRtcAnswerBean messageRtcAnswerBean) {
        this.messageRtcAnswerBean = messageRtcAnswerBean;
    }

    /**
     * All binding happens here, so both bind methods must already have been called by this point.
     */
    @Override
    protected void onCreateThisFragment() {
        bindViews();
    }

    /**
     * The callback is registered before the view is configured, so it is already in place once the
     * call settings are applied.
     */
    private void bindViews() {
        viewRtcVideo = (ViewRtcVideo) findViewById(R.id.view_rtc_video);
        viewRtcVideo.setViewRtcVideoCallback(viewRtcVideoCallback);

        // Sex 1 binds the view at once. Any other value binds it once postWindow returns.
        // If no answer bean is bound, the view is never bound.
        if (ChuYuOlUserData.newInstance().getSex() == 1) {
            viewRtcVideo.bindViewRtcVideoSetting(v2TIMMessage, messageRtcAnswerBean);
        } else {
            postWindow();
        }
    }

    /**
     * Per-minute billing for sex 1. It posts the call id to the consume endpoint and compares two
     * string values from the answer; a failed request ends the call with this user as hanger.
     */
    private void postCallConsume() {
        // oneMinuteDownTimer sends every sex other than 2 here, so a user whose sex is neither 1
        // nor 2 returns at this guard and nothing happens on the timer.
        if (ChuYuOlUserData.newInstance().getSex() != 1) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("call_id", messageRtcAnswerBean.getCallId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postCallConsume(_mActivity, this, this, params, new HttpPostUtils.HttpCallBack<ConsumeBean.DataBean>() {
            @Override
            public void onSuccess(ConsumeBean.DataBean data) {
                // Both values arrive as strings. The comparison runs only when both are non-empty;
                // otherwise the tick ends without any effect.
                if (ObjectUtils.isNotEmpty(data.getSurplus_minutes()) &&
                        ObjectUtils.isNotEmpty(data.getVideo_examine())) {
                    // Worked example: surplus_minutes "2" and video_examine "3" parse to 2 and 3;
                    // since 3 > 2, the hint is sent with 2. Equal values send nothing.
                    int surplusMinute = Integer.valueOf(data.getSurplus_minutes());
                    int videoExamine = Integer.valueOf(data.getVideo_examine());
                    if (videoExamine > surplusMinute) {
                        sendSurplusMinutesNotEnoughHint(surplusMinute);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                postChatCloseCall(String.valueOf(ChuYuOlUserData.newInstance().getUserId()));
            }
        });
    }

    /**
     * Per-minute check for sex 2. It asks the server whether the call is over, and either is_over
     * equal to 1 or a failed request ends the call with the peer recorded as hanger.
     */
    private void postCheckCallConsume() {
        if (ChuYuOlUserData.newInstance().getSex() != 2) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("call_id", messageRtcAnswerBean.getCallId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postCheckCallConsume(
                _mActivity, params, this, this, new HttpPostUtils.HttpCallBack<CheckCallConsumeBean.DataBean>() {
            @Override
            public void onSuccess(CheckCallConsumeBean.DataBean data) {
                // Any is_over value other than 1 leaves the call running until the next tick.
                if (data.getIs_over() == 1) {
                    postChatCloseCall(messageRtcAnswerBean.getPeerUserId());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                postChatCloseCall(messageRtcAnswerBean.getPeerUserId());
            }
        });
    }

    /**
     * 通话时长不足
     */
    private void sendSurplusMinutesNotEnoughHint(int surplusMinutes) {
        // Builds a top-up hint carrying the surplus minutes as text and sends it to the peer
        // without waiting for a result, since all three send callbacks are empty. After that it
        // opens a recharge prompt for sex 1 only.
        MessageRtcLockHintBean messageRtcLockHintBean = new MessageRtcLockHintBean();
        messageRtcLockHintBean.setSurplusMinutes(String.valueOf(surplusMinutes));
        byte[] data =
                TimMessage.MessageCreate.createRtcTopUpHintEvent(messageRtcLockHintBean);
        String receiverId = messageRtcAnswerBean.getPeerUserId();
        // An empty peer id returns here, so the recharge prompt below is skipped as well as the
        // peer message.
        if (ObjectUtils.isEmpty(receiverId)) {
            ToastUtil.show("接收者ID异常");
            return;
        }
        TimManager.sendC2CCustomMessage(data, receiverId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onProgress(int progress) {

            }
        });

        // Only sex 1 sees the local recharge prompt. Other users who reach this method, for
        // example through surplusNotEnough, only send the peer message.
        if (ChuYuOlUserData.newInstance().getSex() == 1) {
            OperationHintDialog2 dialog = new OperationHintDialog2(_mActivity);
            // The count shown is one more than surplusMinutes: a surplus of 2 displays 3 in the
            // hint.
            String hint = "您的钻石已不足" + (surplusMinutes + 1) + "分钟" + "\n" + "请尽快充值";
            dialog.setPositiveClick("马上充值", () -> {
                // Uses start rather than startWithPop, so the wallet screen opens above the call
                // and this fragment stays in place.
                start(DiamondFragment.newInstance());
            });
            dialog.setNegativeClick("继续聊天");
            dialog.setHintMessage(hint);
            dialog.show();
        }
    }

    //发送赠送礼物
    private void postSendGift(MessageGiftBean messageGiftBean) {
        // Charges the gift on the server for this call and peer. The answer then leads to exactly
        // one of two outcomes: a questionnaire prompt, or the signed gift message sent to the
        // peer.
        JSONObject param = new JSONObject();
        try {
            param.put("call_id", messageRtcAnswerBean.getCallId());
            param.put("id", messageRtcAnswerBean.getPeerUserId());
            param.put("send_num", messageGiftBean.getGiftNum());
            param.put("gift_id", messageGiftBean.getGiftId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postSendGift(activity, this, this, param, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean data) {
                // A non-empty questionnaire_url takes precedence. In that branch no gift message
                // is sent from here and no gift animation plays.
                if (ObjectUtils.isNotEmpty(data) &&
                        ObjectUtils.isNotEmpty(data.getQuestionnaire_url())) {
                    //触发送礼物后的调查问卷
                    FillInQuestionnaireDialog fillInQuestionnaireDialog =
                            new FillInQuestionnaireDialog(_mActivity);
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener(viewId -> {
                        // Only the fill-out-now button opens the web questionnaire; any other
                        // button id does nothing here.
                        if (viewId == R.id.bt_fill_out_immediately) {
                            FillInQuestionnaireWebDialog fillInQuestionnaireWebDialog =
                                    new FillInQuestionnaireWebDialog(_mActivity);
                            fillInQuestionnaireWebDialog.bindReceiverId(String.valueOf(data.getReceiver_id()));
                            fillInQuestionnaireWebDialog.bindSupportFragment(RtcVideoFragment.this);
                            fillInQuestionnaireWebDialog.bindLink(data.getQuestionnaire_url());
                            fillInQuestionnaireWebDialog.show();
                        }
                    });
                    fillInQuestionnaireDialog.show();
                } else {
                    String receiverId = String.valueOf(data.getReceiver_id());
                    String msgTime = data.getMsg_time();
                    String msgSign = data.getMsg_sign();

                    // The server's time and signature must both be present. Each missing field
                    // shows its own toast and stops before anything is sent.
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
                    byte[] sendGiftMessageData = TimMessage.MessageCreate.createGiftMessage(messageGiftBean,
                            msgTime, msgSign);
                    // The gift message goes to the receiver id from the server answer, not to the
                    // peer id held in the answer bean.
                    TimManager.sendC2CCustomMessage(sendGiftMessageData, receiverId,
                            new V2TIMSendCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    // The animation and the EventBus echo run only after the IM
                                    // send succeeds. A send error shows its message.
                                    viewRtcVideo.showGiftAnimation(v2TIMMessage);
                                    // 更新界面显示增加礼物
                                    EventBus.getDefault().post(v2TIMMessage);
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    ToastUtil.show(desc);
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            });
                }
            }

            // A failed charge is silent: no toast appears and no message is sent.
            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 关闭通话
     */
    private void postChatCloseCall(String hangerId) {
        // Ends the call on the server for the given hanger. The hanger is this user's id on a
        // local hang-up or a billing error, and the peer's id on a remote hang-up or a failed
        // over-check. exitRoom runs whether the request succeeds or fails.
        JSONObject param = new JSONObject();
        try {
            param.put("call_id", messageRtcAnswerBean.getCallId());
            param.put("is_timeout", String.valueOf(0));
            param.put("hanger_id", hangerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postCloseCall(activity, this, this, param,
                new HttpPostUtils.HttpCallBack<CloseCallBean.DataBean>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Without close data, exitRoom skips the hang-up record and goes straight
                        // to the clearing screen.
                        exitRoom();
                    }

                    @Override
                    public void onSuccess(CloseCallBean.DataBean data) {
                        // Stored before exitRoom runs because exitRoom reads the field rather than
                        // taking the data as a parameter.
                        closeCallBean = data;
                        exitRoom();
                    }
                });
    }

    /**
     * Leaves the call. When close data is present, it posts a hang-up record built from the answer
     * bean and the view's timer text, signed with the close data. When close data is missing, or
     * the time, signature or receiver is empty, it opens the clearing screen directly.
     */
    private void exitRoom() {
        if (ObjectUtils.isNotEmpty(closeCallBean)) {
            //发送结束通话的自定义消息
            MessageRtcHangUpBean messageRtcHangUpBean = new MessageRtcHangUpBean();
            messageRtcHangUpBean.setSelectRtcType(messageRtcAnswerBean.getSelectRtcType());
            messageRtcHangUpBean.setPeerUserId(messageRtcAnswerBean.getPeerUserId());
            messageRtcHangUpBean.setIsFollow(messageRtcAnswerBean.getIsFollow());
            messageRtcHangUpBean.setCallFee(messageRtcAnswerBean.getCallFee());
            messageRtcHangUpBean.setCallId(messageRtcAnswerBean.getCallId());
            // The recorded duration is whatever the view's timer text shows at this moment, before
            // the clearing screen stops local audio.
            messageRtcHangUpBean.setTime(viewRtcVideo.getTimerText());

            String receiverId = messageRtcAnswerBean.getPeerUserId();
            String msgSign = closeCallBean.getMsg_sign();
            String msgTime = closeCallBean.getMsg_time();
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
            if (ObjectUtils.isEmpty(receiverId)) {
                ToastUtil.show("接收者ID异常");
                startClearingFragment();
                return;
            }
            JSONObject param = new JSONObject();
            try {
                // The call type selects the message type. A type other than "audio" or "video"
                // leaves message_type unset while the other fields are still filled.
                switch (messageRtcAnswerBean.getSelectRtcType()) {
                    case "audio":
                        param.put("message_type", "RTC_EVENT_HANGUP_AUDIO");
                        break;
                    case "video":
                        param.put("message_type", "RTC_EVENT_HANGUP_VIDEO");
                        break;
                }
                param.put("to_id", messageRtcAnswerBean.getPeerUserId());
                // The bean is converted to JSON with Gson and parsed again, so it nests as a JSON
                // object instead of a quoted string.
                param.put("message_content",
                        new JSONObject(GsonUtils.toJson(messageRtcHangUpBean)));
                param.put("message_sign", msgSign);
                param.put("message_time", msgTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result of this request is ignored in both callbacks. The clearing screen opens
            // once it is answered: closing this screen before cancels the request with it.
            HttpPostUtils.Chat.postCustomMsg(this, param,
                    new HttpPostUtils.HttpCallBack<String>() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            startClearingFragment();
                        }

                        @Override
                        public void onSuccess(String data) {
                            startClearingFragment();
                        }
                    });
            // The return stops the final startClearingFragment from running as well; on this
            // branch the request callbacks open the clearing screen instead.
            return;
        }
        // Reached when postCloseCall failed, so no hang-up record is sent.
        startClearingFragment();
    }

    /**
     * Fetches chat-window data for the peer, which holds the contact prices and unlocked flags
     * used by the share dialog. It binds the view whether the request succeeds or fails, but only
     * success sets chatWindowBean.
     */
    private void postWindow() {
        // Without an answer bean there is no peer to ask about, and the view is never bound.
        if (messageRtcAnswerBean == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("receiver_id", messageRtcAnswerBean.getPeerUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postWindow(_mActivity, this, this,
                params, new HttpPostUtils.HttpCallBack<ChatWindowBean.DataBean>() {
                    @Override
                    public void onSuccess(ChatWindowBean.DataBean windowBean) {
                        chatWindowBean = windowBean;
                        viewRtcVideo.bindViewRtcVideoSetting(v2TIMMessage, messageRtcAnswerBean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        viewRtcVideo.bindViewRtcVideoSetting(v2TIMMessage, messageRtcAnswerBean);
                    }
                });
    }

    //添加关注
    private void postAddFollow() {
        // Follows the peer. An answer whose is_follow is not 1 shows a failure toast, and a
        // request error is silent.
        JSONObject params = new JSONObject();
        try {
            params.put("id", messageRtcAnswerBean.getPeerUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postAddFollow(_mActivity, this, this, params, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
            @Override
            public void onSuccess(FollowBean.DataBean data) {
                if (data.getIs_follow() != 1) {
                    ToastUtil.show(R.string.follow_failed);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    //接收到索要礼物的弹窗
    private void openRequestGiftDialog(V2TIMMessage v2TIMMessage) {
        // Decodes in two steps: the custom element bytes, read with the platform default charset,
        // become a MessageCommonBean, whose messageContent string is then parsed again as the gift
        // bean.
        MessageGiftBean messageGiftBean = GsonUtils.fromJson(GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem()
                .getData()), MessageCommonBean.class).getMessageContent(), MessageGiftBean.class);
        // Creates the shared dialog on first use. If an earlier request or contact notice is still
        // showing, it is closed first, so the new content replaces it.
        if (ObjectUtils.isEmpty(receiveMadamRequestDialog)) {
            receiveMadamRequestDialog = new ReceiveMadamRequestDialog(_mActivity);
        } else if (receiveMadamRequestDialog.isShowing()) {
            receiveMadamRequestDialog.dismiss();
            receiveMadamRequestDialog.cancel();
        }

        receiveMadamRequestDialog.setHintMessage("赏赐她" + messageGiftBean.getGiftNum() +
                messageGiftBean.getGiftUnit() + messageGiftBean.getGiftName() + "增加感情");
        receiveMadamRequestDialog.setContactType(R.mipmap.icon_request_text);
        receiveMadamRequestDialog.setAvatarUrl(v2TIMMessage.getFaceUrl());
        receiveMadamRequestDialog.setNickName(v2TIMMessage.getNickName());
        receiveMadamRequestDialog.setPositiveText("立即打赏");
        receiveMadamRequestDialog.setNegativeText("下次吧");

        // Cost is unit price times count, both parsed from strings: a price of 10 and a count of 3
        // put 30 in the price hint.
        int money = Integer.valueOf(messageGiftBean.getGiftPrice()) *
                Integer.valueOf(messageGiftBean.getGiftNum());
        receiveMadamRequestDialog.setHintPriceMessage("您需要花费" + money + "个钻石");

        receiveMadamRequestDialog.setReceiveMadamRequestDialogCallback(
                new ReceiveMadamRequestDialog.ReceiveMadamRequestDialogCallback() {
                    @Override
                    public void clickPositive() {
                        // Accepting goes through the same postSendGift path as a gift chosen in
                        // the gift dialog.
                        postSendGift(messageGiftBean);
                    }

                    @Override
                    public void clickNegative() {
                        //发送残忍拒绝的自定义消息
                        String receiverId = messageRtcAnswerBean.getPeerUserId();
                        if (ObjectUtils.isEmpty(receiverId)) {
                            ToastUtil.show("接收者ID异常");
                            return;
                        }
                        byte[] data =
                                TimMessage.MessageCreate.createDeclineRequestGiftMessage();
                        TimManager.sendC2CCustomMessage(data, receiverId, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                //消息回显
                                EventBus.getDefault().post(v2TIMMessage);
                            }

                            @Override
                            public void onError(int code, String desc) {
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    }
                });
        receiveMadamRequestDialog.show();
    }

    /**
     * Replaces this fragment with the clearing screen: sex 2 opens RtcFragmentMadamClearing and
     * any other value opens RtcFragmentManClearing. It then stops the view's local audio.
     */
    private void startClearingFragment() {
        if (ChuYuOlUserData.newInstance().getSex() == 2) {
            startWithPop(RtcFragmentMadamClearing.newInstance(messageRtcAnswerBean));
        } else {
            startWithPop(RtcFragmentManClearing.newInstance(messageRtcAnswerBean));
        }
        viewRtcVideo.stopLocalAudio();
    }

    //切换联系方式
    private void switchContactType(V2TIMMessage v2TIMMessage) {
        // Shows a contact the peer shared. The outer message type picks the icon and hint, and the
        // inner content says whether the contact is already unlocked and what it costs.
        MessageCommonBean messageCommonBean =
                GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()),
                        MessageCommonBean.class);
        MessageSendContactBean messageSendContactBean =
                GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageSendContactBean.class);
        if (ObjectUtils.isEmpty(receiveMadamRequestDialog)) {
            receiveMadamRequestDialog = new ReceiveMadamRequestDialog(_mActivity);
        } else if (receiveMadamRequestDialog.isShowing()) {
            receiveMadamRequestDialog.dismiss();
            receiveMadamRequestDialog.cancel();
        }

        // An unlocked contact shows an empty price hint; otherwise the fee is shown, so a checkFee
        // of 20 reads as 20 diamonds.
        String hintPriceMessage = messageSendContactBean.isCheck() ? "" :
                "您需要花费" + messageSendContactBean.getCheckFee() + "钻石";
        receiveMadamRequestDialog.setHintPriceMessage(hintPriceMessage);

        // An unlisted message type leaves the icon and hint from the previous use of the shared
        // dialog.
        switch (messageCommonBean.getMessageType()) {
            case "SEND_QQ_MESSAGE":
                receiveMadamRequestDialog.setContactType(R.mipmap.icon_white_qq);
                receiveMadamRequestDialog.setHintMessage("偷偷给您说我的QQ号");
                break;
            case "SEND_PHONE_MESSAGE":
                receiveMadamRequestDialog.setContactType(R.mipmap.icon_white_phone);
                receiveMadamRequestDialog.setHintMessage("偷偷给您说我的手机号");
                break;
            case "SEND_WE_CHAT_MESSAGE":
                receiveMadamRequestDialog.setContactType(R.mipmap.icon_white_we_chat);
                receiveMadamRequestDialog.setHintMessage("偷偷给您说我的微信号");
                break;
        }
        receiveMadamRequestDialog.setAvatarUrl(v2TIMMessage.getFaceUrl());
        receiveMadamRequestDialog.setNickName(v2TIMMessage.getNickName());
        receiveMadamRequestDialog.setPositiveText("立即查看");
        receiveMadamRequestDialog.setNegativeText("下次吧");

        receiveMadamRequestDialog.setReceiveMadamRequestDialogCallback(
                new ReceiveMadamRequestDialog.ReceiveMadamRequestDialogCallback() {
                    @Override
                    public void clickPositive() {
                        // Each SEND_ type maps to its matching SEE_ type for the lookup. Unlisted
                        // types do nothing when the positive button is pressed.
                        switch (messageCommonBean.getMessageType()) {
                            case "SEND_WE_CHAT_MESSAGE":
                                sendSeeContactTypeMessage("SEE_WE_CHAT_MESSAGE");
                                break;
                            case "SEND_QQ_MESSAGE":
                                sendSeeContactTypeMessage("SEE_QQ_MESSAGE");
                                break;
                            case "SEND_PHONE_MESSAGE":
                                sendSeeContactTypeMessage("SEE_PHONE_MESSAGE");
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
     * Asks the server for the peer's contact of the given type and prepares the matching signed
     * message. Both are handed to a warning notice, and nothing is sent until the user
     * acknowledges that notice.
     */
    private void sendSeeContactTypeMessage(String contactType) {
        JSONObject param = new JSONObject();
        try {
            param.put("id", messageRtcAnswerBean.getPeerUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postSeeContact(activity, this, this, param, contactType,
                new HttpPostUtils.HttpCallBack<SeeContact.DataBean>() {
                    @Override
                    public void onSuccess(SeeContact.DataBean data) {
                        String contactWay;
                        String contactLabel;
                        // Any type other than SEE_WE_CHAT_MESSAGE or SEE_PHONE_MESSAGE falls back
                        // to the QQ contact, both here and when the message is chosen below.
                        switch (contactType) {
                            case "SEE_WE_CHAT_MESSAGE":
                                contactWay = data.getContact_wechat();
                                contactLabel = "微信";
                                break;
                            case "SEE_PHONE_MESSAGE":
                                contactWay = data.getContact_tel();
                                contactLabel = "手机";
                                break;
                            default:
                                contactWay = data.getContact_qq();
                                contactLabel = "QQ";
                                break;
                        }
                        String msgTime = data.getMsg_time();
                        String msgSign = data.getMsg_sign();
                        //待发送的
                        byte[] sendMessageData;

                        // These checks run before the contact dialog is created or filled, so a
                        // missing time or signature leaves no dialog behind.
                        if (ObjectUtils.isEmpty(msgTime)) {
                            ToastUtil.show("消息时间异常");
                            return;
                        }
                        if (ObjectUtils.isEmpty(msgSign)) {
                            ToastUtil.show("消息签名异常");
                            return;
                        }
                        //重新组装
                        if (ObjectUtils.isEmpty(contactInformationDialog)) {
                            contactInformationDialog = new ContactInformationDialog(_mActivity);
                        }
                        switch (contactType) {
                            case "SEE_WE_CHAT_MESSAGE":
                                sendMessageData = TimMessage.MessageCreate.createSeeWeChatMessage(msgTime, msgSign);
                                contactInformationDialog.setContact(contactWay);
                                contactInformationDialog.setTitle("微信号");
                                break;
                            case "SEE_PHONE_MESSAGE":
                                sendMessageData = TimMessage.MessageCreate.createSeePhoneMessage(msgTime, msgSign);
                                contactInformationDialog.setContact(contactWay);
                                contactInformationDialog.setTitle("手机号");
                                break;
                            default:
                                sendMessageData = TimMessage.MessageCreate.createSeeQQMessage(msgTime, msgSign);
                                contactInformationDialog.setContact(contactWay);
                                contactInformationDialog.setTitle("ＱＱ号");
                                break;
                        }
                        // The warning names the contact channel chosen above and is shown by
                        // openNoticeDialog.
                        String hint = ToolsStringBuffer.getString(
                                "您将离开平台，与用户在", contactLabel,
                                "联系，请谨防对方利用恋爱、裸聊、约炮等名义诈骗！");
                        openNoticeDialog(contactInformationDialog, sendMessageData, hint);

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * The warning shows only its positive button. Acknowledging it sends the prepared message to
     * the peer, posts it on EventBus and only then reveals the contact dialog, so a failed send
     * keeps the contact hidden.
     */
    private void openNoticeDialog(ContactInformationDialog contactInformationDialog, byte[] data, String hint) {
        OperationHintDialog dialog = new OperationHintDialog(_mActivity);
        dialog.setPositiveClick("知道了", () -> {
            TimManager.sendC2CCustomMessage(data, messageRtcAnswerBean.getPeerUserId(),
                    new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            EventBus.getDefault().post(v2TIMMessage);
                            contactInformationDialog.show();
                        }

                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    });
        });
        dialog.setNegativeVisibility(View.GONE);
        dialog.setLineVisibility(View.GONE);
        dialog.setHintMessage(hint);
        dialog.show();
    }

    /**
     * Opens only when chat-window data exists. Without it, as after a failed postWindow, the share
     * button does nothing.
     */
    private void openSendContactTypeDialog() {
        if (ObjectUtils.isNotEmpty(chatWindowBean)) {
            SendContactTypeDialog dialog = new SendContactTypeDialog(_mActivity, chatWindowBean);
            dialog.sendContactTypeClick(viewId -> {
                switch (viewId) {
                    case R.id.iv_send_contact_wechat:
                        sendContactTypeMessage("SEND_WE_CHAT_MESSAGE");
                        break;
                    case R.id.iv_send_contact_qq:
                        sendContactTypeMessage("SEND_QQ_MESSAGE");
                        break;
                    case R.id.iv_send_contact_phone_number:
                        sendContactTypeMessage("SEND_PHONE_MESSAGE");
                        break;
                }
                // The picker closes after any tap, including ids outside the three handled ones.
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    //主动分享联系方式
    private void sendContactTypeMessage(String messageType) {
        // Shares this user's contact with the peer. The server returns the time and signature, and
        // the fee and unlocked flag for the chosen type come from chatWindowBean, so the message
        // tells the peer the price it will see.
        String receiverId = messageRtcAnswerBean.getPeerUserId();
        JSONObject param = new JSONObject();
        try {
            param.put("receiver_id", receiverId);
            param.put("msg_type", messageType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postSendMsg(activity, this, this, param, new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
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

                //组装数据并发送
                byte[] sendMessageData;
                switch (messageType) {
                    case "SEND_WE_CHAT_MESSAGE":
                        messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_wechat_diamond());
                        // The contact counts as unlocked only when the window flag equals 1.
                        messageSendContactBean.setCheck(1 == chatWindowBean.getIs_see_contact_wechat());
                        sendMessageData = TimMessage.MessageCreate.createSendWeChatMessage(
                                messageSendContactBean, msgTime, msgSign);
                        break;
                    case "SEND_PHONE_MESSAGE":
                        messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_tel_diamond());
                        messageSendContactBean.setCheck(1 == chatWindowBean.getIs_see_contact_tel());
                        sendMessageData = TimMessage.MessageCreate.createSendPhoneMessage(
                                messageSendContactBean, msgTime, msgSign);
                        break;
                    // Any type other than WeChat or phone builds a QQ message.
                    default:
                        messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_qq_diamond());
                        messageSendContactBean.setCheck(1 == chatWindowBean.getIs_see_contact_qq());
                        sendMessageData = TimMessage.MessageCreate.createSendQQMessage(
                                messageSendContactBean, msgTime, msgSign);
                        break;
                }
                // The share is sent without any follow-up: unlike gifts or declines, nothing is
                // posted on EventBus and errors are silent.
                TimManager.sendC2CCustomMessage(sendMessageData, receiverId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * The single callback given to the view in bindViews. Every view event reaches this fragment
     * through one of its methods.
     */
    private final ViewRtcVideo.ViewRtcVideoCallback viewRtcVideoCallback =
            new ViewRtcVideo.ViewRtcVideoCallback() {

                @Override
                public void clickFollow() {
                    //添加关注
                    postAddFollow();
                }

                @Override
                public void clickGift() {
                    //送礼物的弹窗
                    SendGiftDialog2 sendGiftDialog2 = new SendGiftDialog2(
                            RtcVideoFragment.this);
                    // The gift dialog closes as soon as a gift is picked, before the server
                    // answers the charge.
                    sendGiftDialog2.setSendGiftListener(messageGiftBean -> {
                        postSendGift(messageGiftBean);
                        sendGiftDialog2.dismiss();
                    });
                    sendGiftDialog2.show();
                }

                @Override
                public void clickSendContact() {
                    //打开分享联系方式弹窗
                    if (ChuYuOlUserData.newInstance().getSex() == 2) {
                        openSendContactTypeDialog();
                    }
                }

                @Override
                public void receiveRequestGift(V2TIMMessage v2TIMMessage) {
                    openRequestGiftDialog(v2TIMMessage);
                }

                @Override
                public void clickRequestGift() {
                    //索要礼物
                    if (ChuYuOlUserData.newInstance().getSex() == 2) {
                        new RequestGiftListDialog(_mActivity, RtcVideoFragment.this,
                                RtcVideoFragment.this, messageRtcAnswerBean.getPeerUserId()).show();
                    }
                }

                @Override
                public void peerUserHangup() {
                    //取消本次音视频通话
                    String peerUserId = messageRtcAnswerBean.getPeerUserId();
                    postChatCloseCall(peerUserId);
                }

                @Override
                public void thisUserHangup() {
                    //我不想继续当前音视频通话了
                    OperationHintDialog dialog = new OperationHintDialog(context);
                    dialog.setHintMessage("不要离开，初次相遇也是一种缘分哦");
                    dialog.setNegativeClick("狠心离开", () -> {
                        //点击取消弹窗响应
                        int userId = ChuYuOlUserData.newInstance().getUserId();
                        postChatCloseCall(String.valueOf(userId));
                    });
                    dialog.setPositiveClick("继续聊聊", () -> {
                        //点击确认，去继续聊天
                        dialog.dismiss();
                    });
                    dialog.show();
                }
                @Override
                public void surplusNotEnough() {
                    //余额不足
                    int surplusMinutes = Integer.valueOf(messageRtcAnswerBean.getSurplusMinutes());
                    sendSurplusMinutesNotEnoughHint(surplusMinutes);
                }

                @Override
                public void oneMinuteDownTimer() {
                    //一分钟倒计时回调处理逻辑
                    if (ChuYuOlUserData.newInstance().getSex() == 2) {
                        postCheckCallConsume();
                    } else {
                        postCallConsume();
                    }
                }

                @Override
                public void receiveContactType(V2TIMMessage v2TIMMessage) {
                    //获取到联系方式的信息去请求并打开弹窗
                    switchContactType(v2TIMMessage);
                }
            };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        // The layout must contain view_rtc_video, which bindViews looks up.
        return R.layout.fragment_rtc_video;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes back presses, so the call can only be left through the hang-up
        // paths.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes and drops both cached dialogs so that any later use builds fresh ones, then
        // releases the call view.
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
        if (ObjectUtils.isNotEmpty(viewRtcVideo)) {
            viewRtcVideo.releaseViewRtcVideo();
        }
    }
}
