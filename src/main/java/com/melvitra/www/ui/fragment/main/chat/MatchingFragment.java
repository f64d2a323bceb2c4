/*
 * Runs a matching screen that counts down 60 seconds while it keeps posting a match request for
 * the type passed to newInstance. Once a peer is matched, it places a call and replaces itself
 * with the call sender screen. Each countdown tick updates the seconds label and adds a heart
 * animation, and on even seconds it resends the match request. A matching success or failure
 * cancels the timer, so no more retries are sent. Errors go to errorCode, which either shows a
 * dialog whose dismissal pops this fragment or pops it directly. onDestroyView stops the timer,
 * cancels any dialogs still held and unbinds the views.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.response.MatchingBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.NoticeDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.my.WebConsumerFragment;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.ui.view.FlowLikeView;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchingFragment extends CommonBaseFragment implements DialogInterface.OnDismissListener {
    private MainFragment mainFragment;

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    Unbinder unbinder;
    @BindView(R.id.flv_heart)
    FlowLikeView flvHeart;

    /**
     * Total length of the matching window in milliseconds, with one tick per 1000 ms in
     * startDownTimer.
     */
    private int DOWN_TIME = 60 * 1000;

    private String type;
    private ToolsDownTimer downTimer;

    private HintDialog hintDialog;
    private LoadingDialog loadingDialog;
    private OperationHintDialog operationHintDialog;
    private NoticeDialog noticeDialog;


    /**
     * The type is kept in the arguments so it can be restored with the fragment; it becomes the
     * "type" field of both the match request and the call request.
     */
    public static MatchingFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);

        MatchingFragment fragment = new MatchingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_matching;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        // The parent must be a MainFragment or this cast throws ClassCastException; it is kept for
        // the UpgradeDialog shown on code 29101.
        mainFragment = (MainFragment) getParentFragment();
        type = getArguments().getString("type");
        // The timer starts right away, so the first match request goes out on the first
        // even-second tick with no extra call.
        startDownTimer();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AppEventUtils.bindEventObject("app_schat");
    }

    /**
     * Close leaves the screen, while the heart only adds one more animation on top of the ones
     * each tick adds.
     */
    @OnClick({R.id.giv_heart, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                pop();
                break;

            case R.id.giv_heart:
                flvHeart.addLikeView();
                break;

        }
    }

    private void startDownTimer() {
        downTimer = new ToolsDownTimer(DOWN_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 58,400 ms left shows "58S" and, being even,
                // triggers a resend, while 57,400 ms gives 57 and only animates.
                long l = millisUntilFinished / 1000;
                tvCountDown.setText(l + "S");

                flvHeart.addLikeView();

                // Retry the match request every two seconds
                if (l % 2 == 0) {
                    // Dropping requests tagged with this fragment before posting keeps an earlier
                    // match request from answering after a newer one.
                    HttpPost.cancelTag(MatchingFragment.this);
                    Matching();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void Matching() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);

            HttpPostUtils.flashChat.postMatching(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<MatchingBean.DataBean>() {
                @Override
                public void onError(int code, String msg) {
                    errorCode(code, msg, type);
                    // Stopping the timer ends the retry loop, so an error is reported once rather
                    // than on every later even second.
                    downTimer.cancel();
                }

                @Override
                public void onSuccess(MatchingBean.DataBean dataBean) {
                    ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
                    argumentRtcLaunch.setPeerUserId(dataBean.getReceive_id());
                    argumentRtcLaunch.setSelectRtcType(type);

                    postVideoCall(argumentRtcLaunch);
                    // The timer stops as soon as a peer is found, so no second match can start a
                    // second call.
                    downTimer.cancel();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {
        // The loading dialog is created once and reused, and onDestroyView nulls it so a later
        // view builds a new one.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        // The user cannot dismiss the loading dialog while the call request runs; only onSuccess
        // or onError closes it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", argumentRtcLaunch.getSelectRtcType());
            jsonObject.put("id", argumentRtcLaunch.getPeerUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postVideoCall(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean dataBean) {
                RtcFragmentSender rtcFragmentSender = RtcFragmentSender.newInstance();
                rtcFragmentSender.bindChatVideoCallBean(dataBean);
                // startWithPop replaces this fragment with the call screen, so going back does not
                // return to matching.
                startWithPop(rtcFragmentSender);

                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                // Call errors use the same dialogs as match errors, using the type carried in the
                // launch argument.
                errorCode(code, msg, argumentRtcLaunch.getSelectRtcType());

                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Each listed code shows a dialog: 11001 and 12001 share one reused hint dialog, 29102 builds
     * a new notice dialog each time, and 29101 shows an upgrade dialog with no dismiss listener,
     * so this screen stays open. Any other code pops right away.
     */
    private void errorCode(int code, String msg, String type) {
        switch (code) {
            case 11001:
                if (hintDialog == null) {
                    hintDialog = new HintDialog(_mActivity, msg);
                } else {
                    hintDialog.setHint(msg);
                }
                hintDialog.setDetermineClick(new HintDialog.HintCallBack() {
                    @Override
                    public void determineClick() {
                        // Confirming replaces this screen with a web page opened with the "liaoBi"
                        // argument.
                        startWithPop(WebConsumerFragment.newInstance("liaoBi"));
                    }
                });
                hintDialog.setOnDismissListener(this);
                hintDialog.show();
                break;
            case 29101:
                new UpgradeDialog(_mActivity, mainFragment, mainFragment, "vip").show();
                break;
            case 29102:
                noticeDialog = new NoticeDialog(_mActivity, msg);
                noticeDialog.setOnDismissListener(this);
                noticeDialog.show();

                break;
            case 12001:
                if (hintDialog == null) {
                    hintDialog = new HintDialog(_mActivity, msg);
                } else {
                    hintDialog.setHint(msg);
                }
                // Confirming opens the diamond screen and records a source label chosen by type;
                // types other than "audio" and "video" leave ChuYuOlGlobal.sourceContent as it
                // was.
                hintDialog.setDetermineClick(() -> {
                    startWithPop(DiamondFragment.newInstance());

                    switch (type) {
                        case "audio":
                            ChuYuOlGlobal.sourceContent = "会员语音闪聊";
                            break;
                        case "video":
                            ChuYuOlGlobal.sourceContent = "会员视频闪聊";
                            break;
                    }
                });
                hintDialog.setOnDismissListener(this);
                hintDialog.show();
                break;
            default:
                pop();
        }
    }

    /**
     * Registered only on the hint and notice dialogs, so closing either one also leaves the
     * matching screen.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        pop();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (downTimer != null) {
            downTimer.cancel();
        }

        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }

        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        if (ObjectUtils.isNotEmpty(noticeDialog)) {
            noticeDialog.cancel();
            noticeDialog = null;
        }

        if (ObjectUtils.isNotEmpty(hintDialog)) {
            hintDialog.cancel();
            hintDialog = null;
        }

        // Unbinding comes last because the timer and dialogs above may still touch bound views; a
        // second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
