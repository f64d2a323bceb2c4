package com.melvitra.www.app;

import android.content.Context;
import android.os.Environment;

import com.dalverix.common.app.CommonBaseApplication;
import com.danikula.videocache.HttpProxyCacheServer;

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
        APK_PATH = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
        super.onCreate();
    }

    /**
     * 视频边下边播的缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        ChuYuOlApplication app = (ChuYuOlApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
