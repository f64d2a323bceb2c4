/*
 * Carries a server response whose payload is one blackMemberIds string, read through
 * getData().getBlackMemberIds(). The string comes back exactly as stored, because nothing here
 * splits or parses it.
 */
package com.melvitra.www.entity;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class SysBlackBean {

    private int status;
    private String msg;
    private DataBean data;
    private String sign;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Has a getter only, so blackMemberIds stays null unless the field itself is written.
     */
    public static class DataBean {

        private String blackMemberIds;

        public String getBlackMemberIds() {
            return blackMemberIds;
        }
    }
}
