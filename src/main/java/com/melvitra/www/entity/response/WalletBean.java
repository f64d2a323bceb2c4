package com.melvitra.www.entity.response;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class WalletBean {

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
     * The balances: diamonds and chat coins are whole numbers, the two money balances text.
     */
    public static class DataBean {

        private int diamond_fee;
        private int chat_fee;
        private String chat_money_fee;
        private String money_fee;

        public int getDiamond_fee() {
            return diamond_fee;
        }

        public int getChat_fee() {
            return chat_fee;
        }

        public String getChat_money_fee() {
            return chat_money_fee;
        }

        public String getMoney_fee() {
            return money_fee;
        }
    }
}
