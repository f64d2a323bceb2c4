/*
 * Hosts the app's main screen and carries its app-wide background work. onCreateThisActivity sets
 * up third-party SDKs, requests permissions, reads the user's own IM profile and loads
 * MainFragment, then closes the splash and login screens. Daily online time lives in the profile's
 * "Online" custom field. A two-minute timer and an application-wide lifecycle callback both
 * advance that record and write it back to the IM profile, and the callback pauses the timer while
 * no activity of the app is started. The static helpers launch WeChat mini programs for payment,
 * and onActivityResult routes the returned intent by the static WXEntryActivity.TYPE those helpers
 * set.
 */
package com.melvitra.www.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalverix.common.app.CommonBaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.faceunity.nama.FURenderer;
import com.jaeger.library.StatusBarUtil;
import com.pay.paytypelibrary.OrderInfo;
import com.melvitra.www.R;
import com.melvitra.www.entity.ProfileCustomOnlineInfoBean;
import com.melvitra.www.event.MyOrderInfo;
import com.melvitra.www.push.PushUtils;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.PermissionUtils;
import com.quyuol.www.wxapi.WXEntryActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.evtarix.mp3recorder.Mp3RecorderUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 说明：activity页面管理员
 */

public class MainActivity extends CommonBaseActivity {
    /**
     * Public so other code can reach the root fragment; onNewIntent pushes chat pages through it,
     * and it stays null until onCreateThisActivity loads it.
     */
    public MainFragment mainFragment;
    /**
     * Started-minus-stopped count for every activity of the app, kept by
     * StatisticActivityLifecycleCallback; 0 means none is started.
     */
    private int foregroundActivities = 0;//前台activity数量
    /**
     * Read and reset to false on every activity start; while it is true, a start that brings the
     * count to 1 does not restart the timer.
     */
    private boolean isChangingConfiguration;//横竖屏切换标识
    /**
     * The user's own IM profile from getUsersInfo; setIMCustomOnline edits its custom info and
     * sends the whole object back, so it must be set before any write.
     */
    private V2TIMUserFullInfo v2TIMUserFullInfo;
    /**
     * Online record: date as yyyyMMdd, time as the last checkpoint in epoch seconds, online_time
     * as the seconds counted for that date.
     */
    private ProfileCustomOnlineInfoBean profileCustomOnlineInfoBean;
    /**
     * Latest timer subscription; each timer() call replaces it, and it is disposed when the app
     * goes to the background or this activity is destroyed.
     */
    private Disposable timeDisposable;
    /**
     * Foreground tracker registered by this instance, unregistered in onDestroy.
     */
    private StatisticActivityLifecycleCallback statisticCallback;

    @Override
    protected int bindLayoutId() {
        // 设置状态栏全透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        return R.layout.activity_main;
    }

