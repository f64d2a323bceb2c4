/*
 * Parses one user's full profile reply into sections: identity and relationship flags, descriptive
 * text, received gifts, contact options, posts, photo and video previews, and tags. Below the
 * envelope the sections expose only getters, except InfoBean, which adds setters for its four
 * relationship flags. Callers go from data to a section getter, then to the list or fields inside,
 * null-checking at each step because object fields default to null. Several nested names repeat
 * elsewhere, so ListBean and VideoBean have to be read with their enclosing class in mind.
 */
package com.melvitra.www.entity.invite;

import java.util.List;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class CenterAllBean {

    /**
     * status, msg, data and sign form the envelope; apart from the InfoBean relationship flags,
     * they are the only fields in this file that can be both read and written.
     */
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
     * Holds eight sections, six objects and two lists, each defaulting to null; getters return the
     * stored reference, so the list from getGift_list() or getTag() is the bean's own list, not a
     * copy.
     */
    public static class DataBean {

        private InfoBean info;
        private BaseInfoBean baseInfo;
        private List<GiftListBean> gift_list;
        private ContactBean contact;
        private SpaceBean space;
        private PhotoBean photo;
        /**
         * Refers to the nested VideoBean declared below, not the top-level VideoBean of the same
         * package, because a member type shadows a package type of the same simple name inside
         * this class.
         */
        private VideoBean video;
        /**
         * Tags are plain strings with no id, so two equal strings in the list cannot be told
         * apart.
         */
        private List<String> tag;

        public InfoBean getInfo() {
            return info;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public List<GiftListBean> getGift_list() {
            return gift_list;
        }

        public ContactBean getContact() {
            return contact;
        }

        public SpaceBean getSpace() {
            return space;
        }

        public PhotoBean getPhoto() {
            return photo;
        }

        public VideoBean getVideo() {
            return video;
        }

        public List<String> getTag() {
            return tag;
        }

        /**
         * Mixes identity fields, three fees, verification and status flags, and the viewer's
         * relationship flags; only the last four can be changed after reading.
         */
        public static class InfoBean {

            private int id;
            private String nickname;
            private int age;
            private String avatar;
            private int sex;
            private String bg_photo;
            /**
             * audio_url and seconds are stored apart; nothing here checks that seconds matches the
             * clip, and 0 is both the default and a possible value.
             */
            private String audio_url;
            private int seconds;
            private int vip_level;
            /**
             * The three fees are separate ints; nothing here converts or validates them, and a
             * negative value would be stored as given.
             */
            private int video_fee;
            private int audio_fee;
            private int text_fee;
            private int is_real;
            private int is_cert;
            private int video_status;
            /**
             * is_follow, is_friend, is_hi and is_black are the only InfoBean fields with setters.
             */
            private int is_follow;
            private int is_friend;
            private int is_hi;
            private int is_black;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getBg_photo() {
                return bg_photo;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public int getSeconds() {
                return seconds;
            }

            public int getVip_level() {
                return vip_level;
            }

            public int getVideo_fee() {
                return video_fee;
            }

            public int getAudio_fee() {
                return audio_fee;
            }

            public int getText_fee() {
                return text_fee;
            }

            public int getIs_real() {
                return is_real;
            }

            public int getIs_cert() {
                return is_cert;
            }

            public int getVideo_status() {
                return video_status;
            }

            public int getIs_follow() {
                return is_follow;
            }

            /**
             * Writing through these setters changes the InfoBean that getInfo() hands out, which
             * is the stored one, so other code holding the same CenterAllBean sees the new value.
             */
            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }

            public int getIs_friend() {
                return is_friend;
            }

            public void setIs_friend(int is_friend) {
                this.is_friend = is_friend;
            }

            public int getIs_hi() {
                return is_hi;
            }

            public void setIs_hi(int is_hi) {
                this.is_hi = is_hi;
            }

            public int getIs_black() {
                return is_black;
            }

            public void setIs_black(int is_black) {
                this.is_black = is_black;
            }
        }

        /**
         * Every field is a String, height and weight included, so numeric use needs parsing:
         * Integer.parseInt("170") gives 170, while a value such as "170cm" throws
         * NumberFormatException.
         */
        public static class BaseInfoBean {

            private String soliloquy;
            private String province;
            private String city;
            private String area;
            private String height;
            private String weight;
            private String emotion;
            private String occupation;

            public String getSoliloquy() {
                return soliloquy;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getEmotion() {
                return emotion;
            }

            public String getOccupation() {
                return occupation;
            }
        }

        /**
         * Only an image and a name per gift; with no id or count field, entries can be told apart
         * or grouped only by comparing these two strings.
         */
        public static class GiftListBean {

            private String gift_img;
            private String gift_name;

            public String getGift_img() {
                return gift_img;
            }

            public String getGift_name() {
                return gift_name;
            }
        }

        /**
         * Which contact ways are shown (is_show_*), which the viewer has already unlocked
         * (is_see_contact_*) and the diamonds each costs (show_*_diamond).
         */
        public static class ContactBean {

            /**
             * Nine ints in three groups of three: tel, wechat and qq each have a show flag, a seen
             * flag and a diamond price, so code handling one channel reads the matching trio by
             * name.
             */
            private int is_show_tel;
            private int is_show_wechat;
            private int is_show_qq;
            private int is_see_contact_tel;
            private int is_see_contact_wechat;
            private int is_see_contact_qq;
            /**
             * Diamond prices stay readable whatever the show and seen flags hold; the class does
             * not zero a price for a channel that is already seen or hidden.
             */
            private int show_tel_diamond;
            private int show_wechat_diamond;
            private int show_qq_diamond;

            public int getIs_show_tel() {
                return is_show_tel;
            }

            public int getIs_show_wechat() {
                return is_show_wechat;
            }

            public int getIs_show_qq() {
                return is_show_qq;
            }

            public int getIs_see_contact_tel() {
                return is_see_contact_tel;
            }

            public int getIs_see_contact_wechat() {
                return is_see_contact_wechat;
            }

            public int getIs_see_contact_qq() {
                return is_see_contact_qq;
            }

            public int getShow_tel_diamond() {
                return show_tel_diamond;
            }

            public int getShow_wechat_diamond() {
                return show_wechat_diamond;
            }

            public int getShow_qq_diamond() {
                return show_qq_diamond;
            }
        }

        /**
         * Wraps only a list of posts; its ListBean is a different class from PhotoBean.ListBean
         * and VideoBean.ListBean despite the shared simple name, so references have to name the
         * enclosing class.
         */
        public static class SpaceBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                /**
                 * Each post keeps text and attachment strings plus attachment_type; nothing here
                 * links attachment_type to the size or content of attachment, and attachment may
                 * be null.
                 */
                private int attachment_type;
                private String text;
                private List<String> attachment;

                public int getAttachment_type() {
                    return attachment_type;
                }

                public String getText() {
                    return text;
                }

                public List<String> getAttachment() {
                    return attachment;
                }
            }
        }

        /**
         * count and list are independent: with count 12 and 3 previewed items, the number not
         * shown is count - list.size() = 9, and list may be null even when count is not 0.
         */
        public static class PhotoBean {

            /**
             * Total number of photos, not just the previewed ones.
             */
            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Same field names as PhotosBean.DataBean.photo, but with an int id, no setters and no
             * Serializable, so converting between the two needs String.valueOf on id and a
             * field-by-field copy.
             */
            public static class ListBean {

                private int id;
                private int photo_id;
                private String photo_path;
                private String avatar;
                private String nickname;
                private int is_vip_show;
                private int is_follow;
                private int is_online;
                private int like_num;
                private int like_status;
                /**
                 * Each preview item carries its own audio_status and video_status, separate from
                 * InfoBean.video_status, and nothing keeps them equal.
                 */
                private int audio_status;
                private int video_status;
                private String share_title;
                private String share_desc;
                private String share_icon;
                /**
                 * The share strings are stored and returned unchanged, and any of them may be null
                 * on its own.
                 */
                private String share_url;

                public int getId() {
                    return id;
                }

                public int getPhoto_id() {
                    return photo_id;
                }

                public String getPhoto_path() {
                    return photo_path;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getIs_vip_show() {
                    return is_vip_show;
                }

                public int getIs_follow() {
                    return is_follow;
                }

                public int getIs_online() {
                    return is_online;
                }

                public int getLike_num() {
                    return like_num;
                }

                public int getLike_status() {
                    return like_status;
                }

                public int getAudio_status() {
                    return audio_status;
                }

                public int getVideo_status() {
                    return video_status;
                }

                public String getShare_title() {
                    return share_title;
                }

                public String getShare_desc() {
                    return share_desc;
                }

                public String getShare_icon() {
                    return share_icon;
                }

                public String getShare_url() {
                    return share_url;
                }
            }
        }

        /**
         * Inside CenterAllBean this member type shadows the top-level VideoBean of this package;
         * code outside has to write CenterAllBean.DataBean.VideoBean to reach this one.
         */
        public static class VideoBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Mirrors the fields of the top-level VideoBean.DataBean.video, except that id is an
             * int here, and it has no setters and no Serializable.
             */
            public static class ListBean {

                private int id;
                private int video_id;
                private String video_path;
                private String video_cover;
                /**
                 * Pixel sizes are ints, so an aspect ratio needs float division: 1080 / 1920 is 0
                 * in int arithmetic, while 1080f / 1920 is 0.5625.
                 */
                private int video_path_width;
                private int video_path_height;
                private String avatar;
                private String nickname;
                private int is_vip_show;
                private int is_follow;
                private int is_online;
                private int like_num;
                private int like_status;
                /**
                 * Per-item audio_status and video_status are separate from InfoBean.video_status,
                 * and nothing here keeps them in step.
                 */
                private int audio_status;
                private int video_status;
                private String share_title;
                private String share_desc;
                private String share_icon;
                private String share_url;

                public int getId() {
                    return id;
                }

                public int getVideo_id() {
                    return video_id;
                }

                public String getVideo_path() {
                    return video_path;
                }

                public String getVideo_cover() {
                    return video_cover;
                }

                public int getVideo_path_width() {
                    return video_path_width;
                }

                public int getVideo_path_height() {
                    return video_path_height;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getIs_vip_show() {
                    return is_vip_show;
                }

                public int getIs_follow() {
                    return is_follow;
                }

                public int getIs_online() {
                    return is_online;
                }

                public int getLike_num() {
                    return like_num;
                }

                public int getLike_status() {
                    return like_status;
                }

                public int getAudio_status() {
                    return audio_status;
                }

                public int getVideo_status() {
                    return video_status;
                }

                public String getShare_title() {
                    return share_title;
                }

                public String getShare_desc() {
                    return share_desc;
                }

                public String getShare_icon() {
                    return share_icon;
                }

                public String getShare_url() {
                    return share_url;
                }
            }
        }
    }
}
