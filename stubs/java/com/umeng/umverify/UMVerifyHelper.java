/*
 * Plain stand-in for com.umeng.umverify.UMVerifyHelper, Umeng's one-key login (本机号码一键登录). The
 * real SDK gets a login token for the SIM's number from the mobile carrier's gateway over the
 * cellular network; neither can be had here. Sign-in answers that it failed: getLoginToken()
 * opens no authorization page and reports onTokenFailed with code
 * UMResultCode.CODE_GET_TOKEN_FAIL and the reason (on the main thread), never a token.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {

    private final UMTokenResultListener tokenResultListener;
    private String authSDKInfo;
    private UMAuthUIConfig authUIConfig;

    private UMVerifyHelper(UMTokenResultListener tokenResultListener) {
        this.tokenResultListener = tokenResultListener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener tokenResultListener) {
        return new UMVerifyHelper(tokenResultListener);
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    /**
     * Reports onTokenFailed: no token can be had from the carrier here.
     */
    public void getLoginToken(Context context, int timeout) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", UMResultCode.CODE_GET_TOKEN_FAIL);
            ret.put("msg", "一键登录不可用：无法连接运营商网关");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final String result = ret.toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tokenResultListener != null) {
                    tokenResultListener.onTokenFailed(result);
                }
            }
        });
    }

    /**
     * Closes the authorization page; none is ever opened here.
     */
    public void quitLoginPage() {
    }
}
