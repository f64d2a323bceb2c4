/*
 * Serves a test a phone gallery that holds a single video, as a ContentProvider that Robolectric
 * registers under the media authority. Each query, whatever its uri, selection or sort order,
 * returns a one-row cursor whose columns are exactly the caller's projection, filled from the
 * static video file and durationMillis. The statics must be set before the app queries. Writes
 * change nothing.
 */
package com.melvitra.www.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * The phone's gallery for a test, holding one 720 x 1280 video: register it with
 * {@code Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY)} after setting
 * {@link #video} (and {@link #durationMillis}).
 */
public class PhoneGallery extends ContentProvider {
    /**
     * Must be set before any query that asks for DATA or SIZE, since both are read from this file
     * at query time.
     */
    public static File video;
    public static long durationMillis = 1000;

    /**
     * Returning true reports the provider as loaded; there is nothing to open.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor's columns mirror the caller's projection, so the app reads back just the
        // columns it named, in its own order.
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            switch (projection[i]) {
                case MediaStore.Video.Media._ID:
                    row[i] = 1L;
                    break;
                case MediaStore.Video.Media.DATA:
                    row[i] = video.getPath();
                    break;
                case MediaStore.Video.Media.DURATION:
                    row[i] = durationMillis;
                    break;
                case MediaStore.Video.Media.SIZE:
                    row[i] = video.length();
                    break;
                case MediaStore.Video.Media.WIDTH:
                    row[i] = 720;
                    break;
                case MediaStore.Video.Media.HEIGHT:
                    row[i] = 1280;
                    break;
                // Any column not handled above gets 64, e.g. a projection of {_ID, TITLE} yields
                // the row {1, 64}.
                default:
                    row[i] = 64;
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri is typed video/mp4, matching the single video the cursor describes.
        return "video/mp4";
    }

    /**
     * Writes are ignored: insert gives no uri, and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
