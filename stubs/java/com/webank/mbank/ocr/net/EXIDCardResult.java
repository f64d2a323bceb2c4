/*
 * Plain stand-in for com.webank.mbank.ocr.net.EXIDCardResult of WeBank's ID-card OCR SDK (not
 * available here): the data read from an ID card. The stand-in SDK reads no card, so these stay
 * empty.
 */
package com.webank.mbank.ocr.net;

public class EXIDCardResult {

    /** ID card number. */
    public String cardNum;
    /** Name on the card. */
    public String name;
    /** Sex on the card (男 / 女). */
    public String sex;
}
