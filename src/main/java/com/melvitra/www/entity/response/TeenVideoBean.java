package com.melvitra.www.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class TeenVideoBean {

    private int status;
    private String msg;
    private DataBeanX data;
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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * One page of teen-mode videos with the own member id.
     */
    public static class DataBeanX {

        private int count;
        private ArrayList<DataBean> data;
        private String member_id;
        private int page;

        public int getCount() {
            return count;
        }

        public ArrayList<DataBean> getData() {
            return data;
        }

        public String getMember_id() {
            return member_id;
        }

        public int getPage() {
            return page;
        }

        /**
         * One video: attachment_id is its url. Serializable: a list of them travels in the
         * arguments of PlayVideoFragment.
         */
        public static class DataBean implements Serializable {

            private String attachment_id;
            private String video_cover;
            private String title;

            public String getAttachment_id() {
                return attachment_id;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
