/*
 * Carries one sign-in response: the data, msg, sign and status envelope around a payload. The
 * payload holds a continuity_day count, a device string, today's sign-in status and a list of
 * per-day configuration entries, each with a boolean isSignIn mark. Like the other beans here it
 * has no logic, so nothing links continuity_day or today_sign_in_status to the isSignIn marks in
 * the list; callers must keep them consistent.
 */
package com.melvitra.www.entity.response;

import java.util.List;

public class SignInBean {

    private DataBean data;
    private String msg;
    private String sign;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int continuity_day;
        private String device;
        private int today_sign_in_status;
        /**
         * The getter returns this exact list reference and the setter stores it, so changing
         * entries through the returned list changes this bean's entries in place.
         */
        private List<SignInConfigBean> sign_in_config;

        public int getContinuity_day() {
            return continuity_day;
        }

        public void setContinuity_day(int continuity_day) {
            this.continuity_day = continuity_day;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public int getToday_sign_in_status() {
            return today_sign_in_status;
        }

        public void setToday_sign_in_status(int today_sign_in_status) {
            this.today_sign_in_status = today_sign_in_status;
        }

        public List<SignInConfigBean> getSign_in_config() {
            return sign_in_config;
        }

        public void setSign_in_config(List<SignInConfigBean> sign_in_config) {
            this.sign_in_config = sign_in_config;
        }

        /**
         * One configuration entry keyed by sign_day; nothing here checks that the sign_day values
         * in the list are distinct or in order.
         */
        public static class SignInConfigBean {

            private int sign_day;
            private int vip_time;
            private int chat_fee;
            private int chat_package;
            private int diamond_fee;
            private int video_time;
            /**
             * money_fee is the only String among amounts that are otherwise ints, so it is kept as
             * text and callers must parse it before doing arithmetic.
             */
            private String money_fee;
            /**
             * Defaults to false. Its accessors follow the boolean pattern isSignIn() and
             * setSignIn, so JavaBeans introspection names the property signIn while the field is
             * named isSignIn. Tools that map by field and tools that map by accessor therefore see
             * different names.
             */
            private boolean isSignIn;

            public String getMoney_fee() {
                return money_fee;
            }

            public void setMoney_fee(String money_fee) {
                this.money_fee = money_fee;
            }

            public int getChat_fee() {
                return chat_fee;
            }

            public void setChat_fee(int chat_fee) {
                this.chat_fee = chat_fee;
            }

            public int getChat_package() {
                return chat_package;
            }

            public void setChat_package(int chat_package) {
                this.chat_package = chat_package;
            }

            public int getDiamond_fee() {
                return diamond_fee;
            }

            public void setDiamond_fee(int diamond_fee) {
                this.diamond_fee = diamond_fee;
            }

            public int getSign_day() {
                return sign_day;
            }

            public void setSign_day(int sign_day) {
                this.sign_day = sign_day;
            }

            public int getVideo_time() {
                return video_time;
            }

            public void setVideo_time(int video_time) {
                this.video_time = video_time;
            }

            public int getVip_time() {
                return vip_time;
            }

            public void setVip_time(int vip_time) {
                this.vip_time = vip_time;
            }

            public boolean isSignIn() {
                return isSignIn;
            }

            /**
             * The parameter is named signIn, so the assignment reaches the field without a this
             * prefix.
             */
            public void setSignIn(boolean signIn) {
                isSignIn = signIn;
            }
        }
    }
}
