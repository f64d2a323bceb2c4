/*
 * Records an MP3 voice clip against a prompt text, lets the user play it back, then uploads it and
 * saves it as a dialogue entry. The prompt comes from getDialogue. The start button asks for
 * permission and starts Mp3Recorder, whose callbacks move the screen from the idle layout to the
 * recording layout and on to the review layout. They also start and stop a Timer, which feeds a
 * main-thread Handler that counts whole seconds in recLen. OK checks recLen and the file, uploads
 * it through batchUpload and saves each returned entry through commitAudio. Any close goes through
 * finish, which posts an EventBus event.
 */
package com.melvitra.www.ui.activity.record;

import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseActivity;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jaeger.library.StatusBarUtil;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.BatchUploadBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.evtarix.mp3recorder.Mp3Recorder;
import com.evtarix.mp3recorder.use.StatedMediaPlay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordAudioActivity extends CommonBaseActivity {

    /**
     * The three layouts are the idle, recording and review stages, swapped by the recorder
     * callbacks and the reset button; onDestroy reads layout 2's visibility to tell whether
     * recording is still running.
     */
    private LinearLayout llRecordLayout1;
    private LinearLayout llRecordLayout2;
    private LinearLayout llRecordLayout3;
    private TextView tvRecordDuration;
    private TextView tvContent;
    private Mp3Recorder mRecorder;
    private StatedMediaPlay player;
    private File mFile;
    /**
     * Whole seconds counted by the timer while recording; onStart and onReset set it back to 0, OK
     * needs at least 5, and the save request sends it as "seconds".
     */
    private int recLen = 0;
    /**
     * Flips on each listen-button tap, so it decides whether the next tap pauses or plays, and
     * whether onDestroy pauses the player.
     */
    private boolean isPlaying = false;
    private Timer timer;
    private ImageView ivListener;
    private ProgressDialog progressDialog;

    /**
     * Created on the main thread, so messages sent from the Timer's background thread update the
     * text view on the UI thread; after three ticks it shows "3s".
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            recLen++;
            tvRecordDuration.setText(recLen + "s");
        }
    };
    @Override
    protected int bindLayoutId() {

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        return R.layout.ac_record_audio;
    }

    @Override
    protected void onCreateThisActivity() {

        player = new StatedMediaPlay();

        initViews();

        setListener();

        initRecorder();

        // Built before any upload can start; batchUpload shows it only when non-null, and
        // onDestroy cancels it and sets it to null.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");

        getDialogue();
    }

    private void getDialogue() {
        // Errors are ignored, so on failure tvContent keeps its previous prompt; the switch button
        // calls this again for a new one.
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
     * Posts the file list, which holds only the recorded clip, then parses the response into
     * BatchUploadBean and saves each returned entry.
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

                // Each returned item gets its own save request with its md5 as audioUrl, the
                // counted seconds and the current user id, and whichever save succeeds first
                // finishes the activity.
                for (BatchUploadBean.DataBean.ListBean listBean : list) {

                    JSONObject object = new JSONObject();

                    try {
                        object.put("audioUrl", listBean.getMd5());
                        object.put("seconds", recLen+"");
                        object.put("clientUserId", ChuYuOlUserData.newInstance().getUserId()+"");
                        commitAudio(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * On success the activity closes through finish, which also posts the back event; on error it
     * shows the code and message and stays open, so OK can be tapped again.
     */
    private void commitAudio(JSONObject object){

        HttpPostUtils.Public.saveDialogue(activity, null, null, object, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (progressDialog!=null&&progressDialog.isShowing())progressDialog.dismiss();
                finish();
            }
            @Override
            public void onError(int code, String message) {
                ToastUtil.show("error:" + code + " - " + message);
                if (progressDialog!=null&&progressDialog.isShowing())progressDialog.dismiss();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and pending handler messages are removed, so no late tick reaches
        // the views after destroy.
        if (timer!=null)timer.cancel();
        handler.removeCallbacksAndMessages(null);
        // Layout 2 is visible only between onStart and onStop, so the recorder is stopped here
        // only while a recording is running.
        if (llRecordLayout2.getVisibility()==View.VISIBLE)mRecorder.stop(3);
        if (isPlaying)player.pause();
        if (ObjectUtils.isNotEmpty(progressDialog)){
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    private void setListener(){

        findViewById(R.id.iv_switch_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialogue();
            }
        });

        findViewById(R.id.iv_record_click_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recording starts only from onGranted, so the recorder callbacks, the layout
                // switch and the timer all depend on the permission being granted.
                PermissionUtils.requestRecorderPermission(new PermissionUtils.RequestStatusCallBack() {
                    @Override
                    public void onGranted() {

                        mRecorder.start();

                    }
                });

            }
        });

        findViewById(R.id.iv_record_click_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stopping leads to the onStop callback, which cancels the timer and shows the
                // review layout.
                mRecorder.stop(3);

            }
        });

        findViewById(R.id.iv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reset leads to onReset, which deletes the file and zeroes the counter; the
                // layouts are switched here because onReset does not touch them.
                mRecorder.reset();
                llRecordLayout3.setVisibility(View.GONE);
                llRecordLayout1.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.iv_listener).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPlaying){

                    player.pause();
                    ivListener.setImageResource(R.mipmap.ic_record_audio_play);

                }else{
                    ivListener.setImageResource(R.mipmap.ic_record_audio_pause);
                    // Playback uses mFile's path, the same file the recorder writes to.
                    player.play(mFile.getAbsolutePath());
                }
                isPlaying = !isPlaying;
            }
        });

        findViewById(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // recLen counts timer ticks, not exact time: stopping after 4.8 s leaves it at 4,
                // so the clip is rejected.
                if (recLen<5){
                    ToastUtil.show("录制时长小于5s，请重新录制");
                    return;
                }

                if (mFile==null||!mFile.exists()){
                    ToastUtil.show("文件异常，请重新录制");
                    return;
                }

                ArrayList<File> file = new ArrayList<>();
                file.add(mFile);
                batchUpload(file);
            }
        });

        findViewById(R.id.rl_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    private void initViews(){
        tvRecordDuration = (TextView) findViewById(R.id.tv_record_duration);
        llRecordLayout1 = (LinearLayout) findViewById(R.id.ll_record_layout1);
        llRecordLayout2 = (LinearLayout) findViewById(R.id.ll_record_layout2);
        llRecordLayout3 = (LinearLayout) findViewById(R.id.ll_record_layout3);

        tvContent = (TextView) findViewById(R.id.tv_content);

        ivListener = (ImageView) findViewById(R.id.iv_listener);

    }

    /**
     * The output path is built once, from the app's music folder and the current milliseconds, so
     * every take in this activity goes to the same file; mFile keeps it for playback, deletion on
     * reset and upload.
     */
    private void initRecorder(){
        mRecorder = new Mp3Recorder();
        String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp3";
        mFile = new File(path);
        mRecorder.setOutputFile(path)
                 .setMaxDuration(60)
                 .setCallback(new Mp3Recorder.Callback() {
                     @Override
                     public void onStart() {
                         recLen = 0;
                         llRecordLayout1.setVisibility(View.GONE);
                         llRecordLayout2.setVisibility(View.VISIBLE);
                         startTimer();
                     }

                     @Override
                     public void onPause() {

                     }

                     @Override
                     public void onResume() {

                     }

                     @Override
                     public void onStop(int duration) {

                         // The timer is assigned by startTimer in onStart, and cancelling it here
                         // freezes recLen at the recorded seconds.
                         timer.cancel();
                         llRecordLayout2.setVisibility(View.GONE);
                         llRecordLayout3.setVisibility(View.VISIBLE);
                     }

                     @Override
                     public void onRecording(double volume, double time) {

                     }

                     @Override
                     public void onMaxDurationReached() {

                     }

                     @Override
                     public void onReset() {
                         mFile.delete();
                         recLen = 0;
                         tvRecordDuration.setText("0s");
                     }
                 });
    }

    /**
     * The first tick comes after 1000 ms and then one every 1000 ms; each tick only posts an empty
     * message, and the handler does the counting on the main thread.
     */
    private void startTimer(){
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
    }

    @Override
    public void finish() {
        // Every close, whether from the back button or a successful save, posts the string event
        // "back_to_approve" before the activity finishes.
        EventBus.getDefault().post("back_to_approve");
        super.finish();
    }


    @Override
    protected SupportActivity getActivity() {
        return this;
    }
}
