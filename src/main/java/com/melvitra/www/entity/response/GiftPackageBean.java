/*
 * Holds the new-customer package offer inside the usual envelope. It carries display texts for the
 * offer and for its free videos, plus the diamond amount and free-video count. All data fields are
 * read-only once filled.
 */
package com.melvitra.www.entity.response;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class GiftPackageBean {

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
     * The new-customer package: diamond_fee is "0" or empty when it holds no diamonds.
     */
    public static class DataBean {

        private String desc;
        /**
         * A String, unlike the int diamond_fee in GiftBean. Readers must handle "0", empty and
         * null before treating it as a number.
         */
        private String diamond_fee;
        private String video_desc;
        /**
         * An int that defaults to 0 when absent. Its display text comes separately in
         * free_video_num_desc.
         */
        private int free_video_num;
        private String free_video_num_desc;

        public String getDesc() {
            return desc;
        }

        public String getDiamond_fee() {
            return diamond_fee;
        }

        public String getVideo_desc() {
            return video_desc;
        }

        public int getFree_video_num() {
            return free_video_num;
        }

        public String getFree_video_num_desc() {
            return free_video_num_desc;
        }
    }
}
