/*
 * Holds the result of a login or registration call: the outer fields carry the call's status,
 * message and sign, and the nested DataBean carries the account record. The outer type has getters
 * and setters for all four fields, while DataBean has getters only, so its private fields can only
 * be filled by reflection. Any field left out of the data keeps Java's default, 0 for ints and
 * null for strings.
 */
package com.melvitra.www.entity.login;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class PublicLoginBean {

    /**
     * An int, so an absent value reads as 0 and can't be told apart from a real 0.
     */
    private int status;
    private String msg;
    /**
     * Null until set, so check it before reading any account field through it.
     */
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
     * The signed-in user as login and registration return it.
     */
    public static class DataBean {

        private int id;
        private String nickname;
        private String avatar;
        private int sex;
        private String token;
        /**
         * Tencent IM user signature.
         */
        private String userSig;
        /**
         * Stored as an int flag, so it reads as 0 when the response leaves it out.
         */
        private int force_bind_tel;
        private String call_content;
        private int is_goddess;
        private int is_cert;
        private String invite_code;
        /**
         * Whole numbers only; an int can't hold a fractional amount.
         */
        private int diamond_fee;
        private int vip_identity;
        private int chat_fee;
        private int device_status;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }

        public String getUserSig() {
            return userSig;
        }

        public int getForce_bind_tel() {
            return force_bind_tel;
        }

        public String getCall_content() {
            return call_content;
        }

        public int getIs_goddess() {
            return is_goddess;
        }

        public int getIs_cert() {
            return is_cert;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getDiamond_fee() {
            return diamond_fee;
        }

        public int getVip_identity() {
            return vip_identity;
        }

        public int getChat_fee() {
            return chat_fee;
        }

        public int getDevice_status() {
            return device_status;
        }
    }
}
