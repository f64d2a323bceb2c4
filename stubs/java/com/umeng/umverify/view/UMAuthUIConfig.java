/*
 * Plain stand-in for com.umeng.umverify.view.UMAuthUIConfig of Umeng's one-key login SDK
 * (umverify), which needs the carrier's gateway and is not available here. The code only builds
 * this style of the authorization page; no one-key login page is ever shown. The config keeps the
 * values given to its builder.
 */
package com.umeng.umverify.view;

public class UMAuthUIConfig {

    private int navColor;
    private int statusBarColor;
    private String logBtnBackgroundPath;
    private String logoImgPath;
    private String logBtnText;
    private String switchAccText;
    private int bottomNavColor;
    private String sloganText;
    private String checkedImgPath;
    private int appPrivacyBaseColor;
    private int appPrivacyColor;
    private String appPrivacyOneName;
    private String appPrivacyOneUrl;
    private String appPrivacyTwoName;
    private String appPrivacyTwoUrl;
    private String vendorPrivacyPrefix;
    private String vendorPrivacySuffix;

    private UMAuthUIConfig() {
    }

    public static class Builder {

        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            config.logBtnBackgroundPath = path;
            return this;
        }

        public Builder setLogoImgPath(String path) {
            config.logoImgPath = path;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setSwitchAccText(String text) {
            config.switchAccText = text;
            return this;
        }

        public Builder setBottomNavColor(int color) {
            config.bottomNavColor = color;
            return this;
        }

        public Builder setSloganText(String text) {
            config.sloganText = text;
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            config.checkedImgPath = path;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            config.appPrivacyBaseColor = baseColor;
            config.appPrivacyColor = color;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name;
            config.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            config.vendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            config.vendorPrivacySuffix = suffix;
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
