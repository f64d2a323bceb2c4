/*
 * Plain stand-in for com.fm.openinstall.OpenInstall, the install-attribution SDK that looks up, on
 * OpenInstall's service, the parameters of the link an install or launch came from. The service
 * cannot be had here, so there are never any parameters: getInstall() reports an install with no
 * parameters (on the main thread, as the SDK does), getWakeUp() finds no wake-up and calls nothing,
 * and reportRegister() has nowhere to report to.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData(""));
            }
        });
    }

    /**
     * @return false: the intent carries no wake-up parameters that could be looked up
     */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void reportRegister() {
    }
}
