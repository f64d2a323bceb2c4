/*
 * A video-recording screen that drives a camera state machine and the shared CameraInterface,
 * plays the finished clip back on the same surface, and reports each step over EventBus. The host
 * must call onResume and onPause. Creating the surface opens the camera on a worker thread, and
 * cameraHasOpened then starts the preview with the height-to-width ratio that onMeasure computes
 * once. Three control groups take turns: idle, recording and review. The field time carries the
 * start timestamp into the stop handlers, and recordResult supplies the url and first frame that
 * playback, reset and confirm read later.
 */
package com.melvitra.www.ui.activity.record.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalverix.common.tools.ToastUtil;
import com.melvitra.www.R;
import com.melvitra.www.entity.EventBusBean;
import com.melvitra.www.ui.view.CircularProgressView;
import com.melvitra.www.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.video.CameraInterface;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;
import com.tencent.qcloud.tim.uikit.component.video.listener.JCameraListener;
import com.tencent.qcloud.tim.uikit.component.video.state.CameraMachine;
import com.tencent.qcloud.tim.uikit.component.video.view.CameraView;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class JCameraLayoutView extends FrameLayout implements CameraInterface.CameraOpenOverCallback, SurfaceHolder.Callback, CameraView, CameraInterface.StopRecordCallback {
    private static final String TAG = JCameraLayoutView.class.getSimpleName();
    //缩放梯度
    private int zoomGradient = 0;
    /**
     * Built in initData with this view passed as its callbacks; record, stop, play and confirm
     * requests all go through it.
     */
    private CameraMachine machine;
    private int layout_width;
    /**
     * Type codes for resetState and confirmState: TYPE_VIDEO deletes the recording and restarts
     * the preview, while TYPE_DEFAULT only restores the full-size layout.
     */
    public final static int TYPE_SHORT = 3;
    public final static int TYPE_VIDEO = 2;
    public final static int TYPE_DEFAULT = 4;

    /**
     * Values for setMediaQuality, falling from 2,000,000 here to 80,000 for MEDIA_QUALITY_SORRY.
     */
    public final static int MEDIA_QUALITY_HIGH = 2000 * 1000;
    public final static int MEDIA_QUALITY_MIDDLE = 1600 * 1000;
    public final static int MEDIA_QUALITY_LOW = 1200 * 1000;
    public final static int MEDIA_QUALITY_POOR = 800 * 1000;
    public final static int MEDIA_QUALITY_FUNNY = 400 * 1000;
    public final static int MEDIA_QUALITY_DESPAIR = 200 * 1000;
    public final static int MEDIA_QUALITY_SORRY = 80 * 1000;
    //Flash取值
    private static final int TYPE_FLASH_AUTO = 0X021;
    private static final int TYPE_FLASH_ON = 0X022;
    private static final int TYPE_FLASH_OFF = 0X023;

    /**
     * Starts equal to TYPE_FLASH_OFF, so setFlashRes in initView sends "off" to the machine.
     */
    private int type_flash = 0x023;

    private Context mContext;
    private VideoView mVideoView;
    private ImageView ivStartRecord;//开始录制
    private ImageView ivStopRecord;//结束录制
    private ImageView ivPlay;//播放录制好的视频
    private String videoUrl;
    private Bitmap firstFrame;
    private CircularProgressView progressView;
    private TextView tvDuration;
    /**
     * Group 1 holds the idle controls restored by resetState, group 2 is shown while recording,
     * and group 3 is shown once recording stops.
     */
    private LinearLayout llRecordState1, llRecordState2, llRecordState3;
    /**
     * Null until the first playVideo; stopVideo releases it and sets it back to null.
     */
    private MediaPlayer mMediaPlayer;
    private JCameraListener jCameraLisenter;

    /**
     * Preview height divided by width. It stays 0 until the first onMeasure, which computes it
     * once.
     */
    private float screenProp = 0f;//the proportion of SurfaceView
    /**
     * Configured maximum record time in milliseconds; for example, a 15 second setting gives
     * 15000.
     */
    private int duration = 0;

    /**
     * Holds the start timestamp while recording, then is overwritten with the elapsed milliseconds
     * when recording stops.
     */
    private long time = 0;
    /**
     * Elapsed time of the last recording, handed to the listener by confirmState.
     */
    private long recordTime;

    public JCameraLayoutView(Context context) {
        this(context, null);

    }

    public JCameraLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * initData must run before initView, because setFlashRes in initView calls the machine that
     * initData creates.
     */
    public JCameraLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        duration = TUIKit.getConfigs().getGeneralConfig().getVideoRecordMaxTime() * 1000;
        initData();
        initView();
    }

    private void initData() {
        layout_width = ScreenUtil.getScreenWidth(mContext);
        // One sixteenth of the screen width, truncated; for example, 1080 gives 67.
        zoomGradient = (int) (layout_width / 16f);
        machine = new CameraMachine(getContext(), this, this, this, false);
    }

    private void initView() {
        // ViewGroups skip onDraw by default, and this turns drawing back on.
        setWillNotDraw(false);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_record_video_camera, this);
        mVideoView = view.findViewById(R.id.video_preview);
        progressView = view.findViewById(R.id.progress_view);
        ivStartRecord = view.findViewById(R.id.iv_record_click_start);
        ivStopRecord = view.findViewById(R.id.iv_record_click_finish);
        ivPlay = view.findViewById(R.id.iv_play);
        tvDuration = view.findViewById(R.id.tv_record_duration);
        llRecordState1 = view.findViewById(R.id.ll_record_layout1);
        llRecordState2 = view.findViewById(R.id.ll_record_layout2);
        llRecordState3 = view.findViewById(R.id.ll_record_layout3);

        setFlashRes();
        // Registers the surface callbacks that open the camera in surfaceCreated.
        mVideoView.getHolder().addCallback(this);

        // The recording steps run only inside onGranted, after the recorder permission is granted.
        ivStartRecord.setOnClickListener(v -> PermissionUtils.requestRecorderPermission(new PermissionUtils.RequestStatusCallBack() {
            @Override
            public void onGranted() {
                progressView.setProgress(0);
                llRecordState1.setVisibility(GONE);
                llRecordState2.setVisibility(VISIBLE);
                // Start timestamp, which a stop handler later turns into a duration.
                time = System.currentTimeMillis();
                machine.record(mVideoView.getHolder().getSurface(), screenProp);
                //EventBus发射事件
                EventBus.getDefault().post(new EventBusBean<>("start_record_video", videoUrl));
            }
        }));

        // Elapsed time example: a start at 1,000,000 ms and a stop at 1,012,500 ms give 12,500,
        // which is passed to stopRecord and kept as recordTime.
        ivStopRecord.setOnClickListener(view1 -> {
            llRecordState2.setVisibility(GONE);
            llRecordState3.setVisibility(VISIBLE);
            time = System.currentTimeMillis() - time;
            machine.stopRecord(false, time);
            recordTime = time;
            EventBus.getDefault().post(new EventBusBean<>("stop_record_video", videoUrl));
        });
        ivPlay.setOnClickListener(v -> {
            machine.getView().playVideo(firstFrame, videoUrl);
            // After playback is requested, the machine moves into its borrow-video state.
            machine.setState(machine.getBorrowVideoState());
        });
        findViewById(R.id.iv_ok).setOnClickListener(v -> {
            machine.confirm();
            EventBus.getDefault().post(new EventBusBean<>("pick_video", videoUrl));
        });
        // Resetting deletes the recorded file and restarts the preview before the event is posted.
        findViewById(R.id.iv_reset).setOnClickListener(v -> {
            resetState(TYPE_VIDEO);
            EventBus.getDefault().post(new EventBusBean<>("reset_record_video", videoUrl));
        });

    }

    /**
     * 录制结束
     */
    public void stop() {
        // Same steps as the stop button, but with no EventBus event. It must follow a start,
        // because time has to hold the start timestamp.
        llRecordState2.setVisibility(GONE);
        llRecordState3.setVisibility(VISIBLE);
        time = System.currentTimeMillis() - time;
        machine.stopRecord(false, time);
        recordTime = time;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the child VideoView has measured sizes to read. A 1080×1920 preview
        // gives a ratio of about 1.78, and the machine's swtich call receives it only on the first
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float widthSize = mVideoView.getMeasuredWidth();
        float heightSize = mVideoView.getMeasuredHeight();
        if (screenProp == 0) {
            screenProp = heightSize / widthSize;
            machine.swtich(mVideoView.getHolder(), screenProp);
        }
    }

    /**
     * 开启相机预览回调
     */
    @Override
    public void cameraHasOpened() {
        // Runs once doOpenCamera, started in surfaceCreated, reports that the camera is open; it
        // begins the preview using the measured ratio.
        CameraInterface.getInstance().doStartPreview(mVideoView.getHolder(), screenProp);
    }

    /**
     * 生命周期onResume
     */
    public void onResume() {
        TUIKitLog.i(TAG, "JCameraLayoutView onResume");
        // Restores the full-size preview layout before the machine restarts.
        resetState(TYPE_DEFAULT);
        CameraInterface.getInstance().registerSensorManager(mContext);
        machine.start(mVideoView.getHolder(), screenProp);
    }

    /**
     * 生命周期onPause
     */
    public void onPause() {
        TUIKitLog.i(TAG, "JCameraLayoutView onPause");
        // Stops playback first, then resetState(TYPE_VIDEO) deletes any recorded file and returns
        // to the idle controls before sensors are unregistered and the singleton is destroyed.
        stopVideo();
        resetState(TYPE_VIDEO);
        CameraInterface.getInstance().isPreview(false);
        CameraInterface.getInstance().unregisterSensorManager(mContext);
        CameraInterface.destroyCameraInterface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        TUIKitLog.i(TAG, "JCameraLayoutView SurfaceCreated");
        // Opens the camera off the UI thread; the result returns through cameraHasOpened.
        new Thread() {
            @Override
            public void run() {
                CameraInterface.getInstance().doOpenCamera(JCameraLayoutView.this);
            }
        }.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        TUIKitLog.i(TAG, "JCameraLayoutView SurfaceDestroyed");
        CameraInterface.getInstance().doDestroyCamera();
    }


    /**
     * Only landscape videos are resized: height = videoHeight / videoWidth × view width. For
     * example, a 1280×720 clip in a 1080-wide view gives 0.5625 × 1080 = 607.5, truncated to 607.
     * Portrait and square clips leave the layout unchanged.
     */
    private void updateVideoViewSize(float videoWidth, float videoHeight) {
        if (videoWidth > videoHeight) {
            int height = (int) ((videoHeight / videoWidth) * getWidth());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(params);
        }
    }

    /**
     * Read only by confirmState, which skips the callback when this is null.
     */
    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        this.jCameraLisenter = jCameraLisenter;
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        CameraInterface.getInstance().setErrorLinsenter(errorLisenter);
    }

    /**
     * Real result of JCameraLayoutView result = {@link JCameraListener}
     */
    @Override
    public void recordResult(String url, Bitmap firstFrame) {
        // The url and frame stored here are what playVideo, resetState and confirmState use later.
        this.videoUrl = url;
        this.firstFrame = firstFrame;
    }

    /**
     * set media quality
     *
     * @param quality MEDIA_QUALITY_HIGH  MEDIA_QUALITY_HIGH  MEDIA_QUALITY_LOW  MEDIA_QUALITY_POOR
     *                MEDIA_QUALITY_FUNNY MEDIA_QUALITY_DESPAIR MEDIA_QUALITY_SORRY
     */
    public void setMediaQuality(int quality) {
        // Passed straight to the CameraInterface singleton.
        CameraInterface.getInstance().setMediaQuality(quality);
    }

    /**
     * reset capture
     */
    @Override
    public void resetState(int type) {
        // Any type other than TYPE_VIDEO and TYPE_DEFAULT changes no layout, but it still falls
        // through to the control reset below.
        switch (type) {
            case TYPE_VIDEO:
                stopVideo();
                if (!TextUtils.isEmpty(videoUrl)) {
                    FileUtil.deleteFile(videoUrl);
                }
                // Undoes any resize from updateVideoViewSize before the preview restarts.
                mVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                machine.start(mVideoView.getHolder(), screenProp);
                break;
            case TYPE_DEFAULT:
                mVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
        }
        // Every reset type ends on the idle controls with the recording and review controls hidden.
        llRecordState1.setVisibility(VISIBLE);
        llRecordState2.setVisibility(GONE);
        llRecordState3.setVisibility(GONE);
    }

    /**
     * confirm result
     */
    @Override
    public void confirmState(int type) {
        // Only TYPE_VIDEO does anything: it stops playback, restores the layout, restarts the
        // preview, then reports url, frame and recordTime.
        switch (type) {
            case TYPE_VIDEO:
                stopVideo();
                mVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                machine.start(mVideoView.getHolder(), screenProp);
                if (jCameraLisenter != null) {
                    jCameraLisenter.recordSuccess(videoUrl, firstFrame, recordTime);
                }
                break;
        }
    }

    /**
     * play capture result
     */
    @Override
    public void playVideo(Bitmap firstFrame, String url) {
        // An empty or null url only shows a toast; no player is created.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("播放链接空");
            return;
        }
        this.firstFrame = firstFrame;
        try {
            // A player kept from an earlier call is reset and reused rather than replaced.
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                mMediaPlayer.reset();
            }
            mMediaPlayer.setDataSource(url);
            // Draws onto the preview surface the camera used.
            mMediaPlayer.setSurface(mVideoView.getHolder().getSurface());
            mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // Reads the player's own dimensions to fit the view to the clip.
                    updateVideoViewSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setLooping(true);
            // Returns at once; playback begins in onPrepared and loops.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * stop video replay
     */
    @Override
    public void stopVideo() {
        // The player is stopped if it is playing and always released. The next playVideo creates
        // a new one.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Required by CameraView; nothing happens when the preview starts.
     */
    @Override
    public void startPreviewCallback() {

    }

    /**
     * focus
     */
    @Override
    public boolean handlerFoucs(float x, float y) {

        // Focus requests are not handled; this always returns false.
        return false;
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {

    }

    @Override
    public void setTip(String tip) {
    }

    /**
     * Maps the flash code to the string the machine takes; codes outside the three cases send
     * nothing.
     */
    private void setFlashRes() {
        switch (type_flash) {
            case TYPE_FLASH_AUTO:
                machine.flash("auto");
                break;
            case TYPE_FLASH_ON:
                machine.flash("on");
                break;
            case TYPE_FLASH_OFF:
                machine.flash("off");
                break;
        }
    }

    /**
     * Progress = ms × 6.67 / 1000, truncated; for example, 15000 gives 100.05, shown as 100. The
     * label uses whole seconds, so 15,999 ms reads as 15s.
     */
    public void setDurationText(int durationMillis) {
        if (progressView != null) {
            progressView.setProgress((int) (durationMillis * 6.67 / 1000.0));
        }
        if (tvDuration != null) {
            tvDuration.setText("点击完成(" + durationMillis / 1000 + "s)");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases nothing itself; the player and camera are released through onPause and
        // surfaceDestroyed.
        super.onDetachedFromWindow();
    }
}
