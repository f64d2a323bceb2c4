/*
 * Wraps the Tencent IM V2 SDK behind static calls for setup, login, sending, history, read marks,
 * conversation deletion, revoking and profile updates, and most calls hand the caller's callback
 * straight to the SDK. One shared listener, once registered, forwards each received message to
 * EventBus after a sender profile lookup and forwards revoked message ids as Strings. Emoji images
 * are decoded from the emojis asset folder into a static map that getEmoJi can read only after
 * getEmoJiArray has run. createChatMessage turns an SDK message into a ChatMessageBean whose
 * numeric item type comes from send status, whether the current user sent it, the element type
 * and, for custom elements, the JSON messageType.
 */
package com.melvitra.www.utils.tencent_im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.entity.chat.ChatMessageBean;
import com.melvitra.www.entity.chat.ConversationEmojiBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 腾讯IM sdk 管理
 */
public class TimManager {

    /**
     * Shared by all callers for the life of the process and filled only by getEmoJiArray, keyed by
     * asset file name with "@.png" removed, e.g. "smile@.png" is stored under "smile". A later
     * fill overwrites equal keys with newly decoded bitmaps, and entries are never removed. It is
     * a plain HashMap, so fill and read it from one thread.
     */
    private static final HashMap<String, Bitmap> emoJiMap = new HashMap<>();


