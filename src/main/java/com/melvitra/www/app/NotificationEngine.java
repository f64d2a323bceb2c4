/*
 * Turns incoming instant-messaging messages into system notifications that open MainActivity on
 * the sender's chat. The public showNotification builds a title from the sender fields and a body
 * from the message status and element type. For custom elements it parses a JSON payload, maps its
 * message-type string to an int code, then maps that code to a short bracketed label. It then
 * hands title, body and sender ID to one of two private builders, chosen by SDK level. The lazily
 * created singleton owns the NotificationManager, registers channels on Android O and later in its
 * constructor, and keeps a counter that both builders share as notification ID and request code.
 */
package com.melvitra.www.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.message.ServiceImageTextBean;
import com.melvitra.www.ui.activity.MainActivity;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;

public class NotificationEngine {


    /**
     * Channel ID that the public showNotification passes on API 26 and later, so every
     * notification posted there lands in this channel.
     */
    private static final String NOTIFICATION_CHANNEL_COMMON = "tuikit_common_msg";

    /**
     * Second channel ID, registered alongside the common one in the constructor.
     */
    private static final String NOTIFICATION_CHANNEL_VIDEO = "tuikit_common_video";

    /**
     * Singleton set once by getInstance and reused for every later call.
     */
    private static NotificationEngine instance;
    private NotificationManager notificationChannelManager;
    /**
     * Running ID shared by both builders, starting at 1 and incremented after every post: the
     * first notification gets ID 1 and the second ID 2, so new notifications stack rather than
     * replace earlier ones.
     */
    private int index = 1;

    private NotificationEngine() {
        // Reads ChuYuOlApplication.context, so that context must already be set before the first
        // getInstance call.
        notificationChannelManager = (NotificationManager) ChuYuOlApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so below that the constructor only fetches
        // the manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes channelAttrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            // Both channels use IMPORTANCE_HIGH, which lets their notifications make a sound and
            // show as heads-up on API 26 and later, where importance comes from the channel.
            NotificationChannel commonNotificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_COMMON, "新消息提示音", NotificationManager.IMPORTANCE_HIGH);

            notificationChannelManager.createNotificationChannel(commonNotificationChannel);

