/*
 * Plain stand-in for org.devio.takephoto.app.TakePhoto of the TakePhoto library (see
 * TakePhotoActivity). No camera, gallery or crop is available here, so every request takes no
 * photo: capture and gallery report takeFail with the reason to the activity; onCrop cannot start
 * and throws TException. The options it is given are kept.
 */
package org.devio.takephoto.app;

import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public class TakePhoto {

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
     * Reports takeFail: there is no gallery to pick from.
     */
    public void onPickFromGallery() {
        listener.takeFail(noImage(), "没有可用的相册，无法选择图片");
    }

    /**
     * Reports takeFail: there is no gallery to pick from.
     */
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        listener.takeFail(noImage(), "没有可用的相册，无法选择图片");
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
