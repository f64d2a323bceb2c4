package com.tencent.imsdk.v2;

import android.text.TextUtils;

import com.tencent.imsdk.message.Message;

/**
 * Stand-in for Tencent IM SDK's V2TIMMessage: one C2C message as a user's device holds it. The
 * in-memory hub (V2TIMManager) keeps one copy per user: the sender's copy is the object the sender
 * created and sent, the receiver gets its own copy (own local data, isSelf false).
 */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private final Message message = new Message();

    String msgID;
    /** User who sent (or, before sending, created) the message. */
    String sender;
    /** User whose device holds this copy. */
    String owner;
    /** The C2C peer: the receiver on the sender's copy, the sender on the receiver's. */
    String userID;
    /** Seconds since the epoch. */
    long timestamp;
    String nickName;
    String faceUrl;
    V2TIMOfflinePushInfo offlinePushInfo;
    private int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMImageElem imageElem;
    /** As the SDK gives it: "" until the app sets it. */
    private String localCustomData = "";

    V2TIMMessage(V2TIMTextElem textElem) {
        this.elemType = V2TIM_ELEM_TYPE_TEXT;
        this.textElem = textElem;
    }

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.customElem = customElem;
    }

    V2TIMMessage(V2TIMImageElem imageElem) {
        this.elemType = V2TIM_ELEM_TYPE_IMAGE;
        this.imageElem = imageElem;
    }

    /**
     * The receiver's copy of a sent message: same id, content and sender, held by owner, with no
     * local data of the sender's.
     */
    V2TIMMessage copyFor(String owner) {
        V2TIMMessage copy;
        if (textElem != null) {
            copy = new V2TIMMessage(textElem);
        } else if (customElem != null) {
            copy = new V2TIMMessage(customElem);
        } else {
            copy = new V2TIMMessage(imageElem);
        }
        copy.msgID = msgID;
        copy.sender = sender;
        copy.owner = owner;
        copy.userID = sender;
        copy.timestamp = timestamp;
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.offlinePushInfo = offlinePushInfo;
        copy.message.setMessageStatus(getStatus());
        return copy;
    }

    V2TIMImageElem imageElem() {
        return imageElem;
    }

    void setStatus(int status) {
        message.setMessageStatus(status);
    }

    public Message getMessage() {
        return message;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The hub keeps no friend list, so there is no remark.
     */
    public String getFriendRemark() {
        return null;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * Only C2C messages exist here.
     */
    public String getGroupID() {
        return null;
    }

    public String getUserID() {
        return userID;
    }

    public int getStatus() {
        return message.getMessageStatus();
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public boolean isSelf() {
        return TextUtils.equals(sender, owner);
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }
}
