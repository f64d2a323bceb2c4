/*
 * Plain stand-in for com.webank.mbank.ocr.WbCloudOcrSDK, WeBank's ID-card OCR (身份证识别) SDK. It
 * needs WeBank's service and the camera, neither of which can be had here. As a device stand-in it
 * is a camera that reads the ID card held in front of it: the card in view is a device input,
 * laid down by a test or a try in {@link #cardInView}. init() reports onLoginSuccess on the main
 * thread; startActivityForOcr() reads the card in view into getResultReturn() and reports "0", or,
 * with no card in view, reads nothing and reports the scan's timeout code (not "0"). What is then
 * decided is the server's.
 */
package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

public class WbCloudOcrSDK {

    /** Code reported when a card was read. */
    private static final String CODE_READ = "0";
    /** Code reported when the scan time ran out with no card read. */
    private static final String CODE_SCAN_TIMEOUT = "-1";
    /**
     * Camera preview size the OCR page asks for (width x height, landscape). No camera is opened
     * here; the camera view sizes its preview from these.
     */
    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 720;

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    /** The ID card held in front of the camera, laid down by a test or a try; null: none. */
    public static volatile IdCard cardInView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EXIDCardResult resultReturn = new EXIDCardResult();

    private WbCloudOcrSDK() {
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Reports onLoginSuccess.
     */
    public void init(Context context, Bundle data, final OcrLoginListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginSuccess();
            }
        });
    }

    /**
     * Reads the card in view into the result and reports "0"; with none in view, the result is
     * emptied and the scan's timeout code reported.
     */
    public void startActivityForOcr(Context context, final IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        final IdCard card = cardInView;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resultReturn.name = card == null ? null : card.name;
                resultReturn.cardNum = card == null ? null : card.cardNum;
                resultReturn.sex = card == null ? null : card.sex;
                if (card == null) {
                    listener.onFinish(CODE_SCAN_TIMEOUT, "识别超时，未识别到身份证");
                } else {
                    listener.onFinish(CODE_READ, "识别成功");
                }
            }
        });
    }

    /**
     * The result of the last scan: the card read, empty when none was.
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

    /** An ID card: its name, number and sex (男 / 女) as printed on it. */
    public static class IdCard {
        public final String name;
        public final String cardNum;
        public final String sex;

        public IdCard(String name, String cardNum, String sex) {
            this.name = name;
            this.cardNum = cardNum;
            this.sex = sex;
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