    @Override
    protected void onCreateThisActivity() {
        // initUm sets up the IM kit and the other libraries when UMConfigure reports no prior
        // init, ahead of the IM calls below.
        initUm();
        PermissionUtils.requestAllPermission(new PermissionUtils.OnRequestPermissionCallBack() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
        // IM online-time tracking: the own profile's record, and the app's foreground changes
        getUserInfo();
        // Registered on the Application, so it sees every activity's start and stop, not only this
        // one's; onDestroy removes it.
        statisticCallback = new StatisticActivityLifecycleCallback();
        getApplication().registerActivityLifecycleCallbacks(statisticCallback);
        // 初始化化首页界面和数据
        loadRootFragment(R.id.fl_container, mainFragment = MainFragment.newInstance());
        // Closes the entry screens once the home fragment is loaded, so back from here does not
        // return to them.
        ActivityUtils.finishActivity(SplashActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
    }

    /**
     * Fetches only the current user's profile, with the user id turned into a string; a result
     * feeds initCustomOnlineInfo.
     */
    private void getUserInfo() {
        List<String> userIDList = new ArrayList<>();
        userIDList.add(ChuYuOlUserData.newInstance().getUserId() + "");
        V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // A null or empty result leaves the record unset, so no timer starts here, and the
                // lifecycle callback also skips the timer while the record is null.
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                    v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                    HashMap<String, byte[]> map = v2TIMUserFullInfo.getCustomInfo();
                    // When "Online" is absent or its bytes are null, the record stays null and
                    // initCustomOnlineInfo creates a fresh one for today.
                    if (map.containsKey("Online")) {
                        byte[] bytes = map.get("Online");
                        if (bytes != null) {
                            // The bytes become a String in the platform default charset, which on
                            // Android is UTF-8, matching the UTF-8 bytes setIMCustomOnline writes.
                            profileCustomOnlineInfoBean = GsonUtils.fromJson(new String(bytes), ProfileCustomOnlineInfoBean.class);
                        }
                    }
                    initCustomOnlineInfo();
                }
            }

            @Override
            public void onError(int i, String s) {
                // On failure only the code and message are logged; no record is built and no timer
                // runs.
                LogUtils.i(i + "---------" + s);
            }
        });
    }

    /**
     * Brings the loaded record up to date for today, then starts the timer. With no stored date it
     * starts a fresh record for today. If the stored date is another day, it hands that day's
     * values to setServiceCustomOnline and starts today at zero. On the same day it keeps
     * online_time and only moves the checkpoint to now, so time spent while the app was closed is
     * not counted. Only the first two cases write to the IM profile right away.
     */
    private void initCustomOnlineInfo() {
        // Checkpoints are epoch seconds, so milliseconds are divided by 1000.
        long dateTime = System.currentTimeMillis() / 1000;
        String date = getTodayDate();
        if (profileCustomOnlineInfoBean == null) {
            profileCustomOnlineInfoBean = new ProfileCustomOnlineInfoBean();
        }
        if (TextUtils.isEmpty(profileCustomOnlineInfoBean.getDate())) {
            profileCustomOnlineInfoBean.setDate(date);
            profileCustomOnlineInfoBean.setOnline_time(0L);
            profileCustomOnlineInfoBean.setTime(dateTime);
            setIMCustomOnline();
        } else {
            if (!date.equals(profileCustomOnlineInfoBean.getDate())) {
                setServiceCustomOnline(profileCustomOnlineInfoBean.getDate(), profileCustomOnlineInfoBean.getTime(), profileCustomOnlineInfoBean.getOnline_time());
                profileCustomOnlineInfoBean.setDate(date);
                profileCustomOnlineInfoBean.setOnline_time(0L);
                profileCustomOnlineInfoBean.setTime(dateTime);
                setIMCustomOnline();
            } else {
                profileCustomOnlineInfoBean.setTime(dateTime);
            }
        }
        timer();
    }

    private void setServiceCustomOnline(String date, long dateTime, long onlineTime) {
    }

    private String getTodayDate() {
        Date d = new Date();
        // Day key in yyyyMMdd in the default time zone, a different format from
        // MatchRecordManager's yyyy_MM_dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(d);
        return date;
    }

    /**
     * 两分钟一次的定时器
     */
    private void timer() {
        // interval emits first after two minutes, not at once, then every two minutes. Ticks are
        // handled on the main thread, the same thread as the lifecycle callbacks that touch this
        // record.
        timeDisposable = Observable.interval(2, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    long dateTime = System.currentTimeMillis() / 1000;
                    // Adds the seconds since the last checkpoint and moves the checkpoint to now.
                    // With checkpoint 1000, a tick at 1120 and online_time 300, the result is
                    // online_time 420 and checkpoint 1120.
                    long newOnlineTime = dateTime - profileCustomOnlineInfoBean.getTime();
                    profileCustomOnlineInfoBean.setTime(dateTime);
                    profileCustomOnlineInfoBean.setOnline_time(profileCustomOnlineInfoBean.getOnline_time() + newOnlineTime);
                    setIMCustomOnline();
                });
    }

    /**
     * 设置自定义在线时间
     */
    private void setIMCustomOnline() {
        // The whole record is serialised to JSON and stored as UTF-8 under "Online", replacing the
        // previous value in the profile's custom info.
        byte[] s = GsonUtils.toJson(profileCustomOnlineInfoBean).getBytes(StandardCharsets.UTF_8);
        HashMap<String, byte[]> hashMap = v2TIMUserFullInfo.getCustomInfo();
        hashMap.put("Online", s);
        v2TIMUserFullInfo.setCustomInfo(hashMap);
        LogUtils.i("im在线时长：" + profileCustomOnlineInfoBean.getOnline_time());
        // The full profile object is sent back. A failure is only logged, and the local record
        // keeps its new values for the next write.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i("设置im在线时长成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.i(i + "---------" + s);
            }
        });

    }

    private void initUm() {
        // Everything below runs only while UMConfigure reports it has not been initialised.
        if (!UMConfigure.isInit) {
            /*初始化友盟统计*/
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            /*初始化分享*/
            PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            MobclickAgent.setCatchUncaughtExceptions(false);//禁止友盟自动捕获异常信息
            // 设置HTTP响应缓存
            try {
                // 128L * 1024 * 1024 is 134,217,728 bytes (128 MiB) in the "http" folder of the
                // cache dir; an IOException is only printed, and the app goes on without the
                // cache.
                HttpResponseCache.install(new File(this.getCacheDir(), "http"), 128L * 1024 * 1024);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //添加MP3录制
            Mp3RecorderUtil.init(getApplicationContext(), false);
            //初始化FaceUnity美颜
            FURenderer.initFURenderer(getApplication());
            //推送
            PushUtils.bindPushConfig(getApplication());
            initUm();
            //初始化IM
            TUIKit.init(getApplicationContext(), Integer.valueOf("0"), TUIKit.getConfigs());
            //初始化崩溃日志
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back presses go through exitApp so the fragment stack and the double-press exit apply.
        exitApp();
    }

    /**
     * MainActivity的退出，针对多个Fragment的场景下
     */
    @Override
    protected void exitApp() {
        // With one entry left, the root fragment, back no longer pops; with more than one, it pops
        // a single page.
        int index = 1;
        //回退栈中有多个fragment时先返回上一页，否则两次返回退出
        if (getSupportFragmentManager().getBackStackEntryCount() > index) {
            pop();
        } else {
            // TOUCH_TIME holds the previous press. The first press only arms a WAIT_TIME window.
            if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
                finish();
            } else {
                TOUCH_TIME = System.currentTimeMillis();
                Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    protected SupportActivity getActivity() {
        // Gives the base class this activity as its SupportActivity.
        return this;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the Application from holding this destroyed activity and from
        // updating its fields.
        if (statisticCallback != null) {
            getApplication().unregisterActivityLifecycleCallbacks(statisticCallback);
            statisticCallback = null;
        }
        // Stops tick handlers that would otherwise keep writing the profile after destruction.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("requestCode:" + requestCode);
        // A null result intent ends here for both payment paths.
        if (data == null) {
            return;
        }
        //杉德
        if (WXEntryActivity.TYPE.equals(WXEntryActivity.TYPE_SHANDE)) {
            OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
            // Relaunches the mini program only when the returned order carries a non-empty token
            // id.
            if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getTokenId())) {
                startWxpay(this, orderInfo);
            }
        } else if (WXEntryActivity.TYPE.equals(WXEntryActivity.TYPE_SYX)) {
            //首信易
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            // The WeChat SDK parses the result intent and reports back through
            // SXYIWXAPIEventHandler.
            api.handleIntent(data, new SXYIWXAPIEventHandler());
        }
    }

    /**
     * 杉德：通过微信小程序发起支付
     */
    public static void startWxpay(Context context, OrderInfo orderInfo) {
        // Marks this flow for onActivityResult before the mini program starts.
        WXEntryActivity.TYPE = WXEntryActivity.TYPE_SHANDE;
        // The WeChat app id comes from the order, so each order can name its own app registration.
        IWXAPI api = WXAPIFactory.createWXAPI(context, orderInfo.getWxAppId());
        api.registerApp(orderInfo.getWxAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        // The token is appended directly after the path, so getPathUrl must already end with its
        // separator: path "pages/pay?" and token "abc" give "pages/pay?token_id=abc".
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
        // getMiniProgramType must hold a decimal integer; anything else throws
        // NumberFormatException before the request is sent.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        api.sendReq(req);
        LogUtils.d("杉德启动:" + req.userName + "---" + req.path + "---" + req.miniprogramType);
    }

    //首信易的微信回调
    public class SXYIWXAPIEventHandler implements IWXAPIEventHandler {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            Log.d("首信易支付", "onResp: " + resp.getType());
            // Only mini program launch responses are read; others are only logged.
            if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
                String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"  bindlaunchapp="launchAppButtonTap"></button> 中的app-parameter 属性
            }
        }
    }


    /**
     * 首信易
     */
    public static void setReq(Context context, String result) {
        // Sets TYPE so onActivityResult takes the second branch.
        WXEntryActivity.TYPE = WXEntryActivity.TYPE_SYX;
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = result;               //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
        LogUtils.d("首信易:" + req.userName + "---" + req.path + "---" + req.miniprogramType);
    }

    //匹配领取金币成功跳转活动页
    public static void setReq(Context context, MyOrderInfo myOrderInfo, String s) {
        // Unlike the other two launchers, this one leaves WXEntryActivity.TYPE unchanged, so
        // onActivityResult still follows whichever flow last set it.
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = myOrderInfo.getUsername(); // 填小程序原始id
        req.path = myOrderInfo.getPageUrl();               //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * Counts started activities across the whole app to tell when it moves to and from the
     * background, pausing and resuming online-time counting.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // Only the start that brings the count to 1 counts as coming to the foreground;
            // further starts while one is visible change nothing here.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                if (profileCustomOnlineInfoBean != null) {
                    long dateTime = System.currentTimeMillis() / 1000;
                    // Moving the checkpoint to now before restarting the timer keeps time spent in
                    // the background out of online_time.
                    profileCustomOnlineInfoBean.setTime(dateTime);
                    /*
                     * 每两分钟一次的定时器
                     */
                    timer();
                }
            }
            isChangingConfiguration = false;
        }


        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // At 0 no activity is started. The time since the last checkpoint is added and saved
            // once, and counting stops until the next start.
            foregroundActivities--;
            if (foregroundActivities == 0) {
                if (timeDisposable != null && !timeDisposable.isDisposed()) {
                    timeDisposable.dispose();
                    long dateTime = System.currentTimeMillis() / 1000;
                    // With checkpoint 1120, a stop at 1180 adds 60 seconds.
                    long newOnlineTime = dateTime - profileCustomOnlineInfoBean.getTime();
                    profileCustomOnlineInfoBean.setTime(dateTime);
                    profileCustomOnlineInfoBean.setOnline_time(profileCustomOnlineInfoBean.getOnline_time() + newOnlineTime);
                    setIMCustomOnline();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Chat requests arrive as a "userId" extra; intents with isVideo true are not handled
        // here.
        String userId = intent.getStringExtra("userId");
        boolean isVideo = intent.getBooleanExtra("isVideo", false);
        if (!isVideo && mainFragment != null && !TextUtils.isEmpty(userId)) {
            UserToUserChatFragment userToUserChatFragment = UserToUserChatFragment.newInstance();
            userToUserChatFragment.isFromPersonalInfoFragment(false);
            userToUserChatFragment.bindReceiverUserId(userId);
            // Opened through MainFragment so the chat page sits on top of the home screen's stack.
            mainFragment.startBrotherFragment(userToUserChatFragment);
        }
    }
}
