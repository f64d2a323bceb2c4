/*
 * Base OkGo string callback for uploads that shows a bound loading dialog on start and hides it
 * once a reply or failure arrives. The body is parsed as JSON. On status 0 the data text must pass
 * an RSA check against a fixed key before the raw body is passed to onSuccess(String). Nonzero
 * statuses, parse errors and exceptions during the check are routed to onError(int, String). Call
 * bindLoadingDialog before the request is sent, because onStart is the only place the dialog is
 * shown.
 */
package com.melvitra.www.http;

import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsEncryptDes;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.melvitra.www.ui.dialog.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：会自动关闭加载条
 */
public abstract class HttpCallBackUpLoad extends StringCallback {

    /**
     * Null unless bound; every show and dismiss call checks it first.
     */
    private LoadingDialog loadingDialog;

    /**
     * Ignores a null or empty argument and keeps any dialog bound earlier.
     */
    public void bindLoadingDialog(LoadingDialog loadingDialog) {
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            this.loadingDialog = loadingDialog;
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            // A body without a status key reads as 0 here and goes on to the signature check.
            int code = jsonObject.optInt("status");
            if (code == 0) {
                String sign = jsonObject.optString("sign", "");
                // The signed bytes are data as a string, while the subclass is given the full
                // body.
                String content = jsonObject.optString("data");
                if (ObjectUtils.isEmpty(sign)) {
                    ToastUtil.show("验签失败,sign为Null");
                    return;
                }
                boolean signChecked = false;
                try {
                    if (ToolsEncryptDes.RSA.verify(content.getBytes(),
                            "\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv1sHN5hsKl2gqThvKPSZ\nruEmejPbrAwyizGyESFj3LbE0b7qAVgWm3/SCqN6ueL+4jZI89DLZwzymYnTGJz5\nIGKJK94YvbLAC7xHrWWkBAvtcbmlB4J2fjJxMg5JhCuwg8TuqIl4BCEIzz8WgErC\nVfKNI+m+SMouJQWuJKwSjk9o5lJIj9IVkffxgIFJLUmWHl+93iUL0w6pAoErm3oX\nhWlcsj150LF/ZwCjirqfhDt5NHNd4Ggl6iftiYocXJ9sa/BechfYx+Fmx/Vaw+pf\n4JLv8vIrTqqiKO5XKGtsaUfJHD2cPy765MuL2BK7y2+OCEWIRcEETiQ/MMLgRPE9\n0wIDAQAB",
                            sign)) {
                        signChecked = true;
                        onSuccess(response.body());
                    } else {
                        ToastUtil.show("验签失败,sign不合法");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only a check that failed to run is an error; an exception from onSuccess
                    // comes after the caller has its reply.
                    if (!signChecked) {
                        // An exception from the check reports the same code 0 and message as a
                        // JSON parse failure, so a subclass cannot tell the two apart.
                        onError(0, "基础数据格式异常");
                    }
                }
            } else {
                String msg = jsonObject.optString("msg");
                // A nonzero status is passed through unchanged, e.g. status 5 with msg "full"
                // becomes onError(5, "full").
                onError(jsonObject.optInt("status"), msg);
            }
        } catch (JSONException e) {
            onError(0, "基础数据格式异常");
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
        }
        // Any request failure becomes code 404 with an empty message.
        onError(404, "");
    }

    public abstract void onError(int apiCode, String msg);

    public abstract void onSuccess(String response);
}
