/*
 * Records a video through JCameraLayoutView and uploads it as a certification video. The camera
 * view reports start, reset, stop and pick events over EventBus, and eventBus reacts to each tag.
 * A 150 ms Timer drives a main-thread Handler that adds milliseconds to recLen, shows them, and
 * stops recording at 15 s. A picked file of at least 5 whole seconds is uploaded through
 * batchUpload, and commitVideo then saves it, sets RESULT_OK and finishes. The subscription is
 * registered in onCreateThisActivity and removed in onDestroy, and the camera view gets the resume
 * and pause lifecycle calls.
 */
package com.melvitra.www.ui.activity.record;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseActivity;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.jaeger.library.StatusBarUtil;
import com.melvitra.www.R;
import com.melvitra.www.entity.EventBusBean;
import com.melvitra.www.entity.response.BatchUploadBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.record.view.JCameraLayoutView;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.tencent.qcloud.tim.uikit.component.video.listener.ErrorListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordVideoActivity extends CommonBaseActivity {

    private JCameraLayoutView jcameraLayout;

    private static final String TAG = RecordVideoActivity.class.getSimpleName();

    private Timer timer;
    private ProgressDialog progressDialog;

    /**
     * Milliseconds here, raised by 150 on each timer tick.
     */
    private int recLen = 0;

    private TextView tvContent;
    /**
     * Each tick adds 150 ms and shows it; after 100 ticks recLen reaches 15000, so the camera is
     * stopped and the timer cancelled, which caps a clip at 15 s.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            recLen += 150;
            jcameraLayout.setDurationText(recLen);
            if (recLen >= 15000) {
                jcameraLayout.stop();
                timer.cancel();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int bindLayoutId() {

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        return R.layout.ac_record_video;
    }

    @Override
    protected void onCreateThisActivity() {

        // Registered before the camera view is found, so its events reach eventBus; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);

        tvContent = (TextView) findViewById(R.id.tv_content);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");

        jcameraLayout = (JCameraLayoutView) findViewById(R.id.jcamera_layout);

        jcameraLayout.setMediaQuality(1600*1000);
        jcameraLayout.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {    }

            @Override
            public void AudioPermissionError() {

            }
        });

        setListener();

    }

    private void setListener(){

        findViewById(R.id.rl_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.iv_switch_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialogue();
            }
        });
    }

    /**
     * Runs on the main thread; start begins ticking, reset zeroes the counter and the display,
     * stop cancels the timer, and pick_video checks the file whose path is in getT and uploads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean<String> evenBusBean){

        if (evenBusBean==null)return;

        String tag = evenBusBean.getTag();

        switch (tag){
            case "start_record_video":
                startTimer();
                break;
            case "reset_record_video":
                recLen=0;
                jcameraLayout.setDurationText(recLen);
                break;

            case "stop_record_video":
                timer.cancel();
                break;

            case "pick_video":

                // Integer division: 4950 ms gives 4 and is rejected, while 5100 ms gives 5 and
                // passes.
                if (recLen/1000<5){
                    ToastUtil.show("录制时长小于5s，请重新录制");
                    return;
                }

                File file = new File(evenBusBean.getT());
                if (!file.exists()){
                    ToastUtil.show("文件异常，请重新录制");
                    return;
                }

                ArrayList<File> files = new ArrayList<>();
                files.add(file);

                batchUpload(files);

                break;
        }
    }

    private void getDialogue() {
        HttpPostUtils.Public.getDialogue(activity, null, null, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                tvContent.setText(data);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * The response is parsed as in the audio screen, but the save request for each returned item
     * carries only its md5 as videoUrl.
     */
    private void batchUpload(ArrayList<File> file){
        if (progressDialog!=null)progressDialog.show();

        HttpPost.postFileList(this, ConstantUtils.Url.BATCH_UPLOAD, file, new HttpPost.JsonCallBack() {
            @Override
            public void onError(int err, String e) {
                ToastUtil.show(e);
                if (progressDialog!=null&&progressDialog.isShowing())progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                if (progressDialog!=null&&progressDialog.isShowing())progressDialog.dismiss();

                BatchUploadBean batchUploadBean = GsonUtils.fromJson(s, BatchUploadBean.class);
                List<BatchUploadBean.DataBean.ListBean> list = batchUploadBean.getData().getList();

                for (BatchUploadBean.DataBean.ListBean listBean : list) {
                    JSONObject object = new JSONObject();

                    try {
                        object.put("videoUrl", listBean.getMd5());
                        commitVideo(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void commitVideo(JSONObject object){

        // Success sets RESULT_OK so a caller that started this screen for a result sees the video
        // was saved, then closes; an error only shows a message and keeps the screen open.
        HttpPostUtils.Public.saveGoddessCertVideo(activity, null, null, object, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (progressDialog.isShowing())progressDialog.dismiss();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show("error:" + code + " - " + message);
                if (progressDialog.isShowing())progressDialog.dismiss();
            }
        });
    }

    /**
     * Ticks every 150 ms after a 150 ms delay; each start_record_video event creates a new Timer.
     */
    private void startTimer() {

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 150, 150);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The camera view follows the activity lifecycle; its onPause is called from both onPause and
     * onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        jcameraLayout.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        jcameraLayout.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        jcameraLayout.onPause();
    }

    @Override
    protected SupportActivity getActivity() {
        return this;
    }
}
