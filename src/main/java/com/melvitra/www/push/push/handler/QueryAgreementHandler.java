package com.melvitra.www.push.push.handler;

import com.melvitra.www.push.common.handler.ICallbackCode;

/**
 * 协议校验
 */
public interface QueryAgreementHandler extends ICallbackCode {
}
