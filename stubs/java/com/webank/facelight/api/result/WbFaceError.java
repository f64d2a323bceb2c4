/*
 * Plain stand-in for com.webank.facelight.api.result.WbFaceError of WeBank's face check SDK (not
 * available here): the error that the stand-in WbCloudFaceVerifySdk reports when it fails.
 */
package com.webank.facelight.api.result;

public class WbFaceError {

    /** Error domain: the SDK could not log in to the face check service. */
    public static final String WBFaceErrorDomainLoginNetwork = "WBFaceErrorDomainLoginNetwork";
    /** Error code: the face check service cannot be reached from this build. */
    public static final String WBFaceErrorCodeServiceUnavailable = "-1";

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
