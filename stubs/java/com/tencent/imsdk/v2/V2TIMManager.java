package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.manager.BaseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tencent IM SDK's V2TIMManager: an in-memory IM hub for one JVM, in place of the SDK
 * and Tencent's server. It keeps every user's profile and every user's C2C conversations (messages
 * oldest first, unread count); one user at a time is logged in, the app's. Sending stores the
 * sent message in the sender's conversation and a copy in the receiver's ("c2c_" + peer id). The
 * listeners the app registers (V2TIMSDKListener, V2TIMAdvancedMsgListener,
 * V2TIMConversationListener) hear what happens to the logged-in user; they and every callback run
 * on the main looper (new Handler(Looper.getMainLooper())).
 *
 * Playing another user (for the backend stand-in or a test, in the same JVM), static:
 * - sendAs(senderId, message, receiverId): sends a message made with getMessageManager().create*
 *   as senderId, through the same path as the app's own sends; the receiver's listeners fire when
 *   the receiver is logged in. Returns the sender's copy (status SEND_SUCC, or SEND_FAIL when an
 *   argument is missing or an image file cannot be read).
 * - revokeAs(senderId, message): revokes a message that senderId sent (the receiver hears
 *   onRecvMessageRevoked); false when it is not senderId's, not sent, or older than two minutes.
 * - setSelfInfoAs(userId, info): sets userId's profile (the fields set on info), as that user's
 *   setSelfInfo would.
 * - getHistoryAs(userId, peerId): userId's messages with peerId, newest first.
 * - resetHub(): forgets everything (users, messages, listeners, init and login), as a fresh process.
 */
