/*
 * Carries the parameters for a device face check: the envelope's status, message and sign, and a
 * DataBean holding the user id, order number, faceid, nonce, license and a sign of its own. The
 * DataBean is read-only and is filled reflectively.
 */
package com.melvitra.www.entity.member;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class DeviceGetFaceid {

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
     * Parameters for the face check of a new device.
     */
    public static class DataBean {

        /**
         * Kept as a string here, unlike the int user_id in GoddessCertificationBean.
         */
        private String user_id;
        private String orderNo;
        private String faceid;
        private String nonce_str;
        private String license;
        /**
         * This sign belongs to the face check parameters and is separate from the envelope's sign
         * field.
         */
        private String sign;

        public String getUser_id() {
            return user_id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getFaceid() {
            return faceid;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getLicense() {
            return license;
        }

        public String getSign() {
            return sign;
        }
    }
}
