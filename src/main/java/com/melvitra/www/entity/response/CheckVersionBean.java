package com.melvitra.www.entity.response;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 */
public class CheckVersionBean {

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
     * mustBeUpdate is "yes" when the update is forced (its readers compare it with "yes").
     */
    public static class DataBean {

        private VersionBean version;
        private String mustBeUpdate;

        public VersionBean getVersion() {
            return version;
        }

        public String getMustBeUpdate() {
            return mustBeUpdate;
        }

        /**
         * The newest release: order is its build number, address the download url, mark the
         * release notes.
         */
        public static class VersionBean {

            private int order;
            private String version;
            private String address;
            private String mark;

            public int getOrder() {
                return order;
            }

            public String getVersion() {
                return version;
            }

            public String getAddress() {
                return address;
            }

            public String getMark() {
                return mark;
            }
        }
    }
}
