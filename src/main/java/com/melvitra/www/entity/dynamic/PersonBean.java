/*
 * Holds the parsed reply for a list of posts, split into one failed post and the posts to show.
 * The outer class has getters and setters for status, msg, data and sign. DataBean, FailBean,
 * Md5Bean and ListBean offer only getters, apart from ListBean's is_full_text setter, so their
 * contents are read as they were filled. Callers go from data to getFail() or getList(), then to
 * the fields of each element.
 */
package com.melvitra.www.entity.dynamic;

import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class PersonBean {

    private int status;
    private String msg;
    /**
     * Null until set, and getData() then returns null, so callers check it before reaching fail or
     * list.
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
     * Both fields are object types that default to null, so callers test the result of getFail()
     * before reading id or md5.
     */
    public static class DataBean {

        private FailBean fail;
        private List<ListBean> list;

        public FailBean getFail() {
            return fail;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through an element, such as
         * setIs_full_text, are seen by every holder of this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * The user's last post that failed review, offered for editing again.
         */
        public static class FailBean {

            private int id;
            private int attachment_type;
            /**
             * FailBean keeps its files as path and md5 pairs, while ListBean keeps plain strings
             * in attachment; either list can be null.
             */
            private List<Md5Bean> md5;

            public int getId() {
                return id;
            }

            public int getAttachment_type() {
                return attachment_type;
            }

            public List<Md5Bean> getMd5() {
                return md5;
            }

            public static class Md5Bean {

                private String path;
                private String md5;

                public String getPath() {
                    return path;
                }

                public String getMd5() {
                    return md5;
                }
            }
        }

        public static class ListBean {

            private int id;
            private String avatar;
            private String nickname;
            private String create_time;
            private String text;
            /**
             * The only ListBean field with a setter, so it is the one value a holder can change on
             * an element after reading it.
             */
            private int is_full_text;
            private int attachment_type;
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

            public int getIs_full_text() {
                return is_full_text;
            }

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
