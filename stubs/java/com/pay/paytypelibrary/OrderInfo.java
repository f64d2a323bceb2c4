/*
 * Plain stand-in for com.pay.paytypelibrary.OrderInfo of the Sand (杉德) cashier SDK: the order that
 * the SDK's cashier activity returns in its result Intent (extra "orderInfo") for a WeChat
 * mini-program payment. The stand-in cashier (PayUtil) never opens, so no such result is ever
 * made; this holds the values the code reads.
 */
package com.pay.paytypelibrary;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    private String tokenId;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;
    private String miniProgramType;

    public String getTokenId() {
        return tokenId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
