package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Tencent IM SDK's V2TIMImageElem: an image message's content. Sending uploads the
 * file given to createImageMessage into the in-memory hub (its bytes are read then); after that the
 * image list holds that one original image, which any receiver can download to a file.
 */
public class V2TIMImageElem extends V2TIMElem {
    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /**
     * Reads the local file into the hub once; false when it cannot be read.
     */
    boolean upload() {
        if (!imageList.isEmpty()) {
            return true;
        }
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        try {
            imageList.add(new V2TIMImage(UUID.randomUUID().toString(), Files.readAllBytes(new File(path).toPath())));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * One stored image of the message, named by its UUID.
     */
    public static class V2TIMImage {
        private final String uuid;
        private final byte[] data;

        V2TIMImage(String uuid, byte[] data) {
            this.uuid = uuid;
            this.data = data;
        }

        public String getUUID() {
            return uuid;
        }

        /**
         * Writes the stored image to path (creating its folder); progress and outcome come on the
         * main looper.
         */
        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            int code = 0;
            String desc = null;
            if (path == null || path.isEmpty()) {
                code = V2TIMManager.ERR_INVALID_PARAMETERS;
                desc = "invalid path";
            } else {
                File file = new File(path);
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory()) {
                    dir.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    code = V2TIMManager.ERR_IO_OPERATION_FAILED;
                    desc = String.valueOf(e.getMessage());
                }
            }
            if (callback == null) {
                return;
            }
            final int errCode = code;
            final String errDesc = desc;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (errCode != 0) {
                    callback.onError(errCode, errDesc);
                } else {
                    callback.onProgress(new V2ProgressInfo(data.length, data.length));
                    callback.onSuccess();
                }
            });
        }
    }
}
