package com.melvitra.www.event;

/**
 * 说明：刷新会话列表的规约
 */
public enum RefreshConversationListEvent {

    /**
     * 消息更新，需要刷新列表
     */
    RefreshMessageEvent,

    /**
     * 长按删除，需要刷新列表
     */
    DeleteMessageEvent,
    /**
     * 已读未读状态有更新
     */
    ReadMessageEvent
}
