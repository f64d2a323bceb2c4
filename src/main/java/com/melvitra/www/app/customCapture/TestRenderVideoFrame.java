package com.melvitra.www.app.customCapture;

import android.view.TextureView;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * 自定义本地预览渲染：TRTC 把本地视频帧交给这里，画到 start 时给出的 TextureView 上。
 * 这里没有渲染器，帧不画出来。
 */
public class TestRenderVideoFrame implements TRTCCloudListener.TRTCVideoRenderListener {

    private TextureView textureView;

    public TestRenderVideoFrame() {
    }

    /**
     * 开始渲染到textureView
     */
    public void start(TextureView textureView) {
        this.textureView = textureView;
    }

    /**
     * 停止渲染
     */
    public void stop() {
        textureView = null;
    }

    @Override
    public void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
        // Nothing is drawn: there is no renderer for the frames.
    }
}
