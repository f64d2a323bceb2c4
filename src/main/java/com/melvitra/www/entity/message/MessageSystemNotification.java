/*
 * Holds a notification's text and a reason. The getter strips resource text from the content on
 * each read and leaves the stored field unchanged.
 */
package com.melvitra.www.entity.message;

import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;

public class MessageSystemNotification {

    private String textContent;
    private String reason;//违规原因

    public String getTextContent() {

        // Removes every occurrence of R.string.look_reason. textContent must be non-null, or
        // replace throws NullPointerException.
        return textContent.replace(StringUtils.getString(R.string.look_reason), "");
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
