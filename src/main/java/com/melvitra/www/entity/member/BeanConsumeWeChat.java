/*
 * Holds the six string parameters of a WeChat pay request. There are getters only, so the fields
 * are filled reflectively and any key missing from the source text stays null.
 */
package com.melvitra.www.entity.member;

/**
 * WeChat pay parameters, parsed from an order_info string.
 */
public class BeanConsumeWeChat {

    private String partnerid;
    private String prepayid;
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
