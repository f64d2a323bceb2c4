package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMConversationManager: the logged-in user's conversation list
 * in the in-memory hub (V2TIMManager). One conversation listener at a time, as in the SDK.
 */
public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().setConversationListener(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().getConversationList(nextSeq, count, callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.getInstance().deleteConversation(conversationID, callback);
    }
}
