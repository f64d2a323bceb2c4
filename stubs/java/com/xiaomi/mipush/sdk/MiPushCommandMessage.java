/*
 * Plain stand-in for com.xiaomi.mipush.sdk.MiPushCommandMessage of Xiaomi's push SDK (not available
 * here; see PushMessageReceiver): the result of a push command.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    /**
     * @return 0 when the command succeeded
     */
    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
