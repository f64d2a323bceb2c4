package com.melvitra.www.entity.login;

/**
 * Phone number and SMS code handed from the phone login screen to registration.
 */
public class PhoneLoginBean {

    private String mobile;
    private String captcha;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
