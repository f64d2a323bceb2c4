package com.melvitra.www.push.push.handler;

import com.melvitra.www.push.common.handler.ICallbackCode;

/**
 * 开启 通知栏消息
 */
public interface EnableReceiveNotifyMsgHandler extends ICallbackCode {
}
