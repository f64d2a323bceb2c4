/*
 * Carries a server response that lists posts. Each ListBean holds the author's avatar and
 * nickname, the post's text and create_time, a like flag, a full-text flag, an attachment type and
 * an attachment list. like and is_full_text are the only post fields with setters, so a post
 * already held can have its like state and text expansion switched in place. Every other value can
 * only be read once it is stored.
 */
package com.melvitra.www.entity.dating;

import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class PersonalDynamicBean {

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
         * If the response had no list, getList returns null, and looping over it would then throw
         * a NullPointerException.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String avatar;
            private String nickname;
            /**
             * create_time is kept as a String, and nothing here parses it into a date.
             */
            private String create_time;
            private String text;
            /**
             * 0 not liked, 1 liked.
             */
            private int like;
            /**
             * 0 short text, 1 full text.
             */
            private int is_full_text;
            /**
             * 1 text, 2 images, 3 video.
             */
            private int attachment_type;
            /**
             * Holds plain strings. attachment_type tells whether they are images (2) or a video
             * (3).
             */
            private List<String> attachment;

            public int getId() {
                return id;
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

            public String getText() {
                return text;
            }

            public int getLike() {
                return like;
            }

            /**
             * Stores any int, not only 0 or 1, and getLike then returns that same value.
             */
            public void setLike(int like) {
                this.like = like;
            }

            public int getIs_full_text() {
                return is_full_text;
            }

            /**
             * Changing this field alters only the post object in memory. The full-text flag from
             * the server is overwritten in place.
             */
            public void setIs_full_text(int is_full_text) {
                this.is_full_text = is_full_text;
            }

            public int getAttachment_type() {
                return attachment_type;
            }

            public List<String> getAttachment() {
                return attachment;
            }
        }
    }
}
