/*
 * Reports whether each of three apps is installed by asking AppUtils about a fixed package name at
 * call time, with no caching.
 */
package com.melvitra.www.utils;

import com.blankj.utilcode.util.AppUtils;

public class MobSdkUtils {


    /**
     * Each check matches only this exact package id, so a build of the app under another id reads
     * as not installed.
     */
    private static final String QQPackageName = "com.tencent.mobileqq";
    private static final String WXPackageName = "com.tencent.mm";
    private static final String WBPackageName = "com.sina.weibo";

    /**
     * @return 获取QQ安装状态
     */
    public static final boolean getQQAppInstalledStatus() {
        return AppUtils.isAppInstalled(QQPackageName);
    }

    /**
     * @return 获取微信安装状态
     */
    public static final boolean getWXAppInstalledStatus() {
        return AppUtils.isAppInstalled(WXPackageName);
    }

    /**
     * @return 获取微博的安装状态
     */
    public static final boolean getWBAppInstalledStatus() {
        return AppUtils.isAppInstalled(WBPackageName);
    }


}
