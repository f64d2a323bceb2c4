/*
 * Shows a swipeable card stack of recommended users and handles greetings, calls and voice clips
 * started from those cards. Nothing loads until a scan starts, either at creation or on an
 * EventBus request. The scan waits two seconds, fetches the slide quota into memberSlideBean, and
 * only then requests the first page of cards. Swipes consume that quota. A like posts a greeting
 * to the server, relays the returned message over IM, and a second later reports a system message.
 * Pages are appended to one list that the adapter also holds. A single lazily created player
 * serves the voice clips of all cards.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.linyuzai.likeornot.LikeOrNotView;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RecommendAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.dating.MemberSlideBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.entity.response.RecommendedBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.evtarix.mp3recorder.use.IPlayerListener;
import com.evtarix.mp3recorder.use.StatedMediaPlay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Assumes it sits two fragments below a MainFragment, which it uses to open sibling screens and
 * pass to requests and dialogs.
 */
public class RecommendedFragment1 extends CommonBaseFragment {

    private LikeOrNotView likeOrNotView;
    private RecommendAdapter adapter;
    /**
     * Cards of every loaded page, in order, so that card positions reported by likeOrNotView index
     * straight into it. The same object is given to the adapter when the adapter is created.
     */
    private ArrayList<GoddessBean> list = new ArrayList<>();
    private LinearLayout emptyLayout;
    private MainFragment mainFragment;
    private OperationHintDialog operationHintDialog;
    private ConstraintLayout startLayout;
    private ImageView ivMyLogo;
    private ImageView ivScanLogo;
    /**
     * Guards startScan so the scan, and the chain of requests behind it, starts at most once per
     * instance.
     */
    boolean isStartScan = false;
    /**
     * Created on the first voice-clip tap and shared by all cards.
     */
    private StatedMediaPlay player;
    /**
     * Card whose play icon the player listener updates.
     */
    private TextView playingTextView;
    private LoadingDialog loadingDialog;
    /**
     * Null until the slide-limit request succeeds. Holds the VIP level and the remaining free
     * slides, which are decremented locally on each like and restored if the greeting fails.
     */
    private MemberSlideBean memberSlideBean;
    /**
     * Incremented before each page request and decremented on failure, so the first request asks
     * for page 1 and a failed page is asked for again next time.
     */
    private int page = 0;
    /**
     * Holds the two-second scan timer so onDestroyView can cancel it.
     */
    private Disposable disposable;

    /**
     * A true isRegister suppresses the automatic scan in onCreateThisFragment; a later
     * "start_recommend_scan" event can still start it.
     */
    public static RecommendedFragment1 newInstance(boolean isRegister) {
        Bundle args = new Bundle();
        args.putBoolean("isRegister", isRegister);
        RecommendedFragment1 fragment = new RecommendedFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Registered here and unregistered in onDestroyView; back receives every String event
        // while registered.
        EventBus.getDefault().register(this);

        likeOrNotView = (LikeOrNotView) findViewById(R.id.like_view);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        startLayout = (ConstraintLayout) findViewById(R.id.start_layout);
        ivScanLogo = (ImageView) findViewById(R.id.iv_scan_logo);
        ivMyLogo = (ImageView) findViewById(R.id.iv_my_logo);
        ToolsImage.loadImage(ivMyLogo, ChuYuOlUserData.newInstance().getAvatarUrl());

        // Grandparent cast. It fails if the fragment is hosted under any other hierarchy.
        mainFragment = (MainFragment) getParentFragment().getParentFragment();

        //设置点击事件
        setListener();

        // The scan starts here only when the stored greeting date equals today formatted as
        // yyyy_MM_dd and the fragment was not opened for registration. Otherwise it waits for the
        // "start_recommend_scan" event.
        if (SPUtils.getInstance().getString("everyday_say_hello_date")
                .equals(new SimpleDateFormat("yyyy_MM_dd").format(new Date())) && !isStartScan
                && !getArguments().getBoolean("isRegister", false)) {
            isStartScan = true;
            startScan();
        }
    }

    /**
     * Shows the scanning overlay with a rotating logo. The overlay stays until a page of cards
     * arrives, and it is not hidden if either request fails.
     */
    private void startScan() {
        startLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.matching_scan_rotate);
        ivScanLogo.startAnimation(animation);

