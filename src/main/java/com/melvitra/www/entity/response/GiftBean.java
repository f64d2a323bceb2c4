/*
 * Holds the gift list a member can send from, with their diamond balance and VIP level, inside the
 * usual envelope. Each gift is filled from the response and read through getters. The exception is
 * select, which is client-side choice state flipped through setSelect.
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class GiftBean {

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
     * The gift list with the own diamond balance and VIP level.
     */
    public static class DataBean {

        /**
         * An int in the same unit as gift_price and svip_price, so it can be compared with them
         * directly.
         */
        private int diamond_fee;
        private List<gift> list;
        /**
         * Only carried here; this class does not choose between gift_price and svip_price.
         */
        private int member_vip_level;

        public int getDiamond_fee() {
            return diamond_fee;
        }

        public List<gift> getList() {
            return list;
        }

        public int getMember_vip_level() {
            return member_vip_level;
        }

        /**
         * One gift. Prices are whole diamonds; select is the list's own choice flag.
         */
        public static class gift {

            private String gift_img;
            private String gift_name;
            private int gift_price;
            private int svip_price;
            /**
             * A plain boolean defaulting to false, so every gift starts unselected unless the
             * response sets it.
             */
            private boolean select;
            private String gift_id;
            /**
             * Like gift_unit, this may be null when the response leaves it out.
             */
            private String special_img;
            private String gift_unit;

            public String getGift_img() {
                return gift_img;
            }

            public String getGift_name() {
                return gift_name;
            }

            public int getGift_price() {
                return gift_price;
            }

            public int getSvip_price() {
                return svip_price;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * The only setter on a gift; with it the list can move the choice between entries in
             * place.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getGift_id() {
                return gift_id;
            }

            public String getSpecial_img() {
                return special_img;
            }

            public String getGift_unit() {
                return gift_unit;
            }
        }
    }
}
