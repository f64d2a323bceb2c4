/*
 * Maps the upgrade reply, which offers VIP and SVIP products and the privileges each level brings.
 * DataBean holds two product lists and two privilege lists. VipProductBean is the only nested type
 * with setters, for its popular and choose flags, so a product list can record which item is
 * picked or highlighted after parsing.
 */
package com.melvitra.www.entity.upgrade;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class UpgradeBean {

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
     * The VIP and SVIP products with the privileges of each level.
     */
    public static class DataBean {

        /**
         * Product lists in the server's order. Each is null when its key is missing.
         */
        private List<VipProductBean> vip_list;
        private List<VipProductBean> svip_list;
        /**
         * Privilege lists. PrivilegeBean has only getters, so these stay exactly as parsed.
         */
        private List<PrivilegeBean> vip_identity_list;
        private List<PrivilegeBean> svip_identity_list;

        public List<VipProductBean> getVip_list() {
            return vip_list;
        }

        public List<VipProductBean> getSvip_list() {
            return svip_list;
        }

        public List<PrivilegeBean> getVip_identity_list() {
            return vip_identity_list;
        }

        public List<PrivilegeBean> getSvip_identity_list() {
            return svip_identity_list;
        }

        /**
         * One VIP product: free lists what it gives on top; choose is the list's own choice flag.
         */
        public static class VipProductBean {

            private boolean popular;
            /**
             * Parsed from the reply, then rewritable through setChoose. Nothing here limits it to
             * one product, so a caller that wants a single choice must clear the others itself.
             */
            private boolean choose;
            /**
             * Extra items as plain strings, shown as given. Null if the key is absent.
             */
            private List<String> free;
            /**
             * The money values are kept as text, so parse them before comparing or adding them.
             */
            private String all_money;
            private String time;
            private String day_money;
            /**
             * The int that identifies the product. A missing key leaves it 0.
             */
            private int product_id;

            public boolean isPopular() {
                return popular;
            }

            public void setPopular(boolean popular) {
                this.popular = popular;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public List<String> getFree() {
                return free;
            }

            public String getAll_money() {
                return all_money;
            }

            public String getTime() {
                return time;
            }

            public String getDay_money() {
                return day_money;
            }

            public int getProduct_id() {
                return product_id;
            }
        }

        /**
         * One privilege of a level.
         */
        public static class PrivilegeBean {

            private String icon;
            private String name;
            private String des;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getDes() {
                return des;
            }
        }
    }
}
