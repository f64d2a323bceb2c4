/*
 * Models a response envelope with an int status, a message, a sign string and a nested DataBean of
 * contact strings. The payload keeps seven strings: a qq, a tel and a wechat value, each paired
 * with a separate _diamond variant, plus a device string. Every member is a bare getter or setter,
 * so nothing is checked and each unset string is null.
 */
package com.melvitra.www.entity.response;

public class ContactBean {

    private DataBean data;
    private String msg;
    private String sign;
    /**
     * As a primitive int, status reads 0 rather than null when it is unset.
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
     * A static nested class that can be built on its own. Each plain contact field has a matching
     * _diamond field, and the two are read and written independently, so setting one never fills
     * the other.
     */
    public static class DataBean {

        private String contact_qq;
        private String contact_qq_diamond;
        private String contact_tel;
        private String contact_tel_diamond;
        private String contact_wechat;
        private String contact_wechat_diamond;
        /**
         * The device value is stored alongside the contact values, and no code here ties it to any
         * of them.
         */
        private String device;

        public String getContact_qq() {
            return contact_qq;
        }

        public void setContact_qq(String contact_qq) {
            this.contact_qq = contact_qq;
        }

        public String getContact_qq_diamond() {
            return contact_qq_diamond;
        }

        public void setContact_qq_diamond(String contact_qq_diamond) {
            this.contact_qq_diamond = contact_qq_diamond;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getContact_tel_diamond() {
            return contact_tel_diamond;
        }

        public void setContact_tel_diamond(String contact_tel_diamond) {
            this.contact_tel_diamond = contact_tel_diamond;
        }

        public String getContact_wechat() {
            return contact_wechat;
        }

        public void setContact_wechat(String contact_wechat) {
            this.contact_wechat = contact_wechat;
        }

        public String getContact_wechat_diamond() {
            return contact_wechat_diamond;
        }

        public void setContact_wechat_diamond(String contact_wechat_diamond) {
            this.contact_wechat_diamond = contact_wechat_diamond;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
