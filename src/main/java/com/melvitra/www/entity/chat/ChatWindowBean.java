/*
 * Holds a response envelope whose status, msg and sign sit beside a nested DataBean describing one
 * conversation between a sender and a receiver. The conversation data covers fees, block flags,
 * VIP level, free-chat counts, contact details, location and profile fields. Every member is a
 * plain field with an accessor pair, except for a few getters that reshape the stored value.
 * receiver_id and sender_text_chat_fee come back as strings, and the three receiver_contact flags
 * come back as booleans that are true only for 1. Nothing is derived across fields; unset ints
 * read as 0, and unset strings and lists read as null.
 */
package com.melvitra.www.entity.chat;

import java.util.List;

/**
 * Callers reach the conversation fields only through getData, which returns null until setData has
 * run.
 */
public class ChatWindowBean {
    /**
     * status is kept as an int while msg and sign are strings; this class gives no meaning to any
     * status value.
     */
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
     * Static nested class, so it can be created without an outer ChatWindowBean. Its fields fall
     * into sender_ groups, receiver_ groups and is_ relation flags, and no code here links one
     * group to another.
     */
    public static class DataBean {

        private String device;
        /**
         * sender_chat_fee and sender_diamond_fee are kept as ints and returned unchanged, unlike
         * sender_text_chat_fee further down.
         */
        private int sender_chat_fee;
        private int sender_diamond_fee;
        private int sender_is_black;
        private int reply_and_get_call;
        private int sender_vip_level;
        /**
         * sender_free_chat_num and sender_free_chat_member_num are stored apart from the
         * sender_free_chat_member list; nothing checks that either count matches the list size.
         */
        private int sender_free_chat_num;
        private int sender_free_chat_member_num;
        /**
         * Each sender contact channel has a value string and a matching _diamond string, stored
         * and returned independently, so setting one never changes the other.
         */
        private String sender_contact_tel;
        private String sender_contact_tel_diamond;
        private String sender_contact_wechat;
        private String sender_contact_wechat_diamond;
        private String sender_contact_qq;
        private String sender_contact_qq_diamond;
        /**
         * Stored as an int, but getReceiver_id returns its decimal string, so an unset id reads as
         * "0" rather than null.
         */
        private int receiver_id;
        private int receiver_sex;
        private String receiver_nickname;
        private String receiver_avatar;
        private int receiver_is_black;
        /**
         * These three receiver contact ints are exposed only through boolean getters that test for
         * exactly 1. There is no int getter, so any other stored value, such as 2, looks the same
         * as 0.
         */
        private int receiver_contact_wechat;
        private int receiver_contact_tel;
        private int receiver_contact_qq;
        /**
         * The three per-kind sender fees share the int type, yet only sender_text_chat_fee is
         * returned as a String; the image and video fees come back as ints.
         */
        private int sender_text_chat_fee;
        private int sender_text_img_chat_fee;
        private int sender_text_video_chat_fee;
        private int receiver_age;
        /**
         * A separate int from sender_is_black and receiver_is_black; no code here combines the
         * three.
         */
        private int is_black_relation;
        /**
         * Kept as a string and returned verbatim, so any unit or number format comes from whatever
         * filled it.
         */
        private String distance;
        private String receiver_province;
        private String receiver_city;
        private String receiver_area;
        private int is_friend;
        /**
         * The is_see_contact ints are returned raw, unlike the boolean receiver_contact getters,
         * so callers must compare the value themselves.
         */
        private int is_see_contact_wechat;
        private int is_see_contact_tel;
        private int is_see_contact_qq;
        private String receiver_soliloquy;
        private int is_intelligent;
        private String receiver_contact_wechat_diamond;
        private String receiver_contact_tel_diamond;
        private String receiver_contact_qq_diamond;
        /**
         * With a wildcard element type, elements can only be read as Object, and only null can be
         * added through this reference.
         */
        private List<?> sender_free_chat_member;

        public int getReply_and_get_call() {
            return reply_and_get_call;
        }

        public int getReceiver_age() {
            return receiver_age;
        }

        public void setReceiver_age(int receiver_age) {
            this.receiver_age = receiver_age;
        }

