/*
 * Mutable holder for a reply made of a status code, a message, a signature and a nested DataBean.
 * Its top-level fields share the names of the keys "status", "msg", "data" and "sign" that the
 * HTTP callbacks read. Every member is a plain getter or setter with no checks or conversion, so
 * values come back exactly as set.
 */
package com.melvitra.www.entity.response;

public class WithdrawBean {

    /**
     * Defaults to 0, the value the callbacks treat as success, so an unset status looks the same
     * as a successful one.
     */
    private int status;
    private String msg;
    /**
     * Null until setData runs, so code reading getData() has to handle null.
     */
    private DataBean data;
    /**
     * Signature over the data text; null until set.
     */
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
     * Nested block of account and amount fields. The snake_case names are kept as they are, and
     * the accessors follow them, as in getIs_black.
     */
    public static class DataBean {

        /**
         * These flags are ints and default to 0 when never set.
         */
        private int is_black;
        private int is_cert;
        private String draw_alipay_name;
        private String draw_alipay_sn;
        /**
         * Amount fields are Strings and stay null when unset, except withdrawal_min_fee, which is
         * an int and defaults to 0.
         */
        private String commission_fee;
        private int withdrawal_min_fee;
        private String remark;
        private String money_fee;
        private String device;
        private String bind_tel;
        /**
         * Stored apart from commission_fee; nothing here derives one value from the other.
         */
        private String commission_fee_str;

        public void setCommission_fee_str(String commission_fee_str) {
            this.commission_fee_str = commission_fee_str;
        }

        public String getCommission_fee_str() {
            return commission_fee_str;
        }

        public String getBind_tel() {
            return bind_tel;
        }

        public void setBind_tel(String bind_tel) {
            this.bind_tel = bind_tel;
        }

        public int getIs_cert() {
            return is_cert;
        }

        public void setIs_cert(int is_cert) {
            this.is_cert = is_cert;
        }

        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public String getDraw_alipay_name() {
            return draw_alipay_name;
        }

        public void setDraw_alipay_name(String draw_alipay_name) {
            this.draw_alipay_name = draw_alipay_name;
        }

        public String getDraw_alipay_sn() {
            return draw_alipay_sn;
        }

        public void setDraw_alipay_sn(String draw_alipay_sn) {
            this.draw_alipay_sn = draw_alipay_sn;
        }

        public String getCommission_fee() {
            return commission_fee;
        }

        public void setCommission_fee(String commission_fee) {
            this.commission_fee = commission_fee;
        }

        public int getWithdrawal_min_fee() {
            return withdrawal_min_fee;
        }

        public void setWithdrawal_min_fee(int withdrawal_min_fee) {
            this.withdrawal_min_fee = withdrawal_min_fee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMoney_fee() {
            return money_fee;
        }

        public void setMoney_fee(String money_fee) {
            this.money_fee = money_fee;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
