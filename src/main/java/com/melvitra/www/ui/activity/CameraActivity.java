/*
 * Shows a camera view for taking a photo or recording a video, hands the outcome back through the
 * static mCallBack, then closes. Each exit path calls the callback at most once and then finishes:
 * capture, recording, camera error, audio error, the left button and back. The callback must be
 * assigned before this activity starts. onDestroy clears it, so each launch needs it set again.
 * The view's own onResume and onPause follow the activity's.
 */
package com.melvitra.www.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalverix.common.app.CommonBaseActivity;
import com.melvitra.www.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.JCameraView;
import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 拍摄页：拍照或录像，结果经由mCallBack交回调用页面（AccessVideoActivity），然后关闭。
 */
public class CameraActivity extends CommonBaseActivity {

    /**
     * onError code for a shot the user left without a result; the caller closes silently on it.
     */
    private static final int CODE_CANCEL = 9999;
    /**
     * Codes passed to onError when the camera fails or recording permission is missing. They let
     * the caller tell these cases apart from CODE_CANCEL.
     */
    private static final int CODE_CAMERA_ERROR = 1;
    private static final int CODE_AUDIO_PERMISSION = 2;

    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    //回调到调用页面
    public static IUIKitCallBack mCallBack;

    @Override
    protected SupportActivity getActivity() {
        return this;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    protected void onCreateThisActivity() {
        ButterKnife.bind(this);

        // 257：只能拍照，258：只能录像（默认两种都可以）
        int type = getIntent().getIntExtra("camera_type", 0);
        // A value of 0 keeps the view's default features. Any other value is passed to the view as
        // it is.
        if (type != 0) {
            jCameraView.setFeatures(type);
        }
        // Only the two single-mode values get a tip. Any other nonzero value keeps the view's own
        // tip.
        if (type == 257) {
            jCameraView.setTip(getString(R.string.click));
        } else if (type == 258) {
            jCameraView.setTip(getString(R.string.long_click));
        }

        // 设置视频质量
        jCameraView.setMediaQuality(1600000);

        initListener();
    }

    private void initListener() {
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                if (mCallBack != null) {
                    mCallBack.onError("CameraActivity", CODE_CAMERA_ERROR, getString(R.string.camera_error));
                }
                finish();
            }

            @Override
            public void AudioPermissionError() {
                if (mCallBack != null) {
                    mCallBack.onError("CameraActivity", CODE_AUDIO_PERMISSION, getString(R.string.no_recording_permission));
                }
                finish();
            }
        });

        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The bitmap is saved to a file first, so the caller gets a path rather than the
                // bitmap, with its size in the Intent extras.
                String imagePath = FileUtil.saveBitmap("JCamera", bitmap);

                Intent intent = new Intent();
                intent.putExtra("image_width", bitmap.getWidth());
                intent.putExtra("image_height", bitmap.getHeight());
                intent.putExtra("camera_image_path", imagePath);

                if (mCallBack != null) {
                    mCallBack.onSuccess(intent);
                }
                finish();
            }

            @Override
            public void recordSuccess(String videoPath, Bitmap firstFrame, long duration) {
                jCameraView.onPause();

                // The first frame becomes the video's preview image. Its size and path use the
                // same keys as a photo, while video_time and camera_video_path mark the result as
                // a recording.
                String imagePath = FileUtil.saveBitmap("JCamera", firstFrame);

                Intent intent = new Intent();
                intent.putExtra("image_width", firstFrame.getWidth());// 视频截图的长度
                intent.putExtra("image_height", firstFrame.getHeight());// 视频截图的高度
                intent.putExtra("video_time", duration);
                intent.putExtra("camera_image_path", imagePath);
                intent.putExtra("camera_video_path", videoPath);

                if (mCallBack != null) {
                    mCallBack.onSuccess(intent);
                }
                finish();
            }
        });

        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                cancelShoot();
            }
        });
    }

    /**
     * 未拍摄直接返回
     */
    private void cancelShoot() {
        // Cancelling reaches the caller as an error carrying CODE_CANCEL and a fixed message, not
        // as a success with empty data.
        if (mCallBack != null) {
            mCallBack.onError("CameraActivity", CODE_CANCEL, "取消拍摄");
        }
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // Back takes the same cancel path, so the caller is told rather than the screen simply
        // closing.
        cancelShoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference drops the caller's callback once this screen is gone, so
        // it is no longer held or called.
        mCallBack = null;
    }
}
