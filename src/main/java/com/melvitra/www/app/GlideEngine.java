/*
 * Implements the picture selector library's ImageEngine on top of Glide, as one shared instance.
 * Every load first checks canLoad, so nothing starts for a finishing or destroyed activity or a
 * null context. The long-image loads decode a Bitmap into LongImageTarget. Once the bitmap
 * arrives, LongImageTarget shows either the zoomable SubsamplingScaleImageView or the plain
 * ImageView, never both, and reports the start and end of loading to an optional callback. Folder
 * covers and grid thumbnails use fixed-size, cropped requests with the library's placeholder.
 */
package com.melvitra.www.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎（Glide）
 */
public class GlideEngine implements ImageEngine {

    /**
     * createGlideEngine creates this once; the engine has no instance fields, so one object serves
     * every caller.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Checked again inside the lock, so two threads that both saw null do not each create an
        // engine.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Glide ties the request to the context: to an activity's lifecycle, or to the
        // application's for any other context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载网络图片适配长图方案：a long image goes into longImageView, any other into imageView;
     * the callback hears when loading starts and ends.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (!canLoad(context)) {
            return;
        }
        // asBitmap is needed because LongImageTarget measures the width and height to choose a
        // view.
        Glide.with(context).asBitmap().load(url).into(new LongImageTarget(imageView, longImageView, callback));
    }

    /**
     * 加载网络图片适配长图方案
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).asBitmap().load(url).into(new LongImageTarget(imageView, longImageView, null));
    }

    /**
     * 加载相册目录封面：small, cropped, with rounded corners
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Example: override 180 with sizeMultiplier 0.5 decodes at about 90 by 90 pixels, then
        // crops the image to fill and rounds its corners with an 8 pixel radius.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载gif
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // asGif decodes into an animated drawable, so the image plays in the view.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * Glide refuses loads for a finishing or destroyed activity.
     */
    private static boolean canLoad(Context context) {
        // Only an Activity is checked for its state; any other context, including the application
        // context, passes as long as it is not null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /**
     * Sends one decoded bitmap to whichever of the two views suits its shape; view is the plain
     * ImageView passed to super.
     */
    private static class LongImageTarget extends ImageViewTarget<Bitmap> {
        private final SubsamplingScaleImageView longImageView;
        private final OnImageCompleteCallback callback;

        LongImageTarget(ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            super(imageView);
            this.longImageView = longImageView;
            this.callback = callback;
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // super shows the placeholder, and the callback then lets the caller show its own
            // progress.
            super.onLoadStarted(placeholder);
            if (callback != null) {
                callback.onShowLoading();
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        protected void setResource(@Nullable Bitmap resource) {
            // The end of loading is reported before the null check, so the caller's indicator
            // hides even when no bitmap arrives.
            if (callback != null) {
                callback.onHideLoading();
            }
            if (resource == null) {
                return;
            }
            // Without a longImageView, every image counts as normal and goes into the ImageView.
            boolean isLongImage = longImageView != null
                    && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            if (longImageView != null) {
                longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
            }
            // Both visibilities are set on each load, so a reused pair of views does not keep
            // showing the view used for the previous image.
            view.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
            if (isLongImage) {
                // 长图：可缩放，从顶部开始显示；the bitmap stays Glide's (cachedBitmap), so the view
                // does not recycle it.
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImageView.setImage(ImageSource.cachedBitmap(resource),
                        new ImageViewState(0, new PointF(0, 0), 0));
            } else {
                // A normal image goes into the plain view, which has no zoom.
                view.setImageBitmap(resource);
            }
        }
    }
}
