/*
 * Bottom sheet that returns the path of one image, taken with the camera or picked from the
 * gallery and cropped to 1:1 when the "type" extra is "cropping". onViewClicked sets TakePhoto
 * compression and crop options and starts the pick. takeSuccess then either starts a crop for a
 * fresh capture or returns the path under RESULT_PHOTO_CODE. isCrop carries the
 * capture-versus-gallery choice from the click to the callback and is reset by each callback.
 */
package com.melvitra.www.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;

import java.io.File;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public class ChangePhotoActivity extends TakePhotoActivity {

    public static final int RESULT_PHOTO_CODE = 2;
    public static final String RESULT_PHOTO_PATH = "RESULT_PHOTO_PATH";
    /**
     * Only the exact string "cropping" enables cropping. A missing extra leaves this null, and no
     * crop happens.
     */
    private String type;

    @BindView(R.id.tv_shoot)
    TextView tvShoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_photo);
        initView();
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        // tvShoot is non-null only because ButterKnife.bind ran on the line before.
        tvShoot.setText(R.string.shoot_photo);
    }

    private void initView() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        //设置拍照参数
        TakePhotoOptions options = new TakePhotoOptions.Builder().setWithOwnGallery(false).create();
        getTakePhoto().setTakePhotoOptions(options);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        LogUtils.a("takeFail" + msg);
        // Unlike a success, a failure leaves the sheet open and shows TakePhoto's message in the
        // toast.
        ToastUtil.show("选择图片失败-" + msg);
        isCrop = false;
    }

    private CropOptions cropOptions;
    /**
     * Set only by the shoot button, so only camera captures reach the crop branch in takeSuccess.
     */
    private boolean isCrop = false;//当前是否是裁剪

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        final String path;
        // Prefer the compressed path. The original path is used only when the compressed one is empty.
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
            //有压缩，获取压缩后的图片
            path = result.getImage().getCompressPath();
        } else {
            //原始路径
            path = result.getImage().getOriginalPath();
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("选择图片链接为空");
            return;
        }
        // Gallery picks are cropped by onPickFromGalleryWithCrop before they arrive, so only a
        // capture with isCrop set is cropped here.
        if ("cropping".equals(type) && isCrop) {
            String dir = ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
            // The crop writes to a new file named after the current millisecond, e.g. <pictures
            // dir>/<millis>.jpg, leaving the captured source untouched.
            String path1 = dir + System.currentTimeMillis() + ".jpg";
            Uri uri = Uri.fromFile(new File(path1));
            //创建裁剪参数
            cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
            //启动裁剪
            try {
                getTakePhoto().onCrop(Uri.fromFile(new File(path)), uri, cropOptions);
            } catch (TException e) {
                e.printStackTrace();
            }
        } else {
            // Callers receive code 2 (RESULT_PHOTO_CODE), not RESULT_OK, with the path under
            // RESULT_PHOTO_PATH.
            setResult(RESULT_PHOTO_CODE, new Intent().putExtra(RESULT_PHOTO_PATH, path));
            ActivityUtils.finishActivity(this);
        }
        // Reset even after a crop starts, so the cropped image arriving in takeSuccess takes the
        // return branch instead of cropping again.
        isCrop = false;//结束裁剪
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
        isCrop = false;
    }

    /**
     * 是否显示压缩的对话框
     */
    private static final boolean showCompressDialog = false;

    @OnClick({R.id.tv_shoot, R.id.tv_select, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Each click makes a new timestamped file path. It is the capture destination for the
        // shoot button and the crop output for the gallery-with-crop branch.
        String dir = ChuYuOlApplication.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
        String path = dir + System.currentTimeMillis() + ".jpg";
        Uri uri = Uri.fromFile(new File(path));

        // Compression is on for every pick, with quality compression off, a max size of 5 * 1024 =
        // 5120 and a max pixel of 800. That is why takeSuccess looks at the compress path first.
        CompressConfig config = new CompressConfig.Builder().enableQualityCompress(false).setMaxSize(5 * 1024).setMaxPixel(800).create();
        //开启压缩
        getTakePhoto().onEnableCompress(config, showCompressDialog);
        //创建裁剪参数
        if ("cropping".equals(type)) {
            // Only "cropping" callers get crop options, which the gallery branch passes straight
            // to TakePhoto.
            cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        }
        switch (view.getId()) {
            case R.id.tv_shoot:
                isCrop = true;
                //拍照，获取图片
                getTakePhoto().onPickFromCapture(uri);
                break;
            case R.id.tv_select:
                isCrop = false;
                //选择图片库
                if ("cropping".equals(type)) {
                    getTakePhoto().onPickFromGalleryWithCrop(uri, cropOptions);
                } else
                    getTakePhoto().onPickFromGallery();
                break;
            case R.id.tv_cancel:
                // Finishes without a result, so the caller sees RESULT_CANCELED.
                finish();
                break;
        }
    }



}
