package com.dalverix.common.app;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

import okhttp3.OkHttpClient;

public class CommonBaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Turns off both log output and console output for the whole app.
        LogUtils.getConfig().setLogSwitch(false).setConsoleSwitch(false);
        // Must run before any SPStaticUtils call that relies on the default instance.
        SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance());
        // CommonBase.getContext is non-null only after this line.
        CommonBase.bindCommonBase(this);
        // Exceptions reported by Fragmentation go to a handler with an empty body.
        Fragmentation.builder().stackViewMode(2).debug(false).handleException(new ExceptionHandler() {
            @Override
            public void onException(Exception e) {
            }
        }).install();
        bindOkGo();
    }

    private void bindOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1L, TimeUnit.MINUTES);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OKGO");
        // Print level NONE, so the interceptor is added but writes nothing.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = builder.build();
        OkGo.getInstance().init(this).setOkHttpClient(okHttpClient);
    }
}
