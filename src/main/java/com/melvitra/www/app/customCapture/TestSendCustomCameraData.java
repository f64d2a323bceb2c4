/*
 * Keeps one FURenderer, made in the constructor, for its whole life and hands it out through
 * getFURenderer. The start, stop and changeCamera bodies are empty, so calling them in any order
 * changes nothing.
 */
package com.melvitra.www.app.customCapture;

import android.content.Context;

import com.faceunity.nama.FURenderer;

/**
 * 自定义视频采集：打开相机，经 FaceUnity 美颜后把画面交给 TRTC。这里没有相机，start 之后不采集任何画面；
 * 美颜设置仍记在 getFURenderer 返回的对象上。
 */
public class TestSendCustomCameraData {

    private final FURenderer fuRenderer;

    public TestSendCustomCameraData(Context context) {
        this.fuRenderer = new FURenderer();
    }

    /**
     * 用于设置美颜属性
     */
    public FURenderer getFURenderer() {
        // Returns the same instance every time, so each caller sets up one shared renderer.
        return fuRenderer;
    }

    /**
     * 开始采集（没有相机，不采集）
     */
    public void start() {
    }

    /**
     * 停止采集
     */
    public void stop() {
    }

    /**
     * 切换前后摄像头（没有相机，无可切换）
     */
    public void changeCamera() {
    }
}
