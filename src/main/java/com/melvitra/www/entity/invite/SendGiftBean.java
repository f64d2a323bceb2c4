/*
 * Models the response to sending a gift as an envelope of status, message, signature and a nested
 * payload. The payload holds the receiver id and the diamond fee as ints, and the device, a
 * questionnaire URL, a message sign and time, and separate chat fees for the two sides as strings.
 * Values pass through paired setters and getters with no checks, and each field stays null or 0
 * until set.
 */
package com.melvitra.www.entity.invite;

public class SendGiftBean {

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
     * Payload of the gift response; the int fields read 0 and the string fields read null until
     * they are set.
     */
    public static class DataBean {

        private String msg_sign;
        private int receiver_id;
        /**
         * An int here, unlike the string diamond fees in SeeContact and SendMessageBean, so an
         * unset fee reads 0 rather than null.
         */
        private int diamond_fee;
        private String device;
        private String questionnaire_url;
        private String msg_time;
        /**
         * The two chat fees are independent strings that are not parsed here, so either one may be
         * null while the other is set.
         */
        private String man_chat_fee;
        private String girl_chat_fee;

        public String getMan_chat_fee() {
            return man_chat_fee;
        }

        public void setMan_chat_fee(String man_chat_fee) {
            this.man_chat_fee = man_chat_fee;
        }

        public String getGirl_chat_fee() {
            return girl_chat_fee;
        }

        public void setGirl_chat_fee(String girl_chat_fee) {
            this.girl_chat_fee = girl_chat_fee;
        }

        public void setQuestionnaire_url(String questionnaire_url) {
            this.questionnaire_url = questionnaire_url;
        }

        public String getQuestionnaire_url() {
            return questionnaire_url;
        }

        public int getReceiver_id() {
            return receiver_id;
        }

        public void setReceiver_id(int receiver_id) {
            this.receiver_id = receiver_id;
        }

        public int getDiamond_fee() {
            return diamond_fee;
        }

        public void setDiamond_fee(int diamond_fee) {
            this.diamond_fee = diamond_fee;
        }

        public String getMsg_sign() {
            return msg_sign;
        }

        public void setMsg_sign(String msg_sign) {
            this.msg_sign = msg_sign;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