        public String getReceiver_soliloquy() {
            return receiver_soliloquy;
        }

        public void setReceiver_soliloquy(String receiver_soliloquy) {
            this.receiver_soliloquy = receiver_soliloquy;
        }

        public void setReply_and_get_call(int reply_and_get_call) {
            this.reply_and_get_call = reply_and_get_call;
        }

        public int getIs_intelligent() {
            return is_intelligent;
        }

        public void setIs_intelligent(int is_intelligent) {
            this.is_intelligent = is_intelligent;
        }

        public void setIs_see_contact_wechat(int is_see_contact_wechat) {
            this.is_see_contact_wechat = is_see_contact_wechat;
        }

        public void setIs_see_contact_tel(int is_see_contact_tel) {
            this.is_see_contact_tel = is_see_contact_tel;
        }

        public void setIs_see_contact_qq(int is_see_contact_qq) {
            this.is_see_contact_qq = is_see_contact_qq;
        }

        public int getIs_see_contact_wechat() {
            return is_see_contact_wechat;
        }

        public int getIs_see_contact_tel() {
            return is_see_contact_tel;
        }

        public int getIs_see_contact_qq() {
            return is_see_contact_qq;
        }

        /**
         * These receiver _diamond strings are independent of the boolean receiver_contact flags; a
         * flag of 0 does not clear them.
         */
        public void setReceiver_contact_wechat_diamond(String receiver_contact_wechat_diamond) {
            this.receiver_contact_wechat_diamond = receiver_contact_wechat_diamond;
        }

        public void setReceiver_contact_tel_diamond(String receiver_contact_tel_diamond) {
            this.receiver_contact_tel_diamond = receiver_contact_tel_diamond;
        }

        public void setReceiver_contact_qq_diamond(String receiver_contact_qq_diamond) {
            this.receiver_contact_qq_diamond = receiver_contact_qq_diamond;
        }

        public String getReceiver_contact_wechat_diamond() {
            return receiver_contact_wechat_diamond;
        }

        public String getReceiver_contact_tel_diamond() {
            return receiver_contact_tel_diamond;
        }

        public String getReceiver_contact_qq_diamond() {
            return receiver_contact_qq_diamond;
        }

        public void setSender_contact_qq(String sender_contact_qq) {
            this.sender_contact_qq = sender_contact_qq;
        }

        public void setSender_contact_qq_diamond(String sender_contact_qq_diamond) {
            this.sender_contact_qq_diamond = sender_contact_qq_diamond;
        }

        public void setSender_contact_wechat(String sender_contact_wechat) {
            this.sender_contact_wechat = sender_contact_wechat;
        }

        public void setSender_contact_wechat_diamond(String sender_contact_wechat_diamond) {
            this.sender_contact_wechat_diamond = sender_contact_wechat_diamond;
        }

        public void setSender_contact_tel(String sender_contact_tel) {
            this.sender_contact_tel = sender_contact_tel;
        }

        public void setSender_contact_tel_diamond(String sender_contact_tel_diamond) {
            this.sender_contact_tel_diamond = sender_contact_tel_diamond;
        }

        public String getSender_contact_qq() {
            return sender_contact_qq;
        }

        public String getSender_contact_qq_diamond() {
            return sender_contact_qq_diamond;
        }

        public String getSender_contact_wechat() {
            return sender_contact_wechat;
        }

        public String getSender_contact_wechat_diamond() {
            return sender_contact_wechat_diamond;
        }

        public String getSender_contact_tel() {
            return sender_contact_tel;
        }

        public String getSender_contact_tel_diamond() {
            return sender_contact_tel_diamond;
        }

        /**
         * String.valueOf on the int, e.g. 20481 gives "20481" and an unset id gives "0".
         */
        public String getReceiver_id() {
            return String.valueOf(receiver_id);
        }

        public void setReceiver_id(int receiver_id) {
            this.receiver_id = receiver_id;
        }

        public int getReceiver_sex() {
            return receiver_sex;
        }

