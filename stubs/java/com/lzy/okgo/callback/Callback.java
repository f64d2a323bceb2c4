// Stand-in for com.lzy.okgo.callback.Callback (OkGo HTTP library, not served): the callbacks of a
// request, all run on the main looper; convertResponse turns the raw response into the body on the
// network thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