    /**
     * 初始化腾讯云sdk
     */
    public static final void initTimSdk(Context context, V2TIMSDKListener v2TIMSDKListener) {
        // 设置初始化config
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        // 设置日志的等级
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_ERROR);
        // 开启初始化，SDKAppID 为占位值
        V2TIMManager.getInstance().initSDK(context, Integer.valueOf("0"), config, v2TIMSDKListener);
    }

    /**
     * 登录
     */
    public static final void login(String userId, String userSign, V2TIMCallback v2TIMCallback) {
        // The SDK reports the login result on v2TIMCallback; login relies on initTimSdk having
        // initialised the SDK first.
        V2TIMManager.getInstance().login(userId, userSign, v2TIMCallback);
    }

    /**
     * 发送C2C自定义信息
     */
    public static final void sendC2CCustomMessage(byte[] customData, String receiver, V2TIMSendCallback<V2TIMMessage> v2tiManager) {
        // customData goes out as raw bytes; for createChatMessage to classify it on either side it
        // must be JSON text with a messageType field, because it is read back with new
        // String(bytes) and parsed into MessageCommonBean.
        V2TIMManager.getInstance().sendC2CCustomMessage(customData, receiver, v2tiManager);
    }

    /**
     * 发送C2C文字信息
     */
    public static final void sendC2CTextMessage(String text, String receiver, V2TIMSendCallback<V2TIMMessage> v2tiManager) {
        // Sends a plain text element, which createChatMessage maps to item type 1 for the sender
        // and 2 for the receiver.
        V2TIMManager.getInstance().sendC2CTextMessage(text, receiver, v2tiManager);
    }

    /**
     * 发送信息
     */
    public static final void sendMessage(V2TIMMessage chatMessage, String receiverId, V2TIMSendCallback<V2TIMMessage> v2tiManager) {
        // 优先级 0：默认
        V2TIMManager.getMessageManager().sendMessage(chatMessage, receiverId, null, 0, false, null, v2tiManager);
    }

    /**
     * 获取个人资料
     */
    public static final void getUsersInfo(V2TIMSendCallback<List<V2TIMUserFullInfo>> v2TIMUserCallback, String... userId) {
        // The varargs ids become a fixed-size list view of the same array; calling with no ids
        // sends an empty list.
        V2TIMManager.getInstance().getUsersInfo(Arrays.asList(userId), v2TIMUserCallback);
    }

    /**
     * One static listener instance serves both addAdvancedMsgListener and
     * removeAdvancedMsgListener, so the object removed is the same one that was registered.
     */
    private static final V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
        /**
         * 收到新消息，获取发送者资料后通过 EventBus 发出
         *
         * @param v2TIMMessage 在线消息
         */
        @Override
        public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
            // The message reaches EventBus once the sender's profile lookup answers, on success or
            // error alike. The fetched profiles themselves are not used.
            TimManager.getUsersInfo(new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onError(int i, String s) {
                    EventBus.getDefault().post(v2TIMMessage);
                }

                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                    EventBus.getDefault().post(v2TIMMessage);
                }

                // Progress is ignored; only success or error triggers the post.
                @Override
                public void onProgress(int i) {
                }
            }, v2TIMMessage.getUserID());
        }

        /**
         * C2C 消息已读回执回调
         *
         * @param list 消息已读回执
         */
        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {

        }

        /**
         * 收到消息已被撤回的通知
         *
         * @param s 撤回消息 ID
         */
        @Override
        public void onRecvMessageRevoked(String s) {
            // Only the revoked message's id is posted, as a plain String event, not the message
            // itself.
            EventBus.getDefault().post(s);
        }
    };

    /**
     * 移除消息监听
     */
    public static final void removeAdvancedMsgListener() {
        // Stops forwarding new messages and revocations to EventBus by removing the same static
        // listener that addAdvancedMsgListener registered.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
    }

    /**
     * 添加消息监听
     */
    public static final void addAdvancedMsgListener() {
        addConversationListener();
        // Received messages and revocations reach EventBus only after this registration; pair it
        // with removeAdvancedMsgListener.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener);
    }

    /**
     * 标记单聊的消息为已读
     */
    public static final void markC2CMessageAsRead(String userId, V2TIMCallback v2TIMCallback) {
        // Marks the single chat with userId as read; the outcome is reported on v2TIMCallback.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, v2TIMCallback);
    }

    /**
     * 标记已读后删除会话
     */
    public static final void deleteConversation(String conversationID, String userId, V2TIMCallback v2TIMCallback) {
        // Deletion is chained inside the read-mark success callback, so a conversation is deleted
        // only after its messages are marked read.
        markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The caller's callback is handed to the delete call, so it reports the delete
                // result, not the read mark.
                V2TIMManager.getConversationManager().deleteConversation(conversationID, v2TIMCallback);
            }

            // On a read-mark failure nothing more runs: the conversation stays and v2TIMCallback
            // receives neither onSuccess nor onError.
            @Override
            public void onError(int code, String s) {
            }
        });
    }

    /**
     * 获取C2C 历史消息
     */
    public static final void getC2CHistoryMessageList(String userId, V2TIMMessage v2TIMMessage, V2TIMValueCallback<List<V2TIMMessage>> v2TIMValueCallback) {
        // Fetches at most 30 messages per call; the given message is passed as the point the page
        // is read from, and results arrive on v2TIMValueCallback.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 30, v2TIMMessage, v2TIMValueCallback);
    }

    /**
     * Decodes every file under the emojis asset folder into a bean holding the full file name and
     * bitmap, returned in listing order, and stores each bitmap in emoJiMap as a side effect. Each
     * call decodes all files again.
     */
    public static final ArrayList<ConversationEmojiBean> getEmoJiArray(Context context) {
        ArrayList<ConversationEmojiBean> array = new ArrayList<>();
        try {
            String[] list = context.getAssets().list("emojis");
            for (String fileName : list) {
                String filePath = "emojis/" + fileName;
                ConversationEmojiBean bean = new ConversationEmojiBean();
                // A file BitmapFactory cannot decode yields a null bitmap, which is still stored
                // in both the bean and the map.
                Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(filePath));
                bean.setEmoJiName(fileName);
                bean.setEmoJiBitmap(bitmap);
                // Only the "@.png" text is stripped, so "smile@.png" becomes the key "smile" while
                // a name such as "smile.png" stays whole as its key.
                String name = fileName.replace("@.png", "");
                emoJiMap.put(name, bitmap);
                array.add(bean);
            }
        } catch (Exception e) {
            // Any exception, such as an unreadable file, stops the loop: beans and map entries
            // made before it are kept and the partial list is returned.
            e.printStackTrace();
        }
        return array;
    }

    public static final Bitmap getEmoJi(String emoJiKey) {
        // Returns null for an unknown key, and for every key until getEmoJiArray has filled the
        // map.
        return emoJiMap.get(emoJiKey);
    }

    /**
     * 创建消息类型
     */
    public static final ChatMessageBean createChatMessage(V2TIMMessage msg) {
        // The bean always keeps the original message; the item type is set only for status 1 or 2
        // (sending, sent) and 6 (revoked), so any other status keeps ChatMessageBean's default
        // item type.
        ChatMessageBean chatMessageBean = new ChatMessageBean();
        chatMessageBean.setV2TIMMessage(msg);

        int status = msg.getStatus();
        switch (status) {
            // 发送中 / 发送成功
            case 1:
            case 2:
                // isSelf picks the layout side: self-sent messages use switchRightMessageType's
                // codes and received ones switchLeftMessageType's, e.g. a text element becomes 1
                // or 2.
                if (msg.isSelf()) {
                    //判断是自己的消息
                    switchRightMessageType(chatMessageBean);
                } else {
                    //判断不是是自己的消息
                    switchLeftMessageType(chatMessageBean);
                }
                break;
            // 已撤回
            case 6:
                //判断是消息撤回
                if (msg.isSelf()) {
                    // -3 and -4 are the same codes LOCAL_RIGHT_REVOKED and LOCAL_LEFT_REVOKED
                    // produce in the custom-message switches, so a revoked SDK message and a local
                    // revoke notice share an item type.
                    chatMessageBean.setItemType(-3);
                } else {
                    chatMessageBean.setItemType(-4);
                }
                break;
        }
        return chatMessageBean;
    }

    private static void addConversationListener() {

    }


    /**
     * Profile update with no result for the caller: failures are only logged with their code and
     * message, and success does nothing.
     */
    public static void setSelfInfo(V2TIMUserFullInfo info) {
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String msg) {
                //用户资料修改失败
                LogUtils.e("error" + " - " + "code=" + code + "--msg=" + msg);
            }

            @Override
            public void onSuccess() {
                //用户资料修改成功
            }
        });

    }


    //自己发的信息类型
    private static void switchRightMessageType(ChatMessageBean chatMessageBean) {
        //判断内容类型
        switch (chatMessageBean.getV2TIMMessage().getElemType()) {
            // Only text, custom and image elements get a type here; any other element type leaves
            // the item type unchanged. Self-sent codes are mostly odd, and -2, -3, -4, 0 and 71
            // are shared with the received side.
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                chatMessageBean.setItemType(1);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                //自定义信息类型
                V2TIMCustomElem customElem = chatMessageBean.getV2TIMMessage().getCustomElem();
                // Custom data is decoded with the platform default charset and parsed as JSON;
                // malformed JSON makes Gson throw, and the exception propagates out of
                // createChatMessage.
                MessageCommonBean messageBean = GsonUtils.fromJson(new String(customElem.getData()), MessageCommonBean.class);
                // Empty data, which gives no bean, or a null or empty messageType leaves the item
                // type unchanged.
                if (messageBean != null && ObjectUtils.isNotEmpty(messageBean.getMessageType())) {
                    // Matching is exact and case-sensitive; an unlisted messageType falls to
                    // default and keeps the current item type.
                    switch (messageBean.getMessageType()) {
                        case "LOCAL_CHARGE_MESSAGE":
                            //本地充值信息
                            chatMessageBean.setItemType(-2);
                            break;
                        case "LOCAL_RIGHT_REVOKED":
                            //右边的撤回信息
                            chatMessageBean.setItemType(-3);
                            break;
                        case "LOCAL_LEFT_REVOKED":
                            //左边的撤回信息
                            chatMessageBean.setItemType(-4);
                            break;
                        // Only the self-sent switch maps this type, to -5.
                        case "LOCAL_TIME_MESSAGE":
                            //本地的时间线信息
                            chatMessageBean.setItemType(-5);
                            break;
                        // Gets 1, the same code as a plain text element, so both render alike.
                        case "TEXT_MESSAGE":
                            //普通文本信息
                            chatMessageBean.setItemType(1);
                            break;
                        // Gets 3, matching a native image element below.
                        case "IMAGE_MESSAGE":
                            //图片
                            chatMessageBean.setItemType(3);
                            break;
                        case "VIDEO_MESSAGE":
                            //视频信息
                            chatMessageBean.setItemType(31);
                            break;
                        case "AUDIO_MESSAGE":
                            //语音信息
                            chatMessageBean.setItemType(7);
                            break;
                        case "SEE_WE_CHAT_MESSAGE":
                            //查看微信
                            chatMessageBean.setItemType(25);
                            break;
                        case "SEE_PHONE_MESSAGE":
                            //查看电话
                            chatMessageBean.setItemType(27);
                            break;
                        case "SEE_QQ_MESSAGE":
                            //查看QQ
                            chatMessageBean.setItemType(29);
                            break;
                        case "SEND_WE_CHAT_MESSAGE":
                            //发送微信
                            chatMessageBean.setItemType(13);
                            break;
                        case "SEND_PHONE_MESSAGE":
                            //发送电话
                            chatMessageBean.setItemType(11);
                            break;
                        case "SEND_QQ_MESSAGE":
                            //发送QQ
                            chatMessageBean.setItemType(9);
                            break;
                        case "REQUEST_GIFT_MESSAGE":
                            //请求礼物
                            chatMessageBean.setItemType(15);
                            break;
                        case "GIFT_MESSAGE":
                            //礼物
                            chatMessageBean.setItemType(5);
                            break;
                        case "RTC_EVENT_CANCEL_AUDIO":
                            //取消语音聊天
                            chatMessageBean.setItemType(17);
                            break;
                        case "RTC_EVENT_CANCEL_VIDEO":
                            //取消视频聊天
                            chatMessageBean.setItemType(19);
                            break;
                        // Each of these maps to 0 when self-sent, although the received side gives
                        // several their own codes, e.g. ADD_FRIEND_MESSAGE gives 24 and
                        // LOCATION_MESSAGE 42.
                        case "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO":
                        case "RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO":
                        case "RTC_EVENT_OFFER_AUDIO":
                        case "RTC_EVENT_OFFER_VIDEO":
                        case "RTC_EVENT_LOCK_HINT":
                        case "RTC_EVENT_ANSWER":
                        case "DECLINE_REQUEST_GIFT_MESSAGE":
                        case "ADD_FRIEND_MESSAGE":
                        case "REFUSE_FRIEND_APPLY_MESSAGE":
                        case "AGREE_FRIEND_APPLY_MESSAGE":
                        case "RTC_EVENT_LAUNCH_AUDIO":
                        case "RTC_EVENT_LAUNCH_VIDEO":
                        case "LOCATION_MESSAGE":
                            //自己发送时不显示的信息
                            chatMessageBean.setItemType(0);
                            break;
                        case "RTC_EVENT_DECLINE_AUDIO":
                            //拒绝语音聊天
                            chatMessageBean.setItemType(35);
                            break;
                        case "RTC_EVENT_DECLINE_VIDEO":
                            //拒绝视频聊天
                            chatMessageBean.setItemType(33);
                            break;
                        case "RTC_EVENT_HANGUP_AUDIO":
                            //语音聊天挂断
                            chatMessageBean.setItemType(23);
                            break;
                        case "RTC_EVENT_HANGUP_VIDEO":
                            //视频聊天挂断
                            chatMessageBean.setItemType(21);
                            break;
                        // 71 is the code for MESSAGE_USER_INFO on both sides.
                        case "MESSAGE_USER_INFO":
                            //本地自定义的用户信息
                            chatMessageBean.setItemType(71);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // A native image element gets 3, the same as IMAGE_MESSAGE custom data.
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                //图片信息
                chatMessageBean.setItemType(3);
                break;
        }
    }

    //对方发过来的信息内容
    private static void switchLeftMessageType(ChatMessageBean chatMessageBean) {
        //判断内容类型
        switch (chatMessageBean.getV2TIMMessage().getElemType()) {
            // Received text gets 2, one above the self-sent code 1, and custom TEXT_MESSAGE below
            // also gives 2. As on the other side only text, custom and image elements are handled,
            // and received codes are mostly even.
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                chatMessageBean.setItemType(2);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = chatMessageBean.getV2TIMMessage().getCustomElem();
                // Parsed the same way as in switchRightMessageType, so malformed JSON throws here
                // too.
                MessageCommonBean messageBean = GsonUtils.fromJson(new String(customElem.getData()), MessageCommonBean.class);
                // LOCAL_TIME_MESSAGE has no case in this switch, so a received one keeps the
                // default item type, as does one with empty data.
                if (messageBean != null && ObjectUtils.isNotEmpty(messageBean.getMessageType())) {
                    // This switch has cases the self-sent one lacks, such as
                    // SERVICE_IMAGE_TEXT_MESSAGE, AUDIT_FAILURE_DYNAMIC, LIKE_DYNAMIC and
                    // DE_STORY_ACCOUNT, so those types get a layout only when received.
                    switch (messageBean.getMessageType()) {
                        case "LOCAL_CHARGE_MESSAGE":
                            //本地的充值信息
                            chatMessageBean.setItemType(-2);
                            break;
                        case "LOCAL_RIGHT_REVOKED":
                            //右边的撤回信息
                            chatMessageBean.setItemType(-3);
                            break;
                        case "LOCAL_LEFT_REVOKED":
                            //左边的撤回信息
                            chatMessageBean.setItemType(-4);
                            break;
                        case "TEXT_MESSAGE":
                            //普通文本信息
                            chatMessageBean.setItemType(2);
                            break;
                        case "IMAGE_MESSAGE":
                            //图片
                            chatMessageBean.setItemType(4);
                            break;
                        case "VIDEO_MESSAGE":
                            //视频信息
                            chatMessageBean.setItemType(44);
                            break;
                        case "AUDIO_MESSAGE":
                            //语音信息
                            chatMessageBean.setItemType(14);
                            break;
                        // Received locations get 42, while a self-sent location maps to 0.
                        case "LOCATION_MESSAGE":
                            //位置
                            chatMessageBean.setItemType(42);
                            break;
                        case "SEE_WE_CHAT_MESSAGE":
                            //查看微信
                            chatMessageBean.setItemType(8);
                            break;
                        case "SEE_PHONE_MESSAGE":
                            //查看电话
                            chatMessageBean.setItemType(6);
                            break;
                        case "SEE_QQ_MESSAGE":
                            //查看QQ
                            chatMessageBean.setItemType(10);
                            break;
                        case "SEND_WE_CHAT_MESSAGE":
                            //发送微信
                            chatMessageBean.setItemType(22);
                            break;
                        case "SEND_PHONE_MESSAGE":
                            //发送电话
                            chatMessageBean.setItemType(20);
                            break;
                        case "SEND_QQ_MESSAGE":
                            //发送QQ
                            chatMessageBean.setItemType(18);
                            break;
                        case "REQUEST_GIFT_MESSAGE":
                            //请求礼物
                            chatMessageBean.setItemType(16);
                            break;
                        // 0, which the self-sent switch uses for messages it does not show, is
                        // given to this type on both sides.
                        case "DECLINE_REQUEST_GIFT_MESSAGE":
                            //拒绝请求礼物
                            chatMessageBean.setItemType(0);
                            break;
                        case "GIFT_MESSAGE":
                            //礼物
                            chatMessageBean.setItemType(12);
                            break;
                        case "ADD_FRIEND_MESSAGE":
                            //添加好友
                            chatMessageBean.setItemType(24);
                            break;
                        case "REFUSE_FRIEND_APPLY_MESSAGE":
                            //拒绝好友请求
                            chatMessageBean.setItemType(26);
                            break;
                        case "AGREE_FRIEND_APPLY_MESSAGE":
                            //同意好友申请
                            chatMessageBean.setItemType(28);
                            break;
                        case "SERVICE_IMAGE_TEXT_MESSAGE":
                            //图片文字信息
                            chatMessageBean.setItemType(58);
                            break;
                        // Ordinary call launches get 0 here as well, while the RTC_INTELLIGENT
                        // launches below get their own codes 50 and 52.
                        case "RTC_EVENT_LAUNCH_AUDIO":
                        case "RTC_EVENT_LAUNCH_VIDEO":
                            //发起语音/视频聊天
                            chatMessageBean.setItemType(0);
                            break;
                        case "RTC_EVENT_CANCEL_AUDIO":
                            //取消语音聊天
                            chatMessageBean.setItemType(30);
                            break;
                        case "RTC_EVENT_CANCEL_VIDEO":
                            //取消视频聊天
                            chatMessageBean.setItemType(32);
                            break;
                        case "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO":
                            //主播发起语音通话
                            chatMessageBean.setItemType(50);
                            break;
                        case "RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO":
                            //主播发起视频通话
                            chatMessageBean.setItemType(52);
                            break;
                        // Received call offers get 56 for audio and 54 for video; self-sent offers
                        // get 0.
                        case "RTC_EVENT_OFFER_AUDIO":
                            chatMessageBean.setItemType(56);
                            break;
                        case "RTC_EVENT_OFFER_VIDEO":
                            chatMessageBean.setItemType(54);
                            break;
                        case "RTC_EVENT_DECLINE_AUDIO":
                            //拒绝语音聊天
                            chatMessageBean.setItemType(48);
                            break;
                        case "RTC_EVENT_DECLINE_VIDEO":
                            //拒绝视频聊天
                            chatMessageBean.setItemType(46);
                            break;
                        case "RTC_EVENT_HANGUP_AUDIO":
                            //语音聊天挂断
                            chatMessageBean.setItemType(40);
                            break;
                        case "RTC_EVENT_HANGUP_VIDEO":
                            //视频聊天挂断
                            chatMessageBean.setItemType(38);
                            break;
                        // Lock hints and answers map to 0 on both sides.
                        case "RTC_EVENT_LOCK_HINT":
                            //对方锁定
                            chatMessageBean.setItemType(0);
                            break;
                        case "RTC_EVENT_ANSWER":
                            //对方答复
                            chatMessageBean.setItemType(0);
                            break;
                        case "AUDIT_FAILURE_DYNAMIC":
                            //审核失败动态通知
                            chatMessageBean.setItemType(62);
                            break;
                        case "LIKE_DYNAMIC":
                            //动态点赞
                            chatMessageBean.setItemType(63);
                            break;
                        case "DE_STORY_ACCOUNT":
                            //账号
                            chatMessageBean.setItemType(60);
                            break;
                        case "MESSAGE_USER_INFO":
                            //本地自定义的用户信息
                            chatMessageBean.setItemType(71);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // A native image element gets 4, the same as IMAGE_MESSAGE custom data.
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                //图片信息
                chatMessageBean.setItemType(4);
                break;
        }
    }

    /**
     * 撤回消息
     */
    public static void revokeMessage(V2TIMMessage v2TIMMessage, V2TIMCallback v2TIMCallback) {
        // The outcome arrives on v2TIMCallback; a revoked message that later reaches
        // createChatMessage with status 6 becomes item type -3 or -4.
        V2TIMManager.getMessageManager().revokeMessage(v2TIMMessage, v2TIMCallback);
    }
}
