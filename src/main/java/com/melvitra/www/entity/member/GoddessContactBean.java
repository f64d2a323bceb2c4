/*
 * Carries a parsed response made of an int status, a message, a sign and a nested DataBean of
 * contact details. The DataBean holds per-channel diamond amounts with lower and upper bounds, a
 * cert flag, an invite-code flag and a device string. Every accessor passes its value straight
 * through except getInvite_code_status, which turns the stored int into a boolean. This class does
 * not check that a diamond amount falls between its _min and _max.
 */
package com.melvitra.www.entity.member;

public class GoddessContactBean {

    /**
     * status : 1
     * msg : 请求成功
     */

    private int status;
    private String msg;
    /**
     * Null until setData runs, so callers reaching into getData() must check it first.
     */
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
     * Each of the three channels (qq, wechat, tel) has a contact value, a current diamond amount
     * and _min/_max bounds. The current amount is a String while both bounds are ints, so
     * comparing it with a bound needs a parse first. With the sample values, contact_qq_diamond is
     * "3" and contact_qq_diamond_max is 4, and Integer.parseInt("3") <= 4 holds.
     */
    public static class DataBean {
        /**
         * contact_wechat_diamond_max : 4
         * contact_qq_diamond_max : 4
         * contact_wechat_diamond : 3
         * contact_qq_diamond : 3
         * contact_qq_diamond_min : 3
         * contact_wechat_diamond_min : 3
         * is_cert : 0
         * contact_tel_diamond_min : 2
         * contact_tel_diamond : 2
         * contact_tel_diamond_max : 2
         * invite_code_status : 0
         */

        private String contact_qq;
        private int contact_wechat_diamond_max;
        private int contact_qq_diamond_max;
        private String contact_wechat_diamond;
        private String contact_qq_diamond;
        private int contact_qq_diamond_min;
        private String bindtel;
        private String contact_tel;
        private int contact_wechat_diamond_min;
        /**
         * Plain int, read back unchanged by getIs_cert, unlike invite_code_status, which is turned
         * into a boolean.
         */
        private int is_cert;
        private int contact_tel_diamond_min;
        private String contact_wechat;
        private String contact_tel_diamond;
        private int contact_tel_diamond_max;
        /**
         * Stored as an int but read back only as a boolean through getInvite_code_status, so no
         * accessor returns the raw number.
         */
        private int invite_code_status;
        private String device;

        public void setInvite_code_status(int invite_code_status) {
            this.invite_code_status = invite_code_status;
        }

        /**
         * Returns true for any nonzero stored value, not only 1: setting 0 reads back false, while
         * 1, 2 or -1 all read back true. The setter takes int and the getter returns boolean, so
         * copying the value back through the pair needs a conversion such as
         * setInvite_code_status(getInvite_code_status() ? 1 : 0).
         */
        public boolean getInvite_code_status() {
            return invite_code_status != 0;
        }

        public String getBindtel() {
            return bindtel;
        }

        public void setBindtel(String bindtel) {
            this.bindtel = bindtel;
        }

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

        public int getContact_qq_diamond_min() {
            return contact_qq_diamond_min;
        }

        public void setContact_qq_diamond_min(int contact_qq_diamond_min) {
            this.contact_qq_diamond_min = contact_qq_diamond_min;
        }

        public int getContact_qq_diamond_max() {
            return contact_qq_diamond_max;
        }

        public void setContact_qq_diamond_max(int contact_qq_diamond_max) {
            this.contact_qq_diamond_max = contact_qq_diamond_max;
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

        public int getContact_wechat_diamond_min() {
            return contact_wechat_diamond_min;
        }

        public void setContact_wechat_diamond_min(int contact_wechat_diamond_min) {
            this.contact_wechat_diamond_min = contact_wechat_diamond_min;
        }

        public int getContact_wechat_diamond_max() {
            return contact_wechat_diamond_max;
        }

        public void setContact_wechat_diamond_max(int contact_wechat_diamond_max) {
            this.contact_wechat_diamond_max = contact_wechat_diamond_max;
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

        public int getContact_tel_diamond_min() {
            return contact_tel_diamond_min;
        }

        public void setContact_tel_diamond_min(int contact_tel_diamond_min) {
            this.contact_tel_diamond_min = contact_tel_diamond_min;
        }

        public int getContact_tel_diamond_max() {
            return contact_tel_diamond_max;
        }

        public void setContact_tel_diamond_max(int contact_tel_diamond_max) {
            this.contact_tel_diamond_max = contact_tel_diamond_max;
        }

        public int getIs_cert() {
            return is_cert;
        }

        public void setIs_cert(int is_cert) {
            this.is_cert = is_cert;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
