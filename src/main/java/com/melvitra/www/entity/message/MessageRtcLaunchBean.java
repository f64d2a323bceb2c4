/*
 * Holds the fields of a call-launch message as Strings: the five shared with the other call beans
 * plus a peer video URL and an intelligent flag. Every getter returns its field as set except
 * getIsIntelligent, which turns the stored text into a boolean.
 */
package com.melvitra.www.entity.message;

import android.text.TextUtils;

public class MessageRtcLaunchBean {
    private String isFollow;
    private String peerUserId;
    private String selectRtcType;
    private String callId;
    private String callFee;
    private String peerVideoUrl;
    private String isIntelligent;

    public void setSelectRtcType(String selectRtcType) {
        this.selectRtcType = selectRtcType;
    }

    public void setPeerVideoUrl(String peerVideoUrl) {
        this.peerVideoUrl = peerVideoUrl;
    }

    public void setIsIntelligent(String isIntelligent) {
        this.isIntelligent = isIntelligent;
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

    public String getPeerVideoUrl() {
        return peerVideoUrl;
    }

    /**
     * True only when the text is non-empty and not exactly "0": null, "" and "0" give false, while
     * "1" and "00" give true. TextUtils.isEmpty runs first, so equals is never reached on null.
     */
    public boolean getIsIntelligent() {
        return !TextUtils.isEmpty(isIntelligent) && !isIntelligent.equals("0");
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
