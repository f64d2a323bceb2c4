/*
 * Holds a response envelope with status, msg, sign and a nested DataBean that describes one call
 * between a sender and a receiver. The call record has a call id and type, a privateMapKey string,
 * each side's nickname, avatar and follow value, a fee, a message sign and time, and a background
 * video with a cover and a size. Accessors are plain except that call_id, sender_id, receiver_id,
 * sender_follow and call_fee are stored as ints but returned as decimal strings, so unset ones
 * read as "0" rather than null. receiver_follow keeps an int getter.
 */
package com.melvitra.www.entity.chat;

public class ChatVideoCallBean {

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
     * Static nested class; each getter returns or converts a single field with no cross-field
     * checks, and unset strings read as null.
     */
    public static class DataBean {

        private String call_type;
        /**
         * Five int fields here have String getters but int setters, so code that needs a number
         * must parse the getter's text back.
         */
        private int call_id;
        /**
         * Passed through untouched; this class neither builds nor checks the key.
         */
        private String privateMapKey;
        private int sender_id;
        private String sender_nickname;
        private String sender_avatar;
        private int sender_follow;
        private int receiver_id;
        private String receiver_nickname;
        private String receiver_avatar;
        /**
         * Keeps an int getter, while sender_follow is returned as a String, so the two follow
         * values need different handling.
         */
        private int receiver_follow;
        private String device;
        private int call_fee;
        private String msg_sign;
        /**
         * Kept as a String, so no time parsing or arithmetic happens here.
         */
        private String msg_time;
        private String bg_video;
        private String bg_video_cover;
        /**
         * Width and height are plain ints that default to 0 when unset; nothing here checks them
         * against the video or works out an aspect ratio.
         */
        private int bg_video_width;
        private int bg_video_height;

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

        /**
         * String.valueOf of the int, e.g. 10086 gives "10086"; an unset id gives "0", never null.
         */
        public String getReceiver_id() {
            return String.valueOf(receiver_id);
        }

        public void setReceiver_id(int receiver_id) {
            this.receiver_id = receiver_id;
        }

        public String getReceiver_nickname() {
            return receiver_nickname;
        }

        public void setReceiver_nickname(String receiver_nickname) {
            this.receiver_nickname = receiver_nickname;
        }

        public String getReceiver_avatar() {
            return receiver_avatar;
        }

        public void setReceiver_avatar(String receiver_avatar) {
            this.receiver_avatar = receiver_avatar;
        }

        public int getReceiver_follow() {
            return receiver_follow;
        }

        public void setReceiver_follow(int receiver_follow) {
            this.receiver_follow = receiver_follow;
        }

        /**
         * Same int-to-text conversion as getReceiver_id, so the two ids can be compared as
         * strings.
         */
        public String getSender_id() {
            return String.valueOf(sender_id);
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public String getSender_nickname() {
            return sender_nickname;
        }

        public void setSender_nickname(String sender_nickname) {
            this.sender_nickname = sender_nickname;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }

        public void setSender_avatar(String sender_avatar) {
            this.sender_avatar = sender_avatar;
        }

        /**
         * Converts the int to text, e.g. 1 gives "1", so callers comparing it must use a string
         * such as "1" rather than a number.
         */
        public String getSender_follow() {
            return String.valueOf(sender_follow);
        }

        public void setSender_follow(int sender_follow) {
            this.sender_follow = sender_follow;
        }

        /**
         * The fee becomes text, e.g. 50 gives "50", while setCall_fee still takes an int.
         */
        public String getCall_fee() {
            return String.valueOf(call_fee);
        }

        public void setCall_fee(int call_fee) {
            this.call_fee = call_fee;
        }

        /**
         * Same conversion as the other ids; an unset call id reads as "0".
         */
        public String getCall_id() {
            return String.valueOf(call_id);
        }

        public void setCall_id(int call_id) {
            this.call_id = call_id;
        }

        public String getPrivateMapKey() {
            return privateMapKey;
        }

        public void setPrivateMapKey(String privateMapKey) {
            this.privateMapKey = privateMapKey;
        }

        public String getBg_video() {
            return bg_video;
        }

        public void setBg_video(String bg_video) {
            this.bg_video = bg_video;
        }

        public String getBg_video_cover() {
            return bg_video_cover;
        }

        public void setBg_video_cover(String bg_video_cover) {
            this.bg_video_cover = bg_video_cover;
        }

        public int getBg_video_width() {
            return bg_video_width;
        }

        public void setBg_video_width(int bg_video_width) {
            this.bg_video_width = bg_video_width;
        }

        public int getBg_video_height() {
            return bg_video_height;
        }

        public void setBg_video_height(int bg_video_height) {
            this.bg_video_height = bg_video_height;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setCall_type(String call_type) {
            this.call_type = call_type;
        }

        public String getCall_type() {
            return call_type;
        }
    }
}
