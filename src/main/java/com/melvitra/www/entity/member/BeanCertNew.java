/*
 * Carries a parsed response made of an int status, a message, a sign string and a nested DataBean
 * of certification flags, all exposed through plain getters and setters with no checks or
 * conversion. Callers read getData() and then its fields. Until setData runs, data is null, so
 * calling getData().getVoice_cert() on an unset bean throws NullPointerException.
 */
package com.melvitra.www.entity.member;

public class BeanCertNew {


    /**
     * status : 1
     * msg : 获取成功
     */

    private int status;
    private String msg;
    /**
     * Holds whatever DataBean was last passed to setData, including null.
     */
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
     * Flag holder for the response payload. The three perfect_ fields are Strings while
     * voice_cert, real_cert and goddess_cert are ints, so callers compare the first group as text
     * and the second as numbers. With the sample values above, getPerfect_audio() gives "1" and
     * getVoice_cert() gives 0. Until set, the String fields read null and the int fields read 0.
     */
    public static class DataBean {
        /**
         * perfect_audio : 1
         * perfect_video : 1
         * perfect_cert : 1
         * voice_cert : 0
         * real_cert : 0
         * goddess_cert : 1
         */

        private String perfect_audio;
        private String perfect_video;
        private String perfect_cert;
        private int voice_cert;
        private int real_cert;
        private int goddess_cert;
        private String device;

        public String getPerfect_audio() {
            return perfect_audio;
        }

        public void setPerfect_audio(String perfect_audio) {
            this.perfect_audio = perfect_audio;
        }

        public String getPerfect_video() {
            return perfect_video;
        }

        public void setPerfect_video(String perfect_video) {
            this.perfect_video = perfect_video;
        }

        public String getPerfect_cert() {
            return perfect_cert;
        }

        public void setPerfect_cert(String perfect_cert) {
            this.perfect_cert = perfect_cert;
        }

        public int getVoice_cert() {
            return voice_cert;
        }

        public void setVoice_cert(int voice_cert) {
            this.voice_cert = voice_cert;
        }

        public int getReal_cert() {
            return real_cert;
        }

        public void setReal_cert(int real_cert) {
            this.real_cert = real_cert;
        }

        public int getGoddess_cert() {
            return goddess_cert;
        }

        public void setGoddess_cert(int goddess_cert) {
            this.goddess_cert = goddess_cert;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
