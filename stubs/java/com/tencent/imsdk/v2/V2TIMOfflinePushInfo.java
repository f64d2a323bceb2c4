package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMOfflinePushInfo: the push text a sender attaches to a message
 * (sendMessage's offlinePushInfo argument; the hub hands it on with the message).
 */
public class V2TIMOfflinePushInfo {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
