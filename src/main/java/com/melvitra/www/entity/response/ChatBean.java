package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class ChatBean {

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
     * member_online is the number of members online; is_waiting is 1 while in the queue.
     */
    public static class DataBean {

        private List<MembersBean> members;
        private int member_online;
        private int is_waiting;

        public List<MembersBean> getMembers() {
            return members;
        }

        public int getMember_online() {
            return member_online;
        }

        public int getIs_waiting() {
            return is_waiting;
        }

        /**
         * A member shown on the planet.
         */
        public static class MembersBean {

            private String nickname;
            private String avatar;
            private String id;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }
        }
    }
}
