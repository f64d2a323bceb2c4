package com.melvitra.www.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class AlbumBean {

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
     * One page of the own photos or videos; count is the server's total.
     */
    public static class DataBean {

        private int count;
        private int page;
        private List<album> list;

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }

        public List<album> getList() {
            return list;
        }

        /**
         * One photo or video of the own album. Serializable: a list of them travels in the
         * arguments of ToViewFragment. attachment_id is the file url; video_cover is set for videos.
         */
        public static class album implements Serializable {

            private String attachment_id;
            private String video_cover;
            private int status;
            private int like_num;
            private int is_vip_show;
            private int attachment_id_width;
            private int attachment_id_height;
            private String video_id;
            private String photo_id;

            public String getAttachment_id() {
                return attachment_id;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public int getStatus() {
                return status;
            }

            public int getLike_num() {
                return like_num;
            }

            public int getIs_vip_show() {
                return is_vip_show;
            }

            public void setIs_vip_show(int is_vip_show) {
                this.is_vip_show = is_vip_show;
            }

            public int getAttachment_id_width() {
                return attachment_id_width;
            }

            public int getAttachment_id_height() {
                return attachment_id_height;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getPhoto_id() {
                return photo_id;
            }
        }
    }
}
