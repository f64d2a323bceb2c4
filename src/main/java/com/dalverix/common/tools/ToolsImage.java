/*
 * Static helpers that load an image from a URL string or a file into an ImageView with Glide. Each
 * builds one request from CommonBase.getContext() and may add a circle crop, rounded corners, a
 * placeholder or caller options before targeting the view. cancelLoad clears whatever request a
 * view holds.
 */
package com.dalverix.common.tools;

import android.net.Uri;
import android.widget.ImageView;

import com.dalverix.common.app.CommonBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class ToolsImage {
    public static final void loadImage(ImageView view, String url) {
        // The string is handed to Glide as is, so any model string Glide can resolve works, not
        // only http URLs.
        Glide.with(CommonBase.getContext()).load(url).into(view);
    }

    public static final void loadImage(ImageView view, File file) {
        Glide.with(CommonBase.getContext()).load(file).into(view);
    }

    public static final void loadRadiusImage(ImageView view, File file) {
        // CircleCrop scales and crops to a centered circle, ignoring any radius.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(CommonBase.getContext()).load(file).apply(options).into(view);
    }

    public static final void loadRadiusImage(ImageView view, File file, int radius) {
        // The file variant passes 0 by 0 to override, while the URL variant below passes 300 by
        // 300, so the two overloads size their requests differently.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(0, 0);
        Glide.with(CommonBase.getContext()).load(file).apply(options).into(view);
    }

    public static final void loadRadiusImage(ImageView view, String url, int radius) {
        // The corner radius is in pixels of the decoded 300 by 300 bitmap rather than of the view,
        // so on a 600 pixel view a radius of 20 appears as about 40.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(300, 300);
        Glide.with(CommonBase.getContext()).load(url).apply(options).into(view);
    }

    public static final void loadRadiusImage(ImageView view, String url) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(CommonBase.getContext()).load(url).apply(options).into(view);
    }

    public static final void loadDefaultRadiusImage(ImageView view, int defaultImageRId, String url) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(CommonBase.getContext())
                .load(url)
                .placeholder(defaultImageRId)
                .apply(options)
                .into(view);
    }

    public static final void loadDefaultImage(ImageView view, int defaultImageRId, String url) {
        Glide.with(CommonBase.getContext())
                .load(url)
                .placeholder(defaultImageRId)
                .into(view);
    }

    public static final void cancelLoad(ImageView view) {
        // Glide cancels the view's pending request and releases the resource it displayed, so a
        // recycled view does not later receive an old image.
        Glide.with(CommonBase.getContext()).clear(view);
    }

    public static void loadVideoThumbnail(ImageView imageView, String imagePath) {
        // The path is wrapped as a file Uri, so it must be a local filesystem path; Glide decodes
        // a still frame when the file is a video.
        Glide.with(CommonBase.getContext()).load(Uri.fromFile(new File(imagePath))).into(imageView);
    }

    public static void loadSampling(ImageView imageView, RequestOptions requestOptions, String path) {
        // dontAnimate drops the default transition; the caller's options are applied after it, so
        // any option they set wins over this chain.
        Glide.with(CommonBase.getContext()).load(path).dontAnimate().apply(requestOptions).into(imageView);
    }
}
