/*
 * Carries a deposit offer inside the usual status, message and sign envelope. DataBean wraps a
 * DepositBean, which holds a message, the product's id and price, and a list of payment options.
 * All nested types are read-only, and their fields stay 0 or null where the response leaves them
 * out.
 */
package com.melvitra.www.entity.member;

import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class SaveGoddessFaceBean {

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

        private DepositBean deposit;

        public DepositBean getDeposit() {
            return deposit;
        }

        /**
         * The security deposit to pay after the face check.
         */
        public static class DepositBean {

            private String msg;
            private ProductConfigBean product_config;
            /**
             * A list of options, unlike the single PayConfigBean in BeanConsume. It is null, not
             * empty, when absent, so check it before iterating.
             */
            private List<PayConfigBean> pay_config;

            public String getMsg() {
                return msg;
            }

            public ProductConfigBean getProduct_config() {
                return product_config;
            }

            public List<PayConfigBean> getPay_config() {
                return pay_config;
            }

            public static class ProductConfigBean {

                private int id;
                /**
                 * A string, not a number, so a price such as "9.90" keeps its exact text; parse it
                 * before doing any arithmetic.
                 */
                private String product_price;

                public int getId() {
                    return id;
                }

                public String getProduct_price() {
                    return product_price;
                }
            }

            public static class PayConfigBean {

                /**
                 * An int id that reads as 0 when absent, so a 0 can't be told apart from a missing
                 * id.
                 */
                private int pay_id;
                private String package_name;
                private String package_url;

                public int getPay_id() {
                    return pay_id;
                }

                public String getPackage_name() {
                    return package_name;
                }

                public String getPackage_url() {
                    return package_url;
                }
            }
        }
    }
}
