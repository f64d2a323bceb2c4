/*
 * Uploads a list of files in one request through HttpPost.postFileList and delivers the data part
 * of the parsed ChatBatchUploadBean. Failures are shown to the user as a toast before being
 * forwarded to the callback.
 */
package com.melvitra.www.http;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.entity.upload.ChatBatchUploadBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.io.File;
import java.util.List;

/**
 * Desc: 上传接口
 */
public class InterfaceUpload {

    /**
     * 聊天文件批量上传
     */
    public static final void postChatBatchUpload(List<File> fileList, final HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean> callBack) {

        HttpPost.postFileList(ConstantUtils.Upload.chatBatchUpload, fileList,
                new HttpPost.JsonCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ChatBatchUploadBean bean = GsonUtils.fromJson(json, ChatBatchUploadBean.class);
                        callBack.onSuccess(bean.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The toast puts the code and message on separate lines. For example, code
                        // 500 with message "busy" shows "500" above "busy". The caller's onError
                        // still runs afterwards.
                        ToastUtil.show(code + "\n" + msg);
                        callBack.onError(code, msg);
                    }
                });
    }
}
