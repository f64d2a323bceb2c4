package com.melvitra.www.entity.response;

/**
 * Profile gift rows, as PersonalGiftArkAdapter shows them.
 */
public class PersonalDataBean {

    public static class DataBean {

        /**
         * One gift shown on the profile.
         */
        public static class gift {

            private String gift_img;

            public String getGift_img() {
                return gift_img;
            }
        }
    }
}
