package com.melvitra.www.push.push.handler;

import com.melvitra.www.push.common.handler.ICallbackCode;

/**
 * 获取 token
 */
public interface GetTokenHandler extends ICallbackCode {
}
