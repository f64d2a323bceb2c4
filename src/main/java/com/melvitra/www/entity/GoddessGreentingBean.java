/*
 * Plain data holder that pairs an int timestamp with a list of per-id records and three lists of
 * integers. Each record carries a video count and a text count. The class only stores and returns
 * values, with no checks or derived state.
 */
package com.melvitra.www.entity;

import java.util.List;

public class GoddessGreentingBean {

    /**
     * Stored as a 32-bit int, so values above 2147483647 cannot be held here.
     */
    private int timestamp;
    private List<GoddessData> goddessData;
    /**
     * Every list field is null until its setter runs, so callers must check for null before
     * iterating.
     */
    private List<Integer> text_over_limit;
    private List<Integer> goddess_sent;
    private List<Integer> video_over_limit;

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public List<Integer> getGoddess_sent() {
        // Returns the stored list itself, so a change made by one caller is seen by every other
        // holder of this bean.
        return goddess_sent;
    }

    public void setGoddess_sent(List<Integer> goddess_sent) {
        this.goddess_sent = goddess_sent;
    }

    public List<Integer> getText_over_limit() {
        return text_over_limit;
    }

    public void setText_over_limit(List<Integer> text_over_limit) {
        this.text_over_limit = text_over_limit;
    }

    public List<Integer> getVideo_over_limit() {
        return video_over_limit;
    }

    public void setVideo_over_limit(List<Integer> video_over_limit) {
        this.video_over_limit = video_over_limit;
    }

    public List<GoddessData> getGoddessData() {
        return goddessData;
    }

    public void setGoddessData(List<GoddessData> goddessData) {
        this.goddessData = goddessData;
    }

    public static class GoddessData {

        private int id;
        /**
         * Both counts default to 0 when never set.
         */
        private int video_sent_quantity;
        private int text_sent_quantity;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVideo_sent_quantity() {
            return video_sent_quantity;
        }

        public void setVideo_sent_quantity(int video_sent_quantity) {
            this.video_sent_quantity = video_sent_quantity;
        }

        public int getText_sent_quantity() {
            return text_sent_quantity;
        }

        public void setText_sent_quantity(int text_sent_quantity) {
            this.text_sent_quantity = text_sent_quantity;
        }
    }
}
