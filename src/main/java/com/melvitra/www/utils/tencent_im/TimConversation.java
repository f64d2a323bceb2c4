/*
 * Requests one page of the IM conversation list starting at nextSeq and hands the result to the
 * given callback.
 */
package com.melvitra.www.utils.tencent_im;

import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class TimConversation {

    /**
     * Page size used when the caller gives none; the other overload takes any count.
     */
    private final static int count = 20;

    public static final void getConversationList(long nextSeq, V2TIMSendCallback<V2TIMConversationResult> v2tiManager) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, v2tiManager);
    }

    public static final void getConversationList(long nextSeq, int count, V2TIMSendCallback<V2TIMConversationResult> v2tiManager) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, v2tiManager);
    }
}
