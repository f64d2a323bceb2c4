package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMMessageReceipt: a peer's C2C read receipt. The in-memory hub
 * sends no read receipts, so it only types V2TIMAdvancedMsgListener.onRecvC2CReadReceipt.
 */
public class V2TIMMessageReceipt {
}
