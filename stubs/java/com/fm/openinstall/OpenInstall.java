/*
 * Plain stand-in for com.fm.openinstall.OpenInstall, the install-attribution SDK that looks up, on
 * OpenInstall's service, the parameters of the link an install or launch came from. The service
 * cannot be had here, so the parameters are those the link itself carries (its query, as JSON):
 * getWakeUp() hands over those of the intent it is given, if that carries a link; getInstall()
 * those of the link that opened the app on its first start (its first activity's intent), kept for
 * later starts as the service keeps an install's, and none when no link opened it. Both answer on
 * the main thread, as the SDK does; reportRegister() has nowhere to report to.
 */
package com.fm.openinstall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class OpenInstall {

    private static Context context;

    public static void init(Context context) {
        OpenInstall.context = context.getApplicationContext();
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        SharedPreferences prefs = context.getSharedPreferences("openinstall", Context.MODE_PRIVATE);
        if (!prefs.contains("install")) {
            List<Activity> activities = ActivityUtils.getActivityList();
            Uri link = activities.isEmpty() ? null : activities.get(activities.size() - 1).getIntent().getData();
            prefs.edit().putString("install", parameters(link)).apply();
        }
        final String data = prefs.getString("install", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData(data));
            }
        });
    }

    /**
     * @return whether the intent carries a link, whose parameters then go to the adapter
     */
    public static boolean getWakeUp(Intent intent, final AppWakeUpAdapter adapter) {
        final String data = parameters(intent == null ? null : intent.getData());
        if (data.isEmpty()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onWakeUp(new AppData(data));
            }
        });
        return true;
    }

    public static void reportRegister() {
    }

    /** The link's query parameters as a JSON object's text; "" without a link. */
    private static String parameters(Uri link) {
        if (link == null || link.isOpaque()) {
            return "";
        }
        JSONObject parameters = new JSONObject();
        try {
            for (String name : link.getQueryParameterNames()) {
                parameters.put(name, link.getQueryParameter(name));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return parameters.toString();
    }
}
