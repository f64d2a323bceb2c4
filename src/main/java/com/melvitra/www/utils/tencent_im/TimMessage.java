/*
 * Builds the JSON payloads for the chat's custom messages and reads the length of local audio
 * files. Each creator in MessageCreate fills a fresh MessageCommonBean with a fixed type string,
 * puts the inner bean's own JSON into the content field, sometimes adds a time and sign, and then
 * serializes the wrapper again. The byte[] forms hand the serialized wrapper back to the caller.
 * The V2TIMMessage forms pass the same bytes to the Tencent IM message manager, which creates a
 * custom message without sending it. A reader therefore decodes the wrapper first and then parses
 * its content string as a second JSON document chosen by the type. MessageUtils opens a file with
 * MediaPlayer to get its duration in whole seconds.
 */
package com.melvitra.www.utils.tencent_im;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.entity.chat.CustomUserInfo;
import com.melvitra.www.entity.message.MessageAudioBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageImageBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.entity.message.MessageRtcCancelBean;
import com.melvitra.www.entity.message.MessageRtcDeclineBean;
import com.melvitra.www.entity.message.MessageRtcHangUpBean;
import com.melvitra.www.entity.message.MessageRtcLaunchBean;
import com.melvitra.www.entity.message.MessageRtcLockHintBean;
import com.melvitra.www.entity.message.MessageSendContactBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.message.MessageTimeBean;
import com.melvitra.www.entity.message.MessageVideoBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.IOException;

/**
 * 消息工具类
 */
public class TimMessage {

    /**
     * Stateless static factories, one per message type. The type string set in each one is the
     * only thing a receiver has to pick the content bean, so a string changed here must change on
     * the reading side too.
     */
    public static final class MessageCreate {

        /**
         * 创建系统消息
         *
         * @param messageBean
         * @return
         */
        public static final String createSystemMessage(SearchHiBean.DataBean messageBean) {
            // Copies content, time and sign from the server's data bean unchanged, and returns the
            // JSON as a String rather than as bytes like most other creators. A null messageBean
            // throws NullPointerException on the first getter.
            MessageCommonBean messageCommonBean = new MessageCommonBean();
            messageCommonBean.setMessageType("SYSTEM_MESSAGE");
            messageCommonBean.setMessageContent(messageBean.getMessage_content());
            messageCommonBean.setMessageTime(messageBean.getMessage_time());
            messageCommonBean.setMessageSign(messageBean.getMessage_sign());

            return GsonUtils.toJson(messageCommonBean);
        }


        /**
         * 创建女方用户信息
         *
         * @param userInfo
         * @return
         */
        public static final byte[] createGirlUserMessage(CustomUserInfo userInfo, String time, String sign) {
            MessageCommonBean messageCommonBean = new MessageCommonBean();
            messageCommonBean.setMessageType("MESSAGE_USER_INFO");
            // The user info is serialized on its own and stored as a string, so it sits as escaped
            // JSON inside the outer JSON and must be parsed a second time after the wrapper.
            messageCommonBean.setMessageContent(GsonUtils.toJson(userInfo));
            messageCommonBean.setMessageSign(sign);
            messageCommonBean.setMessageTime(time);

            // getBytes() with no argument uses the platform default charset, which on Android is
            // UTF-8, so the decoding side must use UTF-8 for non-ASCII text to survive.
            return GsonUtils.toJson(messageCommonBean).getBytes();
        }


