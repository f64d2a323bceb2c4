/*
 * Plain stand-in for com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener of WeBank's
 * face check SDK (not available here; see WbCloudFaceVerifySdk, which always reports failure).
 */
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
