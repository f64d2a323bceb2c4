package com.melvitra.www.push.push.handler;

import com.melvitra.www.push.common.handler.ICallbackCode;

/**
 * 获取推送状态
 */
public interface GetPushStateHandler extends ICallbackCode {
}
