/*
 * Plain stand-in for com.webank.facelight.process.FaceVerifyStatus of WeBank's face check SDK (not
 * available here): the face check mode that the code passes in its InputData.
 */
package com.webank.facelight.process;

public class FaceVerifyStatus {

    public static class Mode {
        /** Liveness by action plus light (the SDK's "grade" mode). */
        public static final String GRADE = "grade";
    }
}
