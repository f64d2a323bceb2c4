package com.melvitra.www.event;

/**
 * 拉起微信小程序支付的订单信息（order_info 的 JSON）：username is the mini-program's original id,
 * pageUrl the page path to open.
 */
public class MyOrderInfo {

    private String username;
    private String pageUrl;

    public String getUsername() {
        return username;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
