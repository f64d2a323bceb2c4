/*
 * Maps one JSON reply that lists balance changes one page at a time. The envelope has setters, but
 * DataBean and ListBean have only getters, so their values are written by a parser that fills
 * fields by name. Renaming a field cuts it off from its JSON key.
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class TopUpDetailBean {

    private int status;
    private String msg;
    /**
     * Null when the reply carries no data key.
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
     * One page of balance changes; count is the server's total.
     */
    public static class DataBean {

        /**
         * Null if the key is missing, so check it before iterating. A missing int key reads as 0.
         */
        private List<ListBean> list;
        /**
         * The page number this list answers.
         */
        private int page;
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }

        /**
         * One balance change; the change_ fields are signed amounts as text.
         */
        public static class ListBean {

            /**
             * Amounts stay as the server's text, including any fraction. Parse them before doing
             * arithmetic or comparing them.
             */
            private String change_chat_fee;
            private String change_money_fee;
            private String change_diamond_fee;
            private String change_chat_money_fee;
            private String remark;
            /**
             * Timestamp text, shown as sent. Nothing here parses it.
             */
            private String create_time;

            public String getChange_chat_fee() {
                return change_chat_fee;
            }

            public String getChange_money_fee() {
                return change_money_fee;
            }

            public String getChange_diamond_fee() {
                return change_diamond_fee;
            }

            public String getChange_chat_money_fee() {
                return change_chat_money_fee;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
