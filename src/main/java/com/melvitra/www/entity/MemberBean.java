/*
 * Data holder shaped like a server reply, with an int status, a message, a sign string and a
 * nested DataBean payload. The payload carries one member's profile, counters, prices, switches
 * and invite details. Both classes only store and return values through getters and setters, with
 * no validation, so later readers see exactly what a parser or caller set.
 */
package com.melvitra.www.entity;

public class MemberBean {

    /**
     * Null until setData is called, so code that reads the profile must check it first.
     */
    private DataBean data;
    private String msg;
    private String sign;
    /**
     * Defaults to 0 when never set, so an unset status cannot be told apart from an explicit 0.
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
     * Member profile payload in which every int field reads 0 and every String field reads null
     * until its setter runs.
     */
    public static class DataBean {

        /**
         * Held as a String rather than a boolean or int, so callers compare text instead of
         * testing a flag.
         */
        private String is_show_red;
        private int vip_level;
        private String invite_code;
        private int id;
        private String bindtel;
        /**
         * No lower bound is enforced on these four ints, so a negative value is stored as given.
         */
        private int fan;
        private int visitor;
        private int follow;
        private int friend;
        /**
         * These four fees are ints while chat_money_fee is a String, so the two kinds of price
         * need different handling before any arithmetic.
         */
        private int diamond_fee;
        private int chat_fee;
        private int video_fee;
        private int audio_fee;
        /**
         * The status fields and the is_, show_ and auto_call switches are ints, so any value can
         * be stored, not only 0 or 1.
         */
        private int audio_status;
        private int video_status;
        private int sex;
        /**
         * Avatar, nickname and device are plain Strings stored as given, with no format checks.
         */
        private String avatar;
        private String nickname;
        private String device;
        private String chat_money_fee;//首聊价格
        private int auto_call;
        private int show_gift;
        private int show_rank;
        private int is_goddess;
        private int is_cert;
        /**
         * Set independently of invite_code, so nothing here keeps the code and its status in step.
         */
        private int invite_code_status;

        public String getChat_money_fee() {
            return chat_money_fee;
        }

        public void setChat_money_fee(String chat_money_fee) {
            this.chat_money_fee = chat_money_fee;
        }

        public String getIs_show_red() {
            return is_show_red;
        }

        public void setIs_show_red(String is_show_red) {
            this.is_show_red = is_show_red;
        }

        /**
         * The setters and getters below are not in field order, but each one reads or writes
         * exactly the field whose name it carries.
         */
        public void setAuto_call(int auto_call) {
            this.auto_call = auto_call;
        }

        public int getAuto_call() {
            return auto_call;
        }

        public void setShow_gift(int show_gift) {
            this.show_gift = show_gift;
        }

        public void setShow_rank(int show_rank) {
            this.show_rank = show_rank;
        }

        public int getShow_gift() {
            return show_gift;
        }

        public int getShow_rank() {
            return show_rank;
        }

        public void setIs_goddess(int is_goddess) {
            this.is_goddess = is_goddess;
        }

        public void setIs_cert(int is_cert) {
            this.is_cert = is_cert;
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

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public int getInvite_code_status() {
            return invite_code_status;
        }

        public void setInvite_code_status(int invite_code_status) {
            this.invite_code_status = invite_code_status;
        }

        public String getBindtel() {
            return bindtel;
        }

        public void setBindtel(String bindtel) {
            this.bindtel = bindtel;
        }

        public int getAudio_fee() {
            return audio_fee;
        }

        public void setAudio_fee(int audio_fee) {
            this.audio_fee = audio_fee;
        }

        public int getAudio_status() {
            return audio_status;
        }

        public void setAudio_status(int audio_status) {
            this.audio_status = audio_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public int getFan() {
            return fan;
        }

        public void setFan(int fan) {
            this.fan = fan;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Stored as a plain int, and this class defines no meaning for its values.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getVideo_fee() {
            return video_fee;
        }

        public void setVideo_fee(int video_fee) {
            this.video_fee = video_fee;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getVisitor() {
            return visitor;
        }

        public void setVisitor(int visitor) {
            this.visitor = visitor;
        }
    }
}
