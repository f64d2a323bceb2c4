package com.melvitra.www.event;

/**
 * 说明：音视频取消事件
 */
public class RtcEventCancel {

}
