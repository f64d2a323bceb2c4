/*
 * Application entry that sets the static context and the download path before the base class
 * starts, then listens for incoming IM messages and passes each one to NotificationEngine while
 * the app is in the background. getProxy keeps one video cache proxy per application and builds it
 * only when it is first needed.
 */
package com.melvitra.www.app;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.dalverix.common.app.CommonBaseApplication;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 应用入口
 */
public class ChuYuOlApplication extends CommonBaseApplication {

    /**
     * 应用上下文：ConstantUtils 初始化时读取，须最先赋值
     */
    public static Context context;
    /**
     * 新版本 APK 的下载目录
     */
    public static String APK_PATH;

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        context = getApplicationContext();
        // The path ends with a slash so that callers can append a file name directly.
        APK_PATH = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
        super.onCreate();
        // an IM message that arrives while the app is in the background shows as a notification
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (!AppUtils.isAppForeground()) {
                    NotificationEngine.getInstance().showNotification(msg);
                }
            }
        });
    }

    /**
     * 视频边下边播的缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast needs the application class to be ChuYuOlApplication; any context works,
        // because its application context is taken.
        ChuYuOlApplication app = (ChuYuOlApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
