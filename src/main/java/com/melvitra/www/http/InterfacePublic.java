/*
 * Holds shared public calls. postSendSms posts the caller's JSON body to
 * ConstantUtils.Public.sendSms and reports through HttpPostUtils.HttpCallBack rather than the
 * HttpInterface callback type.
 */
package com.melvitra.www.http;

import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 公用接口
 */
public class InterfacePublic {

    /**
     * 发送验证码
     */
    public static void postSendSms(JSONObject jsonObject, final HttpPostUtils.HttpCallBack<String> callBack) {
        HttpPost.postJson(ConstantUtils.Public.sendSms, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    // The response is parsed only to pull out its top-level msg field, which
                    // becomes the success value.
                    JSONObject obj = new JSONObject(json);
                    callBack.onSuccess(obj.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                callBack.onError(code, msg);
            }
        });
    }

}
