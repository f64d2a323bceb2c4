/*
 * Plain stand-in for com.webank.facelight.api.result.WbFaceVerifyResult of WeBank's face check SDK
 * (not available here): the outcome of one face check, with the order it was for.
 */
package com.webank.facelight.api.result;

public class WbFaceVerifyResult {

    private final boolean success;
    private final String orderNo;

    public WbFaceVerifyResult(boolean success, String orderNo) {
        this.success = success;
        this.orderNo = orderNo;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
