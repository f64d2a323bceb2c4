// Stand-in for com.lzy.okgo.request.PostRequest (OkGo HTTP library, not served): a POST whose body is
// the upJson text (application/json), else the params: multipart/form-data when they hold files,
// form-encoded otherwise.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a POST body: upJson text comes first, then form-encoded fields when no file is set, else
 * a multipart form whose file parts take a type guessed from the file name.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return newBuilder().url(url).post(requestBody()).build();
    }

    private RequestBody requestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaTypeOf(file), file));
            }
        }
        return multipart.build();
    }

    private static MediaType mediaTypeOf(File file) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }
}
