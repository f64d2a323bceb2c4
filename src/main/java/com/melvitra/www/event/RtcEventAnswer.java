package com.melvitra.www.event;

/**
 * 说明：音视频接听事件
 */
public class RtcEventAnswer {

}
