/*
 * Models the response to viewing someone's contact details as an envelope of status, message,
 * signature and a nested payload. The payload carries phone, QQ and WeChat contact strings, the
 * receiver id, a diamond fee, the device, and a message sign and time. The classes only store and
 * return values through paired setters and getters, with no checks or conversions.
 */
package com.melvitra.www.entity.invite;

/**
 * 功能：查看联系方式
 */
public class SeeContact {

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
     * The contact fields are independent, so any one of them can be null while the others are set;
     * check each before showing it.
     */
    public static class DataBean {

        private String msg_sign;
        private String contact_tel;
        private String contact_qq;
        private String device;
        private String contact_wechat;
        /**
         * Defaults to 0 when never set, which cannot be told apart from a receiver id of 0.
         */
        private int receiver_id;
        /**
         * Kept as a String here, whereas SendGiftBean keeps its diamond fee as an int, so logic
         * shared between the two must convert the value.
         */
        private String diamond_fee;
        private String msg_time;

        public void setContact_wechat(String contact_wechat) {
            this.contact_wechat = contact_wechat;
        }

        public void setDiamond_fee(String diamond_fee) {
            this.diamond_fee = diamond_fee;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public void setContact_qq(String contact_qq) {
            this.contact_qq = contact_qq;
        }

        public void setMsg_sign(String msg_sign) {
            this.msg_sign = msg_sign;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }

        public void setReceiver_id(int receiver_id) {
            this.receiver_id = receiver_id;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getContact_wechat() {
            return contact_wechat;
        }

        public String getDiamond_fee() {
            return diamond_fee;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public String getContact_qq() {
            return contact_qq;
        }
        public String getMsg_sign() {
            return msg_sign;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public int getReceiver_id() {
            return receiver_id;
        }

        public String getDevice() {
            return device;
        }

    }
}
