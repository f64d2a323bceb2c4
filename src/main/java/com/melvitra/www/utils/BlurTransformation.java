/*
 * Shrinks a Glide image by the sampling factor and, when radius is positive, blurs the small copy
 * with three rounds of box blur. transform draws the source scaled down into a pooled ARGB_8888
 * bitmap, reads its pixels into an int array and runs horizontal then vertical passes through one
 * scratch buffer. Both passes read and write packed ARGB ints per channel and use clamp to repeat
 * edge pixels. equals, hashCode and updateDiskCacheKey all rest on radius and the clamped
 * sampling, so BlurTransformation(25, 0) and BlurTransformation(25, 1) count as the same
 * transformation for Glide's caches.
 */
package com.melvitra.www.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊变换：先按 sampling 缩小图片，再以 radius 做模糊（三次盒式模糊，近似高斯）。
 * The result keeps the reduced size; the ImageView scales it back up, which blurs it further.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * updateDiskCacheKey hashes these bytes first and hashCode adds the ID's hash, so changing the
     * string changes both keys and earlier cached results go unused.
     */
    private static final String ID = "com.melvitra.www.utils.BlurTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Box passes; three box blurs come close to a Gaussian blur.
     */
    private static final int PASSES = 3;

    private final int radius;
    private final int sampling;

    /**
     * @param radius   模糊半径（缩小后的像素），小于 1 时不模糊
     * @param sampling 缩小倍数，小于 1 时按 1
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division truncates, and the floor of 1 keeps a valid bitmap size: width 1080
        // with sampling 8 gives 135, and width 5 with sampling 8 gives 0, raised to 1.
        int scaledWidth = Math.max(1, width / sampling);
        int scaledHeight = Math.max(1, height / sampling);

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // The scale maps the full source onto the smaller bitmap, so the source can be drawn at
        // 0,0 with no destination rect.
        canvas.scale(scaledWidth / (float) width, scaledHeight / (float) height);
        Paint paint = new Paint();
        // Bitmap filtering averages neighbouring source pixels while shrinking, which avoids
        // jagged sampling before the blur.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // Detaches the canvas so it keeps no reference to the bitmap that is returned.
        canvas.setBitmap(null);

        // With radius 0 or less the result is only the downscaled copy.
        if (radius > 0) {
            int[] pixels = new int[scaledWidth * scaledHeight];
            bitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
            int[] buffer = new int[pixels.length];
            // Each round reads pixels into buffer horizontally, then buffer back into pixels
            // vertically, so after the loop the result is in pixels, which setPixels writes back.
            for (int i = 0; i < PASSES; i++) {
                boxBlurHorizontal(pixels, buffer, scaledWidth, scaledHeight, radius);
                boxBlurVertical(buffer, pixels, scaledWidth, scaledHeight, radius);
            }
            bitmap.setPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
        }
        return bitmap;
    }

    /**
     * Each output pixel is the mean of the 2 * r + 1 pixels around it in its row; pixels beyond the
     * edge repeat the edge pixel.
     */
    private static void boxBlurHorizontal(int[] in, int[] out, int width, int height, int r) {
        // Window example for r = 2: five pixels, and every sum is divided by 5 with integer
        // truncation.
        int window = 2 * r + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
            // Primes the sums for x = 0; with r = 1 they cover in[0] twice and in[1] once, because
            // clamp turns index -1 into 0.
            for (int i = -r; i <= r; i++) {
                int p = in[row + clamp(i, width)];
                // Unsigned shift keeps alpha in 0..255, since an int with alpha at 128 or more is
                // negative and >> would carry the sign.
                sumA += p >>> 24;
                sumR += (p >> 16) & 0xff;
                sumG += (p >> 8) & 0xff;
                sumB += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[row + x] = ((sumA / window) << 24) | ((sumR / window) << 16) | ((sumG / window) << 8) | (sumB / window);
                // Slides the window from [x - r, x + r] to [x + 1 - r, x + 1 + r] by adding the
                // pixel at x + r + 1 and dropping the one at x - r, so each row costs one pass
                // whatever r is.
                int add = in[row + clamp(x + r + 1, width)];
                int remove = in[row + clamp(x - r, width)];
                sumA += (add >>> 24) - (remove >>> 24);
                sumR += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sumG += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sumB += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    /**
     * Same as boxBlurHorizontal, down each column.
     */
    private static void boxBlurVertical(int[] in, int[] out, int width, int height, int r) {
        int window = 2 * r + 1;
        for (int x = 0; x < width; x++) {
            int sumA = 0, sumR = 0, sumG = 0, sumB = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[clamp(i, height) * width + x];
                sumA += p >>> 24;
                sumR += (p >> 16) & 0xff;
                sumG += (p >> 8) & 0xff;
                sumB += p & 0xff;
            }
            for (int y = 0; y < height; y++) {
                out[y * width + x] = ((sumA / window) << 24) | ((sumR / window) << 16) | ((sumG / window) << 8) | (sumB / window);
                int add = in[clamp(y + r + 1, height) * width + x];
                int remove = in[clamp(y - r, height) * width + x];
                sumA += (add >>> 24) - (remove >>> 24);
                sumR += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sumG += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sumB += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    /**
     * Repeats the edge for out-of-range indexes: clamp(-2, 5) is 0, clamp(7, 5) is 4. size is at
     * least 1 here because the scaled sizes are.
     */
    private static int clamp(int index, int size) {
        return index < 0 ? 0 : (index >= size ? size - 1 : index);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return radius == other.radius && sampling == other.sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal radius and sampling give equal hashes, as equals requires.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes big-endian by default, so radius and sampling add four bytes each
        // after the ID.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
