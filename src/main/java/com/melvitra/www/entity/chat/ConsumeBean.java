package com.melvitra.www.entity.chat;

/**
 * Response envelope: status, msg, a DataBean payload and sign, like the other response beans.
 */
public class ConsumeBean {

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
     * Both values are numeric strings; the callers parse them with Integer.valueOf.
     */
    public static class DataBean {

        private String surplus_minutes;
        private String video_examine;

        public String getSurplus_minutes() {
            return surplus_minutes;
        }

        public String getVideo_examine() {
            return video_examine;
        }
    }
}
