/*
 * Holds four string fields of a message (content, sign, time and type) through plain accessors,
 * and formats them for logging in toString.
 */
package com.melvitra.www.entity.message;

public class MessageCommonBean {
    private String messageContent;
    private String messageSign;
    private String messageTime;
    private String messageType;

    /**
     * Each value is wrapped in single quotes and a null prints as 'null', so an unset field looks
     * the same as the text "null". For example, setting only messageType to "1" gives
     * MessageCommonBean{messageContent='null', messageSign='null', messageTime='null',
     * messageType='1'}.
     */
    @Override
    public String toString() {
        return "MessageCommonBean{" +
                "messageContent='" + messageContent + '\'' +
                ", messageSign='" + messageSign + '\'' +
                ", messageTime='" + messageTime + '\'' +
                ", messageType='" + messageType + '\'' +
                '}';
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageSign(String messageSign) {
        this.messageSign = messageSign;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageSign() {
        return messageSign;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageType() {
        return messageType;
    }
}
