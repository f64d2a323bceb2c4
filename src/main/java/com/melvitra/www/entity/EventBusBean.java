package com.melvitra.www.entity;

/**
 * Tagged event posted on EventBus: the tag names what happened and t carries its payload (for the
 * record events, the video file path).
 */
public class EventBusBean<T> {

    private String tag;
    private T t;

    public EventBusBean(String tag, T t) {
        this.tag = tag;
        this.t = t;
    }

    public String getTag() {
        return tag;
    }

    public T getT() {
        return t;
    }
}
