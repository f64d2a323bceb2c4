/*
 * Wraps OkGo so that every JSON post and every upload carries the user token as a header and
 * reports through a JsonCallBack. JSON posts run the callback directly. Uploads go through upLoad,
 * which turns the callback into an HttpCallBackUpLoad so the upload check runs first and then
 * forwards success or error. Downloads and plain gets send no token and pass OkGo's own callbacks
 * straight through. Each request is tagged with the given object, so calling cancelTag with that
 * object cancels all of them together.
 */
package com.melvitra.www.http;

import com.dalverix.common.app.CommonSpKey;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.melvitra.www.user.ChuYuOlUserData;

import java.io.File;
import java.util.List;

/**
 * Desc: 网络请求（OkGo）：JSON 请求的回复经 HttpCallBackPostJson 校验，上传的回复经 HttpCallBackUpLoad 校验。
 * 第一个参数 tag 用于 cancelTag 取消请求。
 */
public class HttpPost {

    /**
     * 回复通过状态与验签校验后才回调 onSuccess，否则回调 onError
     */
    public abstract static class JsonCallBack extends HttpCallBackPostJson {
    }

    public static void postJson(Object tag, String url, String json, JsonCallBack callBack) {
        OkGo.<String>post(url).tag(tag).headers(CommonSpKey.token, token()).upJson(json).execute(callBack);
    }

    public static void postJson(String url, String json, JsonCallBack callBack) {
        // Passes a null tag, so this request has no tag of its own for cancelTag.
        postJson(null, url, json, callBack);
    }

    /**
     * 启动时的配置请求
     */
    public static void postConfigJson(Object tag, String url, String json, JsonCallBack callBack) {
        // Sends exactly as postJson does, token header included.
        postJson(tag, url, json, callBack);
    }

    public static void postFile(Object tag, String url, HttpParams params, JsonCallBack callBack) {
        OkGo.<String>post(url).tag(tag).headers(CommonSpKey.token, token()).params(params).execute(upLoad(callBack));
    }

    public static void postFileList(Object tag, String url, List<File> files, JsonCallBack callBack) {
        HttpParams params = new HttpParams();
        // All files go under the single key file[], in list order, so the server receives them as
        // one array.
        params.putFileParams("file[]", files);
        postFile(tag, url, params, callBack);
    }

    public static void postFileList(String url, List<File> files, JsonCallBack callBack) {
        postFileList(null, url, files, callBack);
    }

    public static void downloadFile(Object tag, String url, FileCallback callBack) {
        OkGo.<File>get(url).tag(tag).execute(callBack);
    }

    public static void getUrl(Object tag, String url, StringCallback callBack) {
        OkGo.<String>get(url).tag(tag).execute(callBack);
    }

    public static void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * The token is read on each request, so one stored after login applies to the next call. A
     * missing token sends an empty header value instead of null.
     */
    private static String token() {
        String token = ChuYuOlUserData.newInstance().getToken();
        return token == null ? "" : token;
    }

    private static HttpCallBackUpLoad upLoad(final JsonCallBack callBack) {
        return new HttpCallBackUpLoad() {
            @Override
            public void onSuccess(String response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(int apiCode, String msg) {
                callBack.onError(apiCode, msg);
            }
        };
    }
}
