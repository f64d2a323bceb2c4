package com.melvitra.www.entity.response;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class CallInviteBean {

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
     * A video invite: id is the inviting member, type the call type sent back with the
     * answer, today the server's day stamp.
     */
    public static class DataBean {

        private String avatar;
        private String nickname;
        private String type;
        private int id;
        private int today;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public int getToday() {
            return today;
        }
    }
}
