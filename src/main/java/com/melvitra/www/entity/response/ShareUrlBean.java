/*
 * Holds the decoded reply that carries the share links: data has one link text for men and one for
 * women, plus an image and a video.
 */
package com.melvitra.www.entity.response;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class ShareUrlBean {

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
     * The share links; share_image and share_video may be empty.
     */
    public static class DataBean {

        /**
         * Both links are plain text with no checks here, and null when absent.
         */
        private String share_man_url;
        private String share_girl_url;
        /**
         * Besides being empty, these are null when the reply omits them, so check for both before
         * loading.
         */
        private String share_image;
        private String share_video;

        public String getShare_man_url() {
            return share_man_url;
        }

        public String getShare_girl_url() {
            return share_girl_url;
        }

        public String getShare_image() {
            return share_image;
        }

        public String getShare_video() {
            return share_video;
        }
    }
}
