/*
 * Carries two strings, a selected RTC type and a peer user id, through plain setters and getters;
 * both start null and nothing checks them.
 */
package com.melvitra.www.entity.chat;

public class ArgumentRtcLaunch {
    private String selectRtcType;
    private String peerUserId;

    public void setSelectRtcType(String selectRtcType) {
        this.selectRtcType = selectRtcType;
    }

    public void setPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
    }

    public String getSelectRtcType() {
        return selectRtcType;
    }

    public String getPeerUserId() {
        return peerUserId;
    }
}
