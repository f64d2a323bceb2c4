/*
 * Holds a boolean check flag and a check-fee string. The accessors follow the boolean bean
 * pattern, so the derived property name is check while the field is named isCheck.
 */
package com.melvitra.www.entity.message;

public class MessageSendContactBean {

    /**
     * isCheck : false
     * checkFee : 5
     */

    private boolean isCheck;
    private String checkFee;

    public String getCheckFee() {
        return checkFee;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheckFee(String checkFee) {
        this.checkFee = checkFee;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
