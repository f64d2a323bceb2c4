/*
 * Holds a status code, a message, a signature and one nested payload, each filled through a setter
 * and read back through the matching getter. The payload gathers text values, int flags, URL
 * strings, lists of words or numbers, and four small nested types for alert sounds, sharing cards
 * and a block of three strings. Only two accessors compute anything: one turns an int flag into a
 * boolean and one puts in a default id. Every other accessor reads or writes a field directly, so
 * callers share the stored objects. Nothing here checks its input.
 */
package com.melvitra.www.entity.publics;

import java.util.List;

/**
 * Fields are left at Java defaults until a setter runs: 0 for the int status, null for msg, data
 * and sign. Callers must check for null before using them.
 */
public class ConfigBean {

    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so a reader must check it before calling
     * getData().getX(), or that chain throws a NullPointerException.
     */
    private DataBean data;
    /**
     * Kept only as a string. No code in this class creates it or compares it with the other
     * fields.
     */
    private String sign;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Every field uses snake_case, and its getter and setter repeat the field name after get or
     * set. Any tool that binds values by property name will see these exact spellings, so renaming
     * a field or an accessor changes the key it matches.
     */
    public static class DataBean {

        private String share_prompt;
        private String client_ip_address;
        private String diamond_recharge_aggreement;
        private String vip_service_aggreement;
        private String give_diamond_remark;
        private String share_center_url;
        private String system_im_customer_avatar;
        private String system_im_customer_nickname;
        private String gift_keyword_prompt;
        private String tencent_ocr_url;
        private String notice;
        /**
         * Stored as text, not as a number. A caller that needs a size must parse it and handle
         * text that does not parse.
         */
        private String upload_file_size;
        /**
         * The int fields in this block default to 0 when no setter is called. Their getters return
         * the raw value, so a caller cannot tell an unset flag from an explicit 0.
         */
        private int app_store_call;
        private String customer_service_tel;
        private String corporate_name;
        private int sign_in;
        private int mob_login;
        private String friend_desc;
        private String recharge_agree;
        private String recharge_vip_url;
        private String recharge_vip_center_url;
        private String recharge_chat_url;
        private String recharge_diamond_url;
        private String recharge_pro_vip_url;
        private String recharge_pro_vip_center_url;
        private String recharge_pro_chat_url;
        private String recharge_pro_diamond_url;
        private int shielded_video;
        /**
         * Held as an int but exposed as a boolean by its getter further down. Only the value 1
         * counts as true.
         */
        private int girl_look_boy_address;
        /**
         * Read through a getter that replaces null or an empty string with a fixed id. The raw
         * field itself can still be null.
         */
        private String system_im_customer_id;
        /**
         * Each list field stores the exact reference passed to its setter. A later change to that
         * list through either the caller or a getter is seen by everyone else that holds it.
         */
        private List<String> gift_keyword;
        private String money_keyword_prompt;
        private List<String> chat_filtration;
        private int one_call;
        private List<String> money_keyword;
        /**
         * Holds boxed Integers. A null element throws a NullPointerException if it is unboxed to
         * int, so callers doing arithmetic must check elements first.
         */
        private List<Integer> chat_image_fee;
        private List<Integer> chat_video_fee;
        private List<String> audio_chat_select;
        private List<String> video_chat_select;
        private List<String> report_reason;

        private List<String> tag_1;
        private List<String> tag_2;

        private List<String> occupation;
        private List<String> emotion;

        /**
         * Has the same two members as the message sound type below, but the types are distinct.
         * One cannot be assigned to the other without copying name and url across.
         */
        private AudioAlertSoundBean audio_alert_sound;
        private MessageAlertSoundBean message_alert_sound;

        private String device;

        /**
         * A nested holder of three strings. It stays null unless setGoddess_apply is called.
         */
        private GoddessApplyBean goddess_apply;

        /**
         * Two lists of the same share-card type. Which one to use is left to the caller, since
         * nothing here picks between them.
         */
        private List<ShareBean> share_girl;
        private List<ShareBean> share_man;


        private List<String> goddess_desc;

        public String getShare_prompt() {
            return share_prompt;
        }

