/*
 * Plain stand-in for com.fm.openinstall.listener.AppWakeUpAdapter of the OpenInstall SDK (not
 * available here; see OpenInstall).
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
