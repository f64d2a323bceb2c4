/*
 * Plain stand-in for com.pili.pldroid.player.widget.PLVideoView of Qiniu's PLDroidPlayer, which
 * decodes with native libraries that are not available here. A plain, empty FrameLayout: it plays
 * nothing and shows nothing; whatever the caller shows around it (e.g. its buffering indicator)
 * stays as the caller set it.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;

public class PLVideoView extends FrameLayout {

    /** Aspect ratio: scale the video to fill the parent, cropping it. */
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setVideoPath(String path) {
    }

    public void setBufferingIndicator(View view) {
    }

    public void setLooping(boolean looping) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stopPlayback() {
    }
}
