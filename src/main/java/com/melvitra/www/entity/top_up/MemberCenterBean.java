/*
 * Maps the member-center reply: the user's VIP level, expiry, tips and four privilege lists, two
 * for VIP and two for SVIP. All four lists share PrivilegeListBean. The nested classes have only
 * getters, so their values come from a parser that fills fields by their JSON names.
 */
package com.melvitra.www.entity.top_up;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class MemberCenterBean {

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
     * The member center: vip_level is "0" to "4" as text, luck the fate index shown, the
     * lists the privileges of each level.
     */
    public static class DataBean {

        /**
         * Compare this as a string or parse it first. A missing key leaves it null, not "0".
         */
        private String vip_level;
        private String vip_tip;
        /**
         * The four lists keep the server's order. Each is null when its key is absent, so check it
         * before handing it to a view.
         */
        private List<PrivilegeListBean> vip_vip_identity_list;
        private List<PrivilegeListBean> vip_svip_private_list;
        private String luck;
        private String svip_tip;
        private List<PrivilegeListBean> svip_svip_identity_list;
        private List<PrivilegeListBean> svip_svip_privilege_list;
        /**
         * Expiry text, shown as sent and not parsed here.
         */
        private String vip_endtime;

        public String getVip_level() {
            return vip_level;
        }

        public String getVip_tip() {
            return vip_tip;
        }

        public List<PrivilegeListBean> getVip_vip_identity_list() {
            return vip_vip_identity_list;
        }

        public List<PrivilegeListBean> getVip_svip_private_list() {
            return vip_svip_private_list;
        }

        public String getLuck() {
            return luck;
        }

        public String getSvip_tip() {
            return svip_tip;
        }

        public List<PrivilegeListBean> getSvip_svip_identity_list() {
            return svip_svip_identity_list;
        }

        public List<PrivilegeListBean> getSvip_svip_privilege_list() {
            return svip_svip_privilege_list;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }

        /**
         * One privilege: flag is its badge text, empty for none.
         */
        public static class PrivilegeListBean {

            private String des;
            /**
             * Test for empty, not just null, before showing a badge.
             */
            private String flag;
            /**
             * Icon text exactly as the server sends it.
             */
            private String icon;
            private String name;

            public String getDes() {
                return des;
            }

            public String getFlag() {
                return flag;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
