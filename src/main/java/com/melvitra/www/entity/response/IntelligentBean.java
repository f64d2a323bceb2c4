/*
 * Holds one response: an envelope with a status code, message text and sign string wraps a
 * payload. The payload carries a device string, an interval configuration of integer settings, a
 * stage status and a list of call entries, and each call entry holds a list of message items.
 * Nothing here computes anything: every getter returns the stored field and every setter
 * overwrites it without checks. A fresh instance holds null in every reference field and 0 in
 * every int, so callers walk the tree from getData downward and check each reference level for
 * null before going deeper.
 */
package com.melvitra.www.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * The same four-field envelope of data, msg, sign and status also appears in PersonalInfoBean,
 * SignInBean and SplashADBean; only the payload type differs.
 */
public class IntelligentBean {

    private DataBeanX data;
    private String msg;
    /**
     * Kept as an opaque string; this bean never inspects, checks or computes it.
     */
    private String sign;
    /**
     * This is a primitive int, so a status that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int status;

    /**
     * Returns null until setData is given a payload, so any chain such as getData().getCall_list()
     * needs a null check at this first step.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This nested class is static, so an instance can be built, filled and passed around without
     * an enclosing IntelligentBean.
     */
    public static class DataBeanX {

        private String device;
        /**
         * Stays null until set, so a caller must check it before calling any IntervalConfigBean
         * getter.
         */
        private IntervalConfigBean interval_config;
        private List<CallListBean> call_list;
        /**
         * Defaults to 0, and the setter stores any int without a range check.
         */
        private int stage_status;

        public int getStage_status() {
            return stage_status;
        }

