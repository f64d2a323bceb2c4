/*
 * Wraps one chat list entry for a multi-type list adapter: an int item type that picks how the row
 * is shown, plus the V2TIMMessage from Tencent's IM SDK behind it. The public constants are the
 * item type codes. Negative values are for entries built locally, zero is an empty center row, and
 * positive values are split by LEFT and RIGHT side and by kind, such as text, image, gift, voice,
 * call outcome and contact exchange. The item type and the message are set separately, and nothing
 * checks that they agree.
 */
package com.melvitra.www.entity.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * MultiItemEntity comes from BaseRecyclerViewAdapterHelper, whose multi-type adapters call
 * getItemType to choose a layout for each row.
 */
public class ChatMessageBean implements MultiItemEntity {
    /*--------------本地消息--------------*/
    //充值中心提示消息
    public static final int LOCAL_CHARGE_MESSAGE = -2;
    //自己撤回消息
    public static final int LOCAL_RIGHT_REVOKED = -3;
    //对方撤回消息
    public static final int LOCAL_LEFT_REVOKED = -4;
    //时间消息
    public static final int LOCAL_TIME_MESSAGE = -5;
    /*--------------本地消息--------------*/


    //中间插入空消息
    public static final int CENTER_NULL_MESSAGE = 0;
    //左侧发送文字消息type
    public static final int LEFT_TEXT_MESSAGE = 2;
    //右侧发送文字消息
    public static final int RIGHT_TEXT_MESSAGE = 1;
    //左侧发送图片消息type
    public static final int LEFT_IMAGE_MESSAGE = 4;
    //右侧发送图片消息type
    public static final int RIGHT_IMAGE_MESSAGE = 3;
    //左侧发送礼物
    public static final int LEFT_GIFT_MESSAGE = 12;
    //右侧发送礼物消息type
    public static final int RIGHT_GIFT_MESSAGE = 5;
    //左侧查看手机消息type
    public static final int LEFT_SEE_PHONE_MESSAGE = 6;
    //左侧查看QQ消息type
    public static final int LEFT_SEE_QQ_MESSAGE = 10;
    //左侧查看微信消息type
    public static final int LEFT_SEE_WE_CHAT_MESSAGE = 8;
    //右侧发送手机消息type
    public static final int RIGHT_SEND_PHONE_MESSAGE = 11;
    //右侧发送QQ消息type
    public static final int RIGHT_SEND_QQ_MESSAGE = 9;
    //右侧发送微信消息type
    public static final int RIGHT_SEND_WE_CHAT_MESSAGE = 13;
    //右侧发送索要礼物消息type
    public static final int RIGHT_REQUEST_GIFT_MESSAGE = 15;
    //左侧发送索要礼物消息type
    public static final int LEFT_REQUEST_GIFT_MESSAGE = 16;
    //右侧发送语音消息
    public static final int RIGHT_AUDIO_MESSAGE = 7;
    //左侧接收语音消息
    public static final int LEFT_AUDIO_MESSAGE = 14;
    //右侧语音挂断
    public static final int RIGHT_RTC_AUDIO_HANGUP = 23;
    //右侧视频挂断
    public static final int RIGHT_RTC_VIDEO_HANGUP = 21;
    //右侧语音拒绝接听
    public static final int RIGHT_RTC_AUDIO_DECLINE = 35;
    //右侧取消语音
    public static final int RIGHT_RTC_AUDIO_CANCEL = 17;
    //右侧视频拒绝接听
    public static final int RIGHT_RTC_VIDEO_DECLINE = 33;
    //右侧取消视频
    public static final int RIGHT_RTC_VIDEO_CANCEL = 19;
    //对方同意发送手机号
    public static final int LEFT_SEND_PHONE_MESSAGE = 20;
    //对方同意发送微信
    public static final int LEFT_SEND_WE_CHAT_MESSAGE = 22;
    //对方同意发送QQ
    public static final int LEFT_SEND_QQ_MESSAGE = 18;
    //添加好友
    public static final int LEFT_ADD_FRIEND_MESSAGE = 24;
    //同意添加好友
    public static final int LEFT_AGREE_ADD_FRIEND_MESSAGE = 28;
    //拒绝添加好友
    public static final int LEFT_REFUSE_ADD_FRIEND_MESSAGE = 26;
    //右侧查看微信
    public static final int RIGHT_SEE_WE_CHAT = 25;
    //右侧查看手机号
    public static final int RIGHT_SEE_PHONE = 27;
    //右侧查看QQ
    public static final int RIGHT_SEE_QQ = 29;
    //右侧视频消息
    public static final int RIGHT_VIDEO_MESSAGE = 31;
    //用户收到对方取消视频
    public static final int LEFT_RTC_VIDEO_CANCEL = 32;
    //用户收到对方取消语音
    public static final int LEFT_RTC_AUDIO_CANCEL = 30;
    //用户收到对方视频拒绝
    public static final int LEFT_RTC_VIDEO_DECLINE = 46;
    //用户收到对方语音拒绝
    public static final int LEFT_RTC_AUDIO_DECLINE = 48;
    //智能分流邀请语音
    public static final int LEFT_RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO = 50;
    //智能分流邀请视频
    public static final int LEFT_RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO = 52;
    //主动发起真人视频
    public static final int LEFT_RTC_EVENT_OFFER_VIDEO = 54;
    //主动发起真人语音
    public static final int LEFT_RTC_EVENT_OFFER_AUDIO = 56;
    //图文服务
    public static final int LEFT_SERVICE_IMAGE_TEXT_MESSAGE = 58;
    //账号注销
    public static final int LEFT_DE_STORY_ACCOUNT = 60;
    //动态信息审核不通过
    public static final int LEFT_AUDIT_FAILURE_DYNAMIC = 62;
    //点赞动态
    public static final int LEFT_LIKE_DYNAMIC = 63;
    //左侧红包消息
    public static final int LEFT_RED_PACKET_MESSAGE = 70;
    //用户信息
    public static final int USER_INFO_MESSAGE = 71;
    //坐标信息
    public static final int LEFT_LOCATION_MESSAGE = 42;
    //左侧视频消息
    public static final int LEFT_VIDEO_MESSAGE = 44;
    //视频挂断
    public static final int LEFT_RTC_VIDEO_HANGUP = 38;
    //语音挂断
    public static final int LEFT_RTC_AUDIO_HANGUP = 40;
    /**
     * Holds one of the constants above; an instance that never calls setItemType reports 0, which
     * is CENTER_NULL_MESSAGE. Every constant value is distinct, and new codes must stay unique
     * because getItemType returns the bare code, so two kinds sharing a value could not be told
     * apart.
     */
    private int itemType;
    /**
     * Null until setV2TIMMessage runs; nothing here requires it, so readers must check for null.
     */
    private V2TIMMessage v2TIMMessage;

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /**
     * Accepts any int, not just the listed codes, so an unknown value reaches the adapter
     * unchanged.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter reads this value, not the wrapped message, to decide the row's layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
