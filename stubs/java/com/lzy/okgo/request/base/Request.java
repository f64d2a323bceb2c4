// Stand-in for com.lzy.okgo.request.base.Request (OkGo HTTP library, not served): a request being
// built (tag, headers, params) and its execution over the real okhttp3 client. Every callback runs on
// the main looper, in the order onStart, then onSuccess or onError, then onFinish; a request whose tag
// was cancelled delivers nothing more. A 404 or 5xx reply is an error, like in OkGo.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /**
     * The okhttp3 request with this request's method, URL, headers, body and tag.
     */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.tag(tag);
    }

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        final okhttp3.Request rawRequest;
        try {
            rawRequest = generateRequest();
        } catch (RuntimeException e) {
            // A malformed URL or header: reported like a network failure.
            post(delivery, new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                    callback.onError(com.lzy.okgo.model.Response.<T>error(null, null, e));
                    callback.onFinish();
                }
            });
            return;
        }
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(rawRequest);
        post(delivery, new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onStart(Request.this);
                }
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(delivery, call, callback, com.lzy.okgo.model.Response.<T>error(call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                com.lzy.okgo.model.Response<T> result;
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        result = com.lzy.okgo.model.Response.error(call, response,
                                new IOException("network error! http response code is " + code));
                    } else {
                        result = com.lzy.okgo.model.Response.success(callback.convertResponse(response), call, response);
                    }
                } catch (Throwable t) {
                    result = com.lzy.okgo.model.Response.error(call, response, t);
                } finally {
                    response.close();
                }
                deliver(delivery, call, callback, result);
            }
        });
    }

    private void deliver(Handler delivery, final Call call, final Callback<T> callback,
                         final com.lzy.okgo.model.Response<T> result) {
        post(delivery, new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }

    /**
     * Posts with the tag as the token, so that OkGo.cancelTag removes what is still waiting.
     */
    private void post(Handler delivery, Runnable runnable) {
        if (tag == null) {
            delivery.post(runnable);
        } else {
            delivery.postAtTime(runnable, tag, SystemClock.uptimeMillis());
        }
    }
}
