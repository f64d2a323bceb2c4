package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class ContactInviteBatchCallBean {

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
     * The greetings of one batch call.
     */
    public static class DataBean {

        private List<CallListBean> call_list;

        public List<CallListBean> getCall_list() {
            return call_list;
        }

        /**
         * One greeting sent: to_member_id is an int because the callers look the member up in
         * maps keyed by Integer.
         */
        public static class CallListBean {

            private int to_member_id;
            private String msg_time;
            private String msg_sign;
            private String content;

            public int getTo_member_id() {
                return to_member_id;
            }

            public String getMsg_time() {
                return msg_time;
            }

            public String getMsg_sign() {
                return msg_sign;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