public class V2TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IO_OPERATION_FAILED = 6022;
    static final int ERR_SVR_MSG_REVOKE_TIME_LIMIT = 20016;
    static final String C2C_PREFIX = "c2c_";
    private static final long REVOKE_TIME_LIMIT_SECONDS = 120;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    /**
     * One user's conversation with one peer.
     */
    private static final class Conversation {
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unreadCount;
        long orderKey;

        Conversation(String peer) {
            this.peer = peer;
        }
    }

    private V2TIMSDKListener sdkListener;
    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** owner user id → peer user id → conversation */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    private V2TIMConversationListener conversationListener;
    private long msgCounter;
    private long orderCounter;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    // ---- SDK, login, profiles ----

    /**
     * The first call of the JVM connects: onConnectSuccess follows on the main looper, to the
     * listener set last. A later call only replaces the listener.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        boolean connect;
        synchronized (this) {
            sdkListener = listener;
            connect = BaseManager.getInstance().initSDK();
        }
        if (connect) {
            post(() -> {
                V2TIMSDKListener l;
                synchronized (this) {
                    l = sdkListener;
                }
                if (l != null) {
                    l.onConnectSuccess();
                }
            });
        }
        return true;
    }

    /**
     * Logs userID in (after initSDK); a different user logged in before is logged out.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (!BaseManager.getInstance().isInited()) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not init";
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID or userSig is empty";
            } else {
                loginUser = userID;
                profileOf(userID);
            }
        }
        done(callback, code, desc);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        done(callback, 0, null);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * Profiles of the given users, in the given order; a user the hub has heard nothing of has an
     * empty profile.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        int code = 0;
        String desc = null;
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (userIDList == null || userIDList.isEmpty()) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userIDList is empty";
            } else {
                for (String userID : userIDList) {
                    result.add(profileOf(userID).copy());
                }
            }
        }
        done(callback, code, desc, result);
    }

    /**
     * Changes the fields that were set on info in the logged-in user's profile.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (info == null) {
                code = ERR_INVALID_PARAMETERS;
                desc = "info is null";
            } else {
                profileOf(loginUser).mergeFrom(info);
            }
        }
        done(callback, code, desc);
    }

    // ---- sending ----

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createTextMessage(text);
        send(null, message, userID, null, callback);
        return message.getMsgID();
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = messageManager.createCustomMessage(customData);
        send(null, message, userID, null, callback);
        return message.getMsgID();
    }

    /**
     * A new, unsent message: its id and time are given now, its sender is the logged-in user.
     */
    synchronized V2TIMMessage prepare(V2TIMMessage message) {
        long now = now();
        message.msgID = now + "-" + (++msgCounter);
        message.sender = loginUser;
        message.owner = loginUser;
        message.timestamp = now;
        message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
        return message;
    }

    /**
     * Sends message from senderOverride (null: the logged-in user) to receiver, storing it in both
     * users' conversations.
     */
    void send(String senderOverride, V2TIMMessage message, String receiver, V2TIMOfflinePushInfo offlinePushInfo,
              V2TIMValueCallback<V2TIMMessage> callback) {
        int code = 0;
        String desc = null;
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            String sender = senderOverride != null ? senderOverride : loginUser;
            if (sender == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (message == null || TextUtils.isEmpty(sender) || TextUtils.isEmpty(receiver)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "message, sender or receiver is empty";
            } else if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                    || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                code = ERR_INVALID_PARAMETERS;
                desc = "message was already sent";
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE && !message.imageElem().upload()) {
                code = ERR_INVALID_PARAMETERS;
                desc = "image file cannot be read";
            } else {
                V2TIMUserFullInfo profile = profileOf(sender);
                message.sender = sender;
                message.owner = sender;
                message.userID = receiver;
                message.timestamp = now();
                message.nickName = profile.getNickName();
                message.faceUrl = profile.getFaceUrl();
                message.offlinePushInfo = offlinePushInfo;
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
                store(sender, receiver, message, false, events);
                if (!sender.equals(receiver)) {
                    store(receiver, sender, message.copyFor(receiver), true, events);
                }
            }
            if (code != 0 && message != null) {
                if (message.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                        && message.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                    message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                }
            }
        }
        if (callback != null) {
            final int errCode = code;
            final String errDesc = desc;
            post(() -> {
                if (errCode != 0) {
                    callback.onError(errCode, errDesc);
                    return;
                }
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE && callback instanceof V2TIMSendCallback) {
                    ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
                }
                callback.onSuccess(message);
            });
        }
        for (Runnable event : events) {
            post(event);
        }
    }

    /**
     * Adds message to owner's conversation with peer; events for the logged-in user's listeners
     * go to events.
     */
    private void store(String owner, String peer, V2TIMMessage message, boolean incoming, List<Runnable> events) {
        Map<String, Conversation> ownerConversations = conversations.get(owner);
        if (ownerConversations == null) {
            ownerConversations = new HashMap<>();
            conversations.put(owner, ownerConversations);
        }
        Conversation conversation = ownerConversations.get(peer);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new Conversation(peer);
            ownerConversations.put(peer, conversation);
        }
        conversation.messages.add(message);
        conversation.orderKey = ++orderCounter;
        if (incoming) {
            conversation.unreadCount++;
        }
        if (owner.equals(loginUser)) {
            if (incoming) {
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(msgListeners)) {
                    events.add(() -> listener.onRecvNewMessage(message));
                }
            }
            conversationEvent(conversation, isNew, events);
        }
    }

    private void conversationEvent(Conversation conversation, boolean isNew, List<Runnable> events) {
        V2TIMConversationListener listener = conversationListener;
        if (listener == null) {
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>();
        list.add(snapshot(conversation));
        if (isNew) {
            events.add(() -> listener.onNewConversation(list));
        } else {
            events.add(() -> listener.onConversationChanged(list));
        }
    }

    private V2TIMConversation snapshot(Conversation conversation) {
        V2TIMUserFullInfo peer = profileOf(conversation.peer);
        String showName = TextUtils.isEmpty(peer.getNickName()) ? conversation.peer : peer.getNickName();
        V2TIMMessage last = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        return new V2TIMConversation(conversation.peer, showName, peer.getFaceUrl(), conversation.unreadCount, last);
    }

    // ---- the logged-in user's messages and conversations (V2TIMMessageManager / V2TIMConversationManager) ----

    void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (this) {
            if (listener != null && !msgListeners.contains(listener)) {
                msgListeners.add(listener);
            }
        }
    }

    void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        synchronized (this) {
            msgListeners.remove(listener);
        }
    }

    synchronized void setConversationListener(V2TIMConversationListener listener) {
        conversationListener = listener;
    }

    /**
     * Revokes message as actor, who must have sent it less than two minutes ago; both users' copies
     * turn LOCAL_REVOKED and the receiver, when logged in, hears onRecvMessageRevoked.
     */
    void revoke(String actorOverride, V2TIMMessage message, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            String actor = actorOverride != null ? actorOverride : loginUser;
            if (actor == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (message == null || !actor.equals(message.getSender())
                    || message.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                code = ERR_INVALID_PARAMETERS;
                desc = "not a sent message of this user";
            } else if (now() - message.getTimestamp() > REVOKE_TIME_LIMIT_SECONDS) {
                code = ERR_SVR_MSG_REVOKE_TIME_LIMIT;
                desc = "revoke time limit exceeded";
            } else {
                String sender = message.getSender();
                String receiver = message.isSelf() ? message.getUserID() : message.owner;
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
                markRevoked(sender, receiver, message.getMsgID(), events);
                if (!sender.equals(receiver)) {
                    markRevoked(receiver, sender, message.getMsgID(), events);
                    if (receiver.equals(loginUser)) {
                        String msgID = message.getMsgID();
                        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(msgListeners)) {
                            events.add(() -> listener.onRecvMessageRevoked(msgID));
                        }
                    }
                }
            }
        }
        done(callback, code, desc);
        for (Runnable event : events) {
            post(event);
        }
    }

    private void markRevoked(String owner, String peer, String msgID, List<Runnable> events) {
        Conversation conversation = conversationOf(owner, peer);
        if (conversation == null) {
            return;
        }
        for (V2TIMMessage stored : conversation.messages) {
            if (TextUtils.equals(stored.getMsgID(), msgID)) {
                stored.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
            }
        }
        if (owner.equals(loginUser)) {
            conversationEvent(conversation, false, events);
        }
    }

    void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else {
                Conversation conversation = conversationOf(loginUser, userID);
                if (conversation != null && conversation.unreadCount > 0) {
                    conversation.unreadCount = 0;
                    conversationEvent(conversation, false, events);
                }
            }
        }
        done(callback, code, desc);
        for (Runnable event : events) {
            post(event);
        }
    }

    /**
     * Pages of the logged-in user's conversations, latest activity first; nextSeq is the position
     * where the next page starts.
     */
    void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        int code = 0;
        String desc = null;
        V2TIMConversationResult result = null;
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (count <= 0 || nextSeq < 0) {
                code = ERR_INVALID_PARAMETERS;
                desc = "invalid nextSeq or count";
            } else {
                List<Conversation> all = new ArrayList<>();
                Map<String, Conversation> own = conversations.get(loginUser);
                if (own != null) {
                    all.addAll(own.values());
                }
                Collections.sort(all, (a, b) -> Long.compare(b.orderKey, a.orderKey));
                int from = (int) Math.min(nextSeq, all.size());
                int to = Math.min(from + count, all.size());
                List<V2TIMConversation> page = new ArrayList<>();
                for (Conversation conversation : all.subList(from, to)) {
                    page.add(snapshot(conversation));
                }
                boolean finished = to >= all.size();
                result = new V2TIMConversationResult(page, finished ? 0 : to, finished);
            }
        }
        done(callback, code, desc, result);
    }

    void deleteConversation(String conversationID, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (conversationID == null || !conversationID.startsWith(C2C_PREFIX)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "not a C2C conversation id";
            } else {
                Map<String, Conversation> own = conversations.get(loginUser);
                if (own != null) {
                    own.remove(conversationID.substring(C2C_PREFIX.length()));
                }
            }
        }
        done(callback, code, desc);
    }

    /**
     * Up to count messages with userID older than lastMsg (null: the newest), newest first.
     */
    void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        int code = 0;
        String desc = null;
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (TextUtils.isEmpty(userID) || count <= 0) {
                code = ERR_INVALID_PARAMETERS;
                desc = "invalid userID or count";
            } else {
                result = history(loginUser, userID, count, lastMsg);
            }
        }
        done(callback, code, desc, result);
    }

    private List<V2TIMMessage> history(String owner, String peer, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        Conversation conversation = conversationOf(owner, peer);
        if (conversation == null) {
            return result;
        }
        List<V2TIMMessage> messages = conversation.messages;
        int start = messages.size() - 1;
        if (lastMsg != null) {
            int index = -1;
            for (int i = 0; i < messages.size(); i++) {
                if (TextUtils.equals(messages.get(i).getMsgID(), lastMsg.getMsgID())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                start = index - 1;
            } else {
                // An anchor the hub does not hold (a local message): older by time.
                while (start >= 0 && messages.get(start).getTimestamp() >= lastMsg.getTimestamp()) {
                    start--;
                }
            }
        }
        for (int i = start; i >= 0 && result.size() < count; i--) {
            result.add(messages.get(i));
        }
        return result;
    }

    // ---- playing another user ----

    /**
     * Sends message as senderId to receiverId; see the class comment.
     */
    public static V2TIMMessage sendAs(String senderId, V2TIMMessage message, String receiverId) {
        instance.send(senderId == null ? "" : senderId, message, receiverId, null, null);
        return message;
    }

    /**
     * Revokes message as senderId; see the class comment.
     */
    public static boolean revokeAs(String senderId, V2TIMMessage message) {
        if (message == null || senderId == null || !senderId.equals(message.getSender())) {
            return false;
        }
        instance.revoke(senderId, message, null);
        return message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
    }

    /**
     * Sets userId's profile from the fields set on info.
     */
    public static void setSelfInfoAs(String userId, V2TIMUserFullInfo info) {
        synchronized (instance) {
            instance.profileOf(userId).mergeFrom(info);
        }
    }

    /**
     * userId's messages with peerId, newest first.
     */
    public static List<V2TIMMessage> getHistoryAs(String userId, String peerId) {
        synchronized (instance) {
            return instance.history(userId, peerId, Integer.MAX_VALUE, null);
        }
    }

    /**
     * Forgets all users, messages, listeners, init and login.
     */
    public static void resetHub() {
        synchronized (instance) {
            BaseManager.getInstance().unInitSDK();
            instance.sdkListener = null;
            instance.loginUser = null;
            instance.profiles.clear();
            instance.conversations.clear();
            instance.msgListeners.clear();
            instance.conversationListener = null;
        }
    }

    // ---- helpers ----

    private V2TIMUserFullInfo profileOf(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID);
            profiles.put(userID, info);
        }
        return info;
    }

    private Conversation conversationOf(String owner, String peer) {
        Map<String, Conversation> own = conversations.get(owner);
        return own == null ? null : own.get(peer);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void done(V2TIMCallback callback, int code, String desc) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (code != 0) {
                callback.onError(code, desc);
            } else {
                callback.onSuccess();
            }
        });
    }

    private static <T> void done(V2TIMValueCallback<T> callback, int code, String desc, T value) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (code != 0) {
                callback.onError(code, desc);
            } else {
                callback.onSuccess(value);
            }
        });
    }
}
