/*
 * Reads an EditText's content as a trimmed string, and gives an empty string when the box has no
 * Editable.
 */
package com.dalverix.common.tools;

import android.text.Editable;
import android.widget.EditText;

/**
 * 输入框的一些工具
 */
public final class ToolsEditText {

    /**
     * 获取输入内容，去掉首尾空白；never null (an empty box gives "").
     */
    public static String getText(EditText editText) {
        Editable editable = editText.getText();
        if (editable == null) {
            return "";
        }
        return editable.toString().trim();
    }
}
