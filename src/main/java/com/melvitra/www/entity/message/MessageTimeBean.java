package com.melvitra.www.entity.message;

/**
 * Content of a local time divider in the chat list: epoch seconds.
 */
public class MessageTimeBean {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
