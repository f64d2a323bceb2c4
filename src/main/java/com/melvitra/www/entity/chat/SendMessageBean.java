/*
 * Models the response to sending a chat message as an envelope of status, message, signature and a
 * nested payload. The payload holds fee amounts, the device, a file message id, and a message sign
 * and time, all as strings. It also holds a list of message entries that reuse the payload type of
 * SearchHiBean. Every field is filled through its setter and is null or 0 until then.
 */
package com.melvitra.www.entity.chat;

import com.melvitra.www.entity.response.SearchHiBean;

import java.util.List;

public class SendMessageBean {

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
     * The fee fields here are strings, unlike the int diamond fee in SendGiftBean, so callers that
     * need numbers must parse them.
     */
    public static class DataBean {

        private String chat_fee;
        private String device;
        private String diamond_fee;
        private String file_msg_id;
        private String girl_chat_fee;
        /**
         * Reuses the element type of SearchHiBean's payload instead of defining its own. The list
         * is null until set, so callers must check it before iterating.
         */
        private List<SearchHiBean.DataBean> msg_list;

        public String getGirl_chat_fee() {
            return girl_chat_fee;
        }

        public void setGirl_chat_fee(String girl_chat_fee) {
            this.girl_chat_fee = girl_chat_fee;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller's changes to it are
         * visible through this bean.
         */
        public List<SearchHiBean.DataBean> getMsg_list() {
            return msg_list;
        }

        public void setMsg_list(List<SearchHiBean.DataBean> msg_list) {
            this.msg_list = msg_list;
        }

        /**
         * Declared after the list accessors, but part of the same payload as the fields above.
         */
        private String msg_sign;
        private String msg_time;

        public void setMsg_sign(String msg_sign) {
            this.msg_sign = msg_sign;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }

        public String getMsg_sign() {
            return msg_sign;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public String getChat_fee() {
            return chat_fee;
        }

        public String getDevice() {
            return device;
        }

        public String getFile_msg_id() {
            return file_msg_id;
        }

        public String getDiamond_fee() {
            return diamond_fee;
        }

        public void setChat_fee(String chat_fee) {
            this.chat_fee = chat_fee;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setFile_msg_id(String file_msg_id) {
            this.file_msg_id = file_msg_id;
        }

        public void setDiamond_fee(String diamond_fee) {
            this.diamond_fee = diamond_fee;
        }
    }
}
