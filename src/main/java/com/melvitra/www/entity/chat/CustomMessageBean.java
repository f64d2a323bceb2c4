/*
 * Pairs a custom message type name with its content, which is held as a JSON object.
 */
package com.melvitra.www.entity.chat;

import org.json.JSONObject;

public class CustomMessageBean {
    private String MsgType;
    private JSONObject MsgContent;

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    /**
     * Serialises the stored JSONObject on every call, so setMsgContent must be called before this
     * is read.
     */
    public String getMsgContent() {
        return MsgContent.toString();
    }

    public void setMsgContent(JSONObject msgContent) {
        MsgContent = msgContent;
    }

}
