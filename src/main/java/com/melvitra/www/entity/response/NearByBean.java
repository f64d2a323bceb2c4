package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class NearByBean {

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
     * One page of members nearby; count is the server's total.
     */
    public static class DataBean {

        private List<GoddessBean> list;
        private int page;
        private int count;

        public List<GoddessBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getCount() {
            return count;
        }
    }
}
