/*
 * Holds the decoded reply of the shop: data carries the product list, two balance texts and the
 * same PayConfigBean list that PaymentConfigBean holds. Each ProductConfigBean may nest an
 * AddVipTimeBean. select is the only product field with a setter, so a list can mark a product
 * chosen while the rest stay as fetched.
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class ProductBean {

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
     * The products with the own balances and the payment ways.
     */
    public static class DataBean {

        private List<ProductConfigBean> product_config;
        /**
         * Both balances are text, so parse them before any arithmetic or comparison.
         */
        private String diamond_fee;
        private String chat_fee;
        private List<PayConfigBean> pay_config;

        public List<ProductConfigBean> getProduct_config() {
            return product_config;
        }

        public String getDiamond_fee() {
            return diamond_fee;
        }

        public String getChat_fee() {
            return chat_fee;
        }

        public List<PayConfigBean> getPay_config() {
            return pay_config;
        }

        /**
         * One product: product_price is money text; add_vip_time is absent for products that
         * add no VIP time. select is the list's own choice flag.
         */
        public static class ProductConfigBean {

            private String name;
            private String product_price;
            private int add_diamond;
            /**
             * A boolean defaults to false, so every product starts unselected unless the reply
             * itself sets select.
             */
            private boolean select;
            private int add_coins;
            /**
             * Null for products without VIP time, so check it before calling getDay or getHour.
             */
            private AddVipTimeBean add_vip_time;
            private int is_chat;
            /**
             * An int that stays 0 when the reply omits id.
             */
            private int id;

            public String getName() {
                return name;
            }

            public String getProduct_price() {
                return product_price;
            }

            public int getAdd_diamond() {
                return add_diamond;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Sets only this product's flag and clears none of the others, so a caller that wants
             * one choice must unset the previous product itself.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getAdd_coins() {
                return add_coins;
            }

            public AddVipTimeBean getAdd_vip_time() {
                return add_vip_time;
            }

            public int getIs_chat() {
                return is_chat;
            }

            public int getId() {
                return id;
            }

            /**
             * The VIP time a product adds.
             */
            public static class AddVipTimeBean {

                /**
                 * Day and hour are separate counts, so the whole span in hours is day * 24 + hour;
                 * for example, 1 day and 6 hours gives 30 hours.
                 */
                private int day;
                private int hour;

                public int getDay() {
                    return day;
                }

                public int getHour() {
                    return hour;
                }
            }
        }
    }
}
