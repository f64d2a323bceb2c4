/*
 * Wraps ToolsPermission.requestPermission with fixed permission sets for storage, camera, audio,
 * RTC, location, phone state and an all-in-one request. Each method forwards a grant to the
 * caller's callback. On denial most methods show a toast, the recorder, location and phone-state
 * requests do nothing, and only requestAllPermission passes the denial on to the caller. The
 * caller's code therefore runs only from onGranted, and the callback must be non-null because it
 * is called without a check.
 */
package com.melvitra.www.utils;

import android.Manifest;

import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsPermission;

final public class PermissionUtils {
    /**
     * Grant-only callback: a denial never reaches the caller through it, so work guarded by it
     * simply does not happen when the user refuses.
     */
    public interface RequestStatusCallBack {
        void onGranted();
    }

    /**
     * Two-sided callback, used in this file only by requestAllPermission, for callers that must
     * react to a refusal.
     */
    public interface OnRequestPermissionCallBack {
        void onGranted();

        void onDenied();
    }



    /**
     * 申请RTC权限
     *
     * @param callBack
     */
    final public static void requestRtcPermission(RequestStatusCallBack callBack) {
        // Eight permissions: storage read and write, audio settings and recording, phone state,
        // wake lock, vibrate and camera. WAKE_LOCK and VIBRATE are normal permissions that Android
        // grants at install time, so they bring no prompt of their own.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.VIBRATE,
                        Manifest.permission.CAMERA,
                }, new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onGranted() {
                        callBack.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.show("授权失败");
                    }
                }
        );
    }

    /**
     * 申请摄像头权限
     *
     * @param requestStatusCallBack
     */
    final public static void requestCameraPermission(RequestStatusCallBack requestStatusCallBack) {
        // Camera plus storage read and write. A refusal shows a toast, and the callback is not
        // called.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                }
                , new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {
                        ToastUtil.show("拍照权限申请失败");
                    }

                    @Override
                    public void onGranted() {
                        requestStatusCallBack.onGranted();
                    }
                });
    }

    /**
     * 申请视频权限
     *
     * @param requestStatusCallBack
     */
    final public static void requestVideoPermission(RequestStatusCallBack requestStatusCallBack) {
        // Five permissions: audio settings, recording, storage read and write, and camera.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                }
                , new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {
                        ToastUtil.show("视频权限申请失败");
                    }

                    @Override
                    public void onGranted() {
                        requestStatusCallBack.onGranted();
                    }
                });
    }

    /**
     * 录音权限申请
     *
     * @param statusCallBack
     */
    final public static void requestRecorderPermission(RequestStatusCallBack statusCallBack) {
        // Storage plus audio recording and settings. Denial is silent, so the caller gets no
        // signal at all when recording is refused.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS}
                , new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                        statusCallBack.onGranted();
                    }
                });
    }

    public static final void requestReadPermission(RequestStatusCallBack statusCallBack) {
        // Only read access to external storage; denial shows a toast.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                }
                , new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {
                        ToastUtil.show("获取访问本地数据失败");
                    }

                    @Override
                    public void onGranted() {
                        statusCallBack.onGranted();
                    }
                });


    }

    /**
     * 内存权限申请
     *
     * @param statusCallBack
     */
    final public static void requestStoragePermission(RequestStatusCallBack statusCallBack) {
        // Storage read and write. PayUtils.WeChatPay.installedWeChatPay calls this before
        // downloading a package, so a refusal there means no download starts.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }
                , new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {
                        ToastUtil.show("内存权限申请失败");
                    }

                    @Override
                    public void onGranted() {
                        statusCallBack.onGranted();
                    }
                });
    }

    /**
     * 申请所有权限
     *
     * @param onRequestPermissionCallBack
     */
    final public static void requestAllPermission(OnRequestPermissionCallBack onRequestPermissionCallBack) {
        // Twelve permissions in one request. Unlike the other methods, both outcomes reach the
        // caller, and no toast is shown on denial.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.VIBRATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH,
                }, new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {
                        onRequestPermissionCallBack.onDenied();
                    }

                    @Override
                    public void onGranted() {
                        onRequestPermissionCallBack.onGranted();
                    }
                }
        );
    }

    /**
     * 定位权限申请
     *
     * @param callBack
     */
    final public static void requestLocationPermission(RequestStatusCallBack callBack) {
        // Coarse and fine location; denial is silent.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                }, new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                        callBack.onGranted();
                    }
                }
        );
    }

    /**
     * 手机信息
     *
     * @param requestStatusCallBack
     */
    final public static void requestPhoneStatusPermission(RequestStatusCallBack requestStatusCallBack) {
        // READ_PHONE_STATE alone; denial is silent.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                }
                , new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onGranted() {
                        requestStatusCallBack.onGranted();
                    }
                });
    }
}
