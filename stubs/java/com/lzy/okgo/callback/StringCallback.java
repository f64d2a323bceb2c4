// Stand-in for com.lzy.okgo.callback.StringCallback (OkGo HTTP library, not served): delivers the
// response body as text (charset from the Content-Type, UTF-8 by default).
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
