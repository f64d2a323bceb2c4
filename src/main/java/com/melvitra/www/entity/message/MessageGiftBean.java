/*
 * Describes one gift attached to a message: two image references, unit, id, name, price and count,
 * plus two chat-fee strings. Every field is a String, including id, price and count. Arithmetic on
 * them therefore needs a parse first, and no accessor converts or checks anything.
 */
package com.melvitra.www.entity.message;

public class MessageGiftBean {

    /**
     * giftUnit : 个
     * giftId : 1
     * giftName : 開心水
     * giftPrice : 1
     */

    private String giftImg;
    private String giftSpecialImg;
    private String giftUnit;
    private String giftId;
    private String giftName;
    /**
     * Held as text even though the sample value is numeric. Integer.parseInt("1") gives 1, while
     * null or non-numeric text makes that call throw NumberFormatException; giftNum behaves the
     * same way.
     */
    private String giftPrice;
    private String giftNum;
    private String man_chat_fee;
    private String girl_chat_fee;

    public String getGirl_chat_fee() {
        return girl_chat_fee;
    }

    public void setGirl_chat_fee(String girl_chat_fee) {
        this.girl_chat_fee = girl_chat_fee;
    }

    public String getMan_chat_fee() {
        return man_chat_fee;
    }

    public void setMan_chat_fee(String man_chat_fee) {
        this.man_chat_fee = man_chat_fee;
    }

    public void setGiftSpecialImg(String giftSpecialImg) {
        this.giftSpecialImg = giftSpecialImg;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftSpecialImg() {
        return giftSpecialImg;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getGiftUnit() {
        return giftUnit;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getGiftId() {
        return giftId;
    }
}
