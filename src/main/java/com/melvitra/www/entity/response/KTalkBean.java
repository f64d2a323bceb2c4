/*
 * Holds one decoded reply of a paged member list: the envelope's data points to a DataBean, whose
 * list holds ListBean rows. Readers go from getStatus() to getData() to getList(), and each level
 * is null when the reply lacks it. The envelope has setters, but DataBean and most of ListBean
 * have getters only, so those fields are filled by writing the private fields directly.
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class KTalkBean {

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
     * One page of members; count is the server's total.
     */
    public static class DataBean {

        /**
         * Null when the reply has no list, so test it before iterating or sizing it.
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
         * One member of the list; id is numeric text. The is_ fields are ints, not booleans.
         */
        public static class ListBean {

            private String nickname;
            /**
             * Absent int fields stay at Java's default of 0, so an age or sex of 0 cannot be told
             * apart from a missing value.
             */
            private int age;
            private int sex;
            private String soliloquy;
            private String avatar;
            /**
             * The only ListBean field with a setter, so a shown row can change its is_hi in place
             * without fetching the page again.
             */
            private int is_hi;
            private int is_online;
            private int vip_level;
            /**
             * Kept as text, so compare ids with equals, not ==.
             */
            private String id;

            public String getNickname() {
                return nickname;
            }

            public int getAge() {
                return age;
            }

            public int getSex() {
                return sex;
            }

            public String getSoliloquy() {
                return soliloquy;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIs_hi() {
                return is_hi;
            }

            public void setIs_hi(int is_hi) {
                this.is_hi = is_hi;
            }

            public int getIs_online() {
                return is_online;
            }

            public int getVip_level() {
                return vip_level;
            }

            public String getId() {
                return id;
            }
        }
    }
}
