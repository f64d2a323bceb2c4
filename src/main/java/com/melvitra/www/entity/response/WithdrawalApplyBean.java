package com.melvitra.www.entity.response;

/**
 * Response envelope: status, msg, data and sign. The caller reads nothing from data, so it is
 * kept as whatever JSON the server sent.
 */
public class WithdrawalApplyBean {

    private int status;
    private String msg;
    private Object data;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
