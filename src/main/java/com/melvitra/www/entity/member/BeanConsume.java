/*
 * Carries a created payment order. The envelope holds status, message and sign, and DataBean holds
 * the order number, the order_info string and the PayConfigBean that names the channel. The nested
 * types have getters only, so their fields are filled reflectively and default to null.
 */
package com.melvitra.www.entity.member;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class BeanConsume {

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
     * The order to pay: order_info is what the payment channel named by pay_config takes.
     */
    public static class DataBean {

        private PayConfigBean pay_config;
        /**
         * Its layout depends on the channel; BeanConsumeWeChat is the shape it is parsed into for
         * WeChat pay.
         */
        private String order_info;
        private String order_no;

        public PayConfigBean getPay_config() {
            return pay_config;
        }

        public String getOrder_info() {
            return order_info;
        }

        public String getOrder_no() {
            return order_no;
        }

        public static class PayConfigBean {

            /**
             * A string, so compare it with equals rather than by identity.
             */
            private String payment_type;
            private String pay_name;

            public String getPayment_type() {
                return payment_type;
            }

            public String getPay_name() {
                return pay_name;
            }
        }
    }
}
