/*
 * Holds a response envelope with an int status, msg, sign and a nested DataBean that describes one
 * finished call. The call record has a type, peer id, avatar, nickname, md5id, duration, fees,
 * device, call status and message, a free flag and a list of comment tags. Most accessors return
 * fields as stored, but two reshape them: getCall_time turns the stored seconds into an mm:ss
 * string, and getComments wraps each tag string in a new, unchecked Comment. Callers set the raw
 * values and read the display forms, and comments must be set before getComments is read.
 */
package com.melvitra.www.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class BeanCallOver {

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
     * Static nested class, so it can be created without an outer BeanCallOver; getCall_time and
     * getComments return different types from what their setters accept.
     */
    public static class DataBean {

        private String call_type;
        private String id;
        private String avatar;
        private String nickname;
        private String md5id;
        /**
         * Treated as a count of seconds: getCall_time divides it by 60 for minutes and takes the
         * remainder for seconds.
         */
        private int call_time;
        private String call_fee;
        private String gift_fee;
        private int diamond_fee;
        private String device;
        /**
         * Raw tag strings; only getComments turns them into Comment objects, and it never writes
         * anything back to this list.
         */
        private List<String> comments;
        private String call_status;
        private String call_msg;
        /**
         * Returned as the raw int; nothing here maps it to a boolean.
         */
        private int is_free;

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getCall_type() {
            return call_type;
        }

        public String getCall_status() {
            return call_status;
        }

        public String getCall_msg() {
            return call_msg;
        }

        public void setCall_type(String call_type) {
            this.call_type = call_type;
        }

        public void setCall_status(String call_status) {
            this.call_status = call_status;
        }

        public void setCall_msg(String call_msg) {
            this.call_msg = call_msg;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMd5id() {
            return md5id;
        }

        public void setMd5id(String md5id) {
            this.md5id = md5id;
        }

        // 通话时长格式化为 mm:ss
        public String getCall_time() {
            // Integer division and remainder split the total, e.g. 125 gives minute 2 and second
            // 5, shown as "02:05"; Math.round on an int remainder only widens it to long.
            long minute = call_time / 60;
            long second = Math.round(call_time % 60);
            String show_time = "";
            // Pads minutes below 10 with one zero; minutes are not capped at 59, so 6000 seconds
            // gives "100:00".
            if (minute < 10) {
                show_time = "0";
            }
            show_time += minute + ":";
            // Pads seconds the same way, so 9 gives "00:09" and 0 gives "00:00".
            if (second < 10) {
                show_time += "0";
            }
            show_time += second;
            return show_time;
        }

        public void setCall_time(int call_time) {
            this.call_time = call_time;
        }

        public String getCall_fee() {
            return call_fee;
        }

        public void setCall_fee(String call_fee) {
            this.call_fee = call_fee;
        }

        public String getGift_fee() {
            return gift_fee;
        }

        public void setGift_fee(String gift_fee) {
            this.gift_fee = gift_fee;
        }

        public int getDiamond_fee() {
            return diamond_fee;
        }

        public void setDiamond_fee(int diamond_fee) {
            this.diamond_fee = diamond_fee;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        /**
         * Builds a fresh list on each call, so ticking a Comment from one call is lost on the
         * next. A null comments list makes the loop throw NullPointerException, and an empty list
         * gives an empty result.
         */
        public List<Comment> getComments() {
            List<Comment> comments_list = new ArrayList<>();
            for (String str : comments) {
                Comment comment = new Comment();
                comment.setCheck(false);
                comment.setTag(str);
                comments_list.add(comment);
            }
            return comments_list;
        }

        /**
         * Stores the caller's list reference; getComments reads it on every call, so later changes
         * to that list show up there.
         */
        public void setComments(List<String> comments) {
            this.comments = comments;
        }

        /**
         * Pairs a tag string with a selection flag; getComments creates each one with the flag set
         * to false.
         */
        public static class Comment {

            private String tag;
            private boolean isCheck;

            /**
             * The accessors are named setCheck and isCheck around the isCheck field, so JavaBeans
             * introspection sees a boolean property called check.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
