/*
 * Plain stand-in for com.opensource.svgaplayer.SVGACallback of SVGAPlayer-Android (not available
 * here; see SVGAImageView).
 */
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
