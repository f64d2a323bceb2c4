/*
 * Holds a text message's content and chat fee as Strings plus three numeric markers, all passed
 * through unchanged with no conversion between them.
 */
package com.melvitra.www.entity.message;

public class MessageTextBean {

    /**
     * textContent : 文本消息
     */
    private String textContent;
    private int isCall;//通电消息 0不是招呼 1是招呼
    private int isHbMsg;//是否红包发出的招呼消息 0不是 1是
    /**
     * Stored as a long in seconds, so a millisecond value needs multiplying by 1000: 60 becomes
     * 60000.
     */
    private long hbExpireTime;//红包消息过期时间 秒
    private String girl_chat_fee;

    public String getGirl_chat_fee() {
        return girl_chat_fee;
    }

    public void setGirl_chat_fee(String girl_chat_fee) {
        this.girl_chat_fee = girl_chat_fee;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public int getIsCall() {
        return isCall;
    }

    public void setIsCall(int isCall) {
        this.isCall = isCall;
    }

    public int getIsHbMsg() {
        return isHbMsg;
    }

    public void setIsHbMsg(int isHbMsg) {
        this.isHbMsg = isHbMsg;
    }

    public long getHbExpireTime() {
        return hbExpireTime;
    }

    public void setHbExpireTime(long hbExpireTime) {
        this.hbExpireTime = hbExpireTime;
    }
}
