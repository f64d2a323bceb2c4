package com.melvitra.www.entity.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class RecommendedBean {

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
     * One page of recommended members; ids are the member ids of the page.
     */
    public static class DataBean {

        private ArrayList<GoddessBean> list;
        private int count;
        private int page;
        private List<Integer> ids;

        public ArrayList<GoddessBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public int getPage() {
            return page;
        }

        public List<Integer> getIds() {
            return ids;
        }
    }
}
