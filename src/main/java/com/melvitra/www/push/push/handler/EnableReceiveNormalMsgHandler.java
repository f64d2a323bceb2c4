package com.melvitra.www.push.push.handler;

import com.melvitra.www.push.common.handler.ICallbackCode;

/**
 * 开启 普通消息
 */
public interface EnableReceiveNormalMsgHandler extends ICallbackCode {
}
