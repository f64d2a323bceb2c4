package com.melvitra.www.event;

/**
 * 说明：音视频挂断事件
 */
public class RtcEventHangup {

}
