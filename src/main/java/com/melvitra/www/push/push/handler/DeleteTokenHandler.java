package com.melvitra.www.push.push.handler;

import com.melvitra.www.push.common.handler.ICallbackCode;

/**
 * 删除 token
 */
public interface DeleteTokenHandler extends ICallbackCode {
}
