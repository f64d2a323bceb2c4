/*
 * Plain stand-in for com.opensource.svgaplayer.SVGAParser of SVGAPlayer-Android. Playing SVGA gift
 * animations is a renderer that is not rebuilt here: the parser fetches and parses nothing and
 * reports onError (on the main thread, as the library does), which the code handles by playing
 * nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public SVGAParser(Context context) {
    }

    public void parse(URL url, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
