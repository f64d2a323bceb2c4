package com.dalverix.common.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 通用配置工具
 */
public final class ConfigUtils {

    /**
     * 复制文字到剪切板
     *
     * @return false when the system clipboard is unavailable; nothing is copied then.
     */
    public static boolean copyClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return false;
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
