/*
 * Holds the decoded reply for the own profile: the envelope wraps a DataBean with profile texts
 * and numbers, a tag list, media paths and their review states. Only the envelope has setters. The
 * DataBean fields have getters only, so they are filled by writing the private fields directly and
 * callers can only read them. Each getter returns its field as stored, with no defaulting or
 * conversion.
 */
package com.melvitra.www.entity.response;

import java.util.ArrayList;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class MemberInfoBean {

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
     * The own profile as edited. The _apply_status fields are the review states of the
     * avatar, background photo and video; the perfect_ fields are the texts of the steps still open.
     */
    public static class DataBean {

        private String avatar;
        /**
         * Like the other two review states, an int that stays 0 when the reply omits it, so 0
         * means either that value or a missing key.
         */
        private int avatar_apply_status;
        private String nickname;
        private int sex;
        private int age;
        /**
         * Height and weight are plain ints with no unit kept here, and stay 0 when absent.
         */
        private int height;
        private int weight;
        private String province;
        private String city;
        private String area;
        private String emotion;
        private String occupation;
        private String soliloquy;
        /**
         * Declared as the concrete ArrayList, and getTag returns this very list, so a caller that
         * adds or removes tags changes the bean's own list.
         */
        private ArrayList<String> tag;
        private String apply_desc;
        private String bg_video;
        private String bg_photo;
        private int bg_photo_apply_status;
        private int bg_video_apply_status;
        /**
         * Each perfect_ text is null when the reply omits it, so test for null before showing or
         * counting the open steps.
         */
        private String perfect_avatar;
        private String perfect_bg_photo;
        private String perfect_bg_video;
        private String perfect_solilo;
        private String perfect_base_profile;

        public String getAvatar() {
            return avatar;
        }

        public int getAvatar_apply_status() {
            return avatar_apply_status;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getEmotion() {
            return emotion;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getSoliloquy() {
            return soliloquy;
        }

        /**
         * Null when the reply has no tag key.
         */
        public ArrayList<String> getTag() {
            return tag;
        }

        public String getApply_desc() {
            return apply_desc;
        }

        public String getBg_video() {
            return bg_video;
        }

        public String getBg_photo() {
            return bg_photo;
        }

        public int getBg_photo_apply_status() {
            return bg_photo_apply_status;
        }

        public int getBg_video_apply_status() {
            return bg_video_apply_status;
        }

        public String getPerfect_avatar() {
            return perfect_avatar;
        }

        public String getPerfect_bg_photo() {
            return perfect_bg_photo;
        }

        public String getPerfect_bg_video() {
            return perfect_bg_video;
        }

        public String getPerfect_solilo() {
            return perfect_solilo;
        }

        public String getPerfect_base_profile() {
            return perfect_base_profile;
        }
    }
}
