/*
 * Carries the parameters for an identity check. The envelope holds status, message and sign; the
 * read-only DataBean holds a status code, user id, name, id card number, nonce, license, ticket
 * and a sign. SaveGoddessCertification.DataBean has setters for user_id, nonce_str, license,
 * ticket and sign, so these values can be copied across into it.
 */
package com.melvitra.www.entity.member;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class GoddessCertificationBean {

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

    public static class DataBean {

        /**
         * An int separate from the envelope's status; it reads as 0 when absent.
         */
        private int status;
        private int user_id;
        private String true_name;
        private String id_card;
        private String nonce_str;
        private String license;
        private String ticket;
        /**
         * Separate from the envelope's sign; this one goes with the check parameters.
         */
        private String sign;

        public int getStatus() {
            return status;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getLicense() {
            return license;
        }

        public String getTicket() {
            return ticket;
        }

        public String getSign() {
            return sign;
        }
    }
}
