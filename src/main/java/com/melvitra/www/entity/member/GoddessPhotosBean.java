/*
 * Carries a user's photo set: the envelope's status, message and sign, plus a DataBean with a list
 * of PhotosBean items and a separate background photo. Each image is paired with its md5 field by
 * field, so every url stays matched with its hash.
 */
package com.melvitra.www.entity.member;

import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class GoddessPhotosBean {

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

    public static class DataBean {

        /**
         * Null, not empty, when absent, so check it before iterating.
         */
        private List<PhotosBean> photos;
        private String bg_photo;
        /**
         * Pairs with bg_photo the same way md5 pairs with url in PhotosBean.
         */
        private String bg_photo_md5;

        public List<PhotosBean> getPhotos() {
            return photos;
        }

        public String getBg_photo() {
            return bg_photo;
        }

        public String getBg_photo_md5() {
            return bg_photo_md5;
        }

        public static class PhotosBean {

            private String url;
            private String md5;

            public String getUrl() {
                return url;
            }

            public String getMd5() {
                return md5;
            }
        }
    }
}
