/*
 * Parses a reply listing photos, each as a photo object with owner details, counters, status flags
 * and share text. DataBean exposes the list through a getter only, while each photo has setters,
 * so a caller can change a held item in place. Unlike CenterAllBean.DataBean.PhotoBean.ListBean,
 * which uses the same field names, photo stores id as a String and implements Serializable.
 */
package com.melvitra.www.entity.invite;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class PhotosBean {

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
     * list defaults to null; getList() returns the stored reference, so a caller that keeps it and
     * edits an item also edits the item held here.
     */
    public static class DataBean {

        private List<photo> list;

        public List<photo> getList() {
            return list;
        }

        /**
         * Serializable: PhotosFragment gets a list of these through its arguments Bundle.
         */
        public static class photo implements Serializable {

            /**
             * The owner's user id.
             */
            private String id;
            /**
             * photo_id names the photo while id holds the owner, so two photos from one owner
             * share id. With no serialVersionUID declared, Java computes one from the class shape,
             * so adding or removing fields changes it and older serialized forms no longer read
             * back.
             */
            private int photo_id;
            private String photo_path;
            private String avatar;
            private String nickname;
            /**
             * 0 blurred until the viewer upgrades, 1 visible.
             */
            private int is_vip_show;
            /**
             * The counters and flags below are plain ints that default to 0, and no setter checks
             * their range.
             */
            private int is_follow;
            private int is_online;
            private int like_num;
            private int like_status;
            private int audio_status;
            private int video_status;
            private String share_title;
            private String share_desc;
            private String share_icon;
            private String share_url;

            public String getId() {
                return id;
            }

            /**
             * Takes a String, so a numeric owner id has to be converted first; for example,
             * String.valueOf(42) gives "42".
             */
            public void setId(String id) {
                this.id = id;
            }

            public int getPhoto_id() {
                return photo_id;
            }

            public void setPhoto_id(int photo_id) {
                this.photo_id = photo_id;
            }

            public String getPhoto_path() {
                return photo_path;
            }

            public void setPhoto_path(String photo_path) {
                this.photo_path = photo_path;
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

            public int getIs_vip_show() {
                return is_vip_show;
            }

            /**
             * Changes the flag on this object only; other photo objects with the same photo_id
             * keep their own value.
             */
            public void setIs_vip_show(int is_vip_show) {
                this.is_vip_show = is_vip_show;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public int getIs_online() {
                return is_online;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public int getLike_num() {
                return like_num;
            }

            /**
             * No code ties like_num to like_status; a caller changing one has to set the other
             * itself, because neither setter touches the other field.
             */
            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public int getLike_status() {
                return like_status;
            }

            public void setLike_status(int like_status) {
                this.like_status = like_status;
            }

            public void setAudio_status(int audio_status) {
                this.audio_status = audio_status;
            }

            public int getVideo_status() {
                return video_status;
            }

            public void setVideo_status(int video_status) {
                this.video_status = video_status;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getShare_icon() {
                return share_icon;
            }

            public void setShare_icon(String share_icon) {
                this.share_icon = share_icon;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }
    }
}
