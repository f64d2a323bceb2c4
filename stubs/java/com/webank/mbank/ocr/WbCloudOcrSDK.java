/*
 * Plain stand-in for com.webank.mbank.ocr.WbCloudOcrSDK, WeBank's ID-card OCR (身份证识别) SDK. It
 * needs WeBank's service and the camera, neither of which can be had here. The ID check answers
 * that it failed: init() reports onLoginFailed with the reason, on the main thread, and never
 * onLoginSuccess; startActivityForOcr() scans nothing and reports a failure code (anything but
 * "0"), so getResultReturn() holds no card data.
 */
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

public class WbCloudOcrSDK {

    /** Code reported when the OCR service cannot be used. */
    private static final String CODE_UNAVAILABLE = "-1";
    /**
     * Camera preview size the OCR page asks for (width x height, landscape). No camera is opened
     * here; the camera view sizes its preview from these.
     */
    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 720;

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EXIDCardResult resultReturn = new EXIDCardResult();

    private WbCloudOcrSDK() {
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Reports onLoginFailed: the OCR service is unavailable.
     */
    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(CODE_UNAVAILABLE, "身份证识别服务不可用");
            }
        });
    }

    /**
     * Opens no camera page and reports a failure code.
     */
    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(CODE_UNAVAILABLE, "身份证识别服务不可用");
            }
        });
    }

    /**
     * The result of the last scan: no scan is made, so it holds no card data.
     */
    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public int getPreviwWidth() {
        return PREVIEW_WIDTH;
    }

    public int getPreviewHeight() {
        return PREVIEW_HEIGHT;
    }

    /**
     * The parameters of one OCR order, put in the Bundle under "inputData".
     */
    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
        }
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        /**
         * @param resultCode "0" when a card was read
         */
        void onFinish(String resultCode, String resultMsg);
    }

    /**
     * Which page the OCR shows.
     */
    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal
    }
}
