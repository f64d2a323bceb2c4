package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for Tencent IM SDK's V2TIMConversationListener: the logged-in user's conversations that
 * a message created or changed (last message, unread count), called on the main looper. The hub
 * has no server to sync with, so the onSyncServer* events do not come.
 */
public abstract class V2TIMConversationListener {

    public void onSyncServerStart() {
    }

    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
