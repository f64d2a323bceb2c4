/*
 * Declares the integer row-type codes for a chat list and exposes one of them through the
 * MultiItemEntity interface, which a multi-type list adapter uses to pick a row layout. Rows for
 * the two sides of a conversation get separate LEFT and RIGHT codes, and prompts created only on
 * the device use negative codes. A bean whose type was never assigned reports 0, which is
 * CENTER_NULL_MESSAGE.
 */
package com.melvitra.www.entity.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ConversationBean implements MultiItemEntity {

    /**
     * Equals the default value of itemType, so any bean created without a type reports this code.
     */
    public static final int CENTER_NULL_MESSAGE = 0;
    //文字消息
    public static final int LEFT_TEXT_MESSAGE = 2;
    public static final int RIGHT_TEXT_MESSAGE = 1;


    //图片消息
    public static final int LEFT_IMAGE_MESSAGE = 4;
    public static final int RIGHT_IMAGE_MESSAGE = 3;

    //礼物消息
    public static final int LEFT_GIFT_MESSAGE = 12;
    public static final int RIGHT_GIFT_MESSAGE = 5;

    //语音消息
    public static final int LEFT_AUDIO_MESSAGE = 14;
    public static final int RIGHT_AUDIO_MESSAGE = 7;

    //索要礼物消息
    public static final int LEFT_REQUEST_GIFT_MESSAGE = 16;
    public static final int RIGHT_REQUEST_GIFT_MESSAGE = 15;

    //查看QQ消息
    public static final int LEFT_SEE_QQ_MESSAGE = 10;
    public static final int RIGHT_SEND_QQ_MESSAGE = 9;

    //查看手机消息
    public static final int LEFT_SEE_PHONE_MESSAGE = 6;
    public static final int RIGHT_SEND_PHONE_MESSAGE = 11;

    //查看微信
    public static final int LEFT_SEE_WE_CHAT_MESSAGE = 8;
    public static final int RIGHT_SEND_WE_CHAT_MESSAGE = 13;

    //索要微信
    public static final int LEFT_SEND_WE_CHAT_MESSAGE = 22;
    /**
     * Every code in this class is distinct, and the codes are not grouped by side; this RIGHT code
     * 25 sits next to LEFT 22. A new code must avoid every value already used, or two row kinds
     * would share one layout.
     */
    public static final int RIGHT_SEE_WE_CHAT = 25;

    //索要电话
    public static final int LEFT_SEND_PHONE_MESSAGE = 20;
    public static final int RIGHT_SEE_PHONE = 27;

    //索要QQ
    public static final int LEFT_SEND_QQ_MESSAGE = 18;
    public static final int RIGHT_SEE_QQ = 29;

    //本地提示
    public static final int LOCAL_CHARGE_MESSAGE = -2;
    public static final int LOCAL_RIGHT_REVOKED = -3;
    public static final int LOCAL_LEFT_REVOKED = -4;
    public static final int LOCAL_TIME_MESSAGE = -5;

    //其它消息
    public static final int LEFT_ADD_FRIEND_MESSAGE = 24;

    public static final int LEFT_REFUSE_ADD_FRIEND_MESSAGE = 26;
    public static final int LEFT_AGREE_ADD_FRIEND_MESSAGE = 28;

    public static final int LEFT_DE_STORY_ACCOUNT = 60;


    public static final int LEFT_SERVICE_IMAGE_TEXT_MESSAGE = 58;

    //音视频邀请
    public static final int LEFT_RTC_EVENT_OFFER_VIDEO = 54;
    public static final int LEFT_RTC_EVENT_OFFER_AUDIO = 56;


    //挂断消息音视频
    public static final int LEFT_RTC_VIDEO_HANGUP = 38;
    public static final int RIGHT_RTC_VIDEO_HANGUP = 21;

    public static final int LEFT_RTC_AUDIO_HANGUP = 40;
    public static final int RIGHT_RTC_AUDIO_HANGUP = 23;

    //取消音视频
    public static final int LEFT_RTC_VIDEO_CANCEL = 32;
    public static final int RIGHT_RTC_VIDEO_CANCEL = 19;

    public static final int LEFT_RTC_AUDIO_CANCEL = 30;
    public static final int RIGHT_RTC_AUDIO_CANCEL = 17;


    //拒绝音视频
    public static final int LEFT_RTC_VIDEO_DECLINE = 46;
    public static final int RIGHT_RTC_VIDEO_DECLINE = 33;

    public static final int LEFT_RTC_AUDIO_DECLINE = 48;
    public static final int RIGHT_RTC_AUDIO_DECLINE = 35;

    //视频消息
    public static final int RIGHT_VIDEO_MESSAGE = 31;
    public static final int LEFT_VIDEO_MESSAGE = 44;
    public static final int LEFT_LOCATION_MESSAGE = 42;

    //用户信息
    public static final int USER_INFO_MESSAGE = 71;

    //人工智能（回应音视频通话）
    public static final int LEFT_RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO = 52;
    public static final int LEFT_RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO = 50;
    //动态审核失败
    public static final int LEFT_AUDIT_FAILURE_DYNAMIC = 62;

    //点赞信息
    public static final int LEFT_LIKE_DYNAMIC = 63;

    /**
     * No constructor or setter in this class assigns this field, so within this class it stays 0.
     */
    private int itemType;


    /**
     * Returns the stored code unchanged; the list adapter maps this value to a layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
