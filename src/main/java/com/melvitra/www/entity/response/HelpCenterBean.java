package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class HelpCenterBean {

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
     * One page of questions, under the key data.
     */
    public static class DataBean {

        private List<question> data;
        private int page;
        private int count;

        public List<question> getData() {
            return data;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }

        /**
         * One question of the help center.
         */
        public static class question {

            private String question;
            private int id;

            public String getQuestion() {
                return question;
            }

            public int getId() {
                return id;
            }
        }
    }
}
