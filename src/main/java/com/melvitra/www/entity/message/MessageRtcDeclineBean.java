/*
 * Holds five String fields (follow flag, peer user id, call type, call id and fee), each set and
 * read back unchanged. Its fields match MessageRtcCancelBean one for one, so copying between them
 * takes five getter-setter pairs and no conversion.
 */
package com.melvitra.www.entity.message;

public class MessageRtcDeclineBean {
    private String isFollow;
    private String peerUserId;
    private String selectRtcType;
    private String callId;
    private String callFee;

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
}
