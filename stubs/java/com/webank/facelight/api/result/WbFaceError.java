/*
 * Plain stand-in for com.webank.facelight.api.result.WbFaceError of WeBank's face check SDK (not
 * available here): what the SDK reports when a check fails; the stand-in SDK reports none.
 */
package com.webank.facelight.api.result;

public class WbFaceError {

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
