/*
 * Stand-in for org.devio.takephoto.app.TakePhoto of the TakePhoto library (see
 * TakePhotoActivity). The camera is a device that is not rebuilt: a capture writes a plain
 * placeholder picture to the file it is given and hands it to takeSuccess. The gallery is another
 * app: a pick asks it with ACTION_PICK, and the image it hands back comes to the activity's
 * takeSuccess as a file (TakePhotoActivity.onActivityResult). There is no crop tool: a pick with
 * crop hands back the picked image as it is, and onCrop hands the image back as it is, once the
 * caller has returned, as the crop screen would answer later. The options it is given are kept.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.component.video.CameraInterface;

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
     * Takes a photo: the placeholder picture, written to outPutUri (a file); takeFail when it
     * can't be written.
     */
    public void onPickFromCapture(Uri outPutUri) {
        // the phone's camera, as TUIKit's camera stand-in takes it
        Bitmap picture = CameraInterface.takePicture();
        File file = new File(outPutUri.getPath());
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            listener.takeFail(noImage(), "拍照失败");
            return;
        }
        listener.takeSuccess(new TResult(new TImage(file.getPath(), file.getPath())));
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
     * With no crop tool, hands imageUri (a file) back as it is, after the caller returns.
     */
    public void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.takeSuccess(new TResult(new TImage(imageUri.getPath(), imageUri.getPath()))));
    }

    private static TResult noImage() {
        return new TResult(new TImage(null, null));
    }
}
