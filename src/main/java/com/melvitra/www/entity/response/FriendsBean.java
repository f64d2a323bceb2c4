/*
 * Carries one page of a member list: the status, msg, data and sign envelope wraps a DataBean,
 * whose list holds friends rows and whose page and count drive paging. The rows are filled from
 * the response and read through getters. The one exception is is_follow, which has a setter so a
 * row's follow state can change in place.
 */
package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class FriendsBean {

    private int status;
    private String msg;
    /**
     * Null until set or filled, so a reader going through getData().getList() can meet null at
     * either level.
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
     * One page of friends; count is the server's total.
     */
    public static class DataBean {

        /**
         * No initializer, so this is null, not empty, when the response has no list.
         */
        private List<friends> list;
        private int page;
        /**
         * A total over all pages, so on a single page it can exceed list.size().
         */
        private int count;

        public List<friends> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }

        /**
         * One friend, follower or visitor row. The is_ fields are ints, not booleans.
         */
        public static class friends {

            private String soliloquy;
            private String avatar;
            private String nickname;
            private int visitor_count;
            /**
             * An int flag that defaults to 0 when the response leaves it out.
             */
            private int is_follow;
            /**
             * Kept as the raw string received; nothing here parses it.
             */
            private String last_online_time;
            private int is_online;
            private int sex;
            /**
             * A String here, while some other beans in this package use an int id.
             */
            private String id;

            public String getSoliloquy() {
                return soliloquy;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getVisitor_count() {
                return visitor_count;
            }

            public int getIs_follow() {
                return is_follow;
            }

            /**
             * With this setter a follow or unfollow can update the shown row without fetching the
             * page again. The other fields stay as received.
             */
            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public String getLast_online_time() {
                return last_online_time;
            }

            public int getIs_online() {
                return is_online;
            }

            public int getSex() {
                return sex;
            }

            public String getId() {
                return id;
            }
        }
    }
}
