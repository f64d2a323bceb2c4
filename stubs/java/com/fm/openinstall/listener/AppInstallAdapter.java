/*
 * Plain stand-in for com.fm.openinstall.listener.AppInstallAdapter of the OpenInstall SDK (not
 * available here; see OpenInstall).
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
