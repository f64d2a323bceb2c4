/*
 * Shows a bottom sheet where the user can record a video, pick a local one, or cancel, and hands
 * the chosen video back to the caller as an OK result. Recording goes through CameraActivity. Its
 * static mCallBack is set here before launch and reports the outcome directly. Picking goes
 * through LocalVideoActivity and comes back through onActivityResult.
 */
package com.melvitra.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TakePhotoOptions;

public class AccessVideoActivity extends TakePhotoActivity {

    public static final String RESULT_PHOTO_PATH = "RESULT_VIDEO_DATA";

    /** 拍摄视频请求码 **/
    public static final int RESULT_SHOOT_VIDEO = 10;
    /** 选择视频请求码 **/
    public static final int RESULT_SELECT_VIDEO = 11;

    @BindView(R.id.tv_shoot)
    TextView tvShoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_photo);
        initView();
        // Binding has to follow setContentView so the views exist. tvShoot stays null until this
        // returns.
        ButterKnife.bind(this);
        // activity_change_photo is also the layout ChangePhotoActivity uses for photos, so the
        // shoot label is switched to the video wording here.
        tvShoot.setText(R.string.shoot_video);
    }

    private void initView() {
        // Full width, wrapped height and bottom gravity together make the window sit as a sheet at
        // the screen bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        //设置拍照参数
        TakePhotoOptions options = new TakePhotoOptions.Builder().setWithOwnGallery(false).create();
        getTakePhoto().setTakePhotoOptions(options);
    }

    @OnClick({R.id.tv_shoot, R.id.tv_select, R.id.tv_cancel})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_shoot:
                intent = new Intent(this, CameraActivity.class);
                // 258：仅录像模式
                intent.putExtra("camera_type", 258);
                // The callback lives in a static field of CameraActivity rather than in the
                // intent, so it must be assigned before startActivityForResult. It keeps a
                // reference to this activity until it is replaced.
                CameraActivity.mCallBack = new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        //返回上一个页面
                        setResult(RESULT_OK, (Intent) data);
                        ActivityUtils.finishActivity(AccessVideoActivity.this);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Error code 9999 closes the sheet silently, and every other code shows a
                        // toast first. Neither path sets a result, so the caller gets
                        // RESULT_CANCELED.
                        if (errCode != 9999) {
                            ToastUtil.show(R.string.shooting_video_error);
                        }
                        ActivityUtils.finishActivity(AccessVideoActivity.this);
                    }
                };
                // onActivityResult does not handle the shoot request code. The callback above is
                // what finishes this activity.
                this.startActivityForResult(intent, RESULT_SHOOT_VIDEO);
                break;
            case R.id.tv_select:
                intent.setClass(this, LocalVideoActivity.class);
                this.startActivityForResult(intent, RESULT_SELECT_VIDEO);
                break;
            case R.id.tv_cancel:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_SELECT_VIDEO is handled. Results for other codes, RESULT_SHOOT_VIDEO
        // included, fall to default and are ignored.
        switch (requestCode) {
            case RESULT_SELECT_VIDEO:
                // The result is forwarded only when the intent is non-empty and the code is
                // RESULT_OK. Otherwise the sheet stays open so the user can choose again.
                if (ObjectUtils.isNotEmpty(data)) {
                    if (resultCode == RESULT_OK) {
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