        /**
         * 创建文本消息
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createTextMessage(String sign, String time, MessageTextBean messageBean) {
            // The byte[] text overload takes sign before time, while the image and video overloads
            // take time before sign and most others put both after the bean. Callers must match
            // each signature's order, because both arguments are Strings and a swap still
            // compiles.
            MessageCommonBean MessageCommonBean = new MessageCommonBean();
            MessageCommonBean.setMessageType("TEXT_MESSAGE");
            MessageCommonBean.setMessageContent(GsonUtils.toJson(messageBean));
            MessageCommonBean.setMessageTime(time);
            MessageCommonBean.setMessageSign(sign);

            return GsonUtils.toJson(MessageCommonBean).getBytes();
        }

        /**
         * 创建文本消息
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createTextMessage(MessageTextBean messageBean) {
            // This overload sets neither time nor sign. Only the byte[] overloads carry them, so a
            // reader must accept a wrapper where both are absent.
            MessageCommonBean MessageCommonBean = new MessageCommonBean();
            MessageCommonBean.setMessageType("TEXT_MESSAGE");
            MessageCommonBean.setMessageContent(GsonUtils.toJson(messageBean));

            // createCustomMessage stores these bytes as the custom element's data. The returned
            // message still has to be sent through the message manager elsewhere.
            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(MessageCommonBean).getBytes());
        }

        /**
         * 创建图片消息
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createImageMessage(String time, String sign, MessageImageBean messageBean) {
            MessageCommonBean MessageCommonBean = new MessageCommonBean();
            MessageCommonBean.setMessageType("IMAGE_MESSAGE");
            MessageCommonBean.setMessageContent(GsonUtils.toJson(messageBean));
            MessageCommonBean.setMessageTime(time);
            MessageCommonBean.setMessageSign(sign);

            return GsonUtils.toJson(MessageCommonBean).getBytes();
        }

        /**
         * 创建图片消息
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createImageMessage(MessageImageBean messageBean) {
            MessageCommonBean MessageCommonBean = new MessageCommonBean();
            MessageCommonBean.setMessageType("IMAGE_MESSAGE");
            MessageCommonBean.setMessageContent(GsonUtils.toJson(messageBean));

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(MessageCommonBean).getBytes());
        }

        /**
         * 创建图片消息
         *
         * @param imagePath
         * @return
         */
        public static final V2TIMMessage createImageMessage(String imagePath) {
            // Unlike the other image creators, this builds the SDK's native image message from a
            // local file path instead of an IMAGE_MESSAGE JSON wrapper, so a receiver gets an
            // image element with no custom data.
            return V2TIMManager.getMessageManager().createImageMessage(imagePath);
        }

