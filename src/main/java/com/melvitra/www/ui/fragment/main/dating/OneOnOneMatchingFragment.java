/*
 * Runs a one-on-one matching screen. It shows a radar and scan animation, fetches recommended
 * users, and two seconds later asks the server for a text, video or voice match, chosen by the
 * "type" argument. A text match opens a chat with the matched user. A video or voice match places
 * a call and keeps the call data in mDataBean while a one-second countdown runs. Custom IM
 * messages arriving over EventBus either start a new match on decline or open the call screen on
 * answer. A timeout closes the call and matches again. Every request sends MatchRecordManager's
 * shared id list as filter_id.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.CloseCallBean;
import com.melvitra.www.entity.chat.TextMatchBean;
import com.melvitra.www.entity.dating.UserIdBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.entity.message.MessageRtcCancelBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.MatchRecordManager;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.approve.RealPersonFragment;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.ui.fragment.rtc.RtcAudioFragment;
import com.melvitra.www.ui.fragment.rtc.RtcVideoFragment;
import com.melvitra.www.ui.view.RadarView;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OneOnOneMatchingFragment extends CommonBaseFragment {

    private ImageView ivMyLogo;
    private View cancelAnim;

    /**
     * Handle of the single two-second delay started by match(); cancel() disposes it, and
     * onDestroy calls cancel() so a late tick cannot fire a match request.
     */
    private Disposable disposable;

    private RadarView randomPointView;
    private HintDialog readDialog;
    /**
     * Data of the outgoing call while it rings. It is non-null only between a successful
     * postVideoCall and a successful close request. The back and cancel buttons use it to decide
     * whether a close request is needed.
     */
    private ChatVideoCallBean.DataBean mDataBean;
    private OperationHintDialog operationHintDialog;
    /**
     * Match kind read from the arguments: 1 text, 2 video, 3 voice. callType() sends no request
     * for any other value.
     */
    private int type = 1;

    /**
     * Stores the match kind in the arguments so onCreateThisFragment can read it back after the
     * fragment is recreated.
     */
    public static OneOnOneMatchingFragment newInstance(int type) {
        OneOnOneMatchingFragment fragment = new OneOnOneMatchingFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Target of the rotation animation in startScan(); cancelAnim gets the alpha animation.
     */
    private ImageView ivScanLogo;
    /**
     * 开始扫描动画
     */
    private void startScan() {
        Animation rotateAnim = AnimationUtils.loadAnimation(_mActivity, R.anim.matching_scan_rotate);
        ivScanLogo.startAnimation(rotateAnim);

        Animation alphaAnim = AnimationUtils.loadAnimation(_mActivity, R.anim.matching_scan_text_view);
        cancelAnim.startAnimation(alphaAnim);
    }


    /**
     * Posts an empty JSON body to the recommend endpoint. For each returned user it starts the
     * radar, either at once when the avatar is empty or once Glide has loaded the avatar bitmap.
     * It then schedules the first match. Errors only show a toast, so no match is started.
     */
    private void getData() {
        JSONObject jsonObj = new JSONObject();
        HttpPost.postJson(this, ConstantUtils.renew.MATCH_RECOMMEND, jsonObj.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                UserIdBean userInfo = GsonUtils.fromJson(json, UserIdBean.class);
                List<UserIdBean.DataBean.ListBean> lists = userInfo.getData().getList();
                for (UserIdBean.DataBean.ListBean listBean : lists) {
                    if (TextUtils.isEmpty(listBean.getAvatar())) {
                        BitmapFactory.decodeResource(getResources(), R.mipmap.icon_madam_head, null);
                        randomPointView.start();
                    } else {
                        Glide.with(OneOnOneMatchingFragment.this).asBitmap().load(listBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                randomPointView.start();
                            }
                        });
                    }
                }
                // Runs once after the loop and does not wait for any Glide load. If the list is
                // empty the radar never starts, but matching still begins.
                match();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Requests a text match that excludes the ids already recorded. If put throws, the request is
     * still sent with the object as it stands.
     */
    private void textMatch() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filter_id", MatchRecordManager.getInstance().getUserIds());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPost.postJson(this, ConstantUtils.renew.MATCH_TEXT, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String json) {
                // Removes this screen before opening the chat, so returning from the chat skips
                // the matching screen.
                pop();
                TextMatchBean bean = GsonUtils.fromJson(json, TextMatchBean.class);
                // Records the matched id so the next filter_id excludes this user.
                MatchRecordManager.getInstance().addUserId(bean.getData().getId());
                UserToUserChatFragment fragment = UserToUserChatFragment.newInstance();
                fragment.isMatch(true);
                fragment.isFromPersonalInfoFragment(true);
                fragment.bindReceiverUserId(bean.getData().getId());
                start(fragment);
            }

            @Override
            public void onError(int code, String msg) {
                // Code 10202 clears the recorded ids and repeats the same kind of request, now
                // with an empty filter. Code 10100 shows the go-read dialog. Any other code shows
                // a toast and leaves the screen.
                if (code == 10202) {
                    MatchRecordManager.getInstance().clear();
                    callType();
                } else if (code == 10100) {
                    goRead(msg);
                } else {
                    ToastUtil.show(msg);
                    pop();
                }
            }
        });
    }

    /**
     * The post sits inside the try, so if put throws no request is made at all. On success the
     * match goes to call() with 1, which places a video call.
     */
    private void videoMatch() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filter_id", MatchRecordManager.getInstance().getUserIds());
            HttpPost.postJson(this, ConstantUtils.renew.MATCH_VIDEO, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    TextMatchBean bean = GsonUtils.fromJson(json, TextMatchBean.class);
                    MatchRecordManager.getInstance().addUserId(bean.getData().getId());
                    call(bean, 1);
                }

                @Override
                public void onError(int code, String msg) {
                    // Either code opens the upgrade dialog; closing it in any way pops this
                    // screen.
                    if (code == 28002 || code == 29002) {
                        UpgradeDialog upgradeDialog = new UpgradeDialog(activity, OneOnOneMatchingFragment.this, OneOnOneMatchingFragment.this, "vip");
                        upgradeDialog.setOnDismissListener(dialog -> pop());
                        upgradeDialog.show();
                    } else if (code == 10202) {
                        MatchRecordManager.getInstance().clear();
                        callType();
                    } else if (code == 10100) {
                        goRead(msg);
                    } else {
                        ToastUtil.show(msg);
                        pop();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as videoMatch against the voice endpoint; passing 2 to call() places an audio
     * call.
     */
    private void voiceMatch() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filter_id", MatchRecordManager.getInstance().getUserIds());
            HttpPost.postJson(this, ConstantUtils.renew.MATCH_VOICE, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onSuccess(String json) {
                    TextMatchBean bean = GsonUtils.fromJson(json, TextMatchBean.class);
                    MatchRecordManager.getInstance().addUserId(bean.getData().getId());
                    call(bean, 2);
                }

                @Override
                public void onError(int code, String msg) {
                    if (code == 28002 || code == 29002) {
                        UpgradeDialog upgradeDialog = new UpgradeDialog(activity, OneOnOneMatchingFragment.this, OneOnOneMatchingFragment.this, "vip");
                        upgradeDialog.setOnDismissListener(dialog -> pop());
                        upgradeDialog.show();
                    } else if (code == 10202) {
                        MatchRecordManager.getInstance().clear();
                        callType();
                    } else if (code == 10100) {
                        goRead(msg);
                    } else {
                        ToastUtil.show(msg);
                        pop();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the stored dialog only while it belongs to the current activity; otherwise a new one
     * is built. Both callbacks are set again on each call. Confirm pops this screen before opening
     * the real-person page; cancel just pops.
     */
    public void goRead(String hint) {
        if (readDialog != null && readDialog.getContext().equals(activity)) {
            readDialog.setHint(hint, activity.getString(R.string.go_read), activity.getString(R.string.cancel));
        } else {
            readDialog = new HintDialog(activity, hint, activity.getString(R.string.go_read), activity.getString(R.string.cancel));
        }
        readDialog.setDetermineClick(() -> {
            pop();
            start(RealPersonFragment.newInstance(true));
        });
        readDialog.setCancelCallBack(this::pop);
        readDialog.show();
    }

    /**
     * The parameter type shadows the field: 1 gives "video", and any other value gives "audio".
     */
    private void call(TextMatchBean bean, int type) {
        ArgumentRtcLaunch rtcLaunch = new ArgumentRtcLaunch();
        rtcLaunch.setPeerUserId(bean.getData().getId());
        if (type == 1) {
            rtcLaunch.setSelectRtcType("video");
        } else {
            rtcLaunch.setSelectRtcType("audio");
        }
        postVideoCall(rtcLaunch);
    }


    /**
     * 请求语音/视频通话
     */
    private void postVideoCall(ArgumentRtcLaunch rtcLaunch) {
        /**
         * "type": "视频 video 语音 audio",
         * "id": "user_1"
         */
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys expected by the call endpoint: "type" is "video" or "audio", and "id" is the
            // peer user id.
            jsonObject.put("type", rtcLaunch.getSelectRtcType());
            jsonObject.put("id", rtcLaunch.getPeerUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On error, only the codes 12001 and 28002 write ChuYuOlGlobal.sourceContent. This screen
        // is also the jump fragment, from which the shared error handling opens the top-up page;
        // nothing else happens here: no toast, no pop and no re-match.
        HttpPostUtils.Chat.postVideoCall(_mActivity, this, this, jsonObject,
                new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        //记录邀请来源
                        switch (rtcLaunch.getSelectRtcType()) {
                            case "video":
                                if (code == 12001) {
                                    ChuYuOlGlobal.sourceContent = "会员附近页视频邀请";
                                } else if (code == 28002) {
                                    ChuYuOlGlobal.sourceContent = "非会员附近页视频邀请";
                                }
                                break;
                            case "audio":
                                if (code == 12001) {
                                    ChuYuOlGlobal.sourceContent = "会员附近页语音邀请";
                                } else if (code == 28002) {
                                    ChuYuOlGlobal.sourceContent = "非会员附近页语音邀请";
                                }
                                break;
                        }
                    }

                    // Storing the result enables the close request from the back and cancel
                    // buttons, and the countdown then closes the call if nothing else ends it.
                    @Override
                    public void onSuccess(ChatVideoCallBean.DataBean bean) {
                        //主叫方保留数据
                        mDataBean = bean;
                        //倒计时
                        coundown(bean);
                    }
                });
    }

    /**
     * Emits a single tick after 2000 ms on the main thread and starts the request for the current
     * type. Each call overwrites disposable, so only the last timer can be cancelled.
     */
    private void match() {
        Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        callType();
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        // The timer completes right after its one tick, so the handle is released
                        // here.
                        cancel();
                    }
                });
    }


    /**
     * Handle of the ringing countdown; cancel1() disposes it, both on timeout and when a decline
     * message arrives.
     */
    private Disposable disposable1;

    /**
     * Emits its first tick after 1 second, then one every second. The timeout branch runs only
     * when the tick counter equals 65. It then closes the call with isContinue set to true, so a
     * new match starts once the cancel message is sent.
     */
    private void coundown(ChatVideoCallBean.DataBean bean) {
        Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable1 = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The counter starts at 0 after the first second, so 65 is reached about
                        // 66 seconds after the call was placed.
                        if (aLong == 65) {
                            postChatCloseCall(bean, true);
                            cancel1();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel1();
                    }

                    @Override
                    public void onComplete() {
                        cancel1();
                    }
                });
    }

    /**
     * Closes the pending call and then sends the peer an RTC cancel custom message. When
     * isContinue is true, a new match follows once that message request finishes, whether it
     * succeeds or fails.
     */
    private void postChatCloseCall(ChatVideoCallBean.DataBean dataBean, Boolean isContinue) {
        //取消拨打
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("call_id", dataBean.getCall_id());
            // Sent as "1" for every caller, the countdown as well as the back and cancel buttons.
            jsonObject.put("is_timeout", "1");
            jsonObject.put("hanger_id", dataBean.getReceiver_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postCloseCall(activity, this, this, jsonObject,
                new HttpPostUtils.HttpCallBack<CloseCallBean.DataBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed close leaves the screen whatever isContinue is, so no re-match
                        // follows.
                        pop();
                    }

                    @Override
                    public void onSuccess(CloseCallBean.DataBean bean) {
                        //清空主叫方保留的数据
                        mDataBean = null;
                        // mDataBean has already been cleared, so a null response or any failed
                        // check below still stops later buttons from closing the call again.
                        if (bean != null) {
                            String otherId = dataBean.getReceiver_id();
                            String messageTime = bean.getMsg_time();
                            String messageSign = bean.getMsg_sign();
                            // Each failed check shows a toast and returns before the cancel
                            // message. In that case no re-match follows even when isContinue is
                            // true.
                            if (ObjectUtils.isEmpty(messageTime)) {
                                ToastUtil.show("消息时间异常");
                                return;
                            }

                            if (ObjectUtils.isEmpty(messageSign)) {
                                ToastUtil.show("消息签名异常");
                                return;
                            }

                            if (ObjectUtils.isEmpty(otherId)) {
                                ToastUtil.show("接收方ID异常");
                                return;
                            }

                            MessageRtcCancelBean cancelBean = new MessageRtcCancelBean();
                            cancelBean.setSelectRtcType(dataBean.getCall_type());
                            cancelBean.setIsFollow(dataBean.getSender_follow());
                            cancelBean.setCallFee(dataBean.getCall_fee());
                            cancelBean.setCallId(dataBean.getCall_id());
                            cancelBean.setPeerUserId("");

                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("to_id", dataBean.getReceiver_id());
                                // The message type follows the stored call type; a type other than
                                // "audio" or "video" leaves message_type out of the body.
                                switch (cancelBean.getSelectRtcType()) {
                                    case "audio":
                                        jsonObject.put("message_type", "RTC_EVENT_CANCEL_AUDIO");
                                        break;
                                    case "video":
                                        jsonObject.put("message_type", "RTC_EVENT_CANCEL_VIDEO");
                                        break;
                                }
                                // The bean is serialized by Gson and parsed back so
                                // message_content is nested as a JSON object rather than a string.
                                jsonObject.put("message_content", new JSONObject(GsonUtils.toJson(cancelBean)));
                                jsonObject.put("message_sign", messageSign);
                                jsonObject.put("message_time", messageTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            HttpPostUtils.Chat.postCustomMsg(OneOnOneMatchingFragment.this,
                                    jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // The same branch runs on success and on error, so a
                                            // timed-out call always leads to a new match once the
                                            // message request ends.
                                            if (isContinue) {
                                                callType();
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            if (isContinue) {
                                                callType();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Single entry point for matching, used after the initial delay, after a decline, after a
     * timeout, and when code 10202 resets the filter list.
     */
    private void callType() {
        switch (type) {
            case 1:
                textMatch();
                break;
            case 2:
                videoMatch();
                break;
            case 3:
                voiceMatch();
                break;
        }
    }

    /**
     * Disposes both timers and cancels OkGo requests tagged with this fragment, so no callback
     * pops or starts fragments after destruction. It also unregisters the EventBus subscriber
     * registered in onCreateThisFragment.
     */
    @Override
    public void onDestroy() {
        cancel();
        cancel1();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreateThisFragment() {
        EventBus.getDefault().register(this);
        // Defaults to text matching when the argument is missing.
        type = getArguments().getInt("type", 1);
        ivScanLogo = (ImageView) findViewById(R.id.iv_scan_logo);
        cancelAnim = findViewById(R.id.cancel_anim);
        randomPointView = (RadarView) findViewById(R.id.random_point_view);
        ivMyLogo = (ImageView) findViewById(R.id.iv_my_logo);
        // Shows the signed-in user's own avatar at the radar centre.
        ToolsImage.loadImage(ivMyLogo, ChuYuOlUserData.newInstance().getAvatarUrl());
        findViewById(R.id.back_layout).setOnClickListener(v -> {
            // The close request is sent with isContinue false, and the screen pops at once without
            // waiting for it.
            if (mDataBean != null) {
                postChatCloseCall(mDataBean, false);
            }
            pop();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mDataBean != null) {
                postChatCloseCall(mDataBean, false);
            }
            pop();
        });
        // Animations start before the recommend request, so the scan runs while data loads.
        startScan();
        getData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_one_on_one;
    }


    /**
     * Receives every V2TIMMessage posted on EventBus while this fragment is registered, on the
     * main thread. Only custom elements, type 2 in the Tencent IM SDK, are handled; all other
     * messages are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(V2TIMMessage message) {
        LogUtils.e("接收到新消息");
        if (message.getElemType() == 2) {
            // The custom payload bytes are decoded with the platform default charset and parsed as
            // the common message wrapper.
            MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(message.getCustomElem().getData()), MessageCommonBean.class);
            LogUtils.e("接收到新消息", messageCommonBean.getMessageType());
            // A decline from either call kind stops the ringing countdown and starts a new match
            // of the current type; mDataBean keeps the declined call's data.
            if ("RTC_EVENT_DECLINE_AUDIO".equals(messageCommonBean.getMessageType())
                    || "RTC_EVENT_DECLINE_VIDEO".equals(messageCommonBean.getMessageType())) {
                //语音/视频被拒绝，重新匹配
                cancel1();
                callType();
            } else if ("RTC_EVENT_ANSWER".equals(messageCommonBean.getMessageType())) {
                MessageRtcAnswerBean answerBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageRtcAnswerBean.class);
                // The answer payload carries no peer id, so it is taken from the sender of the IM
                // message.
                answerBean.setPeerUserId(message.getUserID());
                if ("video".equals(answerBean.getSelectRtcType())) {
                    RtcVideoFragment fragment = RtcVideoFragment.newInstance();
                    fragment.bindRtcAnswerBean(answerBean);
                    fragment.bindV2TIMMessage(message);
                    // Replaces this screen with the call screen, which receives the answer data
                    // and the raw message.
                    startWithPop(fragment);
                } else {
                    RtcAudioFragment fragment = RtcAudioFragment.newInstance();
                    fragment.bindRtcAnswerBean(answerBean);
                    fragment.bindV2TIMMessage(message);
                    startWithPop(fragment);
                }
                popTo(findFragment(OneOnOneMatchingFragment.class).getClass(), false);
            }
        }
    }

    /**
     * Hands the host activity to callers that need an Activity from this fragment.
     */
    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    /**
     * Disposing only when still active makes repeated calls harmless, for example from onComplete
     * and then onDestroy.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Same guard as cancel() for the countdown handle; it is called on timeout, on a decline
     * message and in onDestroy.
     */
    private void cancel1(){
        if (disposable1 != null && !disposable1.isDisposed()) {
            disposable1.dispose();
        }
    }
}
