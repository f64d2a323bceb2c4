/*
 * Carries a server response that lists messages. Each ListBean holds the sender's member_id,
 * avatar, nickname, age, sex and create_time, plus a nested SpaceBean for the post the message
 * refers to. Everything below DataBean has getters only, so the entries can only be read. A field
 * missing from the response stays null or 0: for example, if space is null, getSpace().getText()
 * throws a NullPointerException.
 */
package com.melvitra.www.entity.dynamic;

import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class MessageBean {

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
         * If the response had no list, this field is null, and looping over getList() would then
         * throw a NullPointerException.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int member_id;
            private String avatar;
            private String nickname;
            private int age;
            /**
             * sex is a String, as in the feed post bean, so callers that need a number have to
             * parse it.
             */
            private String sex;
            private String create_time;
            /**
             * Can be null when no post data came back, so check it before reading its text or
             * attachment.
             */
            private SpaceBean space;

            public int getMember_id() {
                return member_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getCreate_time() {
                return create_time;
            }

            public SpaceBean getSpace() {
                return space;
            }

            /**
             * The post the message is about.
             */
            public static class SpaceBean {

                /**
                 * Uses the same codes as the feed: 1 text, 2 images, 3 video.
                 */
                private int attachment_type;
                private String text;
                /**
                 * The one image (or video cover) shown for the post.
                 */
                private String attachment;

                public int getAttachment_type() {
                    return attachment_type;
                }

                public String getText() {
                    return text;
                }

                /**
                 * Returns a single String, unlike the List<String> attachment of the post list
                 * beans, so it cannot be indexed like a list.
                 */
                public String getAttachment() {
                    return attachment;
                }
            }
        }
    }
}
