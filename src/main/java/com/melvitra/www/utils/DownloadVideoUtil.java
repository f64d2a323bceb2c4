/*
 * Downloads a video URL into one of two cache directories under the disk cache path and skips URLs
 * already stored there. The directory is picked from the URL text, and the file name is the URL's
 * last path segment. OkGo writes the body to a temporary file, which is renamed once the download
 * succeeds.
 */
package com.melvitra.www.utils;

import com.blankj.utilcode.util.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.UUID;

public class DownloadVideoUtil {

    public static String video_cache = ConstantUtils.DiskCachePath + "/video/video_cache";
    public static String video_3 = ConstantUtils.DiskCachePath + "/video/video_3";

    public static void download(String url) {
        String head;
        // Any URL containing "_3" anywhere, such as ".../clip_3.mp4", goes to video_3, and every
        // other URL goes to video_cache; if the directory cannot be created, nothing is
        // downloaded.
        if (url.contains("_3")) {
            if (!FileUtils.createOrExistsDir(video_3)) {
                return;
            }
            head = video_3;
        } else {
            if (!FileUtils.createOrExistsDir(video_cache)) {
                return;
            }
            head = video_cache;
        }
        // For ".../a/b.mp4" the target is head + "/b.mp4"; a URL with no slash gives lastIndexOf
        // -1, so the whole URL becomes the name.
        String downloadFile = head + "/" + url.substring(url.lastIndexOf("/") + 1);
        if (FileUtils.isFileExists(downloadFile)) {
            return;
        }
        // Download to a temporary file first, then rename it to the final name
        String tempName = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".tmp";
        OkGo.<File>get(url).execute(new FileCallback(head, tempName) {
            @Override
            public void onSuccess(Response<File> response) {
                // Checked again because the target may have appeared while this request ran, for
                // example from a second call for the same URL, and then the temporary copy is
                // deleted.
                if (FileUtils.isFileExists(downloadFile)) {
                    FileUtils.delete(response.body());
                } else {
                    FileUtils.rename(response.body(), url.substring(url.lastIndexOf("/") + 1));
                }
            }
        });
    }
}
