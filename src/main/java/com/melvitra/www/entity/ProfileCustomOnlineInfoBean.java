package com.melvitra.www.entity;

/**
 * Online-time record kept in the IM profile custom field "Online": the day it counts, the last
 * reference time and the seconds online that day (both in epoch seconds).
 */
public class ProfileCustomOnlineInfoBean {

    private String date;
    private long time;
    private long online_time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getOnline_time() {
        return online_time;
    }

    public void setOnline_time(long online_time) {
        this.online_time = online_time;
    }
}
