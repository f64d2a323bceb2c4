/*
 * Holds one remaining-minutes value as a String, set and read back unchanged; it is null until
 * set.
 */
package com.melvitra.www.entity.message;

public class MessageRtcLockHintBean {
    private String surplusMinutes;

    public void setSurplusMinutes(String surplusMinutes) {
        this.surplusMinutes = surplusMinutes;
    }

    public String getSurplusMinutes() {
        return surplusMinutes;
    }
}
