package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMConversation: a snapshot of one of the logged-in user's C2C
 * conversations in the in-memory hub (id "c2c_" + peer user id, as Tencent names them).
 */
public class V2TIMConversation {
    private final String conversationID;
    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, String showName, String faceUrl, int unreadCount, V2TIMMessage lastMessage) {
        this.conversationID = V2TIMManager.C2C_PREFIX + userID;
        this.userID = userID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The peer's nickname, or its user id while it has none.
     */
    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
