/*
 * Holds one price as a String, set and read back unchanged.
 */
package com.melvitra.www.entity.message;

public class MessageRtcOffer {
    private String price;

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
