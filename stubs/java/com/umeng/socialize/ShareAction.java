/*
 * Plain stand-in for com.umeng.socialize.ShareAction of Umeng's share SDK, which shares through
 * the WeChat / QQ apps and Umeng's service; none can be had here. share() reports, on the main
 * thread, onStart and then onError: the platform's app is not installed, or, when it is, that
 * sharing is unavailable. It never reports a share as done.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener callback = this.callback;
        if (callback == null) {
            return;
        }
        final String reason = UMShareAPI.get(activity).isInstall(activity, platform) ? "分享服务不可用" : "没有安装应用";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onError(platform, new Throwable(reason));
            }
        });
    }
}
