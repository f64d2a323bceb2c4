/*
 * Plain stand-in for com.webank.mbank.ocr.net.EXIDCardResult of WeBank's ID-card OCR SDK (not
 * available here): the data read from an ID card, those of the card the stand-in SDK's camera
 * had in view.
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
