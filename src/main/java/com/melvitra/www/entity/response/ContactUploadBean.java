package com.melvitra.www.entity.response;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class ContactUploadBean {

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
     * One uploaded file: path is its url, md5 the key the server knows it by.
     */
    public static class DataBean {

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
