package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for com.youth.banner 1.4 (not served; the served 2.x has another API): its ImageLoader.
 * The app subclasses it to draw one banner image into the ImageView that the Banner made for that
 * page with createImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
