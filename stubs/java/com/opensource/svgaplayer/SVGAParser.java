/*
 * Plain stand-in for com.opensource.svgaplayer.SVGAParser of SVGAPlayer-Android. Playing SVGA gift
 * animations is a renderer that is not rebuilt here: the parser fetches the file (off the main
 * thread) and, when it can be read, hands back an animation with no frames (onComplete, on the main
 * thread, as the library does), which then plays as nothing (see SVGAImageView); a file that
 * cannot be read reports onError.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public SVGAParser(Context context) {
    }

    public void parse(final URL url, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean read;
                try (InputStream in = url.openStream()) {
                    read = in.read() >= 0;
                } catch (Exception e) {
                    read = false;
                }
                final boolean complete = read;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (complete) {
                            callback.onComplete(new SVGAVideoEntity());
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }, "svga-parser").start();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
