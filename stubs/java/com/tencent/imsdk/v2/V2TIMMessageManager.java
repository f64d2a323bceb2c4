package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for Tencent IM SDK's V2TIMMessageManager: creating, sending, revoking and reading the
 * logged-in user's C2C messages, over the in-memory hub in V2TIMManager.
 */
public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMManager.getInstance().prepare(new V2TIMMessage(new V2TIMTextElem(text)));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return V2TIMManager.getInstance().prepare(new V2TIMMessage(new V2TIMCustomElem(data)));
    }

    /**
     * The file at imagePath is read when the message is sent.
     */
    public V2TIMMessage createImageMessage(String imagePath) {
        return V2TIMManager.getInstance().prepare(new V2TIMMessage(new V2TIMImageElem(imagePath)));
    }

    /**
     * Sends message to the user receiver (C2C only: groupID, priority and onlineUserOnly change
     * nothing here); returns the message id.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().send(null, message, receiver, offlinePushInfo, callback);
        return message != null ? message.getMsgID() : null;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().addAdvancedMsgListener(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().removeAdvancedMsgListener(listener);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.getInstance().markC2CMessageAsRead(userID, callback);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().getC2CHistoryMessageList(userID, count, lastMsg, callback);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager.getInstance().revoke(null, msg, callback);
    }
}
