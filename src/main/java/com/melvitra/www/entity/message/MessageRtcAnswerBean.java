/*
 * Carries the fields of a call-answer message as Strings passed through unchanged. It shares the
 * five fields isFollow, peerUserId, selectRtcType, callId and callFee with the cancel, decline,
 * hang-up and launch beans, and adds callDuration, videoExamine and surplusMinutes.
 */
package com.melvitra.www.entity.message;

public class MessageRtcAnswerBean {

    /**
     * isFollow : 0
     * selectRtcType : 0
     * callDuration : 15
     * callFee : 0
     */

    private String isFollow;
    private String peerUserId;
    private String selectRtcType;
    private String callId;
    /**
     * Text rather than a number, as in the sample duration 15. Integer.parseInt("15") gives 15,
     * while null makes that call throw NumberFormatException.
     */
    private String callDuration;
    private String callFee;
    private String videoExamine; //视频审核中展示
    private String surplusMinutes;

    public void setSurplusMinutes(String surplusMinutes) {
        this.surplusMinutes = surplusMinutes;
    }

    public void setVideoExamine(String videoExamine) {
        this.videoExamine = videoExamine;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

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

    public String getSurplusMinutes() {
        return surplusMinutes;
    }

    public String getVideoExamine() {
        return videoExamine;
    }

    public String getCallDuration() {
        return callDuration;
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
