/*
 * Plain stand-in for com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener of WeBank's
 * face check SDK (not available here; see WbCloudFaceVerifySdk, which always reports failure).
 */
package com.webank.facelight.api.listeners;

import com.webank.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {

    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
