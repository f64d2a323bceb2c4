/*
 * Holds a page of call records: the outer envelope carries status, message and sign, DataBean
 * wraps the list, and each ListBean describes one audio or video call together with the other
 * party's profile. The nested types have getters only, so their fields are filled reflectively and
 * stay 0 or null where a record omits them.
 */
package com.melvitra.www.entity.member;

import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class BeanCallLog {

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

        /**
         * Null, not empty, when the response has no list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The other user's id.
             */
            private int id;
            /**
             * "audio" or "video".
             */
            private String type;
            /**
             * 3 refused by the other side, 5 missed.
             */
            private int status;
            /**
             * Seconds.
             */
            private int call_time;
            private String avatar;
            private String nickname;
            /**
             * Kept as the raw string and never parsed here.
             */
            private String create_time;
            private int sex;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Whole seconds, for example 125 means 2 minutes 5 seconds.
             */
            public int getCall_time() {
                return call_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
