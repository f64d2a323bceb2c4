/*
 * Stand-in for org.devio.takephoto.app.TakePhoto of the TakePhoto library (see
 * TakePhotoActivity). The camera is a device that is not rebuilt: capture reports takeFail with
 * the reason. The gallery is another app: a pick asks it with ACTION_PICK, and the image it hands
 * back comes to the activity's takeSuccess as a file (TakePhotoActivity.onActivityResult). There
 * is no crop tool: a pick with crop hands back the picked image as it is, and onCrop throws
 * TException. The options it is given are kept.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhoto {

    static final int PICK_FROM_GALLERY = 1001;

    private final TakePhotoActivity listener;
    private TakePhotoOptions takePhotoOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    TakePhoto(TakePhotoActivity listener) {
        this.listener = listener;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    /**
     * Reports takeFail: there is no camera to take the photo with.
     */
    public void onPickFromCapture(Uri outPutUri) {
        listener.takeFail(noImage(), "没有可用的相机，无法拍照");
    }

    /**
     * Asks the gallery for an image; takeFail when no gallery is there.
     */
    public void onPickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        try {
            listener.startActivityForResult(pick, PICK_FROM_GALLERY);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(noImage(), "没有可用的相册，无法选择图片");
        }
    }

    /**
     * As onPickFromGallery: with no crop tool, the picked image comes back as it is.
     */
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromGallery();
    }

    /** The gallery's answer: the picked image, copied to a file of the app's cache. */
    void onGalleryResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.takeCancel();
            return;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            listener.takeSuccess(new TResult(new TImage(uri.getPath(), uri.getPath())));
            return;
        }
        File file = new File(listener.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = listener.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            listener.takeFail(noImage(), "读取图片失败");
            return;
        }
        listener.takeSuccess(new TResult(new TImage(file.getPath(), file.getPath())));
    }

    /**
     * @throws TException always: there is no crop tool to start
     */
    public void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException {
        throw new TException("没有可用的裁剪工具，无法裁剪图片");
    }

    private static TResult noImage() {
        return new TResult(new TImage(null, null));
    }
}
