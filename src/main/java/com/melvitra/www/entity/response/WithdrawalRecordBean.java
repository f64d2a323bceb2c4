/*
 * Maps the reply that lists past withdrawals one page at a time. Each record_ carries a numeric
 * status plus the amounts, fee and transfer serial as text. Like the other nested classes, record_
 * has only getters, so every value comes from a parser that fills fields by their JSON names.
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class WithdrawalRecordBean {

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
     * One page of withdrawals; count is the server's total.
     */
    public static class DataBean {

        /**
         * Null if the reply has no list key, so check it before iterating.
         */
        private List<record_> list;
        private int page;
        private int count;

        public List<record_> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }

        /**
         * One withdrawal: money or chat_money is the amount, remark the reason when refused.
         */
        public static class record_ {

            /**
             * Numeric state of the withdrawal, read as the server gives it. A missing key reads as
             * 0.
             */
            private int status;
            /**
             * Fee text for this withdrawal, kept apart from the amount in money or chat_money.
             */
            private String commission_fee;
            /**
             * Serial text of the payout transfer, kept as a String and shown as sent.
             */
            private String draw_alipay_sn;
            private String remark;
            private String create_time;
            private String money;
            private String chat_money;

            public int getStatus() {
                return status;
            }

            public String getCommission_fee() {
                return commission_fee;
            }

            public String getDraw_alipay_sn() {
                return draw_alipay_sn;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public String getChat_money() {
                return chat_money;
            }
        }
    }
}
