package com.melvitra.www.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.base.BaseDialog;
import com.melvitra.www.entity.GoddessGreentingBean;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.CloseCallBean;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageRtcDeclineBean;
import com.melvitra.www.entity.message.MessageRtcLaunchBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.response.CallInviteBean;
import com.melvitra.www.entity.response.CheckVersionBean;
import com.melvitra.www.entity.response.GiftPackageBean;
import com.melvitra.www.entity.response.GoddessCallProBean;
import com.melvitra.www.entity.response.IntelligentBean;
import com.melvitra.www.entity.response.LocationBean;
import com.melvitra.www.entity.response.SayHelloBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.melvitra.www.entity.response.SendWaistcoatBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.MatchRecordManager;
import com.melvitra.www.ui.dialog.BindMobilePhoneNumberDialog;
import com.melvitra.www.ui.dialog.CallInviteDialog;
import com.melvitra.www.ui.dialog.EverydaySayHelloDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.NewCustomersGiftDialog;
import com.melvitra.www.ui.dialog.OpenNotifyDialog;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.TeenModeDialog;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.ui.fragment.main.dating.TabBoyDatingFragment;
import com.melvitra.www.ui.fragment.main.dating.TabGirlDatingFragment;
import com.melvitra.www.ui.fragment.my.MemberCenterFragment;
import com.melvitra.www.ui.fragment.my.TopUpFragment;
import com.melvitra.www.ui.fragment.my.WebConsumerFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentReceiver;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.ui.fragment.teen_mode.TeenModeFragment;
import com.melvitra.www.ui.view.im.ViewImShowNewMessage;
import com.melvitra.www.ui.view.main.ViewBottomBar;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.LocationUtils;
import com.melvitra.www.utils.NotificationPermissionUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends CommonBaseFragment {
    /**
     * Runs on intelligentThread's looper, so every scheduled outreach step executes off the main
     * thread; created by initHandler and emptied by removeAllIntelligent or onDestroyView.
     */
    private Handler intelligentHandler;
    private HandlerThread intelligentThread;
    /**
     * Parsed server config from request(); its call_list shrinks as waistcoat entries are sent,
     * and the whole object is saved again to the intelligent_config preference after such changes.
     */
    private IntelligentBean intelligentBean;
    /**
     * Timing and limit settings taken from intelligentBean; the ranges read from it go to getRand,
     * which treats them as seconds, and its today value is refreshed by the scheme-two responses.
     */
    private IntelligentBean.DataBeanX.IntervalConfigBean intervalConfig;
    /**
     * Message codes for the handlers: 1 starts one waistcoat's sequence, 2 sends its next
     * greeting, 3 and 4 send goddess greetings, 5 a member video invite, 6 is the delayed call
     * decline on the main handler, and 7 and 8 drive scheme two's text and video greetings.
     */
    private final int START_WAISTCOAT = 1;
    private final int SEND_WAISTCOAT_GREETING = 2;
    private final int SEND_GODDESS_GREETING = 3;
    private final int VIP_GODDESS_GREETING = 4;
    private final int VIP_GODDESS_VIDEO = 5;
    private final int HANG_UP_3_SECONDS = 6;
    private final int SCHEME2_GODDESS_CALL = 7;
    private final int SCHEME2_VIDEO_INTERVAL_SEND = 8;
    /**
     * Waistcoat entries already queued; null until getUnsentWaistcoat first runs, which creates it
     * and picks call_list[0] on that call.
     */
    private List<IntelligentBean.DataBeanX.CallListBean> sentWaistcoatList;
    /**
     * stage_status only rises inside startIntelligent; quantitySent is shared by scheme one
     * (waistcoat sends since the last goddess push) and scheme two (texts since the last video);
     * goddess_push_interval is set per stage by startIntelligent.
     */
    private int stage_status, quantitySent = 0, goddess_push_interval = 0;
    /**
     * One invite dialog, reused across invites by afterGoddessVideo and scheme2GoddessVideoCall
     * and cancelled in onDestroyView.
     */
    private CallInviteDialog callInviteDialog;
    /**
     * Scheme-two state: the goddess ids already used, per-id text and video counts, the two
     * over-limit lists and the day they belong to; saved under the key userId + "_scheme2_data".
     */
    private GoddessGreentingBean goddessGreentingBean;

    public boolean isLaunch = true;
    /**
     * True for the first five seconds after onCreateThisFragment; while it is set,
     * openRtcLaunchEvent drops incoming calls instead of holding them for later.
     */
    private boolean rightNowIntoHome = true;
    private OpenVipDialog openVipDialog;

    private ViewBottomBar viewBottomBar = new ViewBottomBar() {
    };

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.view_show_new_message)
    ViewImShowNewMessage viewImShowNewMessage;

    Unbinder unbinder;
    private static final int MESSAGE_TIME_OUT = 20 * 1000;
    /**
     * Handler bound to the looper of the thread that builds the fragment, used for the delayed
     * call decline. When HANG_UP_3_SECONDS fires, a visible member-center, web-consumer or top-up
     * page makes the call be declined through postChatCloseCall; otherwise the call screen opens.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == HANG_UP_3_SECONDS) {
            MemberCenterFragment memberCenterFragment = findFragment(MemberCenterFragment.class);
            // Each check needs the page to be found, added and visible to the user; a page that
            // sits hidden in the back stack does not block the call.
            if (ObjectUtils.isNotEmpty(memberCenterFragment) && memberCenterFragment.isAdded() && memberCenterFragment.isSupportVisible()) {
                if (message.obj instanceof V2TIMMessage) {
                    postChatCloseCall((V2TIMMessage) message.obj);
                }
                return false;
            }
            WebConsumerFragment webConsumerFragment = findFragment(WebConsumerFragment.class);
            if (ObjectUtils.isNotEmpty(webConsumerFragment) && webConsumerFragment.isAdded() && webConsumerFragment.isSupportVisible()) {
                if (message.obj instanceof V2TIMMessage) {
                    postChatCloseCall((V2TIMMessage) message.obj);
                }
                return false;
            }
            TopUpFragment topUpFragment = findFragment(TopUpFragment.class);
            if (ObjectUtils.isNotEmpty(topUpFragment) && topUpFragment.isAdded() && topUpFragment.isSupportVisible()) {
                if (message.obj instanceof V2TIMMessage) {
                    postChatCloseCall((V2TIMMessage) message.obj);
                }
                return false;
            }

            // No blocking page is visible, so the call is offered normally; openRtcLaunchEvent
            // still applies its own sender and startup checks.
            if (message.obj instanceof V2TIMMessage) {
                openRtcLaunchEvent((V2TIMMessage) message.obj);
            }
        }
        return false;
    });

    /**
     * Views are bound first because the bottom bar, the banner and the button callbacks all use
     * them; the conversation listener is set after the bottom bar is bound, since its callbacks
     * feed the bar.
     */
    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        EventBus.getDefault().register(this);
        initLocation();
        refreshMessageUnread();

        // The registration message is sent until the server accepts it once: sendRegisterMsg sets
        // the flag to 1 only on success, so a failed send is tried again on the next creation.
        int sendRegisterMsg = SPStaticUtils.getInt("is_send_register_msg", 0);
        if (sendRegisterMsg == 0) {
            sendRegisterMsg();
        }

        // Only sex 1 users start the outreach loops; initIntelligent creates the handler before
        // request() schedules anything on it.
        if (ChuYuOlUserData.newInstance().getSex() == 1) {
            initIntelligent();
        }

        viewBottomBar.bindViews(viewInflater);
        // The callback opens a one-to-one chat with the given receiver, flagged as coming from the
        // personal info page.
        viewBottomBar.bindMainBottomItemClick(this, receiverUserId -> {
            UserToUserChatFragment userToUserChatFragment = UserToUserChatFragment.newInstance();
            userToUserChatFragment.isFromPersonalInfoFragment(true);
            userToUserChatFragment.bindReceiverUserId(receiverUserId);
            start(userToUserChatFragment);
        });

        // The launching Intent's type extra tells the bottom bar whether this is a fresh
        // registration; init reads the same extra later to pick the gift or greeting path.
        Intent intent = _mActivity.getIntent();
        String type = intent.getStringExtra("type");
        boolean isRegister = "register".equals(type);
        viewBottomBar.bindFragmentArray(this, isRegister);
        viewBottomBar.setUnreadCount();

        viewImShowNewMessage.bindMainFragment(this);
        setConversationListener();

        //显示是否开启通知权限
        if (NotificationPermissionUtils.isPermissionOpen(_mActivity)) {
            // Notifications already on: go straight to the version check. Otherwise the prompt
            // leads there when it closes, or at once if it was already shown today.
            checkVersions(AppUtils.getAppVersionCode());
        } else {
            notificationPermissionDialog();
        }

        // 进入首页5秒内不打开来电
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The flag is cleared after 5000 ms on a separate thread; an interrupt clears
                    // it early too, since the catch falls through to the assignment.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                rightNowIntoHome = false;
            }
        }).start();
    }


    /**
     * Created once and reused, so its listeners are attached only at first creation.
     */
    OpenNotifyDialog openAccessDialog;

    /**
     * Shows the notification prompt at most once per day. The day is stored right after show(),
     * and both ways out reach the version check: the open-settings action dismisses first, and the
     * dismiss listener runs checkVersions.
     */
    private void notificationPermissionDialog() {
        String open_notify_show_date = SPUtils.getInstance().getString("open_notify_show_date");
        String today = MatchRecordManager.getToday();
        // Already shown today: skip to the version check so the startup chain still goes on.
        if (open_notify_show_date.equals(today)) {
            checkVersions(AppUtils.getAppVersionCode());
            return;
        }
        if (openAccessDialog == null) {
            openAccessDialog = new OpenNotifyDialog(_mActivity);
            openAccessDialog.setOnDismissListener(dialogInterface -> {
                checkVersions(AppUtils.getAppVersionCode());
            });
            openAccessDialog.setOnOpenAccessListener(() -> {
                openAccessDialog.dismiss();
                NotificationPermissionUtils.openPermissionSetting(_mActivity);
            });
        }
        if (!openAccessDialog.isShowing()) {
            openAccessDialog.show();
        }
        SPUtils.getInstance().put("open_notify_show_date", today);
    }

    /**
     * Runs once the version check settles: no newer version, a failed request, a missing version,
     * or the user cancelling the update dialog. A registration entry gets the new user's gift pack
     * and the teen-mode dialog; any other entry gets the daily greeting.
     */
    private void init() {
        Intent intent = _mActivity.getIntent();
        String type = intent.getStringExtra("type");
        boolean isRegister = "register".equals(type);
        // On the registration path the teen-mode dialog's dismissal calls showSayHello directly,
        // bypassing the sex and once-per-day checks in initSayHello.
        if (isRegister) {
            requestNewUserGift();
            initTeenMode();
        } else {
            initSayHello();
        }
    }

    /**
     * Asks the server for the latest version and compares its order with the installed version
     * code. Example: installed 12 and order 13 opens the update dialog; order 12 or lower, a
     * missing version or a request error calls init. If the JSON body cannot be built, no request
     * is sent and init is not reached.
     */
    private void checkVersions(int versionCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", versionCode + "");
            HttpPost.postJson(this, ConstantUtils.Url.CHECK_VESION, jsonObject.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    init();
                }

                @Override
                public void onSuccess(String data) {
                    CheckVersionBean checkVersionBean = GsonUtils.fromJson(data, CheckVersionBean.class);
                    CheckVersionBean.DataBean dataBean = checkVersionBean.getData();
                    CheckVersionBean.DataBean.VersionBean version = dataBean.getVersion();
                    if (version == null) {
                        init();
                        return;
                    }
                    int order = version.getOrder();
                    // Stored before the comparison so the custom dialog can read whether the
                    // update is forced.
                    mustBeUpdate = dataBean.getMustBeUpdate();
                    if (order > versionCode) {
                        //弹出更新窗口
                        updata(version);
                    } else {
                        init();
                    }
                }
            });
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Starts a download-only version check with the library's progress dialog turned off, the
     * custom prompt below and the app's APK path; the prompt's cancel button is what resumes the
     * startup chain through init.
     */
    private void updata(CheckVersionBean.DataBean.VersionBean version) {
        AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(version))
                .setShowDownloadingDialog(false)  //关闭版本检测里网络下载对话框
                .setCustomVersionDialogListener(createCustomDialogOne()) //设置弹出的版本检测窗口
                .setDownloadAPKPath(ChuYuOlApplication.APK_PATH)
                .executeMission(context);
    }

    /**
     * Builds the update prompt from a custom layout. When mustBeUpdate is "yes" the cancel view is
     * hidden and disabled, so a forced update cannot be skipped through it and init does not run
     * from this dialog.
     */
    private CustomVersionDialogListener createCustomDialogOne() {
        return (context, versionBundle) -> {
            baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_discover_new_version);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            View view = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            TextView textView2 = (TextView) view;
            if ("yes".equals(mustBeUpdate)) {
                textView2.setVisibility(View.INVISIBLE);
                textView2.setEnabled(false);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setEnabled(true);
            }
            textView.setText(versionBundle.getContent());
            // Cancel continues startup before closing, so the gift or greeting flow still follows
            // a skipped update.
            view.setOnClickListener(v -> {
                init();
                baseDialog.dismiss();
            });
            return baseDialog;
        };
    }

    /**
     * Maps the server version into the library's UI data: the version name becomes the title, the
     * address the download URL, and the mark the content shown in tv_msg.
     */
    private UIData crateUIData(CheckVersionBean.DataBean.VersionBean version) {
        UIData uiData = UIData.create();
        uiData.setTitle(version.getVersion());
        uiData.setDownloadUrl(version.getAddress());
        uiData.setContent(version.getMark());
        return uiData;
    }

    private String mustBeUpdate;
    private BaseDialog baseDialog;


    /**
     * Decides on today's greeting list: only sex 1 users who have not seen it today (day key in
     * year_month_day form) get showSayHello; everyone else goes straight to initShowNewMessage.
     */
    private void initSayHello() {
        String everyday_say_hello_date = SPUtils.getInstance().getString("everyday_say_hello_date");
        String format = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        if (1 == ChuYuOlUserData.newInstance().getSex() && !everyday_say_hello_date.equals(format)) {
            showSayHello();
        } else {
            initShowNewMessage();
        }
    }

    /**
     * Shows the teen-mode prompt; entering teen mode opens its page, and dismissal in any case
     * continues to showSayHello.
     */
    private void initTeenMode() {
        TeenModeDialog teenModeDialog = new TeenModeDialog(_mActivity);
        teenModeDialog.setOnIntoTeenMode(() -> {
            startBrotherFragment(TeenModeFragment.newInstance());
        });
        teenModeDialog.setOnDismissListener(dialogInterface -> {
            showSayHello();
        });
        teenModeDialog.show();
    }

    private OperationHintDialog operationHintDialog;
    private LoadingDialog loadingDialog;


    /**
     * Forwards new and changed IM conversations to the bottom bar so its unread counts stay
     * current; the sync callbacks only call through to the base listener. onDestroyView removes
     * the listener again.
     */
    private void setConversationListener() {
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                if (ObjectUtils.isNotEmpty(viewBottomBar)) {
                    viewBottomBar.conversationChanged(conversationList);
                }
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                if (ObjectUtils.isNotEmpty(viewBottomBar)) {
                    viewBottomBar.conversationChanged(conversationList);
                }
            }
        });
    }


    /**
     * Fetches the new user's gift pack and shows the gift dialog only if it holds something: a
     * diamond fee other than empty or "0", or at least one free video. Example: fee "0" with 2
     * free videos gives type 1, so the dialog shows; fee "0" with 0 videos gives 0 and nothing
     * shows. Errors are ignored.
     */
    private void requestNewUserGift() {
        HttpPostUtils.postErrorHandling(activity, this, this, ConstantUtils.Url.GIFT_BACKAGE, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                GiftPackageBean dataBean = GsonUtils.fromJson(response, GiftPackageBean.class);
                if (dataBean == null || dataBean.getData() == null) {
                    return;
                }
                int type = 0;
                if (!TextUtils.isEmpty(dataBean.getData().getDiamond_fee()) && !dataBean.getData().getDiamond_fee().equals("0")) {
                    type += 1;
                }
                if (dataBean.getData().getFree_video_num() > 0) {
                    type += 1;
                }
                if (type != 0) {
                    new NewCustomersGiftDialog(_mActivity, dataBean).show();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Loads the day's recommended list and shows the greeting dialog. Success stores today's day
     * key first, so even an empty list counts as shown; an error stores nothing, so the list can
     * be tried again later. Every exit (error, empty list, submit or dismiss) ends in
     * initShowNewMessage.
     */
    private void showSayHello() {
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.NEW_MAN_USER_RECOMMEND_LIST, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                initShowNewMessage();
            }

            @Override
            public void onSuccess(String data) {
                String format = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
                SPUtils.getInstance().put("everyday_say_hello_date", format);
                SayHelloBean sayHelloBean = GsonUtils.fromJson(data, SayHelloBean.class);
                List<SayHelloBean.DataBean.HangBean> list = sayHelloBean.getData().getList();
                if (list == null || list.size() == 0) {
                    initShowNewMessage();
                    return;
                }
                EverydaySayHelloDialog sayHelloDialog = new EverydaySayHelloDialog(_mActivity);
                sayHelloDialog.show(list, new EverydaySayHelloDialog.OnClickListener() {
                    @Override
                    public void onSubmitClick(String id) {
                        // Submit sends the greetings for the chosen id, then moves on to the
                        // message banner without waiting for the reply.
                        postContactInviteBatchCall(id);
                        initShowNewMessage();
                    }

                    @Override
                    public void onDismiss() {
                        initShowNewMessage();
                    }
                });
            }
        });
    }

    /**
     * Asks the server to greet the chosen id and handles each returned message by type: system
     * messages go to sendSystemMsg after a 1000 ms delay posted on a view, so they run on its UI
     * thread; text messages are sent at once; any other type is skipped.
     */
    private void postContactInviteBatchCall(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.NEW_MAN_USER_RECOMMEND_SAY_HELLO, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    SearchHiBean searchHiBean = GsonUtils.fromJson(response, SearchHiBean.class);
                    SearchHiBean.Message data = searchHiBean.getData();
                    if (data == null) {
                        return;
                    }
                    List<SearchHiBean.DataBean> msg_list = data.getMsg_list();
                    for (SearchHiBean.DataBean dataBean : msg_list) {
                        if (dataBean.getMessage_type().equals("SYSTEM_MESSAGE")) {
                            ivAvatar.postDelayed(() -> sendSystemMsg(dataBean), 1000);
                        } else if (dataBean.getMessage_type().equals("TEXT_MESSAGE")) {
                            sendTextArrayMessage(dataBean);
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one pre-signed text greeting as a custom C2C IM message. Time, signature and receiver
     * must be non-empty or a toast shows and nothing is sent; the content string is parsed into
     * MessageTextBean and packed with the signature and time into the message bytes. The send
     * result is ignored.
     */
    public void sendTextArrayMessage(SearchHiBean.DataBean dataBean) {
        String toId = String.valueOf(dataBean.getTo_id());
        String messageTime = dataBean.getMessage_time();
        String messageSign = dataBean.getMessage_sign();
        String successMsg = dataBean.getMessage_content();
        if (ObjectUtils.isEmpty(messageTime)) {
            ToastUtil.show("消息时间异常");
            return;
        }
        if (ObjectUtils.isEmpty(messageSign)) {
            ToastUtil.show("消息签名异常");
            return;
        }
        if (ObjectUtils.isEmpty(toId)) {
            ToastUtil.show("接收者ID异常");
            return;
        }
        MessageTextBean messageTextBean = GsonUtils.fromJson(successMsg, MessageTextBean.class);
        byte[] v2TIMMessage = TimMessage.MessageCreate.createTextMessage(messageSign, messageTime, messageTextBean);
        TimManager.sendC2CCustomMessage(v2TIMMessage, toId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }


    /**
     * Relays a system tip through the server rather than the IM SDK. The toAccount side wins when
     * its text content is non-empty, otherwise fromAccount is used, and if neither has text the
     * account fields are left out. send_msg_control is "1" for a non-empty control list and "0"
     * otherwise; a JSON error still posts whatever fields were set.
     */
    private void sendSystemMsg(SearchHiBean.DataBean dataBean) {
        String toId = String.valueOf(dataBean.getTo_id());
        String messageTime = dataBean.getMessage_time();
        String messageSign = dataBean.getMessage_sign();
        List<String> sendMsgControl = dataBean.getSend_msg_control();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_id", toId);
            jsonObject.put("from_id", ChuYuOlUserData.newInstance().getUserId() + "");
            SystemTipRedPackageBean systemTipRedPackageBean = GsonUtils.fromJson(dataBean.getMessage_content(), SystemTipRedPackageBean.class);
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
            jsonObject.put("message_sign", messageSign);
            jsonObject.put("message_time", messageTime);
            if (sendMsgControl != null && !sendMsgControl.isEmpty()) {
                jsonObject.put("send_msg_control", "1");
            } else {
                jsonObject.put("send_msg_control", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.postErrorHandling(_mActivity, this, null, ConstantUtils.Url.sendSystemMsg, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    /**
     * Last step of the startup chain. It posts start_recommend_scan on EventBus first, even when
     * the banner view is already gone, then wires the banner's call callbacks. An intelligent call
     * opens only if the banner allows it, and only after RTC permissions are granted.
     */
    private void initShowNewMessage() {
        EventBus.getDefault().post("start_recommend_scan");
        if (null == viewImShowNewMessage) {
            return;
        }
        viewImShowNewMessage.setViewImShowNewMessageCallback(new ViewImShowNewMessage.ViewImShowNewMessageCallback() {
            @Override
            public void receiveIntelligentRtcLaunch(V2TIMMessage v2TIMMessage) {
                PermissionUtils.requestRtcPermission(() -> {
                    boolean openRtcEvent = viewImShowNewMessage.isOpenIntelligentRtcLaunch(MainFragment.this);
                    if (openRtcEvent) {
                        openRtcLaunchEvent(v2TIMMessage);
                    }
                });
            }

            // A user call first clears the old call. If the banner says to close this one, a
            // HANG_UP_3_SECONDS message carrying the call is queued for 3000 ms, so the main
            // handler decides by whichever page is visible then; otherwise the call opens right
            // away.
            @Override
            public void receiveUserRtcLaunch(V2TIMMessage v2TIMMessage) {
                PermissionUtils.requestRtcPermission(() -> {
                    viewImShowNewMessage.clearHistoryCall(MainFragment.this);
                    boolean closeThisCall = viewImShowNewMessage.isCloseThisCall(MainFragment.this);
                    if (closeThisCall) {
                        Message handlerMessage = Message.obtain();
                        handlerMessage.what = HANG_UP_3_SECONDS;
                        handlerMessage.obj = v2TIMMessage;
                        handler.sendMessageDelayed(handlerMessage, 3 * 1000);
                    } else {
                        openRtcLaunchEvent(v2TIMMessage);
                    }
                });
            }
        });
    }

    /**
     * Declines a call. The custom element bytes decode as JSON into a common envelope whose
     * content holds the launch bean, and the peer comes from the IM message. The close-call
     * request carries the call id, is_timeout "0" and this user as the hanger; only after it
     * succeeds is a decline message built and posted with the server's sign and time.
     */
    private void postChatCloseCall(V2TIMMessage v2TIMMessage) {
        String json = new String(v2TIMMessage.getCustomElem().getData());
        MessageCommonBean messageCommonBean = GsonUtils.fromJson(json, MessageCommonBean.class);
        String messageContent = messageCommonBean.getMessageContent(); // MessageRtcLaunchBean
        MessageRtcLaunchBean messageRtcLaunchBean = GsonUtils.fromJson(messageContent, MessageRtcLaunchBean.class);
        messageRtcLaunchBean.setPeerUserId(v2TIMMessage.getUserID());
        JSONObject jsonObject = new JSONObject();
        try {
            String userId = ChuYuOlUserData.newInstance().getUserId() + "";
            jsonObject.put("call_id", messageRtcLaunchBean.getCallId());
            jsonObject.put("is_timeout", "0");
            jsonObject.put("hanger_id", userId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        HttpPostUtils.Chat.postCloseCall(activity, MainFragment.this, this, jsonObject, new HttpPostUtils.HttpCallBack<CloseCallBean.DataBean>() {
            @Override
            public void onSuccess(CloseCallBean.DataBean response) {
                MessageRtcDeclineBean messageRtcDeclineBean = new MessageRtcDeclineBean();
                messageRtcDeclineBean.setSelectRtcType(messageRtcLaunchBean.getSelectRtcType());
                messageRtcDeclineBean.setIsFollow(messageRtcLaunchBean.getIsFollow());
                messageRtcDeclineBean.setCallFee(messageRtcLaunchBean.getCallFee());
                messageRtcDeclineBean.setCallId(messageRtcLaunchBean.getCallId());
                messageRtcDeclineBean.setPeerUserId(messageRtcLaunchBean.getPeerUserId());
                JSONObject dataJSONObject = new JSONObject();
                try {
                    String selectRtcType = messageRtcLaunchBean.getSelectRtcType();
                    // Audio and video map to their decline types; any other type leaves
                    // message_type out of the message.
                    switch (selectRtcType) {
                        case "audio":
                            // 拒绝语音通话
                            dataJSONObject.put("message_type", "RTC_EVENT_DECLINE_AUDIO");
                            break;
                        case "video":
                            // 拒绝视频通话
                            dataJSONObject.put("message_type", "RTC_EVENT_DECLINE_VIDEO");
                            break;
                        default:
                            break;
                    }
                    dataJSONObject.put("to_id", messageRtcLaunchBean.getPeerUserId());
                    // The decline bean is nested as a JSON object, not as a string, by
                    // round-tripping it through Gson.
                    dataJSONObject.put("message_content", new JSONObject(GsonUtils.toJson(messageRtcDeclineBean)));
                    dataJSONObject.put("message_sign", response.getMsg_sign());
                    dataJSONObject.put("message_time", response.getMsg_time());
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                HttpPostUtils.Chat.postCustomMsg(MainFragment.this, dataJSONObject, new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    /**
     * Opens the receiver call screen for an incoming launch message. Messages sent by this user,
     * and any that arrive in the first five seconds on the home page, are dropped. After RTC
     * permissions are granted, the envelope's type sets audio or video, an unknown type keeps
     * whatever the bean already holds, and both the bean and the raw message go to
     * RtcFragmentReceiver.
     */
    private void openRtcLaunchEvent(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getSender().equals(ChuYuOlUserData.newInstance().getUserId() + "")) {
            return;
        }
        if (rightNowIntoHome) {
            return;
        }

        PermissionUtils.requestRtcPermission(() -> {
            String json = new String(v2TIMMessage.getCustomElem().getData());
            MessageCommonBean messageCommonBean = GsonUtils.fromJson(json, MessageCommonBean.class);
            String messageContent = messageCommonBean.getMessageContent(); // MessageRtcLaunchBean

            MessageRtcLaunchBean messageRtcLaunchBean = GsonUtils.fromJson(messageContent, MessageRtcLaunchBean.class);
            if (null == messageRtcLaunchBean) {
                ToastUtil.show("通话信息messageRtcLaunchBean为空");
                return;
            }
            messageRtcLaunchBean.setPeerUserId(v2TIMMessage.getUserID());
            String messageType = messageCommonBean.getMessageType();
            switch (messageType) {
                case "RTC_EVENT_LAUNCH_AUDIO":
                    // 语音通话
                    messageRtcLaunchBean.setSelectRtcType("audio");
                    break;
                case "RTC_EVENT_LAUNCH_VIDEO":
                    // 视频通话
                    messageRtcLaunchBean.setSelectRtcType("video");
                    break;
                default:
                    break;
            }
            RtcFragmentReceiver rtcFragmentReceiver = RtcFragmentReceiver.newInstance();
            rtcFragmentReceiver.bindRtcLaunchBean(messageRtcLaunchBean);
            rtcFragmentReceiver.bindV2TIMMessage(v2TIMMessage);
            start(rtcFragmentReceiver);
        });
    }


    /**
     * Runs on every return to visibility, so a user with forceBindTel 1 gets a new bind dialog
     * each time this page comes back while the flag stays 1.
     */
    private void bindPhoneNum() {
        if (ChuYuOlUserData.newInstance().getForceBindTel() == 1) {
            new BindMobilePhoneNumberDialog(_mActivity, MainFragment.this, this).show();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        bindPhoneNum();
    }

    /**
     * Kept so onDestroyView can destroy the location client started by initLocation.
     */
    private AMapLocationClient locationClient;


    /* 首页定位，无定位权限或GPS未开启时按IP定位 */
    private void initLocation() {
        if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (checkGpsIsOpen()) {
                // The client reports through this callback; error code 0 means a fix is uploaded,
                // and any other code falls back to the IP lookup.
                locationClient = LocationUtils.getLocationClient(_mActivity, aMapLocation -> {
                    if (aMapLocation.getErrorCode() == 0) {
                        uploadLocation(String.valueOf(aMapLocation.getLongitude()) ,String.valueOf(aMapLocation.getLatitude()) , aMapLocation.getProvince(),aMapLocation.getCity() , aMapLocation.getDistrict());
                    } else {
                        getIpLocation();
                    }
                });
            } else {
                getIpLocation();
            }
        } else {
            getIpLocation();
        }
    }

    /**
     * Creates the background thread and the handler that run all outreach steps; it must run
     * before request() or any scheduling. Each case either sends something now or schedules the
     * next step, with delays in ms from getRand or from a message's duration in seconds.
     */
    private void initHandler() {
        intelligentThread = new HandlerThread("intelligent");
        intelligentThread.start();
        intelligentHandler = new Handler(intelligentThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case START_WAISTCOAT://马甲发送
                        IntelligentBean.DataBeanX.CallListBean sendWaistcoatBean = (IntelligentBean.DataBeanX.CallListBean) msg.obj;
                        // Every waistcoat starts at its first message, and the first greeting
                        // waits that message's duration. Example: a duration of 5 gives 5000 ms.
                        sendWaistcoatBean.setSendIndex(0);
                        Message message = new Message();
                        message.what = SEND_WAISTCOAT_GREETING;
                        message.obj = sendWaistcoatBean;
                        IntelligentBean.DataBeanX.CallListBean.msgBean msgBean = sendWaistcoatBean.getData()
                                .get(sendWaistcoatBean.getSendIndex());
                        intelligentHandler.sendMessageDelayed(message, msgBean.getDuration() * 1000);
                        break;
                    case SEND_WAISTCOAT_GREETING://马甲发打招呼
                        IntelligentBean.DataBeanX.CallListBean data = (IntelligentBean.DataBeanX.CallListBean) msg.obj;
                        // The sequence ends when the index has passed the last message or the
                        // entry is null.
                        if (data.getData().size() <= data.getSendIndex() || null == data.getData().get(data.getSendIndex())) {
                            break;
                        }
                        new sendWaistcoatMsg1(data).execute();
                        break;
                    case SEND_GODDESS_GREETING:
                        new sendGoddessMsg1().execute();
                        break;
                    case VIP_GODDESS_GREETING:
                        new vipSendGoddessMsg1().execute();
                        break;
                    case VIP_GODDESS_VIDEO:
                        // While an invite dialog is on screen, the member video is put off by a
                        // fresh random delay instead of being sent.
                        if (callInviteDialog != null) {
                            if (callInviteDialog.isShowing()) {

                                intelligentHandler.sendEmptyMessageDelayed(VIP_GODDESS_VIDEO,
                                        getRand(intervalConfig.getGoddess_video_call_start(), intervalConfig.getGoddess_video_call_end()));
                            } else {
                                new vipSendGoddessVideo1().execute();
                            }
                        } else {
                            new vipSendGoddessVideo1().execute();
                        }
                        break;
                    case SCHEME2_GODDESS_CALL:
                        scheme2GoddessCall();
                        break;
                    case SCHEME2_VIDEO_INTERVAL_SEND:
                        scheme2GoddessVideoCall();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 智能心动启动入口
     */
    public void initIntelligent() {
        // The handler must exist before request(), whose success schedules messages on it.
        initHandler();
        request();
    }

    /**
     * Switches the bottom tab; for tab 0 it also resets the dating page to its first sub-page,
     * casting the first fragment to the boy page unless sex is 2, where it expects the girl page.
     */
    public void showPager(int position) {
        viewBottomBar.clickMainBottomViewPosition(this, position);
        if (position == 0) {
            if (ChuYuOlUserData.newInstance().getSex() != 2) {
                TabBoyDatingFragment fragment = (TabBoyDatingFragment) viewBottomBar.getFragmentArray()[0];
                fragment.setShowPager(0);
            } else {
                TabGirlDatingFragment fragment = (TabGirlDatingFragment) viewBottomBar.getFragmentArray()[0];
                fragment.setShowPager(0);

            }
        }
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGpsIsOpen() {
        // Only the GPS provider is checked; network location being on does not count.
        LocationManager locationManager = (LocationManager) _mActivity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    /**
     * Falls back to locating by the client IP from the global config; with no IP nothing is
     * uploaded. A non-empty reply with errcode 0 is uploaded, passing the county as the area.
     */
    private void getIpLocation() {
        String client_ip_address = ChuYuOlGlobal.getConfigData().getClient_ip_address();
        if (ObjectUtils.isNotEmpty(client_ip_address)) {
            LocationUtils.GetLocationByIP(_mActivity, client_ip_address, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (!response.body().isEmpty()) {
                        LocationBean locationBean = GsonUtils.fromJson(response.body(), LocationBean.class);
                        if (locationBean.getErrcode() == 0) {
                            LocationBean.DataBean dataBean = locationBean.getData();
                            uploadLocation(dataBean.getLng() , dataBean.getLat() , dataBean.getPcd().getProvince() , dataBean.getPcd().getCity() , dataBean.getPcd().getCounty());
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the location; success sets the global isUploadLocation flag, and a failure leaves it
     * as it was.
     */
    private void uploadLocation(String lng, String lat, String province, String city , String area) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("lng", lng);
            jsonObject.put("lat", lat);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("area", area);
            HttpPostUtils.dating.postLocation(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<String>() {

                @Override
                public void onSuccess(String response) {
                    ChuYuOlGlobal.isUploadLocation = true;
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the outreach config, caches the raw reply under intelligent_config and picks a
     * scheme. Scheme one wins when both switches are on: members (vip level above 0) get the
     * goddess loops, other sex 1 users start the staged waistcoat flow. Scheme two runs only when
     * scheme one's switch is off. vipIdentity is saved on every success; errors start nothing.
     */
    private void request() {
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.INTELLIGENT, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                SPStaticUtils.put("intelligent_config", data);
                intelligentBean = GsonUtils.fromJson(data, IntelligentBean.class);
                intervalConfig = intelligentBean.getData().getInterval_config();
                if (intervalConfig.getIntelligent_call_project_one_switch() == 1) {
                    if (ChuYuOlUserData.newInstance().getVipLevel() > 0) {
                        startGoddess();
                    } else {
                        if (ChuYuOlUserData.newInstance().getSex() == 1) {
                            stage_status = intelligentBean.getData().getStage_status();
                            startIntelligent(stage_status);
                        }
                    }
                } else if (intervalConfig.getIntelligent_call_project_two_switch() == 1) {
                    startGoddessGreeting();
                }
                SPStaticUtils.put("vipIdentity", ChuYuOlUserData.newInstance().getVipLevel());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Reads the stage from the server again and restarts the staged flow. It writes the stage into
     * the config and the field first, so startIntelligent sees them equal and simply schedules for
     * that stage.
     */
    private void checkPushPhase() {
        HttpPost.postJson(this, ConstantUtils.Url.QUERY_PUSH_PHASE, new JSONObject().toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    JSONObject optJSONObject = object.optJSONObject("data");
                    int stage_status = optJSONObject.optInt("stage_status");
                    intelligentBean.getData().setStage_status(stage_status);
                    MainFragment.this.stage_status = stage_status;
                    startIntelligent(stage_status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 心动第二种方式 女神打招呼
     */
    private void startGoddessGreeting() {

        // Restores this user's scheme-two state, or starts a blank one with day 0 and empty lists.
        // The first text greeting is scheduled after a random delay from the text-time range only
        // when initScheme2Data allows sending today.
        String string = SPStaticUtils.getString(ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data");
        if (string == null || string.isEmpty()) {
            goddessGreentingBean = new GoddessGreentingBean();
            goddessGreentingBean.setGoddess_sent(new ArrayList<>());
            goddessGreentingBean.setTimestamp(0);
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!空空空空空空空空空", goddessGreentingBean.getTimestamp());
            goddessGreentingBean.setGoddessData(new ArrayList<>());
        } else {
            goddessGreentingBean = GsonUtils.fromJson(string, GoddessGreentingBean.class);
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!缓存时间缓存时间", goddessGreentingBean.getTimestamp());
        }
        if (initScheme2Data(intervalConfig.getToday())) {
            //发送打招呼消息
            int scheme2_random_first_text = getRand(intervalConfig.getIntelligent_call_project_two_text_time(), intervalConfig.getIntelligent_call_project_two_text_time_end());
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!开始计时开始开始开始开始开始开始开始开始开始开始开始", scheme2_random_first_text);
            intelligentHandler.sendEmptyMessageDelayed(SCHEME2_GODDESS_CALL, scheme2_random_first_text);
        }
    }


    /**
     * Schedules scheme one's next step. Synchronized because network callbacks and handler steps
     * that also touch call_list reach it. The stage only rises: with the field at 2, a call with 1
     * keeps 2 and a call with 3 makes it 3, and scheduling uses the field. Stages 1 to 3 queue the
     * next unsent waistcoat with that stage's delay range and goddess push interval; stage 4
     * queues a goddess greeting; any other stage, or no unsent waistcoat, schedules nothing and
     * the flow stops.
     */
    private synchronized void startIntelligent(int stage_status) {
        if (this.stage_status != stage_status) {
            if (stage_status > this.stage_status) {
                this.stage_status = stage_status;
            }
        }
        intervalConfig = intelligentBean.getData().getInterval_config();
        int start = 0;
        int end = 0;
        if (this.stage_status == 1 || this.stage_status == 2 || this.stage_status == 3) {
            if (!intelligentBean.getData().getCall_list().isEmpty()) {
                IntelligentBean.DataBeanX.CallListBean sendWaistcoatBean = getUnsentWaistcoat();
                if (sendWaistcoatBean != null) {
                    // Marked as used when queued, not when delivered, so getUnsentWaistcoat will
                    // not pick it again.
                    sentWaistcoatList.add(sendWaistcoatBean);
                    if (this.stage_status == 1) {
                        goddess_push_interval = intervalConfig.getIntelligent_call_one_goddess_push();
                        start = intervalConfig.getIntelligent_call_one_start();
                        end = intervalConfig.getIntelligent_call_one_end();
                    } else if (this.stage_status == 2) {
                        goddess_push_interval = intervalConfig.getIntelligent_call_two_goddess_push();
                        start = intervalConfig.getIntelligent_call_two_start();
                        end = intervalConfig.getIntelligent_call_two_end();
                    } else if (this.stage_status == 3) {
                        goddess_push_interval = intervalConfig.getIntelligent_call_three_goddess_push();
                        start = intervalConfig.getIntelligent_call_three_start();
                        end = intervalConfig.getIntelligent_call_three_end();
                    }
                    sendWaistcoatBean.setSendIndex(0);
                    Message message = Message.obtain();
                    message.what = START_WAISTCOAT;
                    message.obj = sendWaistcoatBean;
                    int rand = getRand(start, end);
                    intelligentHandler.sendMessageDelayed(message, rand);
                }
            }
        } else if (this.stage_status == 4) {
            int rand = getRand(intervalConfig.getIntelligent_call_four_start(), intervalConfig.getIntelligent_call_four_end());
            intelligentHandler.sendEmptyMessageDelayed(SEND_GODDESS_GREETING, rand);
        }
    }

    /**
     * Returns the first call_list entry not yet in sentWaistcoatList, compared by equals, or null
     * when all are used. On the first call the list is created and call_list[0] is returned
     * without a check.
     */
    private IntelligentBean.DataBeanX.CallListBean getUnsentWaistcoat() {
        IntelligentBean.DataBeanX.CallListBean sendWaistcoatBean = null;
        if (sentWaistcoatList != null) {
            List<IntelligentBean.DataBeanX.CallListBean> call_list = intelligentBean.getData().getCall_list();
            for (IntelligentBean.DataBeanX.CallListBean bean : call_list) {
                if (!sentWaistcoatList.contains(bean)) {
                    sendWaistcoatBean = bean;
                    break;
                }
            }
        } else {
            sentWaistcoatList = new ArrayList<>();
            sendWaistcoatBean = intelligentBean.getData().getCall_list().get(0);
        }
        return sendWaistcoatBean;
    }


    /**
     * Members start two independent loops, a greeting and a video invite, each with its own random
     * delay; each loop reschedules itself from its response handler.
     */
    private void startGoddess() {
        intervalConfig = intelligentBean.getData().getInterval_config();

        int delay = getRand(intervalConfig.getGoddess_call_start(), intervalConfig.getGoddess_call_end());
        intelligentHandler.sendEmptyMessageDelayed(VIP_GODDESS_GREETING, delay);

        int delay1 = getRand(intervalConfig.getGoddess_video_call_start(), intervalConfig.getGoddess_video_call_end());

        intelligentHandler.sendEmptyMessageDelayed(VIP_GODDESS_VIDEO, delay1);
    }

    /**
     * Sends one waistcoat greeting. The sort of the message at the current index is read in the
     * constructor, on the handler thread, before the task runs.
     */
    class sendWaistcoatMsg1 extends AsyncTask<Void, Void, Void> {

        private int sort;
        private IntelligentBean.DataBeanX.CallListBean sendWaistcoatBean;

        public sendWaistcoatMsg1(IntelligentBean.DataBeanX.CallListBean sendWaistcoatBean) {
            this.sendWaistcoatBean = sendWaistcoatBean;
            IntelligentBean.DataBeanX.CallListBean.msgBean msgBean = sendWaistcoatBean.getData()
                    .get(sendWaistcoatBean.getSendIndex());
            sort = msgBean.getSort();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", String.valueOf(sendWaistcoatBean.getId()));
                jsonObject.put("sort", sort + "");
                // On the first message the entry leaves call_list and the trimmed config is saved,
                // under the fragment's lock, which startIntelligent also holds.
                if (sendWaistcoatBean.getSendIndex() == 0) {
                    synchronized (MainFragment.this) {
                        intelligentBean.getData().getCall_list().remove(sendWaistcoatBean);
                        SPStaticUtils.put("intelligent_config", GsonUtils.toJson(intelligentBean));
                    }
                }
                HttpPost.postJson(this, ConstantUtils.Url.SEND_WAISTCOAT_MSG, jsonObject.toString(),
                        new HttpPost.JsonCallBack() {
                            @Override
                            public void onSuccess(String data) {
                                SendWaistcoatBean dataBean = GsonUtils.fromJson(data, SendWaistcoatBean.class);
                                afterSendWaistcoatMsg(dataBean.getData().getStage_status(), sendWaistcoatBean);
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // 60008 stops all outreach; 60007 stops it and switches to scheme
                                // two; any other error carries on as if sent, keeping the current
                                // stage.
                                if (code == 60008) {
                                    removeAllIntelligent();
                                } else if (code == 60007) {
                                    removeAllIntelligent();
                                    startGoddessGreeting();
                                } else {
                                    afterSendWaistcoatMsg(stage_status, sendWaistcoatBean);
                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Moves scheme one forward after a greeting. A new stage resets quantitySent and restarts
     * scheduling for it. With the same stage, after a waistcoat's first message the next waistcoat
     * is queued and quantitySent counts up, and every goddess_push_interval-th one also sends a
     * goddess greeting. Example: interval 3 fires on counts 3, 6 and 9. Then the index advances
     * and this waistcoat's next message is scheduled after its duration, or the sequence ends.
     */
    private void afterSendWaistcoatMsg(int stage_status, IntelligentBean.DataBeanX.CallListBean sendWaistcoatBean) {
        //阶段改变
        if (stage_status != this.stage_status) {
            quantitySent = 0;
            startIntelligent(stage_status);
        } else {
            //当阶段相等并且第一次进入时
            if (sendWaistcoatBean.getSendIndex() == 0) {
                startIntelligent(stage_status);
                quantitySent++;
                if (quantitySent >= goddess_push_interval && quantitySent % goddess_push_interval == 0) {
                    new sendGoddessMsg1().execute();
                }
            }
        }
        sendWaistcoatBean.setSendIndex(sendWaistcoatBean.getSendIndex() + 1);
        if (sendWaistcoatBean.getData().size() > sendWaistcoatBean.getSendIndex() && null != sendWaistcoatBean.getData().get(sendWaistcoatBean.getSendIndex())) {
            Message message = new Message();
            message.what = SEND_WAISTCOAT_GREETING;
            message.obj = sendWaistcoatBean;
            IntelligentBean.DataBeanX.CallListBean.msgBean msgBean = sendWaistcoatBean.getData()
                    .get(sendWaistcoatBean.getSendIndex());
            intelligentHandler.sendMessageDelayed(message, msgBean.getDuration() * 1000);
        }
    }

    /**
     * Runs on the UI thread. Shows or refreshes the shared invite dialog unless a top-up,
     * member-center or web-consumer page is on top, where the invite is refused at once. Accepting
     * starts a video call and sets the global source label by vip level; declining refuses it. The
     * next member video is scheduled in every case.
     */
    private void afterGoddessVideo(String data) {
        CallInviteBean callInviteBean = GsonUtils.fromJson(data, CallInviteBean.class);
        CallInviteBean.DataBean dataBean = callInviteBean.getData();
        // When findFragment returns null, equals(null) is false, so a page that is not on the
        // stack does not block the dialog.
        if (!getTopFragment().equals(findFragment(TopUpFragment.class))
                && !getTopFragment().equals(findFragment(MemberCenterFragment.class))
                && !getTopFragment().equals(findFragment(WebConsumerFragment.class))) {
            if (callInviteDialog == null) {
                callInviteDialog = new CallInviteDialog(_mActivity, dataBean);
            } else {
                callInviteDialog.setNewData(dataBean);
            }
            callInviteDialog.setCallInviteListener(isPositive -> {
                if (isPositive) {
                    initiateVideoChat(String.valueOf(dataBean.getId()), dataBean.getType());
                    if (ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                        ChuYuOlGlobal.sourceContent = "非会员真人视频邀约失败";
                    } else {
                        ChuYuOlGlobal.sourceContent = "会员真人视频邀约失败";
                    }
                } else {
                    refuseGoddessVideo(String.valueOf(dataBean.getId()), dataBean.getType());
                }
            });
            callInviteDialog.show();
        } else {
            refuseGoddessVideo(String.valueOf(dataBean.getId()), dataBean.getType());
        }
        intelligentHandler.sendEmptyMessageDelayed(VIP_GODDESS_VIDEO,
                getRand(intervalConfig.getGoddess_video_call_start(), intervalConfig.getGoddess_video_call_end()));
    }

    /**
     * Sends one goddess greeting for scheme one, at stage 4 or on every Nth waistcoat. A changed
     * stage in the reply resets quantitySent and reschedules; the same stage schedules nothing
     * further.
     */
    class sendGoddessMsg1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            HttpPost.postJson(this, ConstantUtils.Url.SEND_GODDESS_MSG, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                JSONObject dataBean = jsonObject.optJSONObject("data");
                                int stage_status = dataBean.optInt("stage_status");
                                //阶段改变
                                if (stage_status != MainFragment.this.stage_status) {
                                    quantitySent = 0;
                                    startIntelligent(stage_status);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Same codes as the waistcoat send; other errors are ignored.
                            if (code == 60008) {
                                removeAllIntelligent();
                            } else if (code == 60007) {
                                removeAllIntelligent();
                                startGoddessGreeting();
                            }
                        }
                    });
            return null;
        }
    }


    /**
     * Tells the server a scheme-one invite was refused; the reply is ignored.
     */
    private void refuseGoddessVideo(String id, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            HttpPost.postJson(this, ConstantUtils.Url.REFUSE_GODDESS_VIDEO, jsonObject.toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Member greeting loop: each success, and any error other than 60004, 60005, 60007 and 60008,
     * schedules the next greeting after a random gap. 60004 and 60005 end only this loop; 60008
     * and 60007 clear all pending steps, and 60007 also switches to scheme two.
     */
    class vipSendGoddessMsg1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            HttpPost.postJson(this, ConstantUtils.Url.GODDESS_CALL, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            intelligentHandler.sendEmptyMessageDelayed(VIP_GODDESS_GREETING,
                                    getRand(intervalConfig.getGoddess_call_start(), intervalConfig.getGoddess_call_end()));
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (code == 60008) {
                                removeAllIntelligent();
                            } else if (code == 60007) {
                                removeAllIntelligent();
                                startGoddessGreeting();
                            } else if (code != 60004 && code != 60005) {
                                intelligentHandler.sendEmptyMessageDelayed(VIP_GODDESS_GREETING,
                                        getRand(intervalConfig.getGoddess_call_start(), intervalConfig.getGoddess_call_end()));
                            }
                        }
                    });
            return null;
        }
    }

    /**
     * Readies scheme two for the day and says whether sending may go on. A stored day equal to
     * todayTime returns true at once. On a new day the day is set, and if the number of goddesses
     * already used is at most the member limit, both over-limit lists are rebuilt from the
     * per-goddess counts and saved. Example: a text limit of 2 and a goddess with 2 texts puts her
     * id on text_over_limit. Counts and used ids carry across days; above the limit it returns
     * false without saving.
     */
    private boolean initScheme2Data(int todayTime) {
        if (goddessGreentingBean.getTimestamp() == todayTime) {
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!今天今天今天今天今天");
            return true;
        }
        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!日期不一致日期不一致", todayTime, goddessGreentingBean.getTimestamp());
        ArrayList<Integer> text_over_limit = new ArrayList<>();
        ArrayList<Integer> video_over_limit = new ArrayList<>();
        goddessGreentingBean.setTimestamp(todayTime);


        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!" + goddessGreentingBean.getGoddess_sent().size() + "  " + intervalConfig.getIntelligent_call_project_two_member_limit());

        if (goddessGreentingBean.getGoddess_sent().size() <= intervalConfig.getIntelligent_call_project_two_member_limit()) {
            List<GoddessGreentingBean.GoddessData> goddessData = goddessGreentingBean.getGoddessData();


            for (GoddessGreentingBean.GoddessData data : goddessData) {
                LogUtils.e("!!!!!!!!!!!!!!!!!!!!!" + data.getId() + "  " + data.getText_sent_quantity() + "  " + intervalConfig.getIntelligent_call_project_two_girl_to_boy_text_limit());
                if (data.getText_sent_quantity() >= intervalConfig.getIntelligent_call_project_two_girl_to_boy_text_limit()) {
                    text_over_limit.add(data.getId());
                }
                LogUtils.e("!!!!!!!!!!!!!!!!!!!!!" + data.getId() + "  " + data.getVideo_sent_quantity() + "  " + intervalConfig.getIntelligent_call_project_two_girl_to_boy_video_limit());

                if (data.getVideo_sent_quantity() >= intervalConfig.getIntelligent_call_project_two_girl_to_boy_video_limit()) {
                    video_over_limit.add(data.getId());
                }
            }
            goddessGreentingBean.setText_over_limit(text_over_limit);
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!", text_over_limit.toString());
            goddessGreentingBean.setVideo_over_limit(video_over_limit);
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!", video_over_limit.toString());
            SPStaticUtils.put(ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data", GsonUtils.toJson(goddessGreentingBean));
            return true;
        } else {
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!超过上限超过上限");
        }
        return false;

    }

    /**
     * Sends one scheme-two text greeting, passing the text_over_limit ids as strings and the
     * config's day. The reply's day refreshes the config and the stored state; the goddess is
     * added with a text count of 1 or has her count raised, and she goes on text_over_limit after
     * her first text.
     */
    private void scheme2GoddessCall() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            List<Integer> text_over_limit = goddessGreentingBean.getText_over_limit();
            for (Integer integer : text_over_limit) {
                jsonArray.put(String.valueOf(integer));
            }
            jsonObject.put("goddess_call_push", jsonArray);
            jsonObject.put("client_today", String.valueOf(intervalConfig.getToday()));
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPost.postJson(this, ConstantUtils.Url.SCHEME_2_GODDESS_CALL, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                //心动参数实时更新
                GoddessCallProBean callProBean = GsonUtils.fromJson(data, GoddessCallProBean.class);
                GoddessCallProBean.DataBean dataBean = callProBean.getData();

                intervalConfig.setToday(dataBean.getToday());
                SPStaticUtils.put("intelligent_config", GsonUtils.toJson(intelligentBean));

                goddessGreentingBean.setTimestamp(dataBean.getToday());

                if (!goddessGreentingBean.getGoddess_sent().contains(dataBean.getId())) {
                    goddessGreentingBean.getGoddess_sent().add(dataBean.getId());
                    GoddessGreentingBean.GoddessData goddessData = new GoddessGreentingBean.GoddessData();
                    goddessData.setId(dataBean.getId());
                    goddessData.setText_sent_quantity(1);
                    goddessGreentingBean.getGoddessData().add(goddessData);
                } else {
                    List<GoddessGreentingBean.GoddessData> goddessData = goddessGreentingBean.getGoddessData();
                    for (GoddessGreentingBean.GoddessData data1 : goddessData) {
                        if (data1.getId() == dataBean.getId()) {
                            data1.setText_sent_quantity(data1.getText_sent_quantity() + 1);
                        }
                    }
                }
                if (!goddessGreentingBean.getText_over_limit().contains(dataBean.getId())) {
                    goddessGreentingBean.getText_over_limit().add(dataBean.getId());
                }
                LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!文字 文字 文字 文字 更新列表", goddessGreentingBean.getVideo_over_limit().toString());
                SPStaticUtils.put(ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data", GsonUtils.toJson(goddessGreentingBean));
                // The stored day was just set to this same value, so this check returns true and
                // the block runs after every success.
                if (initScheme2Data(dataBean.getToday())) {
                    LogUtils.e(initScheme2Data(dataBean.getToday()) + "   !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + dataBean.getToday());
                    //设置视频打招呼隔N条发送一次
                    quantitySent++;
                    // Every video_interval-th text queues a video greeting after video_delay
                    // seconds. Example: interval 3 and delay 10 queue a video 10000 ms after every
                    // third text.
                    if (quantitySent >= intervalConfig.getIntelligent_call_project_two_video_interval()) {
                        quantitySent = 0;
                        intelligentHandler.sendEmptyMessageDelayed(SCHEME2_VIDEO_INTERVAL_SEND, intervalConfig.getIntelligent_call_project_two_video_delay() * 1000);

                    }
                    // More texts are queued only while fewer goddesses than the member limit have
                    // been used; reaching the limit ends the text loop.
                    if (intervalConfig.getIntelligent_call_project_two_member_limit() > goddessGreentingBean.getGoddess_sent().size()) {
                        int scheme2_random_first_text = getRand(intervalConfig.getIntelligent_call_project_two_text_time(), intervalConfig.getIntelligent_call_project_two_text_time_end());
                        intelligentHandler.sendEmptyMessageDelayed(SCHEME2_GODDESS_CALL, scheme2_random_first_text);
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
                // 61001 stops all outreach; 61000 stops it and restarts scheme one at stage 1,
                // where a higher stored stage stays because the stage only rises; other errors
                // retry after a random delay.
                if (code == 61001) {
                    removeAllIntelligent();
                } else if (code == 61000) {
                    removeAllIntelligent();
                    startIntelligent(1);
                } else {

                    int scheme2_random_first_text = getRand(intervalConfig.getIntelligent_call_project_two_text_time(), intervalConfig.getIntelligent_call_project_two_text_time_end());
                    intelligentHandler.sendEmptyMessageDelayed(SCHEME2_GODDESS_CALL, scheme2_random_first_text);
                }
            }
        });


    }

    /**
     * Sends one scheme-two video greeting, passing the video_over_limit ids. Success records the
     * goddess and her video count like the text path, then shows the invite unless a top-up,
     * member-center or web-consumer page is on top, where it is refused. If the invite dialog is
     * already showing, the new invite is neither shown nor refused. It does not reschedule itself;
     * the text loop triggers it.
     */
    private void scheme2GoddessVideoCall() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            List<Integer> video_over_limit = goddessGreentingBean.getVideo_over_limit();
            for (Integer integer : video_over_limit) {
                jsonArray.put(String.valueOf(integer));
            }
            jsonObject.put("goddess_video_call_push", jsonArray);
            jsonObject.put("client_today", String.valueOf(intervalConfig.getToday()));
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPost.postJson(this, ConstantUtils.Url.SCHEME_2_GODDESS_VIDEO_CALL, jsonObject.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String data) {
                //心动参数实时更新
                CallInviteBean callInviteBean = GsonUtils.fromJson(data, CallInviteBean.class);
                CallInviteBean.DataBean dataBean = callInviteBean.getData();

                intervalConfig.setToday(dataBean.getToday());
                SPStaticUtils.put("intelligent_config", GsonUtils.toJson(intelligentBean));
                goddessGreentingBean.setTimestamp(dataBean.getToday());
                if (!goddessGreentingBean.getGoddess_sent().contains(dataBean.getId())) {
                    goddessGreentingBean.getGoddess_sent().add(dataBean.getId());
                    GoddessGreentingBean.GoddessData goddessData = new GoddessGreentingBean.GoddessData();
                    goddessData.setId(dataBean.getId());
                    goddessData.setVideo_sent_quantity(1);
                    goddessGreentingBean.getGoddessData().add(goddessData);
                } else {
                    List<GoddessGreentingBean.GoddessData> goddessData = goddessGreentingBean.getGoddessData();
                    for (GoddessGreentingBean.GoddessData data1 : goddessData) {
                        if (data1.getId() == dataBean.getId()) {
                            data1.setVideo_sent_quantity(data1.getVideo_sent_quantity() + 1);
                        }
                    }
                }
                if (!goddessGreentingBean.getVideo_over_limit().contains(dataBean.getId())) {
                    goddessGreentingBean.getVideo_over_limit().add(dataBean.getId());
                }
                LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!视频视频视频视频视频更新列表", goddessGreentingBean.getVideo_over_limit().toString());
                SPStaticUtils.put(ChuYuOlUserData.newInstance().getUserId() + "_scheme2_data", GsonUtils.toJson(goddessGreentingBean));
                if (!getTopFragment().equals(findFragment(TopUpFragment.class))
                        && !getTopFragment().equals(findFragment(MemberCenterFragment.class))
                        && !getTopFragment().equals(findFragment(WebConsumerFragment.class))) {
                    if (callInviteDialog == null) {
                        callInviteDialog = new CallInviteDialog(_mActivity, dataBean);
                    } else if (!callInviteDialog.isShowing()) {
                        callInviteDialog.setNewData(dataBean);
                    }
                    if (!callInviteDialog.isShowing()) {
                        callInviteDialog.setCallInviteListener(isPositive -> {
                            if (isPositive) {
                                initiateVideoChat(String.valueOf(dataBean.getId()), dataBean.getType());
                                if (ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                                    ChuYuOlGlobal.sourceContent = "非会员真人视频邀约失败";
                                } else {
                                    ChuYuOlGlobal.sourceContent = "会员真人视频邀约失败";
                                }
                            } else {
                                scheme2RefuseGoddessVideo(String.valueOf(dataBean.getId()), dataBean.getType());
                            }
                        });
                        callInviteDialog.show();
                    }
                } else {
                    scheme2RefuseGoddessVideo(String.valueOf(dataBean.getId()), dataBean.getType());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // 61001 and 61000 act as in the text path; other errors are dropped without a
                // retry.
                if (code == 61001) {
                    removeAllIntelligent();
                } else if (code == 61000) {
                    removeAllIntelligent();
                    startIntelligent(1);
                }

            }
        });


    }


    /**
     * Refusal for scheme-two invites, sent to the scheme-two endpoint; the reply is ignored.
     */
    private void scheme2RefuseGoddessVideo(String id, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPost.postJson(this, ConstantUtils.Url.SCHEME_2_REFUSE_GODDESS_VIDEO, jsonObject.toString(),
                new HttpPost.JsonCallBack() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });


    }


    /**
     * Member video loop: success hands the reply to afterGoddessVideo on the UI thread, which
     * schedules the next invite. 60004 and 60005 end this loop, 60008 and 60007 clear everything
     * (60007 also switching to scheme two), and other errors retry after a random gap.
     */
    class vipSendGoddessVideo1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            HttpPost.postJson(this, ConstantUtils.Url.GODDESS_VIDEO_CALL, new JSONObject().toString(),
                    new HttpPost.JsonCallBack() {
                        @Override
                        public void onSuccess(String data) {
                            _mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    afterGoddessVideo(data);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (code == 60008) {
                                removeAllIntelligent();
                            } else if (code == 60007) {
                                removeAllIntelligent();
                                startGoddessGreeting();
                            } else if (code == 60004 || code == 60005) {

                            } else {
                                intelligentHandler.sendEmptyMessageDelayed(VIP_GODDESS_VIDEO,
                                        getRand(intervalConfig.getGoddess_video_call_start(), intervalConfig.getGoddess_video_call_end()));
                            }

                        }
                    });
            return null;
        }
    }

    /**
     * Packs the call type, with the invite's id as the peer, into the launch argument for
     * postVideoCall.
     */
    private void initiateVideoChat(String toId, String callType) {
        ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
        argumentRtcLaunch.setSelectRtcType(callType);
        argumentRtcLaunch.setPeerUserId(toId);
        postVideoCall(argumentRtcLaunch);
    }

    /**
     * Shows a non-cancelable loading dialog, created once and reused, while the server sets up the
     * call. It is dismissed on both success and error, and only success opens the sender call
     * screen with the server's call data.
     */
    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", argumentRtcLaunch.getSelectRtcType());
            jsonObject.put("id", argumentRtcLaunch.getPeerUserId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        HttpPostUtils.Chat.postVideoCall(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean dataBean) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                RtcFragmentSender rtcFragmentFragment = RtcFragmentSender.newInstance();
                rtcFragmentFragment.bindChatVideoCallBean(dataBean);
                start(rtcFragmentFragment);
            }

            @Override
            public void onError(int code, String msg) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 随机时间
     *
     * @param randOne 最小值
     * @param randTwo 最大值
     */
    private int getRand(int randOne, int randTwo) {
        // Picks whole seconds in randOne..randTwo and returns milliseconds: nextInt gives 0 to
        // randTwo-1, which is folded by the range size. Example: 10 and 30 give nextInt(30) in
        // 0..29, mod 21 in 0..20, plus 10 in 10..30, so 10000 to 30000 ms. randTwo must be
        // positive, as Random.nextInt rejects a bound of zero or less.
        Random random = new Random();
        int num = random.nextInt(randTwo);
        int rand = num % (randTwo - randOne + 1) + randOne;
        rand = rand * 1000;
        return rand;
    }

    private void sendRegisterMsg() {
        HttpPost.postJson(this, ConstantUtils.Url.SEND_REGISTRT_MSG, new JSONObject().toString(),
                new HttpPost.JsonCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        SPStaticUtils.put("is_send_register_msg", 1);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Clears every pending outreach step on the background handler, which ends all loops; a
     * request already in flight may still reschedule when its reply arrives. initHandler must have
     * run first.
     */
    public void removeAllIntelligent() {
        intelligentHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 更新底部栏未读消息数
     */
    public void refreshMessageUnread() {
        if (ObjectUtils.isNotEmpty(viewBottomBar)) {
            viewBottomBar.setUnreadCount();
        }
    }

    /**
     * Main-thread EventBus hook; only refresh_message_unread acts, so other strings, including
     * start_recommend_scan posted by this fragment, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String msg) {
        if (msg.equals("refresh_message_unread")) {
            refreshMessageUnread();
        }
    }

    /**
     * Lets callers push a page onto this fragment's stack; initTeenMode uses it for the teen-mode
     * page.
     */
    public void startBrotherFragment(SupportFragment supportFragment) {
        start(supportFragment);
    }

    @Override
    public Activity getThisActivity() {
        return getActivity();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_main;
    }


    /**
     * Listeners go first so no callback reaches a view being torn down. Next come the outreach
     * thread, whose pending steps are removed before its looper quits, then the dialogs and the
     * location client. The view bindings are released last because the earlier steps still use
     * bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        V2TIMManager.getConversationManager().setConversationListener(null);
        if (ObjectUtils.isNotEmpty(viewBottomBar)) {
            viewBottomBar.onDestroy();
        }
        if (null != intelligentHandler) {
            intelligentHandler.removeCallbacksAndMessages(null);
        }
        if (null != intelligentThread) {
            intelligentThread.quit();
        }
        if (ObjectUtils.isNotEmpty(viewImShowNewMessage)) {
            viewImShowNewMessage.releaseViewShowNewMessage();
            viewImShowNewMessage = null;
        }
        if (null != callInviteDialog) {
            callInviteDialog.cancel();
            callInviteDialog = null;
        }
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(openVipDialog)) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        unbinder.unbind();
    }


}
