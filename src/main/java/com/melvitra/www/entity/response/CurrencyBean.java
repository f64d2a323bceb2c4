/*
 * Models a response envelope with status, message, sign and a DataBean payload of account figures.
 * The payload mixes types. chat_fee, diamond_fee, vip_level and order_total are ints that read 0
 * when unset. money_fee and vip_endtime are strings, so callers must parse them themselves if they
 * need numbers or times.
 */
package com.melvitra.www.entity.response;

public class CurrencyBean {

    private DataBean data;
    private String msg;
    private String sign;
    /**
     * As a primitive int, status defaults to 0 when it is never set.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The int fields here cannot hold null, so a payload with a missing figure and one holding 0
     * look the same to callers.
     */
    public static class DataBean {

        private int chat_fee;
        private String device;
        private int diamond_fee;
        /**
         * Unlike chat_fee and diamond_fee, this is a String rather than a number, so no arithmetic
         * is done on it here.
         */
        private String money_fee;
        private String vip_endtime;
        private int vip_level;

        private int order_total;


        public int getOrder_total() {
            return order_total;
        }

        public void setOrder_total(int order_total) {
            this.order_total = order_total;
        }

        public int getChat_fee() {
            return chat_fee;
        }

        public void setChat_fee(int chat_fee) {
            this.chat_fee = chat_fee;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getDiamond_fee() {
            return diamond_fee;
        }

        public void setDiamond_fee(int diamond_fee) {
            this.diamond_fee = diamond_fee;
        }

        public String getMoney_fee() {
            return money_fee;
        }

        public void setMoney_fee(String money_fee) {
            this.money_fee = money_fee;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }

        public void setVip_endtime(String vip_endtime) {
            this.vip_endtime = vip_endtime;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }
    }
}
