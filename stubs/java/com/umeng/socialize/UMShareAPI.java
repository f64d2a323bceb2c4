/*
 * Plain stand-in for com.umeng.socialize.UMShareAPI of Umeng's share / third-party sign-in SDK,
 * which signs in through the QQ / WeChat / Weibo apps and Umeng's service; none can be had here.
 * Third-party sign-in answers that it failed: getPlatformInfo() reports, on the main thread,
 * onStart and then onError: the platform's app is not installed, or, when it is, that sign-in is
 * unavailable. It never reports a user's data. No share or sign-in page is ever opened, so there
 * is no activity result to finish and nothing to release.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Whether the platform's app, which sharing and sign-in go through, is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        String packageName;
        switch (platform) {
            case WEIXIN:
                packageName = "com.tencent.mm";
                break;
            case QQ:
                packageName = "com.tencent.mobileqq";
                break;
            case SINA:
                packageName = "com.sina.weibo";
                break;
            default:
                return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reports onStart, then onError with the reason; never the user's data.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final String reason = isInstall(activity, platform) ? "授权登录服务不可用" : "没有安装应用";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(reason));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
