/*
 * Holds one int shade flag, read back as set; it is 0 until set.
 */
package com.melvitra.www.entity.message;

public class MessageRtcShadeBean {
    private int isShowShade;

    public void setIsShowShade(int isShowShade) {
        this.isShowShade = isShowShade;
    }

    public int getIsShowShade() {
        return isShowShade;
    }
}
