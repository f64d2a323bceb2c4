package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class AdvertisingBean {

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
     * The banners of one advertising slot.
     */
    public static class DataBean {

        private List<ad> list;

        public List<ad> getList() {
            return list;
        }

        /**
         * One banner: ad_img is the picture, link the page it opens (empty for none).
         */
        public static class ad {

            private String link;
            private String title;
            private String ad_img;

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public String getAd_img() {
                return ad_img;
            }
        }
    }
}
