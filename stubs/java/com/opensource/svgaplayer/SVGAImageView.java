/*
 * Plain stand-in for com.opensource.svgaplayer.SVGAImageView of SVGAPlayer-Android (not available
 * here; see SVGAParser). A plain ImageView that animates nothing: an animation started on it has
 * no frames. As in the library, the loop count is read when the animation starts: with loops 0
 * (the default) it repeats for ever and never finishes; with more it reports onFinished at once
 * (on the main thread). Stopping does nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * @param loops how many times to play; 0 repeats for ever
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void startAnimation() {
        if (loops <= 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    public void stopAnimation() {
    }
}