        public void setShare_prompt(String share_prompt) {
            this.share_prompt = share_prompt;
        }

        public String getVip_service_aggreement() {
            return vip_service_aggreement;
        }

        public void setVip_service_aggreement(String vip_service_aggreement) {
            this.vip_service_aggreement = vip_service_aggreement;
        }

        public String getGive_diamond_remark() {
            return give_diamond_remark;
        }

        public void setGive_diamond_remark(String give_diamond_remark) {
            this.give_diamond_remark = give_diamond_remark;
        }


        /**
         * Accessors for a field that is declared just below them instead of with the other fields.
         * It behaves like any other String field and defaults to null.
         */
        public String getGirl_notice() {
            return girl_notice;
        }

        public void setGirl_notice(String girl_notice) {
            this.girl_notice = girl_notice;
        }

        private String girl_notice;

        public int getSign_in() {
            return sign_in;
        }

        public void setSign_in(int sign_in) {
            this.sign_in = sign_in;
        }

        public String getDiamond_recharge_aggreement() {
            return diamond_recharge_aggreement;
        }

        public void setDiamond_recharge_aggreement(String diamond_recharge_aggreement) {
            this.diamond_recharge_aggreement = diamond_recharge_aggreement;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getApp_store_call() {
            return app_store_call;
        }

        public void setApp_store_call(int app_store_call) {
            this.app_store_call = app_store_call;
        }

        public void setMoney_keyword(List<String> money_keyword) {
            this.money_keyword = money_keyword;
        }

        public void setMoney_keyword_prompt(String money_keyword_prompt) {
            this.money_keyword_prompt = money_keyword_prompt;
        }


        public void setGift_keyword(List<String> gift_keyword) {
            this.gift_keyword = gift_keyword;
        }


        public void setGift_keyword_prompt(String gift_keyword_prompt) {
            this.gift_keyword_prompt = gift_keyword_prompt;
        }

        public List<String> getMoney_keyword() {
            return money_keyword;
        }

        public String getMoney_keyword_prompt() {
            return money_keyword_prompt;
        }

        public List<String> getGift_keyword() {
            return gift_keyword;
        }

        public String getGift_keyword_prompt() {
            return gift_keyword_prompt;
        }

        public int getOne_call() {
            return one_call;
        }

        public void setOne_call(int one_call) {
            this.one_call = one_call;
        }


        public void setFriend_desc(String friend_desc) {
            this.friend_desc = friend_desc;
        }

        public String getFriend_desc() {
            return friend_desc;
        }

        /**
         * Returns a boolean while its setter takes an int, so the value read back is not the value
         * written. For example, setting 1 reads as true, while setting 0, 2 or -1 all read as
         * false.
         */
        public boolean getGirl_look_boy_address() {
            // The comparison is with exactly 1, so any other stored int, including the default 0
            // for an unset field, gives false.
            return girl_look_boy_address == 1;
        }

        public void setGirl_look_boy_address(int girl_look_boy_address) {
            this.girl_look_boy_address = girl_look_boy_address;
        }

        public String getRecharge_pro_vip_url() {
            return recharge_pro_vip_url;
        }

        public void setRecharge_pro_vip_url(String recharge_pro_vip_url) {
            this.recharge_pro_vip_url = recharge_pro_vip_url;
        }

        public int getShielded_video() {
            return shielded_video;
        }

        public void setShielded_video(int shielded_video) {
            this.shielded_video = shielded_video;
        }

        public String getRecharge_pro_vip_center_url() {
            return recharge_pro_vip_center_url;
        }

        public void setRecharge_pro_vip_center_url(String recharge_pro_vip_center_url) {
            this.recharge_pro_vip_center_url = recharge_pro_vip_center_url;
        }

        public String getRecharge_pro_chat_url() {
            return recharge_pro_chat_url;
        }

        public void setRecharge_pro_chat_url(String recharge_pro_chat_url) {
            this.recharge_pro_chat_url = recharge_pro_chat_url;
        }

        public String getRecharge_pro_diamond_url() {
            return recharge_pro_diamond_url;
        }

        public void setRecharge_pro_diamond_url(String recharge_pro_diamond_url) {
            this.recharge_pro_diamond_url = recharge_pro_diamond_url;
        }

        public String getRecharge_agree() {
            return recharge_agree;
        }

        public void setRecharge_agree(String recharge_agree) {
            this.recharge_agree = recharge_agree;
        }

        public String getRecharge_vip_url() {
            return recharge_vip_url;
        }

        public void setRecharge_vip_url(String recharge_vip_url) {
            this.recharge_vip_url = recharge_vip_url;
        }

        public String getRecharge_vip_center_url() {
            return recharge_vip_center_url;
        }

        public void setRecharge_vip_center_url(String recharge_vip_center_url) {
            this.recharge_vip_center_url = recharge_vip_center_url;
        }

        public String getRecharge_chat_url() {
            return recharge_chat_url;
        }

        public void setRecharge_chat_url(String recharge_chat_url) {
            this.recharge_chat_url = recharge_chat_url;
        }

        public String getRecharge_diamond_url() {
            return recharge_diamond_url;
        }

        public void setRecharge_diamond_url(String recharge_diamond_url) {
            this.recharge_diamond_url = recharge_diamond_url;
        }

        public int getMob_login() {
            return mob_login;
        }

        public void setMob_login(int mob_login) {
            this.mob_login = mob_login;
        }

        public String getCustomer_service_tel() {
            return customer_service_tel;
        }

        public void setCustomer_service_tel(String customer_service_tel) {
            this.customer_service_tel = customer_service_tel;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public void setCorporate_name(String corporate_name) {
            this.corporate_name = corporate_name;
        }

        public String getShare_center_url() {
            return share_center_url;
        }

        public void setShare_center_url(String share_center_url) {
            this.share_center_url = share_center_url;
        }

        /**
         * Never returns null. Callers always get either the stored id or the fixed fallback below.
         */
        public String getSystem_im_customer_id() {
            // The null check must come first so that isEmpty is never called on null. A string of
            // only spaces is not empty, so it is returned unchanged.
            if (null == system_im_customer_id || system_im_customer_id.isEmpty()) {
                // Fallback used when no id was set or an empty string was set. For example,
                // setSystem_im_customer_id("") followed by the getter gives this value.
                return "customer01";
            } else {
                return system_im_customer_id;
            }
        }

        public void setSystem_im_customer_id(String system_im_customer_id) {
            this.system_im_customer_id = system_im_customer_id;
        }

        public String getSystem_im_customer_avatar() {
            return system_im_customer_avatar;
        }

        public void setSystem_im_customer_avatar(String system_im_customer_avatar) {
            this.system_im_customer_avatar = system_im_customer_avatar;
        }

        public String getSystem_im_customer_nickname() {
            return system_im_customer_nickname;
        }

        public void setSystem_im_customer_nickname(String system_im_customer_nickname) {
            this.system_im_customer_nickname = system_im_customer_nickname;
        }

        public String getTencent_ocr_url() {
            return tencent_ocr_url;
        }

        public void setTencent_ocr_url(String tencent_ocr_url) {
            this.tencent_ocr_url = tencent_ocr_url;
        }

        /**
         * Returns the raw text exactly as set, with no parsing or range check.
         */
        public String getUpload_file_size() {
            return upload_file_size;
        }

        public void setUpload_file_size(String upload_file_size) {
            this.upload_file_size = upload_file_size;
        }

        public String getClient_ip_address() {
            return client_ip_address;
        }

        public void setClient_ip_address(String client_ip_address) {
            this.client_ip_address = client_ip_address;
        }

        /**
         * May return null, and the nested getters on the result only work after a null check.
         */
        public GoddessApplyBean getGoddess_apply() {
            return goddess_apply;
        }

        public void setGoddess_apply(GoddessApplyBean goddess_apply) {
            this.goddess_apply = goddess_apply;
        }

        /**
         * The two sound getters each return their own stored object. Setting one does not affect
         * the other.
         */
        public MessageAlertSoundBean getMessage_alert_sound() {
            return message_alert_sound;
        }

        public void setMessage_alert_sound(MessageAlertSoundBean message_alert_sound) {
            this.message_alert_sound = message_alert_sound;
        }

        public AudioAlertSoundBean getAudio_alert_sound() {
            return audio_alert_sound;
        }

        public void setAudio_alert_sound(AudioAlertSoundBean audio_alert_sound) {
            this.audio_alert_sound = audio_alert_sound;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        /**
         * This and the other list getters return the stored list itself, not a copy, and may
         * return null if the setter was never called.
         */
        public List<String> getEmotion() {
            return emotion;
        }

        public void setEmotion(List<String> emotion) {
            this.emotion = emotion;
        }

        public List<String> getOccupation() {
            return occupation;
        }

        public void setOccupation(List<String> occupation) {
            this.occupation = occupation;
        }

        public List<String> getTag_1() {
            return tag_1;
        }

        public void setTag_1(List<String> tag_1) {
            this.tag_1 = tag_1;
        }

        public List<String> getTag_2() {
            return tag_2;
        }

        public void setTag_2(List<String> tag_2) {
            this.tag_2 = tag_2;
        }

        public List<String> getReport_reason() {
            return report_reason;
        }

        public void setReport_reason(List<String> report_reason) {
            this.report_reason = report_reason;
        }

        public List<String> getVideo_chat_select() {
            return video_chat_select;
        }

        public void setVideo_chat_select(List<String> video_chat_select) {
            this.video_chat_select = video_chat_select;
        }

        public List<String> getAudio_chat_select() {
            return audio_chat_select;
        }

        public void setAudio_chat_select(List<String> audio_chat_select) {
            this.audio_chat_select = audio_chat_select;
        }

        /**
         * The list is returned as stored, with no check on its length or on the range of its
         * values. A caller indexing into it must check the size first.
         */
        public List<Integer> getChat_image_fee() {
            return chat_image_fee;
        }

        public void setChat_image_fee(List<Integer> chat_image_fee) {
            this.chat_image_fee = chat_image_fee;
        }

        public List<Integer> getChat_video_fee() {
            return chat_video_fee;
        }

        public void setChat_video_fee(List<Integer> chat_video_fee) {
            this.chat_video_fee = chat_video_fee;
        }

        public List<ShareBean> getShare_girl() {
            return share_girl;
        }

        public void setShare_girl(List<ShareBean> share_girl) {
            this.share_girl = share_girl;
        }

        public List<ShareBean> getShare_man() {
            return share_man;
        }

        public void setShare_man(List<ShareBean> share_man) {
            this.share_man = share_man;
        }

        public List<String> getGoddess_desc() {
            return goddess_desc;
        }

        public void setGoddess_desc(List<String> goddess_desc) {
            this.goddess_desc = goddess_desc;
        }

        public List<String> getChat_filtration() {
            return chat_filtration;
        }

        public void setChat_filtration(List<String> chat_filtration) {
            this.chat_filtration = chat_filtration;
        }

        /**
         * Holds a description, an image string and a title for a single card. The two share lists
         * in the payload use this type, and its fields default to null.
         */
        public static class ShareBean {

            private String share_desc;
            private String share_img;
            private String share_title;

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

        }
        /**
         * Pairs a name with a url string for one alert sound. Neither field is checked or
         * defaulted, so both may be null.
         */
        public static class AudioAlertSoundBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
        /**
         * Has the same shape as the audio sound type above but is a separate class, so code that
         * handles one does not accept the other.
         */
        public static class MessageAlertSoundBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Groups three strings, named waiting, refused and forever_refused. They are plain values
         * with no state logic, and nothing here chooses among them.
         */
        public static class GoddessApplyBean {

            private String waiting;
            private String refused;
            private String forever_refused;

            public String getWaiting() {
                return waiting;
            }

            public void setWaiting(String waiting) {
                this.waiting = waiting;
            }

            public String getRefused() {
                return refused;
            }

            public void setRefused(String refused) {
                this.refused = refused;
            }

            /**
             * Returned as stored and may be null when the nested object was built without it.
             */
            public String getForever_refused() {
                return forever_refused;
            }

            public void setForever_refused(String forever_refused) {
                this.forever_refused = forever_refused;
            }
        }
    }
}
