/*
 * Bottom sheet offering three choices: take a photo, pick from the gallery, or cancel. Each photo
 * choice calls an optional callback set through openCameraClick or openGalleryClick. ButterKnife
 * wires the view and the click handler in createThisDialog, so tvShoot is null until that runs.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class ChangePhotoDialog extends CommonBaseDialog2 {
    private CameraClickEvent cameraClickEvent;
    private GalleryClickEvent galleryClickEvent;

    public ChangePhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_change_photo;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The binding fills this field during ButterKnife.bind in createThisDialog.
     */
    @BindView(R.id.tv_shoot)
    TextView tvShoot;

    @Override
    protected void createThisDialog() {
        ButterKnife.bind(this);
        // The shoot label is set in code after binding, so it replaces any text the layout
        // provides.
        tvShoot.setText(R.string.shoot_photo);
    }

    public interface GalleryClickEvent {
        void galleryClickEvent();
    }


    public void openGalleryClick(GalleryClickEvent galleryClickEvent) {
        this.galleryClickEvent = galleryClickEvent;
    }

    /**
     * Shoot and select call their callback only when one is set, and neither one dismisses.
     * Closing the sheet after a choice is left to the callback; only cancel calls dismiss here.
     */
    @OnClick({R.id.tv_shoot, R.id.tv_select, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shoot:
                if (ObjectUtils.isNotEmpty(cameraClickEvent)) {
                    cameraClickEvent.cameraClickEvent();
                }
                break;
            case R.id.tv_select:
                if (ObjectUtils.isNotEmpty(galleryClickEvent)) {
                    galleryClickEvent.galleryClickEvent();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void openCameraClick(CameraClickEvent cameraClickEvent) {
        this.cameraClickEvent = cameraClickEvent;
    }

    public interface CameraClickEvent {
        void cameraClickEvent();
    }
}
