/*
 * Requests runtime permissions through PermissionUtils and reports the result to one caller
 * callback. If all permissions are already granted, onGranted runs at once on the calling thread;
 * otherwise the callback is kept in a static field until FullCallback reads it, clears it and
 * calls it. A second request made while one is pending replaces the stored callback.
 */
package com.dalverix.common.tools;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

/**
 * description：运行时权限的一些工具
 */
public final class ToolsPermission {
    /**
     * Holds the callback of the request in progress; null when none is pending.
     */
    private static OnGrantedCallBack onGrantedCallBack;

    public interface OnGrantedCallBack {
        void onGranted();

        void onDenied();
    }

    private static class OnRationaleListener implements PermissionUtils.OnRationaleListener {

        @Override
        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
            // Whenever rationale is called, the request is simply repeated without showing the
            // user an explanation.
            shouldRequest.again(true);
        }
    }

    private static class FullCallback implements PermissionUtils.SimpleCallback {

        @Override
        public void onGranted() {
            OnGrantedCallBack callBack = onGrantedCallBack;
            // Clearing the field before calling out lets the callback start a new request that
            // stores its own callback without it being wiped afterwards.
            onGrantedCallBack = null;
            callBack.onGranted();
        }

        @Override
        public void onDenied() {
            OnGrantedCallBack callBack = onGrantedCallBack;
            onGrantedCallBack = null;
            callBack.onDenied();
        }
    }

    /**
     * 开始请求权限
     */
    public static final void requestPermission(String[] permissions, OnGrantedCallBack onGrantedCallBack) {
        // When true, no system dialog appears and the static field is left untouched.
        if (PermissionUtils.isGranted(permissions)) {
            onGrantedCallBack.onGranted();
        } else {
            ToolsPermission.onGrantedCallBack = onGrantedCallBack;
            PermissionUtils.permission(permissions)
                    .rationale(new OnRationaleListener())
                    .callback(new FullCallback())
                    .request();
        }
    }
}
