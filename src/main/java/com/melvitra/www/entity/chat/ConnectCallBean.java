/*
 * Models a call-connect response as an envelope of status code, message, signature and a nested
 * DataBean payload, each filled through setters and read through getters. The payload keeps its
 * counters as ints, but two of its getters return them as text, so display code gets strings while
 * the setters still take ints.
 */
package com.melvitra.www.entity.chat;

public class ConnectCallBean {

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
     * Payload of the envelope; each field stays null or 0 until its setter is called.
     */
    public static class DataBean {

        private String msg_sign;
        private String device;
        private int receiver_id;
        private int surplus_minutes;
        private int call_duration;
        private String video_examine;
        private String msg_time;

        public void setMsg_sign(String msg_sign) {
            this.msg_sign = msg_sign;
        }

        public void setMsg_time(String msg_time) {
            this.msg_time = msg_time;
        }

        public String getMsg_sign() {
            return msg_sign;
        }

        public String getMsg_time() {
            return msg_time;
        }

        /**
         * Converts the stored int on every read, so an unset value yields "0" rather than null;
         * this getter returns String while its setter takes int.
         */
        public String getSurplus_minutes() {
            return String.valueOf(surplus_minutes);
        }

        public void setSurplus_minutes(int surplus_minutes) {
            this.surplus_minutes = surplus_minutes;
        }

        public String getVideo_examine() {
            return video_examine;
        }

        public void setVideo_examine(String video_examine) {
            this.video_examine = video_examine;
        }

        /**
         * Same int-to-text conversion as the remaining minutes; for example, a stored 125 reads
         * back as "125" and an unset value as "0".
         */
        public String getCall_duration() {
            return String.valueOf(call_duration);
        }

        public void setCall_duration(int call_duration) {
            this.call_duration = call_duration;
        }

        public int getReceiver_id() {
            return receiver_id;
        }

        public void setReceiver_id(int receiver_id) {
            this.receiver_id = receiver_id;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
