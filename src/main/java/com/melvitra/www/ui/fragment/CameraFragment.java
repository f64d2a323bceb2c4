/*
 * Full-screen camera for taking a photo or recording a video. It reports the result to whoever set
 * the static mCallBack. newInstance stores the capture mode in the arguments, and on creation that
 * mode is applied to JCameraView along with a matching tip, a media quality and the listeners. A
 * photo is saved and its path passed to the callback. A video has its first frame saved, then the
 * paths, frame size and duration go to the callback as an Intent and to the caller as a fragment
 * result. Errors, results and the left button each pop the fragment.
 */
package com.melvitra.www.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.melvitra.www.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.JCameraView;
import com.tencent.qcloud.tim.uikit.component.video.listener.ClickListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

public class CameraFragment extends CommonBaseFragment {


    @BindView(R.id.jcameraview)
    JCameraView jCameraView;
    Unbinder unbinder;

    //回调到调用页面
    public static IUIKitCallBack mCallBack;

    public static CameraFragment newInstance(int state) {
        Bundle args = new Bundle();
        args.putInt("camera_type", state);
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, this.viewInflater);

        // getInt returns 0 when the key is absent. Values other than 257 and 258 set no tip here.
        int type = getArguments().getInt("camera_type");
        // 设置只能录像或只能拍照或两种都可以（默认两种都可以）
        jCameraView.setFeatures(type);

        // 257：只能拍照，258：只能录像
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
        //错误监听，定义相关方法
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                ToastUtil.show(R.string.camera_error);
                // Errors close the camera without calling mCallBack.
                pop();
            }

            @Override
            public void AudioPermissionError() {
                ToastUtil.show(R.string.no_recording_permission);
                pop();
            }
        });

        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String imagePath = FileUtil.saveBitmap("JCamera", bitmap);

                // A photo result is the saved file's path as a String, while a video result is an
                // Intent.
                if (mCallBack != null) {
                    mCallBack.onSuccess(imagePath);
                }
                pop();
            }

            @Override
            public void recordSuccess(String videoPath, Bitmap firstFrame, long duration) {

                // Stops the camera before the frame is saved and the fragment is popped.
                jCameraView.onPause();

                String imagePath = FileUtil.saveBitmap("JCamera", firstFrame);

                // Built for the callback and includes video_time. The fragment-result bundle below
                // carries the same paths and sizes but not the duration.
                Intent intent = new Intent();

                intent.putExtra("image_width", firstFrame.getWidth());// 视频截图的长度
                intent.putExtra("image_height", firstFrame.getHeight());// 视频截图的高度
                intent.putExtra("video_time", duration);
                intent.putExtra("camera_image_path", imagePath);
                intent.putExtra("camera_video_path", videoPath);


                Bundle bundle = new Bundle();
                bundle.putString("camera_image_path", imagePath);
                bundle.putString("camera_video_path", videoPath);
                bundle.putInt("image_width", firstFrame.getWidth());// 视频截图的长度
                bundle.putInt("image_height", firstFrame.getHeight());// 视频截图的高度
                // Delivered with RESULT_OK to the fragment that started this one for a result.
                setFragmentResult(Activity.RESULT_OK, bundle);

                if (mCallBack != null) {
                    mCallBack.onSuccess(intent);
                }
                pop();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                pop();
            }
        });
    }

    @Override
    public Activity getThisActivity() {
        return this._mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle so the camera runs only while the fragment is resumed.
        jCameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static field here stops it from holding the caller's callback after this
        // screen is gone.
        mCallBack = null;
        unbinder.unbind();
    }
}