        public void setStage_status(int stage_status) {
            this.stage_status = stage_status;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public IntervalConfigBean getInterval_config() {
            return interval_config;
        }

        public void setInterval_config(IntervalConfigBean interval_config) {
            this.interval_config = interval_config;
        }

        /**
         * Returns the stored list object itself, so adding, removing or reordering through the
         * returned list changes this bean's call list; it is null when nothing was set.
         */
        public List<CallListBean> getCall_list() {
            return call_list;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show through getCall_list.
         */
        public void setCall_list(List<CallListBean> call_list) {
            this.call_list = call_list;
        }

        /**
         * A flat set of int settings with no logic. The class stores start, end, push, run-time,
         * limit and switch values as given and never relates one field to another, so a start
         * larger than its end, or a negative limit, is kept unchanged. Every field is a primitive
         * int, so any setting that was never set reads as 0.
         */
        public static class IntervalConfigBean {

            /**
             * Defaults to 0 like every field here, and sits outside the numbered push groups
             * marked below.
             */
            private int today;
            // 推送一
            private int intelligent_call_one_start;
            private int intelligent_call_one_end;
            private int intelligent_call_one_goddess_push;
            // 推送二
            private int intelligent_call_two_goddess_push;
            private int intelligent_call_two_run_time;
            private int intelligent_call_two_start;
            private int intelligent_call_two_end;
            // 推送三
            private int intelligent_call_three_goddess_push;
            private int intelligent_call_three_start;
            private int intelligent_call_three_end;
            private int intelligent_call_three_today_run_time;
            //推送四
            private int intelligent_call_four_start;
            private int intelligent_call_four_end;
            private int intelligent_call_four_total_push;
            private int intelligent_call_four_total_goddess_push;
            /**
             * These goddess_call and goddess_video_call fields follow the fourth push group
             * without a marker of their own. Each start and end pair in this class is two
             * independent ints, so any comparison or window check between a start and its end must
             * be done by the caller.
             */
            private int goddess_call_start;
            private int goddess_call_end;
            private int goddess_call_total_push;
            private int goddess_video_call_start;
            private int goddess_video_call_end;
            private int goddess_video_call_total_refuse;
            /**
             * The two switch fields are ints rather than booleans, and their setters store any int
             * without limiting it to a fixed set of values.
             */
            private int intelligent_call_project_one_switch;
            private int intelligent_call_project_two_switch;
            private int intelligent_call_project_two_text_time;
            private int intelligent_call_project_two_video_interval;
            private int intelligent_call_project_two_member_limit;
            private int intelligent_call_project_two_girl_to_boy_video_limit;
            private int intelligent_call_project_two_girl_to_boy_text_limit;
            private int intelligent_call_project_two_text_time_end;
            private int intelligent_call_project_two_video_delay;

            public int getIntelligent_call_project_two_video_delay() {
                return intelligent_call_project_two_video_delay;
            }

            /**
             * Overwrites the stored delay with any int, including negative values; no unit or
             * bound is enforced here.
             */
            public void setIntelligent_call_project_two_video_delay(int intelligent_call_project_two_video_delay) {
                this.intelligent_call_project_two_video_delay = intelligent_call_project_two_video_delay;
            }

            public int getIntelligent_call_project_two_text_time_end() {
                return intelligent_call_project_two_text_time_end;
            }

            public void setIntelligent_call_project_two_text_time_end(int intelligent_call_project_two_text_time_end) {
                this.intelligent_call_project_two_text_time_end = intelligent_call_project_two_text_time_end;
            }

            public int getIntelligent_call_project_one_switch() {
                return intelligent_call_project_one_switch;
            }

            public void setIntelligent_call_project_one_switch(int intelligent_call_project_one_switch) {
                this.intelligent_call_project_one_switch = intelligent_call_project_one_switch;
            }

            public int getIntelligent_call_project_two_switch() {
                return intelligent_call_project_two_switch;
            }

            public void setIntelligent_call_project_two_switch(int intelligent_call_project_two_switch) {
                this.intelligent_call_project_two_switch = intelligent_call_project_two_switch;
            }

            public int getIntelligent_call_project_two_text_time() {
                return intelligent_call_project_two_text_time;
            }

            public void setIntelligent_call_project_two_text_time(int intelligent_call_project_two_text_time) {
                this.intelligent_call_project_two_text_time = intelligent_call_project_two_text_time;
            }

            public int getIntelligent_call_project_two_video_interval() {
                return intelligent_call_project_two_video_interval;
            }

            public void setIntelligent_call_project_two_video_interval(int intelligent_call_project_two_video_interval) {
                this.intelligent_call_project_two_video_interval = intelligent_call_project_two_video_interval;
            }

            public int getIntelligent_call_project_two_member_limit() {
                return intelligent_call_project_two_member_limit;
            }

            public void setIntelligent_call_project_two_member_limit(int intelligent_call_project_two_member_limit) {
                this.intelligent_call_project_two_member_limit = intelligent_call_project_two_member_limit;
            }

            public int getIntelligent_call_project_two_girl_to_boy_video_limit() {
                return intelligent_call_project_two_girl_to_boy_video_limit;
            }

            public void setIntelligent_call_project_two_girl_to_boy_video_limit(int intelligent_call_project_two_girl_to_boy_video_limit) {
                this.intelligent_call_project_two_girl_to_boy_video_limit = intelligent_call_project_two_girl_to_boy_video_limit;
            }

            public int getIntelligent_call_project_two_girl_to_boy_text_limit() {
                return intelligent_call_project_two_girl_to_boy_text_limit;
            }

            public void setIntelligent_call_project_two_girl_to_boy_text_limit(int intelligent_call_project_two_girl_to_boy_text_limit) {
                this.intelligent_call_project_two_girl_to_boy_text_limit = intelligent_call_project_two_girl_to_boy_text_limit;
            }

            public int getToday() {
                return today;
            }

            public void setToday(int today) {
                this.today = today;
            }

            public int getGoddess_call_end() {
                return goddess_call_end;
            }

            public void setGoddess_call_end(int goddess_call_end) {
                this.goddess_call_end = goddess_call_end;
            }

            public int getGoddess_call_start() {
                return goddess_call_start;
            }

            public void setGoddess_call_start(int goddess_call_start) {
                this.goddess_call_start = goddess_call_start;
            }

            public int getGoddess_call_total_push() {
                return goddess_call_total_push;
            }

            public void setGoddess_call_total_push(int goddess_call_total_push) {
                this.goddess_call_total_push = goddess_call_total_push;
            }

            public int getGoddess_video_call_end() {
                return goddess_video_call_end;
            }

            public void setGoddess_video_call_end(int goddess_video_call_end) {
                this.goddess_video_call_end = goddess_video_call_end;
            }

            public int getGoddess_video_call_start() {
                return goddess_video_call_start;
            }

            public void setGoddess_video_call_start(int goddess_video_call_start) {
                this.goddess_video_call_start = goddess_video_call_start;
            }

            public int getGoddess_video_call_total_refuse() {
                return goddess_video_call_total_refuse;
            }

            public void setGoddess_video_call_total_refuse(int goddess_video_call_total_refuse) {
                this.goddess_video_call_total_refuse = goddess_video_call_total_refuse;
            }

            public int getIntelligent_call_four_end() {
                return intelligent_call_four_end;
            }

            public void setIntelligent_call_four_end(int intelligent_call_four_end) {
                this.intelligent_call_four_end = intelligent_call_four_end;
            }

            public int getIntelligent_call_four_start() {
                return intelligent_call_four_start;
            }

            public void setIntelligent_call_four_start(int intelligent_call_four_start) {
                this.intelligent_call_four_start = intelligent_call_four_start;
            }

            public int getIntelligent_call_four_total_goddess_push() {
                return intelligent_call_four_total_goddess_push;
            }

            public void setIntelligent_call_four_total_goddess_push(int intelligent_call_four_total_goddess_push) {
                this.intelligent_call_four_total_goddess_push = intelligent_call_four_total_goddess_push;
            }

            public int getIntelligent_call_four_total_push() {
                return intelligent_call_four_total_push;
            }

            public void setIntelligent_call_four_total_push(int intelligent_call_four_total_push) {
                this.intelligent_call_four_total_push = intelligent_call_four_total_push;
            }

            public int getIntelligent_call_one_end() {
                return intelligent_call_one_end;
            }

            public void setIntelligent_call_one_end(int intelligent_call_one_end) {
                this.intelligent_call_one_end = intelligent_call_one_end;
            }

            public int getIntelligent_call_one_goddess_push() {
                return intelligent_call_one_goddess_push;
            }

            public void setIntelligent_call_one_goddess_push(int intelligent_call_one_goddess_push) {
                this.intelligent_call_one_goddess_push = intelligent_call_one_goddess_push;
            }

            public int getIntelligent_call_one_start() {
                return intelligent_call_one_start;
            }

            public void setIntelligent_call_one_start(int intelligent_call_one_start) {
                this.intelligent_call_one_start = intelligent_call_one_start;
            }

            public int getIntelligent_call_three_end() {
                return intelligent_call_three_end;
            }

            public void setIntelligent_call_three_end(int intelligent_call_three_end) {
                this.intelligent_call_three_end = intelligent_call_three_end;
            }

            public int getIntelligent_call_three_goddess_push() {
                return intelligent_call_three_goddess_push;
            }

            public void setIntelligent_call_three_goddess_push(int intelligent_call_three_goddess_push) {
                this.intelligent_call_three_goddess_push = intelligent_call_three_goddess_push;
            }

            public int getIntelligent_call_three_start() {
                return intelligent_call_three_start;
            }

            public void setIntelligent_call_three_start(int intelligent_call_three_start) {
                this.intelligent_call_three_start = intelligent_call_three_start;
            }

            public int getIntelligent_call_three_today_run_time() {
                return intelligent_call_three_today_run_time;
            }

            public void setIntelligent_call_three_today_run_time(int intelligent_call_three_today_run_time) {
                this.intelligent_call_three_today_run_time = intelligent_call_three_today_run_time;
            }

            public int getIntelligent_call_two_end() {
                return intelligent_call_two_end;
            }

            public void setIntelligent_call_two_end(int intelligent_call_two_end) {
                this.intelligent_call_two_end = intelligent_call_two_end;
            }

            public int getIntelligent_call_two_goddess_push() {
                return intelligent_call_two_goddess_push;
            }

            public void setIntelligent_call_two_goddess_push(int intelligent_call_two_goddess_push) {
                this.intelligent_call_two_goddess_push = intelligent_call_two_goddess_push;
            }

            public int getIntelligent_call_two_run_time() {
                return intelligent_call_two_run_time;
            }

            public void setIntelligent_call_two_run_time(int intelligent_call_two_run_time) {
                this.intelligent_call_two_run_time = intelligent_call_two_run_time;
            }

            public int getIntelligent_call_two_start() {
                return intelligent_call_two_start;
            }

            public void setIntelligent_call_two_start(int intelligent_call_two_start) {
                this.intelligent_call_two_start = intelligent_call_two_start;
            }
        }

        /**
         * One call entry, made of an int id, an int sendIndex and a list of message items. It
         * implements Serializable, as does msgBean inside it, but the enclosing beans do not, so
         * Java serialization can write an entry on its own but not as part of a DataBeanX. No
         * serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
         * removing or retyping members changes it.
         */
        public static class CallListBean implements Serializable {

            private int id;
            /**
             * Set explicitly to 0, the same value an int gets by default; it is the only field in
             * these beans with an initializer.
             */
            private int sendIndex = 0;

            public int getSendIndex() {
                return sendIndex;
            }

            /**
             * Stores any int. Nothing compares it with the size of data, so a value below 0 or
             * past the end of the list is kept, and a caller using it as a position must
             * bound-check it first.
             */
            public void setSendIndex(int sendIndex) {
                this.sendIndex = sendIndex;
            }

            /**
             * Null until setData is called; the getter and setter share the list reference without
             * copying it, so edits made through either side affect the same list.
             */
            private List<msgBean> data;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<msgBean> getData() {
                return data;
            }

            public void setData(List<msgBean> data) {
                this.data = data;
            }

            /**
             * A single message item of three ints. The lowercase class name is used as it stands
             * and appears literally in the toString output.
             */
            public static class msgBean implements Serializable {

                private int duration;
                /**
                 * Stored as given; nothing here orders the enclosing list by this value, so list
                 * order and sort values can disagree unless the caller orders them.
                 */
                private int sort;
                private int type;

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Builds a one-line text form of the three ints in a fixed order. For duration 5,
                 * sort 1 and type 2 it returns msgBean{duration=5, sort=1, type=2}, and a fresh
                 * instance gives msgBean{duration=0, sort=0, type=0}.
                 */
                @Override
                public String toString() {
                    return "msgBean{" +
                            "duration=" + duration +
                            ", sort=" + sort +
                            ", type=" + type +
                            '}';
                }
            }
        }
    }
}
