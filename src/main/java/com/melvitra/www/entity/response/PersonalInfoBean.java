/*
 * Carries one user-profile response: the data, msg, sign and status envelope around a Data object
 * of profile fields. Those fields cover identity and display text, fees, VIP levels and a set of
 * int flags. There is no logic: getters return the stored field and setters overwrite it.
 * Reference fields start as null and ints as 0, so an unset flag or fee reads the same as an
 * explicit 0.
 */
package com.melvitra.www.entity.response;

public class PersonalInfoBean {

    private Data data;
    private String msg;
    private String sign;
    private int status;

    /**
     * Returns null until setData is called, so reading any profile field starts with a null check
     * on this result.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returned exactly as stored; this class never inspects or verifies the sign string.
     */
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
     * This nested class is static, so it can be created and filled without an enclosing
     * PersonalInfoBean.
     */
    public static class Data {

        /**
         * Defaults to 0 when unset, which the bean cannot tell apart from a real id of 0.
         */
        private int id;
        private String nickname;
        private int age;
        private String avatar;
        private String bg_photo;
        /**
         * The fees are ints, and their setters accept any value, including negatives. No field
         * ties a fee to a status field such as audio_status or video_status.
         */
        private int audio_fee;
        private int text_fee;
        private int video_fee;
        /**
         * vip_level and my_vip_level are two separate ints; setting one never changes the other.
         */
        private int vip_level;
        private int sex;
        /**
         * Every is_ field is an int rather than a boolean, so the bean stores whatever int it is
         * given and leaves any true-or-false test to callers.
         */
        private int is_online;
        private int is_cert;
        private int is_call;
        private int is_real;
        private int video_status;
        private int audio_status;
        private int is_black;
        private int is_follow;
        /**
         * bg_video and bg_video_cover are independent strings; either one may be null while the
         * other is set.
         */
        private String bg_video;
        private String device;
        private int is_friend;
        private int my_vip_level;
        private int is_hi;
        private String bg_video_cover;

        public void setIs_real(int is_real) {
            this.is_real = is_real;
        }

        public int getIs_real() {
            return is_real;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public int getIs_online() {
            return is_online;
        }

        public int getIs_hi() {
            return is_hi;
        }

        public void setIs_hi(int is_hi) {
            this.is_hi = is_hi;
        }

        public int getMy_vip_level() {
            return my_vip_level;
        }

        public void setMy_vip_level(int my_vip_level) {
            this.my_vip_level = my_vip_level;
        }

        public String getBg_video_cover() {
            return bg_video_cover;
        }

        public void setBg_video_cover(String bg_video_cover) {
            this.bg_video_cover = bg_video_cover;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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

        public String getBg_photo() {
            return bg_photo;
        }

        public void setBg_photo(String bg_photo) {
            this.bg_photo = bg_photo;
        }

        public String getBg_video() {
            return bg_video;
        }

        public void setBg_video(String bg_video) {
            this.bg_video = bg_video;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public int getIs_call() {
            return is_call;
        }

        public void setIs_call(int is_call) {
            this.is_call = is_call;
        }

        public int getIs_cert() {
            return is_cert;
        }

        public void setIs_cert(int is_cert) {
            this.is_cert = is_cert;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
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

        public int getSex() {
            return sex;
        }

        /**
         * sex is a plain int with no enumeration, and its setter keeps any value.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getText_fee() {
            return text_fee;
        }

        public void setText_fee(int text_fee) {
            this.text_fee = text_fee;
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
    }
}
