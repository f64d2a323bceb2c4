/*
 * Plain stand-in for com.fm.openinstall.model.AppData of the OpenInstall SDK (not available here;
 * see OpenInstall): the parameters an install or wake-up came with.
 */
package com.fm.openinstall.model;

public class AppData {

    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    /**
     * The custom parameters as JSON text; empty when there are none.
     */
    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{data='" + data + "'}";
    }
}
