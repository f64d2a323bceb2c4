/*
 * Plain stand-in for com.tencent.rtmp.ui.TXCloudVideoView of Tencent's LiteAV / TRTC SDK.
 * The served SDK needs its native libraries (sharedInstance() throws UnsatisfiedLinkError on a
 * JVM), so this is a plain FrameLayout: it only holds the views that the code adds to it and
 * renders no video.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the caller's TextureView as a full-size child, where the caller draws its own frames.
     */
    public void addVideoView(TextureView videoView) {
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