            NotificationChannel videoNotificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_VIDEO, "视讯提示音", NotificationManager.IMPORTANCE_HIGH);

            notificationChannelManager.createNotificationChannel(videoNotificationChannel);
        }
    }

    public static NotificationEngine getInstance() {
        // Double-checked creation: the unlocked first check skips the lock once the instance
        // exists. The check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (NotificationEngine.class) {
                if (instance == null) {
                    instance = new NotificationEngine();
                }
            }
        }
        return instance;
    }


    /**
     * Starts from the offline push description as the body, then overrides it by status and
     * element type. It can return without posting anything, and otherwise posts exactly one
     * notification through the SDK-specific builder.
     */
    public void showNotification(V2TIMMessage v2TIMMessage) {

        V2TIMOfflinePushInfo offlinePushInfo = v2TIMMessage.getOfflinePushInfo();
        // Stays empty when there is no push info, and is kept as the body for any status or
        // element type that the switches below do not match.
        String content = "";
        if (offlinePushInfo != null) {
            content = offlinePushInfo.getDesc();
        }

        String title = "";
        // When the message has a group ID, the title is the first non-empty value among friend
        // remark, nickname and user ID. Otherwise it is the nickname as-is, even if empty.
        if (!TextUtils.isEmpty(v2TIMMessage.getGroupID())) {
            title = !TextUtils.isEmpty(v2TIMMessage.getFriendRemark()) ? v2TIMMessage.getFriendRemark() : !TextUtils.isEmpty(v2TIMMessage.getNickName()) ? v2TIMMessage.getNickName() : v2TIMMessage.getUserID();
        } else {
            title = v2TIMMessage.getNickName();
        }
        // Set to true only for codes 17 to 20, and passed on as the isVideo extra of the tap
        // intent.
        boolean isVideoMsg = false;

        // Only the locally revoked and sent-successfully statuses replace the body; every other
        // status keeps the push description.
        switch (v2TIMMessage.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                // The revoke label differs depending on whether the current user sent the message.
                if (v2TIMMessage.isSelf()) {
                    content = "您撤回一条消息";
                } else {
                    content = "对方撤回一条消息";
                }
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                // Within sent messages, text shows the raw text, custom elements are decoded, and
                // images get a fixed label. Any other element type keeps the push description.
                switch (v2TIMMessage.getElemType()) {
                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                        content = v2TIMMessage.getTextElem().getText();
                        break;
                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                        V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                        if (v2TIMCustomElem == null) {
                            // A custom-typed message without a custom element posts no
                            // notification at all.
                            return;
                        }

                        // Stays -1 for any messageType string not listed below, which sends it to
                        // the default branch. For example, "FOO_MESSAGE" gives type -1 and the
                        // body "FOO_MESSAGE".
                        int type = -1;
                        // The element's bytes are turned into a String with the platform default
                        // charset, then parsed as JSON; only the messageType and messageContent
                        // fields are read from the result.
                        MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMCustomElem.getData()), MessageCommonBean.class);
                        // If the payload cannot be parsed or has no type, this break keeps the
                        // push description as the body, and the notification is still posted.
                        if (messageCommonBean == null || messageCommonBean.getMessageType() == null) {
                            break;
                        }

                        //消息类型
                        switch (messageCommonBean.getMessageType()) {
                            case "SERVICE_IMAGE_TEXT_MESSAGE":
                                //服务图文消息推送
                                type = 1;
                                break;
                            case "TEXT_MESSAGE":
                                //文本消息
                                type = 0;
                                break;
                            case "IMAGE_MESSAGE":
                                //图片消息
                                type = 2;
                                break;
                            case "AUDIO_MESSAGE":
                                //语音消息
                                type = 3;
                                break;
                            case "LOCATION_MESSAGE":
                                //定位消息
                                type = 4;
                                break;
                            case "VIDEO_MESSAGE":
                                //短视频消息
                                type = 5;
                                break;
                            case "GIFT_MESSAGE":
                                //打赏消息，不提示
                                type = 6;
                                break;
                            case "REQUEST_GIFT_MESSAGE":
                                //求打赏消息
                                type = 16;
                                break;
                            case "ADD_FRIEND_MESSAGE":
                                //申请加好友
                                type = 7;
                                break;
                            case "AGREE_FRIEND_APPLY_MESSAGE":
                                //同意好友申请
                                type = 15;
                                break;
                            case "REFUSE_FRIEND_APPLY_MESSAGE":
                                //拒绝好友申请
                                type = 14;
                                break;
                            case "SEND_WE_CHAT_MESSAGE":
                                //发送微信
                                type = 8;
                                break;
                            case "SEND_QQ_MESSAGE":
                                //发送QQ号
                                type = 10;
                                break;
                            case "SEND_PHONE_MESSAGE":
                                //发送手机号
                                type = 9;
                                break;
                            case "SEE_WE_CHAT_MESSAGE":
                                //被查看微信
                                type = 11;
                                break;
                            case "SEE_QQ_MESSAGE":
                                //被查看QQ号
                                type = 13;
                                break;
                            case "SEE_PHONE_MESSAGE":
                                //被查看手机号
                                type = 12;
                                break;
                            case "RTC_EVENT_CANCEL_AUDIO":
                                //取消语音
                                type = 24;
                                break;
                            case "RTC_EVENT_DECLINE_AUDIO":
                                //拒绝语音
                                type = 28;
                                break;
                            case "RTC_EVENT_ANSWER":
                                //接听
                                type = 21;
                                break;
                            case "RTC_EVENT_LAUNCH_AUDIO":
                                //发起语音
                                type = 17;
                                break;
                            case "RTC_EVENT_OFFER_AUDIO":
                                //收到语音邀请
                                type = 18;
                                break;
                            case "RTC_EVENT_HANGUP_AUDIO":
                                //挂断语音
                                type = 26;
                                break;
                            case "RTC_EVENT_CANCEL_VIDEO":
                                //取消视频
                                type = 25;
                                break;
                            case "RTC_EVENT_DECLINE_VIDEO":
                                //拒绝视频
                                type = 29;
                                break;
                            case "RTC_EVENT_LAUNCH_VIDEO":
                                //发起视频
                                type = 19;
                                break;
                            case "RTC_EVENT_HANGUP_VIDEO":
                                //挂断视频
                                type = 27;
                                break;
                            case "RTC_EVENT_OFFER_VIDEO":
                                //收到视频邀请
                                type = 20;
                                break;
                            case "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO":
                                //智能语音拨打
                                type = 22;
                                break;
                            case "RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO":
                                //智能视频拨打
                                type = 23;
                                break;
                        }

                        // Turns the code into the body text. Only codes 0 and 1 parse
                        // messageContent, which is itself a JSON string nested inside the outer
                        // payload.
                        switch (type) {
                            case 0:
                                MessageTextBean messageTextBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageTextBean.class);
                                content = messageTextBean.getTextContent();
                                //女性端关于消息得红包的处理
                                int sex = ChuYuOlUserData.newInstance().getSex();
                                // The fixed label replaces the text only when getSex() returns 2
                                // and getIsHbMsg() returns 1; in every other case the parsed text
                                // content is kept.
                                if (sex == 2 && messageTextBean.getIsHbMsg() == 1) {
                                    content = "[回复消息得红包] ";
                                }
                                break;
                            case 1:
                                //服务图文消息推送
                                ServiceImageTextBean serviceImageTextBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), ServiceImageTextBean.class);
                                // For service image-text pushes, the body is the title parsed from
                                // the nested payload.
                                content = serviceImageTextBean.getTitle();
                                break;
                            case 2:
                                content = "[图片消息]";
                                break;
                            case 3:
                                content = "[语音消息]";
                                break;
                            case 4:
                                content = "[定位消息]";
                                break;
                            case 5:
                                content = "[短视频]";
                                break;
                            case 6:
                                // Code 6 (GIFT_MESSAGE) returns before any notification is built,
                                // so those messages are never shown.
                                return;
                            case 7:
                                content = "[申请成为您的好友]";
                                break;
                            case 8:
                                content = "[微信号]";
                                break;
                            case 9:
                                content = "[手机号]";
                                break;
                            case 10:
                                content = "[ＱＱ号]";
                                break;
                            case 11:
                                // For codes 11 to 13, the label depends on getSex() being 1 or 2.
                                // Any other value leaves the body as the push description.
                                int this_sex1 = ChuYuOlUserData.newInstance().getSex();
                                if (this_sex1 == 1) {
                                    content = "[您查看了对方的微信号]";
                                } else if (this_sex1 == 2) {
                                    content = "[对方查看了您的微信号]";
                                }
                                break;
                            case 12:
                                int this_sex2 = ChuYuOlUserData.newInstance().getSex();
                                if (this_sex2 == 1) {
                                    content = "[您查看了对方的手机号]";
                                } else if (this_sex2 == 2) {
                                    content = "[对方查看了您的手机号]";
                                }
                                break;
                            case 13:
                                int this_sex = ChuYuOlUserData.newInstance().getSex();
                                if (this_sex == 1) {
                                    content = "[您查看了对方的ＱＱ号]";
                                } else if (this_sex == 2) {
                                    content = "[对方查看了您的ＱＱ号]";
                                }
                                break;
                            case 14:
                                content = "[拒绝了您的好友申请]";
                                break;
                            case 15:
                                content = "[通过了您的好友申请]";
                                break;
                            case 16:
                                content = "[求赏消息]";
                                break;
                            // Codes 17 to 20 also set isVideoMsg, covering both launch and offer
                            // events for audio and for video.
                            case 17:
                            case 18:
                                content = "[语音邀请]";
                                isVideoMsg = true;
                                break;
                            case 19:
                            case 20:
                                content = "[视频邀请]";
                                isVideoMsg = true;
                                break;
                            case 21:
                                content = "[已接听]";
                                break;
                            // Codes 22 to 25 share one label, including the two codes 22 and 23
                            // for intelligent launches.
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                content = "[已取消]";
                                break;
                            case 26:
                            case 27:
                                content = "[已挂断]";
                                break;
                            case 28:
                            case 29:
                                content = "[已拒绝]";
                                break;
                            default:
                                // Reached for type -1 and any code without a case; the raw
                                // messageType string becomes the body.
                                content = messageCommonBean.getMessageType();
                        }
                        break;
                    case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                        content = "[图片消息]";
                        break;
                }
                break;
        }

        // From API 26 a notification needs a channel, so the common channel ID is passed. Older
        // versions use the overload without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotification(isVideoMsg, NOTIFICATION_CHANNEL_COMMON, title, content, v2TIMMessage.getUserID());
        } else {
            showNotification(isVideoMsg, title, content, v2TIMMessage.getUserID());
        }
    }

    /**
     * Pre-O builder: there is no channel, so PRIORITY_MAX sets how prominently the notification
     * shows, and setWhen stamps the current time. NotificationCompat ignores the empty channel ID
     * on these versions.
     */
    private void showNotification(boolean isVideoMsg, String title, String content, String chatId) {
        // Tapping the notification opens MainActivity with the message's user ID and the video
        // flag as extras.
        Intent intent = new Intent(ChuYuOlApplication.context, MainActivity.class);
        intent.putExtra("userId", chatId);
        intent.putExtra("isVideo", isVideoMsg);
        // a distinct request code per notification keeps each one's extras
        PendingIntent pendingIntent = PendingIntent.getActivity(ChuYuOlApplication.context, index, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ChuYuOlApplication.context, "");
        Notification notification = builder.setContentTitle(title).setContentText(content).setWhen(System.currentTimeMillis()).
                setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).setContentIntent(pendingIntent).
                setPriority(NotificationCompat.PRIORITY_MAX).build();
        // Posts with the same index used as the request code, then increments it, so the next
        // notification gets a new ID and its own PendingIntent.
        notificationChannelManager.notify(index, notification);
        index++;
    }

    /**
     * O and later builder: importance comes from the channel passed in, so no priority is set
     * here. Otherwise it follows the same intent, ID and increment steps as the pre-O overload.
     */
    private void showNotification(boolean isVideoMsg, String channelId, String title, String content, String chatId) {
        Intent intent = new Intent(ChuYuOlApplication.context, MainActivity.class);
        intent.putExtra("userId", chatId);
        intent.putExtra("isVideo", isVideoMsg);
        // a distinct request code per notification keeps each one's extras
        PendingIntent pendingIntent = PendingIntent.getActivity(ChuYuOlApplication.context, index, intent, 0);
        // The channel ID must match a channel registered in the constructor for the notification
        // to be shown on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ChuYuOlApplication.context, channelId);
        builder.setContentTitle(title).setContentText(content).setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent).setAutoCancel(true);
        Notification notification = builder.build();
        // Uses the same shared counter as the pre-O overload, so IDs keep rising across both
        // paths.
        notificationChannelManager.notify(index, notification);
        index++;
    }
}
