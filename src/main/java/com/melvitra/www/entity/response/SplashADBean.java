/*
 * Carries one splash-ad response: the data, msg, sign and status envelope around a payload. The
 * payload holds a have_ad int, a device string and an optional AdBean with an attachment id, link,
 * wait time and title, all stored as given.
 */
package com.melvitra.www.entity.response;

public class SplashADBean {

    private DataBean data;
    private String msg;
    private String sign;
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

    public static class DataBean {

        private AdBean ad;
        private String device;
        /**
         * have_ad is a separate int from ad, and nothing in this class keeps the two in step. ad
         * can be null even when have_ad is nonzero, so callers check ad for null themselves.
         */
        private int have_ad;

        public AdBean getAd() {
            return ad;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getHave_ad() {
            return have_ad;
        }

        public void setHave_ad(int have_ad) {
            this.have_ad = have_ad;
        }

        public static class AdBean {

            /**
             * attachment_id is a String, not an int, so ids are compared as text.
             */
            private String attachment_id;
            private String link;
            /**
             * Defaults to 0 when unset; the setter takes any int, including negatives, and no unit
             * is fixed here.
             */
            private int wait_time;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAttachment_id() {
                return attachment_id;
            }

            public void setAttachment_id(String attachment_id) {
                this.attachment_id = attachment_id;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getWait_time() {
                return wait_time;
            }

            public void setWait_time(int wait_time) {
                this.wait_time = wait_time;
            }
        }
    }
}