        /**
         * 创建视频消息
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createVideoMessage(String time, String sign, MessageVideoBean messageBean) {
            MessageCommonBean MessageCommonBean = new MessageCommonBean();
            // Same wrapper layout as the image form, with only the type string and the content
            // bean differing.
            MessageCommonBean.setMessageType("VIDEO_MESSAGE");
            MessageCommonBean.setMessageContent(GsonUtils.toJson(messageBean));
            MessageCommonBean.setMessageTime(time);
            MessageCommonBean.setMessageSign(sign);

            return GsonUtils.toJson(MessageCommonBean).getBytes();
        }

        /**
         * 创建视频消息
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createVideoMessage(MessageVideoBean messageBean) {
            MessageCommonBean MessageCommonBean = new MessageCommonBean();
            MessageCommonBean.setMessageType("VIDEO_MESSAGE");
            MessageCommonBean.setMessageContent(GsonUtils.toJson(messageBean));

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(MessageCommonBean).getBytes());
        }

        /**
         * 创建音视频通话请求
         *
         * @param rtcLaunchBean
         * @return
         */
        public static final byte[] createRtcLaunchEvent(MessageRtcLaunchBean rtcLaunchBean, String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();

            // The RTC type string picks the wrapper type, for example "audio" gives
            // RTC_EVENT_LAUNCH_AUDIO. Any other value matches no case and leaves the type unset. A
            // null value makes the String switch throw NullPointerException.
            switch (rtcLaunchBean.getSelectRtcType()) {
                case "audio":
                    messageBean.setMessageType("RTC_EVENT_LAUNCH_AUDIO");
                    break;
                case "video":
                    messageBean.setMessageType("RTC_EVENT_LAUNCH_VIDEO");
                    break;
            }

            messageBean.setMessageContent(GsonUtils.toJson(rtcLaunchBean));
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建音视频通话拒绝
         *
         * @param declineBean
         * @return
         */
        public static final byte[] createRtcDeclineEvent(MessageRtcDeclineBean declineBean, String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();

            // Same audio/video split as the launch event, giving the DECLINE types. Values other
            // than "audio" or "video" leave the type unset.
            switch (declineBean.getSelectRtcType()) {
                case "audio":
                    messageBean.setMessageType("RTC_EVENT_DECLINE_AUDIO");
                    break;
                case "video":
                    messageBean.setMessageType("RTC_EVENT_DECLINE_VIDEO");
                    break;
            }

            messageBean.setMessageContent(GsonUtils.toJson(declineBean));
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建音视频通话取消
         *
         * @param cancelBean
         * @return
         */
        public static final byte[] createRtcCancelEvent(MessageRtcCancelBean cancelBean, String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Same split again, giving the CANCEL types. Content, sign and time are set whichever
            // branch runs.
            switch (cancelBean.getSelectRtcType()) {
                case "audio":
                    messageBean.setMessageType("RTC_EVENT_CANCEL_AUDIO");
                    break;
                case "video":
                    messageBean.setMessageType("RTC_EVENT_CANCEL_VIDEO");
                    break;
            }
            messageBean.setMessageContent(GsonUtils.toJson(cancelBean));
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);
            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建音视频通话接受
         *
         * @param answerBean
         * @return
         */
        public static final byte[] createRtcAnswerEvent(MessageRtcAnswerBean answerBean, String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();
            // The answer event has one type for both audio and video calls. A receiver must read
            // the call kind from the content bean, not from the wrapper type.
            messageBean.setMessageType("RTC_EVENT_ANSWER");
            messageBean.setMessageContent(GsonUtils.toJson(answerBean));
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建音视频通话挂断
         *
         * @param hangUpBean
         * @return
         */
        public static final byte[] createRtcHangupEvent(MessageRtcHangUpBean hangUpBean, String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();

            // Same split as the other RTC events, giving the HANGUP types.
            switch (hangUpBean.getSelectRtcType()) {
                case "audio":
                    messageBean.setMessageType("RTC_EVENT_HANGUP_AUDIO");
                    break;
                case "video":
                    messageBean.setMessageType("RTC_EVENT_HANGUP_VIDEO");
                    break;
            }

            messageBean.setMessageContent(GsonUtils.toJson(hangUpBean));
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建Rtc充值提示事件
         *
         * @param rtcLockHintBean
         * @return
         */
        public static final byte[] createRtcTopUpHintEvent(MessageRtcLockHintBean rtcLockHintBean) {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Carries content but no time or sign, unlike the other RTC events.
            messageBean.setMessageType("RTC_EVENT_LOCK_HINT");
            messageBean.setMessageContent(GsonUtils.toJson(rtcLockHintBean));

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建拒绝提供礼物申请消息
         *
         * @return
         */
        public static final byte[] createDeclineRequestGiftMessage() {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Only the type is set. There is no content, time or sign, so the payload is the
            // wrapper with just its type.
            messageBean.setMessageType("DECLINE_REQUEST_GIFT_MESSAGE");

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建查看微信
         *
         * @param time
         * @param sign
         * @return
         */
        public static final byte[] createSeeWeChatMessage(String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Carries type, sign and time but no content. The matching send message at 347 is the
            // one that carries the contact bean.
            messageBean.setMessageType("SEE_WE_CHAT_MESSAGE");
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建发送微信
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createSendWeChatMessage(MessageSendContactBean messageBean) {
            // The V2TIMMessage form of SEND_WE_CHAT_MESSAGE leaves time and sign unset. The byte[]
            // overload below builds the same type with both filled.
            MessageCommonBean messageBean1 = new MessageCommonBean();
            messageBean1.setMessageType("SEND_WE_CHAT_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(messageBean1).getBytes());
        }

        /**
         * 创建发送微信
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createSendWeChatMessage(MessageSendContactBean messageBean, String time, String sign) {
            MessageCommonBean messageBean1 = new MessageCommonBean();
            messageBean1.setMessageType("SEND_WE_CHAT_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));
            messageBean1.setMessageSign(sign);
            messageBean1.setMessageTime(time);

            return GsonUtils.toJson(messageBean1).getBytes();
        }

        /**
         * 创建查看电话
         *
         * @param time
         * @param sign
         * @return
         */
        public static final byte[] createSeePhoneMessage(String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Same layout as the other see-request messages: type, sign and time, no content.
            messageBean.setMessageType("SEE_PHONE_MESSAGE");
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建发送电话
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createSendPhoneMessage(MessageSendContactBean messageBean) {
            // The V2TIMMessage form without time or sign, as with the other send-contact pairs.
            MessageCommonBean messageBean1 = new MessageCommonBean();
            messageBean1.setMessageType("SEND_PHONE_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(messageBean1).getBytes());
        }

        /**
         * 创建发送电话
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createSendPhoneMessage(MessageSendContactBean messageBean, String time, String sign) {
            // The byte[] form, identical to the one above plus sign and time.
            MessageCommonBean messageBean1 = new MessageCommonBean();
            messageBean1.setMessageType("SEND_PHONE_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));
            messageBean1.setMessageSign(sign);
            messageBean1.setMessageTime(time);

            return GsonUtils.toJson(messageBean1).getBytes();
        }

        /**
         * 创建查看QQ
         *
         * @param time
         * @param sign
         * @return
         */
        public static final byte[] createSeeQQMessage(String time, String sign) {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Same layout as the other see-request messages, differing only in type string.
            messageBean.setMessageType("SEE_QQ_MESSAGE");
            messageBean.setMessageSign(sign);
            messageBean.setMessageTime(time);

            return GsonUtils.toJson(messageBean).getBytes();
        }

        /**
         * 创建发送QQ
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createSendQQMessage(MessageSendContactBean messageBean) {
            // Unsigned V2TIMMessage form. It shares MessageSendContactBean with the phone and
            // other contact send messages, so only the type tells them apart.
            MessageCommonBean messageBean1 = new MessageCommonBean();
            messageBean1.setMessageType("SEND_QQ_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(messageBean1).getBytes());
        }

        /**
         * 创建发送QQ
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createSendQQMessage(MessageSendContactBean messageBean, String time, String sign) {
            // Signed byte[] form of the same type.
            MessageCommonBean messageBean1 = new MessageCommonBean();
            messageBean1.setMessageType("SEND_QQ_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));
            messageBean1.setMessageSign(sign);
            messageBean1.setMessageTime(time);

            return GsonUtils.toJson(messageBean1).getBytes();
        }

        /**
         * 创建礼物消息
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createGiftMessage(MessageGiftBean messageBean, String time, String sign) {
            MessageCommonBean messageCommonBean1 = new MessageCommonBean();
            // The gift and request-gift messages take the same MessageGiftBean and differ only in
            // type string, so a reader must branch on the type to tell a sent gift from a request.
            messageCommonBean1.setMessageType("GIFT_MESSAGE");
            messageCommonBean1.setMessageContent(GsonUtils.toJson(messageBean));
            messageCommonBean1.setMessageSign(sign);
            messageCommonBean1.setMessageTime(time);

            return GsonUtils.toJson(messageCommonBean1).getBytes();
        }

        /**
         * 创建索要礼物消息
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createRequestGiftMessage(MessageGiftBean messageBean, String time, String sign) {
            MessageCommonBean messageCommonBean1 = new MessageCommonBean();
            // Same fields as the gift message above under REQUEST_GIFT_MESSAGE.
            messageCommonBean1.setMessageType("REQUEST_GIFT_MESSAGE");
            messageCommonBean1.setMessageContent(GsonUtils.toJson(messageBean));
            messageCommonBean1.setMessageSign(sign);
            messageCommonBean1.setMessageTime(time);

            return GsonUtils.toJson(messageCommonBean1).getBytes();
        }

        /**
         * 创建语音消息
         *
         * @param messageBean
         * @return
         */
        public static final byte[] createAudioMessage(MessageAudioBean messageBean, String time, String sign) {
            MessageCommonBean messageBean1 = new MessageCommonBean();
            // The byte[] audio form carries sign and time. The overload below builds the same type
            // without them.
            messageBean1.setMessageType("AUDIO_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));
            messageBean1.setMessageSign(sign);
            messageBean1.setMessageTime(time);

            return GsonUtils.toJson(messageBean1).getBytes();
        }


        /**
         * 创建语音消息
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createAudioMessage(MessageAudioBean messageBean) {
            // The V2TIMMessage audio form has no time or sign, like the other single-bean
            // creators.
            MessageCommonBean messageBean1 = new MessageCommonBean();
            messageBean1.setMessageType("AUDIO_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(messageBean1).getBytes());
        }

        /**
         * 添加好友消息
         *
         * @return
         */
        public static final byte[] createAddFriendMessage(String time, String sign) {
            MessageCommonBean messageBean1 = new MessageCommonBean();
            // The three friend messages carry only type, sign and time, with no content. The type
            // alone is the add, refuse or agree signal.
            messageBean1.setMessageType("ADD_FRIEND_MESSAGE");
            messageBean1.setMessageSign(sign);
            messageBean1.setMessageTime(time);

            return GsonUtils.toJson(messageBean1).getBytes();
        }

        /**
         * 创建拒绝好友申请消息
         *
         * @return
         */
        public static final byte[] createRefuseFriendApplyMessage(String time, String sign) {
            MessageCommonBean messageBean1 = new MessageCommonBean();
            // Same layout as the add-friend message under REFUSE_FRIEND_APPLY_MESSAGE.
            messageBean1.setMessageType("REFUSE_FRIEND_APPLY_MESSAGE");
            messageBean1.setMessageSign(sign);
            messageBean1.setMessageTime(time);

            return GsonUtils.toJson(messageBean1).getBytes();
        }

        /**
         * 创建同意好友申请消息
         *
         * @return
         */
        public static final byte[] createAgreeFriendApplyMessage(String time, String sign) {
            MessageCommonBean messageBean1 = new MessageCommonBean();
            // Same layout under AGREE_FRIEND_APPLY_MESSAGE.
            messageBean1.setMessageType("AGREE_FRIEND_APPLY_MESSAGE");
            messageBean1.setMessageSign(sign);
            messageBean1.setMessageTime(time);

            return GsonUtils.toJson(messageBean1).getBytes();
        }

        /**
         * 创建右侧撤回提示
         *
         * @return
         */
        public static final V2TIMMessage createLocalRightRevoked() {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Creates a custom message holding only a type. The right and left variants differ
            // only in that string, so the side is encoded in the type rather than in any content
            // field.
            messageBean.setMessageType("LOCAL_RIGHT_REVOKED");

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(messageBean).getBytes());
        }

        /**
         * 创建左侧撤回提示
         *
         * @return
         */
        public static final V2TIMMessage createLocalLeftRevoked() {
            MessageCommonBean messageBean = new MessageCommonBean();
            // Left-side counterpart of the method above.
            messageBean.setMessageType("LOCAL_LEFT_REVOKED");

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(messageBean).getBytes());
        }

        /**
         * 时间戳消息
         *
         * @param messageBean
         * @return
         */
        public static final V2TIMMessage createTimeMessage(MessageTimeBean messageBean) {
            MessageCommonBean messageBean1 = new MessageCommonBean();
            // Wraps a MessageTimeBean as content under LOCAL_TIME_MESSAGE, with no time or sign on
            // the wrapper itself.
            messageBean1.setMessageType("LOCAL_TIME_MESSAGE");
            messageBean1.setMessageContent(GsonUtils.toJson(messageBean));

            return V2TIMManager.getMessageManager().createCustomMessage(GsonUtils.toJson(messageBean1).getBytes());
        }

        /**
         * 客服消息
         *
         * @param text
         * @return
         */
        public static final V2TIMMessage createServiceTextMessage(String text) {
            // Builds the SDK's plain text message rather than a JSON wrapper, so the text travels
            // as a text element and not through the TEXT_MESSAGE type.
            return V2TIMManager.getMessageManager().createTextMessage(text);
        }
    }

    /**
     * Static media helpers with no shared state between calls.
     */
    public static final class MessageUtils {

        /**
         * 获取语音时长（秒）
         *
         * @param sourcePath
         * @return
         */
        public static final long getAudioDuration(String sourcePath) {
            // A new player is created for each call and released before returning, so no player
            // outlives the method.
            MediaPlayer mMediaPlayer = new MediaPlayer();
            long duration = 0;

            try {
                // prepare() is synchronous and blocks the calling thread until the source is
                // ready, which for a large or remote source can take noticeable time.
                mMediaPlayer.setDataSource(sourcePath);
                mMediaPlayer.prepare();
                // getDuration() reports milliseconds, and reports -1 when the duration cannot be
                // determined.
                duration = mMediaPlayer.getDuration();
                mMediaPlayer.stop();
            } catch (IOException e) {
                // Only IOException is caught here. On this path duration stays 0, so an unreadable
                // file returns 0 seconds. Runtime exceptions thrown by the player are not caught
                // in this method.
                LogUtils.a(e.getMessage());
            }

            // mMediaPlayer is assigned before the try and never set to null, so this check always
            // passes and the player is reset and released.
            if (ObjectUtils.isNotEmpty(mMediaPlayer)) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }

            // Integer division truncates toward zero. 2999 ms gives 2, 999 ms gives 0, and a -1
            // duration also gives 0, so clips shorter than one second read as zero seconds.
            return duration / 1000;
        }
    }

}
