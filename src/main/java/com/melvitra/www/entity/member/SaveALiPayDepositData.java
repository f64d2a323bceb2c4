/*
 * Groups three strings supplied together: an account name, an account number and a captcha. Each
 * is stored and returned unchanged with no validation, so empty or null values pass through as
 * given.
 */
package com.melvitra.www.entity.member;

public class SaveALiPayDepositData {
    private String drawALiPayName;
    private String drawALiPaySn;
    private String captcha;

    public void setDrawALiPayName(String drawALiPayName) {
        this.drawALiPayName = drawALiPayName;
    }

    public void setDrawALiPaySn(String drawALiPaySn) {
        this.drawALiPaySn = drawALiPaySn;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getDrawALiPayName() {
        return drawALiPayName;
    }

    public String getDrawALiPaySn() {
        return drawALiPaySn;
    }

    public String getCaptcha() {
        return captcha;
    }
}
