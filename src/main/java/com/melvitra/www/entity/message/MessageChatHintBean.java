/*
 * Holds a chat-fee string, a time string and an int sex code, each stored and returned as set.
 * chatFee and time stay null and sex stays 0 until their setters run.
 */
package com.melvitra.www.entity.message;

public class MessageChatHintBean {

    private String chatFee;
    private String time;
    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getChatFee() {
        return chatFee;
    }

    public String getTime() {
        return time;
    }

    public void setChatFee(String chatFee) {
        this.chatFee = chatFee;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