        // Emits once after two seconds. Observing on the main thread keeps the follow-up request
        // and its view updates on the UI thread.
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    memberSlideLimit();
                });
    }

    private void setListener() {
        findViewById(R.id.chat_layout).setOnClickListener(view -> {
            // The three matching entries differ only in the mode passed: 1 for chat, 2 for video,
            // 3 for audio.
            OneOnOneMatchingFragment fragment = OneOnOneMatchingFragment.newInstance(1);
            mainFragment.startBrotherFragment(fragment);
        });
        findViewById(R.id.video_layout).setOnClickListener(view -> {
            OneOnOneMatchingFragment fragment = OneOnOneMatchingFragment.newInstance(2);
            mainFragment.startBrotherFragment(fragment);
        });
        findViewById(R.id.audio_layout).setOnClickListener(view -> {
            OneOnOneMatchingFragment fragment = OneOnOneMatchingFragment.newInstance(3);
            mainFragment.startBrotherFragment(fragment);
        });
        findViewById(R.id.tv_more).setOnClickListener(view -> {
            // This fragment's own back subscriber also receives this string but matches neither of
            // its branches.
            EventBus.getDefault().post("tab_position");
        });

        // Opens the profile of the tapped card, passing its sex and id from the card at the same
        // list position.
        likeOrNotView.setOnItemClickListener((view, position) -> {
            PersonalInfoFragment fragment = PersonalInfoFragment.newInstance();
            fragment.bindUserSex(list.get(position).getSex());
            fragment.bindUserId(list.get(position).getId());
            mainFragment.startBrotherFragment(fragment);
        });

        likeOrNotView.setOnClickStartAnimEnd(() -> {
            // Persisted so the first-run animation in requestRecommendedData plays only until the
            // user has finished it once.
            SPUtils.getInstance().put("start_anim_end", true);
        });

        likeOrNotView.setOnLikeOrNotListener(new LikeOrNotView.OnLikeOrNotListener() {
            @Override
            public void onLike(View view, int position) {
                pausePlayer();
                GoddessBean goddessBean = list.get(position);
                if (goddessBean.getIs_hi() == 1) {
                    ToastUtil.show("已打过招呼");
                    return;
                }
                memberSlideBean.getData().setSurplus_slide(memberSlideBean.getData().getSurplus_slide() - 1);
                sayHi(goddessBean);
                setEmpty(position);
                // Prefetches when fewer than 10 cards remain past the current one. For example, 20
                // cards with the current position at 11 leaves 9, so the next page is requested.
                if (list.size() - likeOrNotView.getCurrentPosition() < 10) {
                    requestRecommendedData();
                }
            }

            @Override
            public void onNope(View view, int position) {
                pausePlayer();
                setEmpty(position);
                if (list.size() - likeOrNotView.getCurrentPosition() < 10) {
                    requestRecommendedData();
                }
            }

            @Override
            public boolean onCanLike(View view, int position) {
                if (memberSlideBean.getData().getVip_level() == 0
                        && memberSlideBean.getData().getSurplus_slide() <= 0) {
                    showNoLikeDialog();
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onAnimationEnd() {

            }
        });
    }

    /**
     * Shared by the swipe gate, the like button and the recall event whenever quota or VIP level
     * blocks the action.
     */
    private void showNoLikeDialog() {
        new UpgradeDialog(activity, this, mainFragment, "vip")
                .show();
    }

    /**
     * Shows the empty layout only when the swiped card was the last one loaded. With 20 cards,
     * position 19 shows it and any lower position hides it.
     */
    private void setEmpty(int position) {
        if (position == list.size() - 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        pausePlayer();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Binds the "app_recommend" event key each time the fragment becomes visible.
        AppEventUtils.bindEventObject("app_recommend");

        // Clears the parent's launch flag after the first visible moment.
        if (mainFragment.isLaunch) {
            mainFragment.isLaunch = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void back(String str) {
        if (str.equals("recommend_recall") && memberSlideBean != null) {
            // Recall undoes the last swipe for users with a VIP level other than 0, and restores
            // the stack if it had been hidden as empty. Level 0 users get the upgrade dialog
            // instead.
            if (memberSlideBean.getData().getVip_level() == 0) {
                showNoLikeDialog();
            } else {
                if (!list.isEmpty()) {
                    likeOrNotView.setVisibility(View.VISIBLE);
                    likeOrNotView.back();
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        } else if (str.equals("start_recommend_scan")) {
            // Lets another screen start the scan that onCreateThisFragment skipped. The flag keeps
            // it to one start.
            if (!isStartScan) {
                isStartScan = true;
                startScan();
            }
        }
    }

    /**
     * 获取滑动配置
     */
    private void memberSlideLimit() {
        // Unlike the other requests, this one passes null for the fragment and parent arguments.
        // On success it chains into the first page request. On error it only shows a toast, so no
        // cards are loaded and the overlay stays.
        HttpPostUtils.postErrorHandling(_mActivity, null, null,
                ConstantUtils.renew.memberSlideLimit, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String resultData) {
                        memberSlideBean = GsonUtils.fromJson(resultData, MemberSlideBean.class);
                        requestRecommendedData();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtil.show(message);
                    }
                });
    }

    /**
     * Asks for 20 users per page. The filter_id list comes from AutomaticCallManager, where sayHi
     * adds each greeted user, so greeted users are left out of later pages.
     */
    private void requestRecommendedData() {
        try {
            page++;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page + "");
            jsonObject.put("limit", "20");
            jsonObject.put("filter_id", AutomaticCallManager.getInstance().getUserIds());
            HttpPostUtils.dating.postShow(_mActivity, this,
                    mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String resultData) {
                            // Hides the scanning overlay once the first page arrives.
                            startLayout.setVisibility(View.GONE);
                            RecommendedBean data = GsonUtils.fromJson(resultData, RecommendedBean.class);
                            RecommendedBean.DataBean dataBeans = data.getData();
                            // New cards are appended and never replace earlier ones, so positions
                            // already in likeOrNotView stay valid.
                            list.addAll(dataBeans.getList());

                            // An empty result, or, once cards are shown, a current card that is
                            // already the last one, shows the empty layout instead of the cards.
                            if (list.isEmpty() || (adapter != null && likeOrNotView.getCurrentPosition() == list.size() - 1)) { //list为空或已到最后一张
                                emptyLayout.setVisibility(View.VISIBLE);
                                likeOrNotView.setVisibility(View.GONE);
                            } else {
                                likeOrNotView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                // The adapter and its callbacks are built only for the first
                                // non-empty page. Later pages only append to the list.
                                if (adapter == null) {
                                    adapter = new RecommendAdapter(_mActivity, list);
                                    adapter.setOnClickListener(new RecommendAdapter.OnClickListener() {
                                        @Override
                                        public void onNoLike(GoddessBean goddessBean) {
                                            // The button only triggers the view's dislike.
                                            likeOrNotView.nope();
                                        }

                                        @Override
                                        public void onLike(GoddessBean goddessBean) {
                                            // Repeats the quota test of onCanLike so the like
                                            // button follows the same rule as swiping.
                                            if (memberSlideBean.getData().getVip_level() == 0
                                                    && memberSlideBean.getData().getSurplus_slide() <= 0) {
                                                showNoLikeDialog();
                                            } else {
                                                likeOrNotView.like();
                                            }
                                        }

                                        @Override
                                        public void onVideo(GoddessBean goddessBean) {
                                            // The call is only set up after RTC permissions are
                                            // granted. A video_status of 1 requests a video call;
                                            // any other value requests an audio call.
                                            PermissionUtils.requestRtcPermission(() -> {
                                                pausePlayer();
                                                ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
                                                argumentRtcLaunch.setPeerUserId(goddessBean.getId());
                                                if (goddessBean.getVideo_status() == 1) {
                                                    argumentRtcLaunch.setSelectRtcType("video");
                                                } else {
                                                    argumentRtcLaunch.setSelectRtcType("audio");
                                                }
                                                postVideoCall(argumentRtcLaunch);
                                            });
                                        }

                                        @Override
                                        public void onAudio(TextView textView, GoddessBean goddessBean) {
                                            // The player is created only once. Its listener updates
                                            // the TextView of the card that last started playing;
                                            // another card's clip stops the old one, reported to the
                                            // old card, before this card takes over.
                                            initPlayer(textView);
                                            // Tapping the card that is currently playing pauses
                                            // it. Any other case, including the same card after a
                                            // pause, calls play with that card's clip URL and
                                            // moves the icon to this card.
                                            if (player.isPlaying() && textView == playingTextView) {
                                                setPlayDrawableRight(textView, false);
                                                player.pause();
                                            } else {
                                                player.play(goddessBean.getAudio_url());
                                                playingTextView = textView;
                                                setPlayDrawableRight(textView, player.isPlaying());
                                            }
                                        }
                                    });
                                    likeOrNotView.setAdapter(adapter);
                                    if (!SPUtils.getInstance().getBoolean("start_anim_end", false)) {
                                        likeOrNotView.startFirstAnim(R.layout.view_start);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            // Undoes the increment so the same page is requested on the next
                            // attempt.
                            page--;
                        }
                    });
        } catch (JSONException e) {
            // A JSON failure leaves page already incremented.
            e.printStackTrace();
        }
    }

    /**
     * Picks the active or idle play icon. setCompoundDrawables uses the drawable's bounds as
     * given, so they are set to its minimum size first. The icon goes in the left slot.
     */
    private void setPlayDrawableRight(TextView textView, boolean isPlay) {
        Drawable drawable;
        if (isPlay) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_video_play_on);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.icon_video_play);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Builds the player and its listener only on the first call. The listener does not capture
     * textView; it reads playingTextView when each event fires.
     */
    private void initPlayer(TextView textView) {
        if (player == null) {
            playingTextView = textView;
            player = new StatedMediaPlay();
            player.addPlayListener(new IPlayerListener() {
                @Override
                public void onError(String path, int code, int extra) {
                    // Error, pause, stop and completion all reset the icon of the card that was
                    // last playing.
                    setPlayDrawableRight(playingTextView, false);
                }

                @Override
                public void onPlay(String path) {

                }

                @Override
                public void onPrepared(String path) {

                }

                @Override
                public void onPause(String path) {
                    setPlayDrawableRight(playingTextView, false);
                }

                @Override
                public void onStopped(String path) {
                    setPlayDrawableRight(playingTextView, false);
                }

                @Override
                public void onPreparing(String path) {

                }

                @Override
                public void onComplete(String path) {
                    setPlayDrawableRight(playingTextView, false);
                }
            });
        }
    }

    //停止播放
    private void pausePlayer() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /*
     * @Description  请求视频聊天
     */
    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {

        //打开Loading对话框
        if (ObjectUtils.isEmpty(loadingDialog)) {
            // Created once and reused for later calls.
            loadingDialog = new LoadingDialog(_mActivity);
        }
        // Not cancelable, so the user waits until either callback dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", argumentRtcLaunch.getSelectRtcType());
            // A failure while filling the JSON is only logged, and the request is still sent with
            // whatever fields were set.
            jsonObject.put("id", argumentRtcLaunch.getPeerUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postVideoCall(_mActivity, this, mainFragment,
                jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
                    @Override
                    public void onSuccess(ChatVideoCallBean.DataBean dataBean) {
                        // On success the returned call data is handed to the sender screen, which
                        // is opened as a sibling before the loading dialog closes.
                        RtcFragmentSender rtcFragmentSender = RtcFragmentSender.newInstance();
                        rtcFragmentSender.bindChatVideoCallBean(dataBean);
                        mainFragment.startBrotherFragment(rtcFragmentSender);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        //发起人获取来电方会员状态错误码：12001会员  28002非会员
                        switch (argumentRtcLaunch.getSelectRtcType()) {
                            case "video":
                                switch (errorCode) {
                                    case 12001:
                                        ChuYuOlGlobal.sourceContent = "会员附近页视频邀请";
                                        break;
                                    case 28002:
                                        ChuYuOlGlobal.sourceContent = "非会员附近页视频邀请";
                                        break;
                                }
                                break;
                            case "audio":
                                switch (errorCode) {
                                    case 12001:
                                        ChuYuOlGlobal.sourceContent = "会员附近页语音邀请";
                                        break;
                                    case 28002:
                                        ChuYuOlGlobal.sourceContent = "非会员附近页语音邀请";
                                        break;
                                }
                                break;
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Greets a user in three steps. First it posts the greeting to the server with is_slide set to
     * "1". Then it relays the first returned message over IM. A second after that send succeeds,
     * it reports the second returned message through sendSystemMsg.
     */
    private void sayHi(GoddessBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", bean.getId());
            jsonObject.put("is_slide", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.postErrorHandling(_mActivity, this, mainFragment,
                ConstantUtils.Url.CALL, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String resultData) {
                        // Stored before the message is checked, so the user is filtered out of
                        // later pages even if the IM send below is skipped or fails.
                        AutomaticCallManager.getInstance().addUserId(bean.getId());
                        SearchHiBean searchHiBean = GsonUtils.fromJson(resultData, SearchHiBean.class);
                        SearchHiBean.Message message = searchHiBean.getData();
                        if (message != null) {
                            // No message list means the server accepted the greeting but there is
                            // nothing to relay.
                            if (message.getMsg_list() == null || message.getMsg_list().isEmpty()) {
                                return;
                            }
                            String toID = String.valueOf(message.getMsg_list().get(0).getTo_id());
                            String time = message.getMsg_list().get(0).getMessage_time();
                            String sign = message.getMsg_list().get(0).getMessage_sign();
                            // Time and signature travel with the IM message, so a missing one
                            // aborts with a toast before anything is sent.
                            if (ObjectUtils.isEmpty(time)) {
                                ToastUtil.show("消息时间异常");
                                return;
                            }
                            if (ObjectUtils.isEmpty(sign)) {
                                ToastUtil.show("消息签名异常");
                                return;
                            }
                            if (ObjectUtils.isEmpty(toID)) {
                                ToastUtil.show("接收者ID异常");
                                return;
                            }
                            // The message body is the first entry's content parsed as a
                            // MessageTextBean, wrapped together with its signature and time.
                            byte[] textMessage = TimMessage.MessageCreate.createTextMessage(
                                    sign, time, GsonUtils.fromJson(message.getMsg_list().get(0).getMessage_content(), MessageTextBean.class));
                            TimManager.sendC2CCustomMessage(textMessage, toID, new V2TIMSendCallback<V2TIMMessage>() {
                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onError(int code, String desc) {
                                    ToastUtil.show(desc);
                                }

                                @Override
                                public void onSuccess(V2TIMMessage data) {
                                    // The card is marked as greeted only after the IM send
                                    // succeeds, which is what the onLike check reads on a later
                                    // like of the same card.
                                    bean.setIs_hi(1);

                                    // Waits one second on the UI thread before reporting the
                                    // second message.
                                    likeOrNotView.postDelayed(() -> {
                                        sendSystemMsg(message);
                                    }, 1000);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // Returns the slide taken in onLike when the greeting request fails. A
                        // later IM send failure does not return it.
                        memberSlideBean.getData().setSurplus_slide(memberSlideBean.getData().getSurplus_slide() + 1);
                    }
                });
    }

    /**
     * Uses only the second entry of the greeting response, and only when it exists and has
     * content. That content is parsed as a red-package tip with optional to- and from-account
     * parts.
     */
    private void sendSystemMsg(SearchHiBean.Message message) {
        if (message.getMsg_list().size()<2){
            return;
        }
        if (TextUtils.isEmpty(message.getMsg_list().get(1).getMessage_content())) {
            return;
        }
        String toID = String.valueOf(message.getMsg_list().get(1).getTo_id());
        String time = message.getMsg_list().get(1).getMessage_time();
        String sign = message.getMsg_list().get(1).getMessage_sign();
        List<String> SendMsgControl = message.getMsg_list().get(1).getSend_msg_control();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_id", toID);
            jsonObject.put("from_id", ChuYuOlUserData.newInstance().getUserId() + "");
            SystemTipRedPackageBean systemTipRedPackageBean = GsonUtils.fromJson(message.
                    getMsg_list().get(1).getMessage_content(), SystemTipRedPackageBean.class);
            // The to-account part takes precedence whenever its text is non-empty. The
            // from-account part is used only otherwise. If neither has text, only the ids,
            // signature, time and control flag are sent.
            if (systemTipRedPackageBean.getToAccount() != null && !TextUtils.isEmpty(systemTipRedPackageBean.getToAccount().getTextContent())) {
                jsonObject.put("message_account", "toAccount");
                jsonObject.put("message_income_tip", systemTipRedPackageBean.getToAccount().getIncomeTip());
                jsonObject.put("message_goddess_cert_tip", systemTipRedPackageBean.getToAccount().getGoddessCertTip());
                jsonObject.put("message_text_content", systemTipRedPackageBean.getToAccount().getTextContent());
            } else if (systemTipRedPackageBean.getFromAccount() != null && !TextUtils.isEmpty(systemTipRedPackageBean.getFromAccount().getTextContent())) {
                jsonObject.put("message_account", "fromAccount");
                jsonObject.put("message_income_tip", systemTipRedPackageBean.getFromAccount().getIncomeTip());
                jsonObject.put("message_goddess_cert_tip", systemTipRedPackageBean.getFromAccount().getGoddessCertTip());
                jsonObject.put("message_text_content", systemTipRedPackageBean.getFromAccount().getTextContent());
            }
            jsonObject.put("message_sign", sign);
            jsonObject.put("message_time", time);
            // Sends "1" when the entry carries a non-empty send_msg_control list and "0"
            // otherwise, including when it is null.
            if (SendMsgControl != null && !SendMsgControl.isEmpty()) {
                jsonObject.put("send_msg_control", "1");
            } else {
                jsonObject.put("send_msg_control", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result of this report is ignored on success and on error.
        HttpPostUtils.postErrorHandling(_mActivity, this, mainFragment,
                ConstantUtils.Url.sendSystemMsg, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String resultData) {

                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }
}
