/*
 * Holds the five String fields shared with the other call beans (follow flag, peer user id, call
 * type, call id and fee) plus a time string, all passed through unchanged.
 */
package com.melvitra.www.entity.message;

public class MessageRtcHangUpBean {

    /**
     * isFollow : 0
     * selectRtcType : 0
     * callFee : 14
     * time : 3
     */

    private String isFollow;
    private String peerUserId;
    private String selectRtcType;
    private String callId;
    private String callFee;
    /**
     * Text like the other fields. The sample pairs time 3 with callFee 14, and both need parsing,
     * for example with Integer.parseInt, before any arithmetic; that call throws
     * NumberFormatException on null.
     */
    private String time;

    public void setSelectRtcType(String selectRtcType) {
        this.selectRtcType = selectRtcType;
    }

    public void setPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setCallFee(String callFee) {
        this.callFee = callFee;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSelectRtcType() {
        return selectRtcType;
    }

    public String getPeerUserId() {
        return peerUserId;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getCallFee() {
        return callFee;
    }

    public String getCallId() {
        return callId;
    }

    public String getTime() {
        return time;
    }
}
