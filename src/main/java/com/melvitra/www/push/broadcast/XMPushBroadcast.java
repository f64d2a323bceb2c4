/*
 * Receives MiPush command results, logs each one, and keeps the registration id when a register
 * command succeeds.
 */
package com.melvitra.www.push.broadcast;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XMPushBroadcast extends PushMessageReceiver {

    /**
     * Set only by a successful register result. It stays null until then and belongs to this
     * receiver instance.
     */
    private String mRegId;

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Takes the first command argument, or null when the list is null or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        LogUtils.e("cmd: " + command, "arg: " + cmdArg1, "result: " + message.getResultCode(), "reason: " + message.getReason());

        // 注册成功时保存 regId
        if ("register".equals(command) && message.getResultCode() == 0L) {
            mRegId = cmdArg1;
        }
    }
}
