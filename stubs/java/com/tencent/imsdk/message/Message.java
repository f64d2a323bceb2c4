package com.tencent.imsdk.message;

/**
 * Stand-in for Tencent IM SDK (imsdk-plus)'s internal Message, the record behind a V2TIMMessage
 * (V2TIMMessage.getMessage()). Here it holds the message's send status, which
 * V2TIMMessage.getStatus() reads and the in-memory hub sets.
 */
public class Message {
    private int messageStatus;

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }
}
