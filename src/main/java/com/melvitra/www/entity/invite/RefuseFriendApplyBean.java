package com.melvitra.www.entity.invite;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans. The
 * data carries the time and signature that go with the IM message the caller sends next.
 */
public class RefuseFriendApplyBean {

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

        private String msg_time;
        private String msg_sign;

        public String getMsg_time() {
            return msg_time;
        }

        public String getMsg_sign() {
            return msg_sign;
        }
    }
}
