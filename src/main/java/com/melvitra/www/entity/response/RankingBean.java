/*
 * Holds a decoded page of a ranking: data holds the page number, the server's total count and the
 * ListBean rows. Readers go from the envelope to getData() and then getList().
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class RankingBean {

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
     * One page of the ranking, first place first.
     */
    public static class DataBean {

        /**
         * Null when the reply has no list.
         */
        private List<ListBean> list;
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
         * One ranked member; total_fee is the value ranked by.
         */
        public static class ListBean {

            private String nickname;
            private String avatar;
            /**
             * Stays 0 when the reply omits sex.
             */
            private int sex;
            /**
             * Kept as text, so compare ids with equals.
             */
            private String id;
            /**
             * Kept as text, so parse it before comparing, because text order puts "9" after "10".
             */
            private String total_fee;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getId() {
                return id;
            }

            public String getTotal_fee() {
                return total_fee;
            }
        }
    }
}
