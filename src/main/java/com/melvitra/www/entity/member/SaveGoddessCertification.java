/*
 * Carries a response whose DataBean holds a user id, OCR order number, nonce, license, ticket,
 * sign and a goddess flag, inside the usual status, message and sign envelope. Unlike the other
 * nested payloads, this DataBean also has setters for five of its fields, so an instance can be
 * filled by hand as well as from a response.
 */
package com.melvitra.www.entity.member;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class SaveGoddessCertification {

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
     * Also built locally from GoddessCertificationBean data, hence the setters.
     */
    public static class DataBean {

        /**
         * No setter, so is_goddess stays 0 in an instance built by hand.
         */
        private int is_goddess;
        private int user_id;
        /**
         * No setter either, so it stays null when the object is built by hand rather than filled
         * from a response.
         */
        private String ocr_order_no;
        private String nonce_str;
        private String license;
        private String ticket;
        private String sign;

        public int getIs_goddess() {
            return is_goddess;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getOcr_order_no() {
            return ocr_order_no;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        /**
         * Ticket has a setter but no getter, so the value can be stored but not read back through
         * this class.
         */
        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
