/*
 * Stand-in for org.devio.takephoto.app.TakePhotoActivity of the TakePhoto library, whose
 * capture, gallery and crop go through the camera and other apps. Taking photos is a device that
 * is not rebuilt here; a gallery pick is asked of the gallery app and its answer comes back here
 * (see TakePhoto), to takeSuccess / takeFail / takeCancel, which subclasses override as the
 * library intends.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.devio.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {

    private static final String TAG = "TakePhotoActivity";

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TakePhoto.PICK_FROM_GALLERY) {
            getTakePhoto().onGalleryResult(resultCode, data);
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    public void takeCancel() {
        Log.i(TAG, "操作被取消");
    }
}