        public void setReceiver_sex(int receiver_sex) {
            this.receiver_sex = receiver_sex;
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

        public int getReceiver_is_black() {
            return receiver_is_black;
        }

        public void setReceiver_is_black(int receiver_is_black) {
            this.receiver_is_black = receiver_is_black;
        }

        /**
         * True only when the stored int is exactly 1; 0, 2 or -1 all give false.
         */
        public boolean getReceiver_contact_qq() {
            return receiver_contact_qq == 1;
        }

        public void setReceiver_contact_qq(int receiver_contact_qq) {
            this.receiver_contact_qq = receiver_contact_qq;
        }

        /**
         * Uses the same exact-1 test as the QQ flag, so any value other than 1 gives false.
         */
        public boolean getReceiver_contact_wechat() {
            return receiver_contact_wechat == 1;
        }

        public void setReceiver_contact_wechat(int receiver_contact_wechat) {
            this.receiver_contact_wechat = receiver_contact_wechat;
        }

        /**
         * Uses the same exact-1 test; a flag stored as 2 still reads as false.
         */
        public boolean getReceiver_contact_tel() {
            return receiver_contact_tel == 1;
        }

        public void setReceiver_contact_tel(int receiver_contact_tel) {
            this.receiver_contact_tel = receiver_contact_tel;
        }

        public String getReceiver_province() {
            return receiver_province;
        }

        public void setReceiver_province(String receiver_province) {
            this.receiver_province = receiver_province;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public void setReceiver_city(String receiver_city) {
            this.receiver_city = receiver_city;
        }

        public String getReceiver_area() {
            return receiver_area;
        }

        public void setReceiver_area(String receiver_area) {
            this.receiver_area = receiver_area;
        }

        public int getSender_chat_fee() {
            return sender_chat_fee;
        }

        public void setSender_chat_fee(int sender_chat_fee) {
            this.sender_chat_fee = sender_chat_fee;
        }

        public int getSender_diamond_fee() {
            return sender_diamond_fee;
        }

        public void setSender_diamond_fee(int sender_diamond_fee) {
            this.sender_diamond_fee = sender_diamond_fee;
        }

        public int getSender_is_black() {
            return sender_is_black;
        }

        public void setSender_is_black(int sender_is_black) {
            this.sender_is_black = sender_is_black;
        }

        public int getSender_vip_level() {
            return sender_vip_level;
        }

        public void setSender_vip_level(int sender_vip_level) {
            this.sender_vip_level = sender_vip_level;
        }

        public int getSender_free_chat_num() {
            return sender_free_chat_num;
        }

        public void setSender_free_chat_num(int sender_free_chat_num) {
            this.sender_free_chat_num = sender_free_chat_num;
        }

        public int getSender_free_chat_member_num() {
            return sender_free_chat_member_num;
        }

        public void setSender_free_chat_member_num(int sender_free_chat_member_num) {
            this.sender_free_chat_member_num = sender_free_chat_member_num;
        }

        /**
         * Returns the int as a decimal string, e.g. 30 gives "30", while the setter takes an int,
         * so the getter and setter types differ.
         */
        public String getSender_text_chat_fee() {
            return String.valueOf(sender_text_chat_fee);
        }

        public void setSender_text_chat_fee(int sender_text_chat_fee) {
            this.sender_text_chat_fee = sender_text_chat_fee;
        }

        public int getSender_text_img_chat_fee() {
            return sender_text_img_chat_fee;
        }

        public void setSender_text_img_chat_fee(int sender_text_img_chat_fee) {
            this.sender_text_img_chat_fee = sender_text_img_chat_fee;
        }

        public int getSender_text_video_chat_fee() {
            return sender_text_video_chat_fee;
        }

        public void setSender_text_video_chat_fee(int sender_text_video_chat_fee) {
            this.sender_text_video_chat_fee = sender_text_video_chat_fee;
        }

        public int getIs_black_relation() {
            return is_black_relation;
        }

        public void setIs_black_relation(int is_black_relation) {
            this.is_black_relation = is_black_relation;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * bean; null until the setter runs.
         */
        public List<?> getSender_free_chat_member() {
            return sender_free_chat_member;
        }

        /**
         * Stores the caller's list as is, without copying it, so later changes to that list are
         * visible through the getter.
         */
        public void setSender_free_chat_member(List<?> sender_free_chat_member) {
            this.sender_free_chat_member = sender_free_chat_member;
        }
    }
}
