package com.melvitra.www.entity.response;

import java.util.List;

/**
 * Response envelope: status, msg, data and sign, as the other response beans in this package.
 * Here data is a Message.
 */
public class SearchHiBean {

    private int status;
    private String msg;
    private Message data;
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

    public Message getData() {
        return data;
    }

    public void setData(Message data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The messages a greeting produced, in sending order.
     */
    public static class Message {

        private List<DataBean> msg_list;

        public List<DataBean> getMsg_list() {
            return msg_list;
        }
    }

    /**
     * One message to send: message_content is the JSON of the message body, message_sign and
     * message_time the server's signature of it.
     */
    public static class DataBean {

        private String message_type;
        private String to_id;
        private String message_time;
        private String message_sign;
        private String message_content;
        private List<String> send_msg_control;
        private String message_sort;

        public String getMessage_type() {
            return message_type;
        }

        public String getTo_id() {
            return to_id;
        }

        public String getMessage_time() {
            return message_time;
        }

        public String getMessage_sign() {
            return message_sign;
        }

        public String getMessage_content() {
            return message_content;
        }

        public List<String> getSend_msg_control() {
            return send_msg_control;
        }

        public String getMessage_sort() {
            return message_sort;
        }
    }
}
