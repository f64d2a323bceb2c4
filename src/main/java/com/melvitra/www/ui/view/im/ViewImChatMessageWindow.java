/*
 * Builds the chat screen's header and footer from an inflated layout and passes taps to one
 * ViewImChatMessageWindowClick that the host binds. The constructor inflates, binds views, wires
 * debounced clicks and starts a timer that hides the gift hint. bindChatWindowData then shapes the
 * screen from the chat bean, the current user's sex and VIP level, and the config, and may load an
 * upgrade page and a blacklist page into web views. bindRecordAudioView turns a TextView into a
 * hold-to-record button, playGiftAnimation plays one animation from a URL, and
 * releaseViewImChatMessageWindow ends the timers and the dialog.
 */
package com.melvitra.www.ui.view.im;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.listener.ViewTouchListener;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.view.LollipopFixedWebView;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.RecorderUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class ViewImChatMessageWindow extends LinearLayout {

    private ImageView ivSendContactType;

    private LollipopFixedWebView wvUpgradeVip;
    private RelativeLayout rlH5UpgradeVip;
    private TextView tvTitle;
    private TextView tvAddress;
    private View llAddFriend;
    private TextView textSenderChatFee;
    private View llLookWeChat;
    private View llLookPhone;
    private View llLookQq;
    private View llSlideCancel;
    private ImageView ivSlideCancel;
    private TextView tvSlideCancel;
    private View llMadamLayout;
    private View llManLayout;//收声按住和送礼图标
    private SVGAImageView svgaImageView;
    private View flShowWebBlack;
    private WebView webBlack;
    private View ivGiftHint;
    private View llChatHint;
    /**
     * Created and started once in bindViewsClick; when it finishes, it hides ivGiftHint.
     */
    private ToolsDownTimer ivGiftHintDownTimer;
    /**
     * Created only when bindChatWindowData meets the add-friend conditions, so it may stay null;
     * releaseViewImChatMessageWindow checks for that.
     */
    private ToolsDownTimer addFriendDownTimer;

    /**
     * Debounce window in milliseconds for the views wired with applyGlobalDebouncing.
     */
    private int duration = 500;
    /**
     * Kept in a field so that both onPageFinished and releaseViewImChatMessageWindow can close it;
     * it stays null unless the blacklist page was loaded.
     */
    private LoadingDialog loadingDialog;
    /**
     * Host callback that may be null, so every forward in clickListener checks it first.
     */
    private ViewImChatMessageWindowClick viewImChatMessageWindowClick;


    public interface ViewImChatMessageWindowClick {
        void clickSendVideoMessage();

        void clickSendGiftMessage();

        void clickSeeContact(View view);

        void clickSendRecordAudioMessage(String filePath);

        void clickSeeReceiver();

        void clickGoBack();

        void clickRequestGift();

        //发送微信qq等联系方式
        void clickSendContactType();

        //快捷回复
        void clickFastReply();

        //加好友
        void clickAddFriend();
    }

    public ViewImChatMessageWindow(Context context) {
        this(context, null);
    }

    public ViewImChatMessageWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewImChatMessageWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this before bindViews is required, because every findViewById there
        // searches the children added here.
        LayoutInflater.from(context).inflate(R.layout.view_im_chat_message_window, this);
        bindViews();
    }

    private void bindViews() {
        ivSendContactType = (ImageView) findViewById(R.id.iv_send_contact_type);
        rlH5UpgradeVip = (RelativeLayout) findViewById(R.id.rl_h5_upgrade_vip);
        wvUpgradeVip = (LollipopFixedWebView) findViewById(R.id.wv_upgrade_vip);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        ivGiftHint = findViewById(R.id.iv_gift_hint);
        llAddFriend = findViewById(R.id.ll_add_friend);
        textSenderChatFee = (TextView) findViewById(R.id.text_sender_chat_fee);
        llLookWeChat = findViewById(R.id.ll_look_we_chat);
        llLookPhone = findViewById(R.id.ll_look_phone);
        llLookQq = findViewById(R.id.ll_look_qq);
        llSlideCancel = findViewById(R.id.ll_slide_cancel);
        ivSlideCancel = (ImageView) findViewById(R.id.iv_slide_cancel);
        tvSlideCancel = (TextView) findViewById(R.id.tv_slide_cancel);
        llMadamLayout = findViewById(R.id.ll_madam_layout);
        llManLayout = findViewById(R.id.ll_man_layout);
        svgaImageView = (SVGAImageView) findViewById(R.id.svga_iv_play_gift);
        llChatHint = findViewById(R.id.ll_chat_hint);
        flShowWebBlack = findViewById(R.id.fl_show_web_black);
        webBlack = (WebView) findViewById(R.id.web_black);
        bindViewsClick();
    }

    private void bindViewsClick() {
        // Views wired with applyGlobalDebouncing share one debounce window of duration ms, so a
        // tap on any of them blocks taps on the others for that time. Views wired with
        // applySingleDebouncing are each debounced on their own, using the library default.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_see_receiver), duration, clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_go_back), duration, clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.iv_video), duration, clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.iv_gift), duration, clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_send_contact_type), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_madam_gift), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_fast_reply), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_close_hint), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.btn_add_friend), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_back_black), clickListener);
        ClickUtils.applyGlobalDebouncing(llLookWeChat, duration, clickListener);
        ClickUtils.applyGlobalDebouncing(llLookPhone, duration, clickListener);
        ClickUtils.applyGlobalDebouncing(llLookQq, duration, clickListener);

        //送礼提醒
        ivGiftHintDownTimer = new ToolsDownTimer(5 * 1000, 1000) {
            @Override
            public void onFinish() {
                if (ObjectUtils.isNotEmpty(ivGiftHint)) {
                    ivGiftHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        ivGiftHintDownTimer.start();
    }

    public void bindChatWindowData(ChatWindowBean.DataBean data) {
        // The fee text is set here, but both sex branches below hide it, so this method never
        // shows it.
        textSenderChatFee.setText("聊币：" + ChuYuOlUserData.newInstance().getChatFee());
        //是否是男的
        if (ChuYuOlUserData.newInstance().getSex() == 1) {
            textSenderChatFee.setVisibility(View.GONE);
            llManLayout.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.GONE);
        } else {
            textSenderChatFee.setVisibility(View.GONE);
            //控制发送微信等需求
            llMadamLayout.setVisibility(View.VISIBLE);
            //是否显示地址
            if (ChuYuOlGlobal.getConfigData().getGirl_look_boy_address()) {
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            // The send-contact icon shows if any of the three sender contact flags equals the
            // string "1"; StringUtils.equals treats null as unequal, so a missing flag counts as
            // off.
            if (StringUtils.equals("1", data.getSender_contact_tel())
                    || StringUtils.equals("1", data.getSender_contact_qq())
                    || StringUtils.equals("1", data.getSender_contact_wechat())) {
                ivSendContactType.setVisibility(View.VISIBLE);
            } else {
                ivSendContactType.setVisibility(View.GONE);
            }
        }
        //获取地址
        StringBuffer sb = new StringBuffer();
        String receiver_province = data.getReceiver_province();
        String receiver_city = data.getReceiver_city();
        String receiver_area = data.getReceiver_area();
        if (ObjectUtils.isNotEmpty(receiver_province)) {
            sb.append(receiver_province);
            sb.append("　");
        }
        if (ObjectUtils.isNotEmpty(receiver_city)) {
            sb.append(receiver_city);
            sb.append("　");
        }
        if (ObjectUtils.isNotEmpty(receiver_area)) {
            sb.append(receiver_area);
        }
        String s = sb.toString();
        if (ObjectUtils.isNotEmpty(s)) {
            tvAddress.setText(s);
        }
        tvTitle.setText(data.getReceiver_nickname());
        //加好友的条件满足 10秒后消失
        if (data.getIs_intelligent() == 0) {
            if (data.getReceiver_sex() == 2) {
                if (data.getSender_vip_level() == 0) {
                    //加好友
                    addFriendDownTimer = new ToolsDownTimer(10 * 1000, 1000) {
                        @Override
                        public void onFinish() {
                            if (ObjectUtils.isNotEmpty(llAddFriend)) {
                                llAddFriend.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                    };
                    addFriendDownTimer.start();
                }
            }
        }

        //如果是免费用户已经权益用完，加载升级VIP的H5页面
        if (data.getReply_and_get_call() == 1 && ChuYuOlGlobal.memberBean.getData().getVip_level() < 1) {
            wvUpgradeVip.addJavascriptInterface(this, "consumer");
            wvUpgradeVip.setWebViewClient(new WebViewClient());
            wvUpgradeVip.setScrollBarStyle(0);
            initWebSetting();
            wvUpgradeVip.loadUrl(ChuYuOlGlobal.getConfigData().getRecharge_pro_vip_url());
        }
        //判断是否是黑名单，如果真，默认显示帮助页面
        if (data.getReceiver_is_black() == 1) {//是黑名单
            bindWebBlackSetting();
        } else {
            if (data.getReceiver_contact_wechat()) {
                llLookWeChat.setVisibility(View.VISIBLE);//微信
            } else {
                llLookWeChat.setVisibility(View.GONE);//微信
            }
            if (data.getReceiver_contact_tel()) {
                llLookPhone.setVisibility(View.VISIBLE);//手机
            } else {
                llLookPhone.setVisibility(View.GONE);//手机
            }
            if (data.getReceiver_contact_qq()) {
                llLookQq.setVisibility(View.VISIBLE);//QQ
            } else {
                llLookQq.setVisibility(View.GONE);//QQ
            }
        }
    }


    private void bindWebBlackSetting() {
        // The overlay and a loading dialog show first; the dialog closes when the page finishes
        // loading.
        flShowWebBlack.setVisibility(VISIBLE);
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        WebSettings settings = webBlack.getSettings();

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUserAgentString("android");
        settings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(false);
        //是否支持内置缩放控件
        settings.setBuiltInZoomControls(false);
        //是否支持缩放
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //适配Android5.0,因为android5.0为了安全考虑，不允许https的页面引入http的图片或者网页，否则图片或者文字显示不出来
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Both shouldOverrideUrlLoading overloads return false, so links open inside webBlack. The
        // String overload covers platforms below API 24, which do not call the request overload.
        webBlack.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ObjectUtils.isNotEmpty(loadingDialog)) {
                    loadingDialog.dismiss();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // This view object is exposed to the page's scripts under the name agent.
        webBlack.addJavascriptInterface(this, "agent");
        webBlack.loadUrl("https://api.example/contact/black_data/today.html");
    }

    /**
     * Settings for the upgrade web view only. Unlike the blacklist page, they let scripts open
     * windows and leave the cache mode and layout algorithm at their defaults.
     */
    private void initWebSetting() {
        WebSettings settings = wvUpgradeVip.getSettings();
        settings.setUserAgentString("android");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(false);
        //是否支持内置缩放控件
        settings.setBuiltInZoomControls(false);
        //是否支持缩放
        settings.setSupportZoom(false);
        //适配Android5.0,因为android5.0为了安全考虑，不允许https的页面引入http的图片或者网页，否则图片或者文字显示不出来
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Turns the given TextView into a hold-to-record button. Pressing starts recording, dragging
     * updates the cancel hint, and releasing stops recording and either hands the file to the host
     * or deletes it. filePath and isSend live inside the listener, so each bound view keeps its
     * own recording state.
     */
    public void bindRecordAudioView(TextView view) {
        view.setOnTouchListener(new ViewTouchListener() {

            private String filePath;
            private boolean isSend = false;

            @Override
            public void onMove(MotionEvent event) {
                llSlideCancel.setVisibility(VISIBLE);
                // y is measured from the touched view, so it goes negative above the view's top
                // edge.
                float y = event.getY();

                //上滑超过10像素视为取消
                if (0.0F - y > 10.0F) {
                    tvSlideCancel.setText("松开取消");
                    isSend = false;
                } else {
                    tvSlideCancel.setText("上滑取消");
                    isSend = true;
                }
            }

            @Override
            public void onDown() {
                ((AnimationDrawable) ivSlideCancel.getDrawable()).start();
                llSlideCancel.setVisibility(VISIBLE);
                filePath = RecorderUtil.startRecord();
                tvSlideCancel.setText("上滑取消");
                isSend = true;
            }

            @Override
            public void onUp() {
                ((AnimationDrawable) ivSlideCancel.getDrawable()).stop();
                llSlideCancel.setVisibility(GONE);
                // Recording stops before the send-or-delete choice, so the file is complete when
                // it is handed over or removed.
                RecorderUtil.stopRecord();
                if (isSend) {
                    // With no host bound, the recorded file is neither sent nor deleted.
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickSendRecordAudioMessage(filePath);
                    }
                } else {
                    RecorderUtil.delete(filePath);
                }
            }
        });
    }


    public void playGiftAnimation(String svgaName) {
        // Stops any running animation so that a new gift replaces the previous one instead of
        // overlapping it.
        svgaImageView.stopAnimation();

        try {
            SVGAParser parser = new SVGAParser(getContext());
            // svgaName must be a full URL. Parsing finishes through this callback, and the entity
            // then plays once because loops is 1.
            parser.parse(new URL(svgaName), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
            // The view becomes visible as soon as parsing starts, before the animation is ready. A
            // malformed URL skips this line and only prints the stack trace.
            svgaImageView.setVisibility(View.VISIBLE);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Every call sets this finish callback again, replacing the old one; it hides the view
        // after the single loop.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                svgaImageView.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }

    /**
     * Returns the upgrade container so the host can show or hide it; this class never changes its
     * visibility.
     */
    public View getH5UpgradeVip() {
        return rlH5UpgradeVip;
    }

    public void bindViewImChatMessageWindowClick(ViewImChatMessageWindowClick viewImChatMessageWindowClick) {
        this.viewImChatMessageWindowClick = viewImChatMessageWindowClick;
    }

    /**
     * Calls each timer's onFinish directly, which hides the gift hint and the add-friend banner at
     * once, then drops the reference. The loading dialog is cancelled only if the blacklist page
     * was opened.
     */
    public void releaseViewImChatMessageWindow() {
        if (ObjectUtils.isNotEmpty(ivGiftHintDownTimer)) {
            ivGiftHintDownTimer.onFinish();
            ivGiftHintDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(addFriendDownTimer)) {
            addFriendDownTimer.onFinish();
            addFriendDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * Dispatches every wired view by its id, and skips each forward to the host when no callback
     * is bound.
     */
    private final OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_video://发送视频
                    // A video tap first goes through the RTC permission request, and the host is
                    // told only from that request's callback.
                    PermissionUtils.requestRtcPermission(() -> {
                        if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                            viewImChatMessageWindowClick.clickSendVideoMessage();
                        }
                    });
                    break;
                case R.id.iv_gift://送礼物
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickSendGiftMessage();
                    }
                    break;
                case R.id.ll_see_receiver://查看接收者的资料
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickSeeReceiver();
                    }
                    break;
                case R.id.ll_look_we_chat://看微信
                case R.id.ll_look_phone://看手机
                case R.id.ll_look_qq://看qq
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickSeeContact(view);
                    }
                    break;
                // The back button on the blacklist overlay and the normal back button both lead to
                // clickGoBack.
                case R.id.ll_back_black:
                case R.id.ll_go_back:
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickGoBack();
                    }
                    break;
                case R.id.iv_madam_gift:
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickRequestGift();
                    }
                    break;
                case R.id.iv_send_contact_type:
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickSendContactType();
                    }
                    break;
                case R.id.iv_fast_reply:
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickFastReply();
                    }
                    break;
                // Closing the chat hint is handled here and the host is not told.
                case R.id.iv_close_hint:
                    llChatHint.setVisibility(GONE);
                    break;
                case R.id.btn_add_friend://加好友
                    if (ObjectUtils.isNotEmpty(viewImChatMessageWindowClick)) {
                        viewImChatMessageWindowClick.clickAddFriend();
                        // The add-friend banner hides only when a host received the tap.
                        llAddFriend.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

}
