/*
 * Holds one page of the gifts a member received, grouped by kind, inside the usual envelope. Each
 * giftArk row gives a gift's image, name and how many of it arrived. The DataBean adds page and
 * count for paging, plus a separate total_num. No setters exist below the envelope, so the page is
 * read-only once filled.
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class GiftArkBean {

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
     * The gifts a member received: total_num counts them all.
     */
    public static class DataBean {

        /**
         * total_num and count are separate server values. Nothing here ties total_num to the sum
         * of the rows' gift_num, or count to the number of rows.
         */
        private int total_num;
        private List<giftArk> list;
        private int page;
        private int count;

        public int getTotal_num() {
            return total_num;
        }

        public List<giftArk> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }

        /**
         * One kind of gift received and how many.
         */
        public static class giftArk {

            private String gift_img;
            private String gift_name;
            /**
             * An int count for this one kind of gift, 0 when absent.
             */
            private int gift_num;

            public String getGift_img() {
                return gift_img;
            }

            public String getGift_name() {
                return gift_name;
            }

            public int getGift_num() {
                return gift_num;
            }
        }
    }
}
