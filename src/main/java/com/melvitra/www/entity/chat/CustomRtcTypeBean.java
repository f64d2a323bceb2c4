/*
 * Stores a call event name together with a fee string.
 */
package com.melvitra.www.entity.chat;

public class CustomRtcTypeBean {
    private String videoEvent;
    private String  fee;

    public void setVideoEvent(String videoEvent) {
        this.videoEvent = videoEvent;
    }

    public String getVideoEvent() {
        return videoEvent;
    }

    public String getFee() {
        // Appends the per-minute diamond unit; for example, a fee of "5" reads as "5钻石/分钟", and an
        // unset fee reads as "null钻石/分钟".
        return fee+"钻石/分钟";
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
