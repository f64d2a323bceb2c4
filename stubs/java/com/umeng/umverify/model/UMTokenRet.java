/*
 * Plain stand-in for com.umeng.umverify.model.UMTokenRet of Umeng's one-key login SDK (not available
 * here; see UMVerifyHelper): a token result read from its JSON text.
 */
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    /**
     * @return the result, or null when ret is not a JSON object
     */
    public static UMTokenRet fromJson(String ret) {
        try {
            JSONObject json = new JSONObject(ret);
            UMTokenRet tokenRet = new UMTokenRet();
            tokenRet.code = json.optString("code");
            tokenRet.msg = json.optString("msg");
            tokenRet.token = json.optString("token");
            return tokenRet;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }
}
