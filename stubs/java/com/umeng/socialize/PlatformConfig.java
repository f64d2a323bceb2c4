/*
 * Plain stand-in for com.umeng.socialize.PlatformConfig of Umeng's share SDK (not available here;
 * see ShareAction): keeps the platforms' app keys the code sets.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String qqAppId;
    private static String qqAppKey;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }
}
