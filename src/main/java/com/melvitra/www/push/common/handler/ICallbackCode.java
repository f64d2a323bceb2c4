package com.melvitra.www.push.common.handler;

/**
 * 推送操作的结果回调
 */
public interface ICallbackCode {
    /**
     * @param rtnCode 返回码
     */
    void onResult(int rtnCode);
}
