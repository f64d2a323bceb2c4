/*
 * Carries five String fields (follow flag, peer user id, call type, call id and fee), stored and
 * returned unchanged. It has the same fields as MessageRtcDeclineBean but is a separate type, so a
 * value of one cannot be passed where the other is expected.
 */
package com.melvitra.www.entity.message;

public class MessageRtcCancelBean {

    /**
     * isFollow : 0
     * selectRtcType : 1
     * callFee : 0
     */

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
