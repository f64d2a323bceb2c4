/*
 * Models a response envelope with an int status, a message, a sign string and a nested DataBean
 * payload. The payload groups three lists of ProductBean.DataBean.ProductConfigBean entries, a
 * device string and a list of PayConfigBean. Every member is a plain field with a getter and
 * setter, so nothing is validated, defaulted or copied. Status starts at 0, and every reference
 * field, each list included, stays null until it is set.
 */
package com.melvitra.www.entity.response;

import java.util.List;

public class AllProductCofigBean {

    /**
     * As a primitive int, status reads 0 when it was never set, so a caller cannot tell an unset
     * status from a real zero.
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
     * A static nested class, so it can be created without an outer AllProductCofigBean instance.
     * Its getters return the stored lists themselves, so edits a caller makes to them change this
     * object.
     */
    public static class DataBean {
        /**
         * 聊天币费率
         */
        private List<ProductBean.DataBean.ProductConfigBean> chat_product_config;
        /**
         * 钻石费率
         */
        private List<ProductBean.DataBean.ProductConfigBean> diamond_product_config;
        /**
         * vip 费率
         */
        private List<ProductBean.DataBean.ProductConfigBean> vip_product_config;

        /**
         * 渠道的名字
         */
        private String device;

        /**
         * Unlike the three lists above, this one holds PayConfigBean elements rather than the
         * ProductConfigBean type.
         */
        private List<PayConfigBean> pay_config;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public List<ProductBean.DataBean.ProductConfigBean> getChat_product_config() {
            return chat_product_config;
        }

        public void setChat_product_config(List<ProductBean.DataBean.ProductConfigBean> chat_product_config) {
            this.chat_product_config = chat_product_config;
        }

        public List<ProductBean.DataBean.ProductConfigBean> getDiamond_product_config() {
            return diamond_product_config;
        }

        public void setDiamond_product_config(List<ProductBean.DataBean.ProductConfigBean> diamond_product_config) {
            this.diamond_product_config = diamond_product_config;
        }

        public List<ProductBean.DataBean.ProductConfigBean> getVip_product_config() {
            return vip_product_config;
        }

        public void setVip_product_config(List<ProductBean.DataBean.ProductConfigBean> vip_product_config) {
            this.vip_product_config = vip_product_config;
        }


        public List<PayConfigBean> getPay_config() {
            return pay_config;
        }

        public void setPay_config(List<PayConfigBean> pay_config) {
            this.pay_config = pay_config;
        }
    }
}
