/*
 * Runs a one-to-one chat screen with the single peer whose ID is bound before creation, tying
 * together a message list view, a bottom input bar and a chat window view through three callback
 * objects. Setup binds the views and then asks the server for chat-window data, which later gates
 * paid actions such as viewing contacts, sending media and placing calls. Most sends follow one
 * path: a local placeholder goes into the list, a server request returns msg_time and msg_sign, a
 * custom IM message built with them is sent through TimManager, and the placeholder is replaced by
 * the sent message. Failures at each stage call removeMessageToAdapter on the list view. Branches
 * throughout depend on the stored sex code, VIP level and goddess flag, showing upgrade,
 * certification or payment-confirmation dialogs instead of acting. Dialogs are created lazily and
 * reused, and onDestroyView releases them along with the views and the EventBus registration.
 */
package com.melvitra.www.ui.fragment.information;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.chat.RvAdapterImChatMessage;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.member.BeanConsume;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.entity.chat.CustomUserInfo;
import com.melvitra.www.entity.chat.SendMessageBean;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.invite.AddFriendsBean;
import com.melvitra.www.entity.invite.AgreeFriendApplyBean;
import com.melvitra.www.entity.invite.CenterAllBean;
import com.melvitra.www.entity.invite.RefuseFriendApplyBean;
import com.melvitra.www.entity.invite.SeeContact;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.message.MessageAudioBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageImageBean;
import com.melvitra.www.entity.message.MessageLocation;
import com.melvitra.www.entity.message.MessageSendContactBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.message.MessageVideoBean;
import com.melvitra.www.entity.response.CurrencyBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.melvitra.www.entity.upload.ChatBatchUploadBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInvite;
import com.melvitra.www.ui.activity.AccessVideoActivity;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.activity.record.RecordAudioActivity;
import com.melvitra.www.ui.dialog.ContactInformationDialog;
import com.melvitra.www.ui.dialog.FastReplyDialog;
import com.melvitra.www.ui.dialog.FillInQuestionnaireDialog;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog2;
import com.melvitra.www.ui.dialog.RequestGiftListDialog;
import com.melvitra.www.ui.dialog.SendContactTypeDialog;
import com.melvitra.www.ui.dialog.SendGiftDialog2;
import com.melvitra.www.ui.dialog.SetImagePriceDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.dialog.im.SeeGoddessContactDialog;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.AgreementWebFragment;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.melvitra.www.ui.fragment.approve.RealPersonFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.fragment.my.TopUpDetailFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.ui.view.im.ViewImChatBottomBar;
import com.melvitra.www.ui.view.im.ViewImChatMessageList;
import com.melvitra.www.ui.view.im.ViewImChatMessageWindow;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PayUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers get an instance from newInstance and must call bindReceiverUserId, and optionally
 * isMatch and isFromPersonalInfoFragment, before the fragment is created, because bindViews reads
 * the receiver ID at once.
 */
public class UserToUserChatFragment extends CommonBaseFragment {

    /**
     * Request code for the photo picker started from openSendImageDialog; the photo branch of
     * onActivityResult tests for a result code of 2 and a loaded window bean rather than for this
     * value.
     */
    private static final int REQUEST_CHANGE_PHOTO = 1;
    /**
     * Request code for the video capture activity; onActivityResult acts on a video only when this
     * code arrives together with RESULT_OK.
     */
    private static final int REQUEST_VIDEO_CODE = 2;
    /**
     * Every server request and IM send in this class is addressed to this ID, and postCenterAll
     * parses it with Integer.parseInt, so it must be a numeric string there.
     */
    private String receiverUserId;               // 聊天人ID
    /**
     * Created on the first gift request with the receiver ID at that moment, then reused;
     * onDestroyView dismisses, cancels and nulls it like the other dialog fields.
     */
    private RequestGiftListDialog requestGiftListDialog = null;
    private SendContactTypeDialog sendContactTypeDialog = null;
    private FastReplyDialog fastReplyDialog = null;
    private SetImagePriceDialog setImagePriceDialog = null;
    /**
     * One dialog object shared by several prompts; each caller sets both buttons and the message
     * again before show, so handlers from an earlier prompt are replaced.
     */
    private OperationHintDialog operationHintDialog = null;
    private ContactInformationDialog contactInformationDialog = null;
    private FillInQuestionnaireDialog fillInQuestionnaireDialog = null;
    /**
     * Shared by postVideoCall, postSendGift and pay, which make it non-cancelable so it stays up
     * until their callbacks dismiss it; readConversation dismisses it too.
     */
    LoadingDialog loadingDialog = null;
    /**
     * Null until postWindow succeeds; switchSeeContactType, sendContactTypeMessage,
     * onActivityResult and onSupportVisible read it, and postSeeContact sets its seen flags to 1
     * after a successful lookup.
     */
    private ChatWindowBean.DataBean chatWindowBean;
    /**
     * Recycler taken from the message list view and handed to the bottom bar for its keyboard
     * handling.
     */
    private RecyclerView rvChatMessage;
    /**
     * postCenterAll returns at once unless this was set true through isMatch(boolean).
     */
    private boolean isMatch = false;
    /**
     * Filled by postCenterAll from the server profile; sendGirlUserInfo adds nothing while it is
     * null.
     */
    private CustomUserInfo curUserInfo;
    /**
     * Holds the outer instance so the anonymous callback classes can hand the fragment to
     * UpgradeDialog and RequestGiftListDialog; it is assigned in onCreateThisFragment, before
     * bindViews wires those callbacks.
     */
    private UserToUserChatFragment thisFragment;
    /**
     * When true, seePeerUserData pops back to the previous page instead of starting another
     * profile page.
     */
    private boolean isFromPersonalInfoFragment;
    /**
     * Set by the price dialog in openSendImageDialog before the picker result arrives;
     * sendImageMessage sends it as see_fee and stores it on the image bean only when the stored
     * sex is 2.
     */
    private String imagePrice;
    /**
     * Set by the price dialog in openSendVideoDialog; sendVideoMessage uses it for see_fee and the
     * bean price only when the stored sex is 2.
     */
    private String videoPrice;
    /**
     * orderInfo, packageName and paymentType hold a pending payment written by pay's success
     * callback; onSupportVisible launches the matching pay helper and then clears orderInfo and
     * packageName.
     */
    String orderInfo;
    String packageName;
    String paymentType;
    /**
     * The three custom views are looked up in bindViews and released in onDestroyView.
     */
    private ViewImChatBottomBar viewImChatBottomBar;
    ViewImChatMessageList viewImChatMessageList;
    ViewImChatMessageWindow viewImChatMessageWindow;
    /**
     * 底部功能条点击方法的接口
     */
    private ViewImChatBottomBar.ViewImChatBottomBarCallback viewImChatBottomBarCallback = new ViewImChatBottomBar.ViewImChatBottomBarCallback() {
        @Override
        public void clickSendRtcMessage(ArgumentRtcLaunch argumentRtcLaunch) {
            // The bottom bar supplies only the call type, so the peer ID is filled in here; the
            // soft keyboard is hidden before postVideoCall shows its loading dialog.
            argumentRtcLaunch.setPeerUserId(receiverUserId);
            KeyboardUtils.hideSoftInput(_mActivity);
            postVideoCall(argumentRtcLaunch);
        }

        @Override
        public void clickSendImageMessage() {
            // Media sends go through dialogs that first check sex, goddess flag and VIP level
            // before any picker opens.
            openSendImageDialog();
        }

        @Override
        public void clickSendVideoMessage() {
            openSendVideoDialog();
        }

        @Override
        public void clickSendMessage(String textContent) {
            // Text from the input bar goes straight into the placeholder, server and IM chain in
            // sendTextMessage.
            sendTextMessage(textContent);
        }

        @Override
        public void clickSendGiftMessage() {
            openSendGiftDialog();
        }

        @Override
        public void madamRecordCallback() {
            // 女神点击发语音方法
            if (ObjectUtils.isEmpty(operationHintDialog)) {
                operationHintDialog = new OperationHintDialog(_mActivity);
            }
            operationHintDialog.setPositiveClick("去认证", () -> start(MineApproveFragment.newInstance()));
            operationHintDialog.setNegativeClick("取消", () -> operationHintDialog.dismiss());
            operationHintDialog.setHintMessage("请先升级为女神");
            operationHintDialog.show();
        }

        @Override
        public void manRecordCallback() {
            // 非付费用户点击发语音方法
            new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
        }
    };

    /**
     * 聊天内容列表点击方法的接口
     */
    private ViewImChatMessageList.ViewImChatMessageListClick viewImChatMessageListClick = new ViewImChatMessageList.ViewImChatMessageListClick() {
        @Override
        public void clickSeePreventFraud() {   // 来到防骗页面

            // A fresh web fragment is made for the guide page on each tap; its URL and title are
            // set before start pushes it.
            AgreementWebFragment instance = new AgreementWebFragment();
            instance.bindUrl("https://app.example/agreement/fraud.html");
            instance.bindTitle("防骗指南");
            start(instance);
        }

        @Override
        public void readConversationAll() {

            // Marks the whole one-to-one conversation read; readConversation also posts the
            // refresh_message_unread event so unread counts elsewhere can update.
            readConversation();      // 已读全部信息
        }

        @Override
        public void clickMyEarnings() {       // 查看我的收益
            // Opens the top-up details page with the string argument chat_money.
            start(TopUpDetailFragment.newInstance("chat_money"));
        }

        @Override
        public void clickRealName() {

            // The true argument matches the one sendTextMessage passes when the server answers
            // with code 10110.
            start(RealPersonFragment.newInstance(true));
        }

        @Override
        public void clickSeeThisImage(V2TIMMessage message) {

            // Images the user sent are opened by URL with no payment or VIP checks, unlike
            // seePeerImage.
            seeThisImage(message);
        }

        @Override
        public void clickSeePeerImage(V2TIMMessage v2TIMMessage) {        // 查看接受图片

            // Images from the peer go through the sex, VIP and price checks in seePeerImage.
            seePeerImage(v2TIMMessage);
        }

        @Override
        public void clickSeeThisVideo(V2TIMMessage message) {

            // Videos the user sent open directly, with no price check.
            seeThisVideo(message);
        }

        @Override
        public void clickSeePeerVideo(V2TIMMessage message) {

            // Peer videos may require payment; seePeerVideo decides from the stored price and the
            // message's local custom data.
            seePeerVideo(message);
        }

        @Override
        public void clickRtcCallback(V2TIMMessage message) {   // 点击RTC回调方法

            // Tapping any call event in the list places a new call of the same media type through
            // rtcCallback.
            rtcCallback(message);
        }

        @Override
        public void clickRefuseFriend(RvAdapterImChatMessage rvAdapterImChatMessage, V2TIMMessage v2TIMMessage) {    // 点击拒绝好友申请

            // The adapter is passed along so the tapped item can be redrawn after its local custom
            // data changes.
            sendRefuseFriendMessage(rvAdapterImChatMessage, v2TIMMessage);
        }

        @Override
        public void clickAgreeFriend(RvAdapterImChatMessage rvAdapterImChatMessage, V2TIMMessage v2TIMMessage) {    // 点击同意好友申请

            // Same flow as refusing, but the message is marked "agree" once the IM send succeeds.
            sendAgreeFriendMessage(rvAdapterImChatMessage, v2TIMMessage);
        }

        @Override
        public void receiveGiftMessage(String giftImage) {            // 显示接收礼物的动画

            // The list view reports a received gift and the window view plays the animation from
            // the gift image.
            viewImChatMessageWindow.playGiftAnimation(giftImage);
        }

        @Override
        public void clickSeeLocation(V2TIMMessage message) {    // 点击查看位置方法

            // Location messages carry an image URL, shown in the image viewer.
            seeLocationImage(message);
        }

        @Override
        public void clickRequestGift(V2TIMMessage message) {

            // The custom element holds JSON of a MessageCommonBean whose messageContent is itself
            // a JSON string for the gift bean, so two parses are needed.
            MessageCommonBean commonBean = GsonUtils.fromJson(new String(message.getCustomElem().getData()), MessageCommonBean.class);

            MessageGiftBean messageGiftBean = GsonUtils.fromJson(commonBean.getMessageContent(), MessageGiftBean.class);

            // Price and count arrive as strings; for price "10" and count "3" the hint shows 30. A
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            int giftPrice = Integer.valueOf(messageGiftBean.getGiftPrice());
            int giftNum = Integer.valueOf(messageGiftBean.getGiftNum());
            String giftName = messageGiftBean.getGiftName();

            String hint = "是否花费" + (giftPrice * giftNum) + "钻石打赏女神" + giftNum + "个" + giftName + "?";

            if (ObjectUtils.isEmpty(operationHintDialog)) {
                operationHintDialog = new OperationHintDialog(_mActivity);
            }

            // The global sourceContent label is set first, then the same parsed gift bean, with
            // its gift ID and count, is sent to the server by postSendGift.
            operationHintDialog.setPositiveClick("立即赏赐", () -> {

                ChuYuOlGlobal.sourceContent = "会员送礼";
                postSendGift(messageGiftBean);
            });
            // The negative button gets only its text, no handler.
            operationHintDialog.setNegativeClick("我再想想");
            operationHintDialog.setHintMessage(hint);
            operationHintDialog.show();
        }

        @Override
        public void clickSeeContact(V2TIMMessage message) {

            // Only custom messages are handled; each layout view is looked up just to pass its ID,
            // because switchSeeContactType switches on view.getId().
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                MessageCommonBean commonBean = GsonUtils.fromJson(new String(message.getCustomElem().getData()), MessageCommonBean.class);

                switch (commonBean.getMessageType()) {
                    case "SEND_WE_CHAT_MESSAGE":   // 点击微信方法
                        View viewWeChat = findViewById(R.id.ll_look_we_chat);
                        switchSeeContactType(viewWeChat);
                        break;
                    case "SEND_PHONE_MESSAGE":    // 点击手机号方法
                        View viewPhone = findViewById(R.id.ll_look_phone);
                        switchSeeContactType(viewPhone);
                        break;
                    case "SEND_QQ_MESSAGE":      // 点击QQ方法
                        View viewQQ = findViewById(R.id.ll_look_qq);
                        switchSeeContactType(viewQQ);
                        break;
                }
            }
        }

        @Override
        public void clickLeftAvatar() {

            // Same handler as the window's avatar tap.
            seePeerUserData();
        }
    };

    /**
     * 聊天窗口内容点击方法的接口
     */
    private ViewImChatMessageWindow.ViewImChatMessageWindowClick viewImChatMessageWindowClick = new ViewImChatMessageWindow.ViewImChatMessageWindowClick() {
        @Override
        public void clickSendRecordAudioMessage(String fileName) {                  // 发送录制语音

            // The recorded file path goes to sendAudioMessage, which checks that the file exists
            // and is long enough.
            sendAudioMessage(fileName);

        }

        @Override
        public void clickSeeContact(View view) {    // 查看联系切换相应方法

            switchSeeContactType(view);
        }

        @Override
        public void clickSendVideoMessage() { // 呼叫视频

            // Calls started from the window are always video calls.
            ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
            argumentRtcLaunch.setPeerUserId(receiverUserId);
            argumentRtcLaunch.setSelectRtcType("video");
            KeyboardUtils.hideSoftInput(_mActivity);
            postVideoCall(argumentRtcLaunch);
        }

        @Override
        public void clickSendContactType() { // 发送联系方式

            // Only users with is_goddess equal to 1 may send contact details; others get the
            // certification prompt.
            if (ChuYuOlUserData.newInstance().getIs_goddess() == 1) {
                openSendContactTypeDialog();
            } else {
                if (ObjectUtils.isEmpty(operationHintDialog)) {
                    operationHintDialog = new OperationHintDialog(_mActivity);
                }
                operationHintDialog.setPositiveClick("去认证", () -> start(MineApproveFragment.newInstance()));
                operationHintDialog.setNegativeClick("取消", () -> operationHintDialog.dismiss());
                operationHintDialog.setHintMessage("请先升级为女神");
                operationHintDialog.show();
            }
        }

        @Override
        public void clickRequestGift() { // 点击索要礼物


            // The request-gift dialog is created once with the receiver ID at that time and reused
            // on later taps.
            if (ChuYuOlUserData.newInstance().getIs_goddess() == 1) {
                if (ObjectUtils.isEmpty(requestGiftListDialog)) {
                    requestGiftListDialog = new RequestGiftListDialog(_mActivity, thisFragment, thisFragment, receiverUserId);
                }
                requestGiftListDialog.show();
            } else {
                if (ObjectUtils.isEmpty(operationHintDialog)) {
                    operationHintDialog = new OperationHintDialog(_mActivity);
                }
                operationHintDialog.setPositiveClick("去认证", () -> start(MineApproveFragment.newInstance()));
                // The negative handler is empty, so it only relies on the dialog's own dismissal,
                // if any.
                operationHintDialog.setNegativeClick("取消", () -> {
                });
                operationHintDialog.setHintMessage("请先升级为女神");
                operationHintDialog.show();
            }
        }

        @Override
        public void clickSendGiftMessage() { // 点击送礼物方法

            // Same gift flow as the bottom bar's gift button.
            openSendGiftDialog();
        }

        // Permission checks and the server call happen in sendAddFriendMessage.
        @Override
        public void clickAddFriend() {

            // 发送添加好友

            sendAddFriendMessage();
        }

        @Override
        public void clickSeeReceiver() { // 点击头像查看用户数据

            seePeerUserData();
        }

        @Override
        public void clickFastReply() {

            // 点击快速回复
            if (ObjectUtils.isEmpty(fastReplyDialog)) {
                fastReplyDialog = new FastReplyDialog(_mActivity);
            }

            fastReplyDialog.sendClick(it -> {
                sendTextMessage(it);
                fastReplyDialog.dismiss();
            });

            fastReplyDialog.refreshRvFastReply();
            fastReplyDialog.show();
        }

        @Override
        public void clickGoBack() {   // 点击返回键的回调

            // Leaves the chat; onDestroyView then marks the conversation read.
            pop();
        }
    };

    /**
     * Binds nothing; the bind and flag methods must be called on the returned instance before it
     * is started.
     */
    public static UserToUserChatFragment newInstance() {
        return new UserToUserChatFragment();
    }

    public void isFromPersonalInfoFragment(boolean isFromPersonalInfoFragment) {
        this.isFromPersonalInfoFragment = isFromPersonalInfoFragment;
    }

    /**
     * 绑定参数
     *
     * @param receiverUserId 接受用户ID
     */
    public void bindReceiverUserId(String receiverUserId) {
        // Must run before onCreateThisFragment, since bindViews passes this value to the message
        // list and postWindow sends it to the server.
        this.receiverUserId = receiverUserId;
    }

    //反馈刷新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String message) {

        // Exact matches are tested before the substring test. For "message_into_user_info-123",
        // split("-") gives "123" at index 1; a message without a dash after the marker has no
        // index 1 and throws. The profile is always opened with sex 2.
        if (message.equals("back_to_approve")) {  // 查看认证
            start(MineApproveFragment.newInstance());
        } else if (message.equals("send_user_info_message")) { // 发送女神信息
            postCenterAll();
        } else if (message.contains("message_into_user_info")) {

            String[] split = message.split("-");

            PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.newInstance();
            personalInfoFragment.bindUserSex(2);
            personalInfoFragment.bindUserId(split[1]);
            start(personalInfoFragment);
        }
    }

    /**
     * Must be set before a send_user_info_message event arrives, since postCenterAll reads it at
     * that time.
     */
    public void isMatch(boolean isMatch) {
        this.isMatch = isMatch;
    }

    @Override
    public Activity getThisActivity() {
        // Gives the base class the hosting activity.
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        // Registration here is undone in onDestroyView; the String subscriber only receives events
        // while registered.
        EventBus.getDefault().register(this);

        // Set before bindViews so callbacks wired there can use it.
        thisFragment = this;
        bindViews();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Keeps the keyboard from staying open over the next page.
        ToolsKeyboard.hideSoftInput(_mActivity);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // pay's callback sets all three payment fields together, so paymentType is set whenever
        // this test passes. Clearing orderInfo and packageName stops the same payment from being
        // launched again on later visibility; an unknown type launches nothing but is still
        // cleared.
        if (ObjectUtils.isNotEmpty(orderInfo) && ObjectUtils.isNotEmpty(packageName)) {
            switch (paymentType) {
                case "xt_wechat_mini_program": // 小程序支付
                    PayUtils.WeChatPay.openWeChatMiniPay(_mActivity, orderInfo, packageName);
                    break;
                case "wechat": // 微信支付
                    PayUtils.WeChatPay.openWeChatPay(_mActivity, orderInfo, packageName);
                    break;
                case "alipay": // 阿里支付
                    PayUtils.ALiPay.openALiPay(_mActivity, orderInfo, packageName);
                    break;
            }
            packageName = null;
            orderInfo = null;
        }

        // Runs only after window data has loaded; with reply_and_get_call 1 and a global VIP level
        // of 0, the balance is refreshed and postRefreshBalance hides the bottom-bar shade if the
        // server now reports a VIP level above 0.
        if (ObjectUtils.isNotEmpty(chatWindowBean)) {
            if (chatWindowBean.getReply_and_get_call() == 1 && ChuYuOlGlobal.memberBean.getData().getVip_level() < 1) {

                postRefreshBalance();           // 刷新余额，判断是否打开底部条的遮罩
            }
        }

        // Hidden again so returning to the chat does not pop the keyboard up.
        ToolsKeyboard.hideSoftInput(_mActivity);
    }

    /**
     * 当匹配成功时，发送个人信息
     */
    private void postCenterAll() {

        // Without a match flag, no profile card is built.
        if (!isMatch) {
            return;
        }

        // put only throws JSONException for invalid values; the exception is printed and the
        // request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInvite.postCenterAll(jsonObject, new HttpInterface.HttpInterfaceCallback<CenterAllBean.DataBean>() {
            @Override
            public void onSuccess(CenterAllBean.DataBean response) {

                // A null response clears any earlier card, so sendGirlUserInfo adds nothing.
                if (response == null) {
                    curUserInfo = null;
                    return;
                }

                // The card is created even if both sections are missing; each absent section
                // leaves its fields unset.
                curUserInfo = new CustomUserInfo();
                if (response.getInfo() != null) {
                    curUserInfo.setName(response.getInfo().getNickname());
                    curUserInfo.setAge(response.getInfo().getAge());
                    curUserInfo.setAvatar(response.getInfo().getAvatar());
                }

                if (response.getBaseInfo() != null) {
                    // parseInt throws NumberFormatException when the receiver ID is not numeric.
                    curUserInfo.setUserId(Integer.parseInt(receiverUserId));
                    curUserInfo.setSignature(response.getBaseInfo().getSoliloquy());
                    curUserInfo.setCity(response.getBaseInfo().getCity());
                }

                // Adds the card to the list once the fields are set.
                sendGirlUserInfo();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * 发送女神的个人信息
     */
    private void sendGirlUserInfo() {
        if (curUserInfo == null) {
            return;
        }
        // The card is created only through the local message manager and added to the list; this
        // method does not send it through TimManager.
        byte[] createGirlUserMessage = TimMessage.MessageCreate.createGirlUserMessage(curUserInfo, "", "");
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(createGirlUserMessage);

        // The status is set on the underlying message before the list adds it.
        v2TIMMessage.getMessage().setMessageStatus(2);
        viewImChatMessageList.addMessageToAdapter(v2TIMMessage);
    }

    /**
     * 主控件点击事件的集合
     */
    private void bindViews() {

        // The message list is bound first so rvChatMessage exists when the bottom bar's keyboard
        // handling is set up.
        viewImChatMessageList = (ViewImChatMessageList) findViewById(R.id.view_chat_message_list);
        rvChatMessage = viewImChatMessageList.getRvChatMessage();
        viewImChatMessageList.bindViewImChatMessageListClick(viewImChatMessageListClick);
        viewImChatMessageList.bindPeerUserId(receiverUserId);
        // The callback reads viewImChatBottomBar, which is assigned a few lines below, so it
        // relies on being invoked only after bindViews has finished.
        viewImChatMessageList.setHideSoftInput(new ViewImChatMessageList.IHideSoftInput() {
            @Override
            public void hideSoftInput() {

                ToolsKeyboard.hideSoftInput(_mActivity);
                viewImChatBottomBar.hideEmojiLayout();
            }
        });

        viewImChatBottomBar = (ViewImChatBottomBar) findViewById(R.id.view_im_chat_bottom_bar);
        viewImChatBottomBar.setViewImChatBottomBarCallback(viewImChatBottomBarCallback);

        // The bottom bar gets the activity and recycler to adjust the list as the keyboard opens
        // and closes.
        viewImChatBottomBar.bindKeyboardSetting(_mActivity, rvChatMessage);   // 绑定键盘事件

        viewImChatMessageWindow = (ViewImChatMessageWindow) findViewById(R.id.view_im_chat_message_window);
        viewImChatMessageWindow.bindViewImChatMessageWindowClick(viewImChatMessageWindowClick);
        // The window takes the bar's audio input view, so the bar must be looked up before this
        // line.
        viewImChatMessageWindow.bindRecordAudioView(viewImChatBottomBar.getInputAudio());

        // Called last so all three views exist when the success callback binds window data to
        // them.
        postWindow();
    }

    /**
     * Returns the receiver ID as bound, or null if bindReceiverUserId was never called.
     */
    public String getPeerUserId() {
        return receiverUserId;
    }

    /**
     * 获取聊天窗口信息
     */
    private void postWindow() {

        // The window request only needs the receiver; the sender is identified by the HTTP layer.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("receiver_id", receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postWindow(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<ChatWindowBean.DataBean>() {
            @Override
            public void onSuccess(ChatWindowBean.DataBean response) {

                // For a stored sex of 1, the sender's fee and VIP level from the response go into
                // the user-data singleton, which later checks in this class read.
                if (ChuYuOlUserData.newInstance().getSex() == 1) {     // 男性用户
                    ChuYuOlUserData.newInstance().setChatFee(response.getSender_diamond_fee());
                    ChuYuOlUserData.newInstance().setVipLevel(response.getSender_vip_level());
                    ChuYuOlUserData.newInstance().setChatFee(response.getSender_chat_fee());
                }

                // The sender's black flag is stored for every user, not only sex 1.
                ChuYuOlUserData.newInstance().setIsBlack(response.getSender_is_black());

                // The stored sex becomes the opposite of the receiver's: receiver_sex 1 stores 2,
                // any other value stores 1. saveData then persists it, and every later sex check
                // in this class reads it.
                int sex = response.getReceiver_sex();
                if (sex == 1) {                                        // 接受者是男生
                    ChuYuOlUserData.newInstance().setSex(2);
                } else {                                               // 接受者是女生
                    ChuYuOlUserData.newInstance().setSex(1);
                }

                ChuYuOlUserData.newInstance().saveData();

                // The same response is bound to all three views and kept in chatWindowBean before
                // the conversation is marked read.
                viewImChatMessageList.setIsSeeContact(response);
                viewImChatMessageWindow.bindChatWindowData(response);
                viewImChatBottomBar.bindChatWindowData(response);
                chatWindowBean = response;

                readConversation();
            }

            @Override
            public void onError(int code, String message) {

                // Without window data the chat is not usable, so the list is told to remove its
                // entry and the fragment pops.
                viewImChatMessageList.removeMessageToAdapter();
                pop();
            }
        });

    }

    /**
     * 已读消息
     */
    private void readConversation() {

        // On success the unread-refresh event is posted and any loading dialog is dismissed; on
        // failure the dialog is dismissed and the fragment pops.
        TimManager.markC2CMessageAsRead(receiverUserId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

                EventBus.getDefault().post("refresh_message_unread");

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(int code, String desc) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                pop();
            }
        });
    }

    /**
     * 发起RTC邀请
     *
     * @param argumentRtcLaunch 邀请参数
     */
    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {

        // Created once and reused; back press and outside touches are disabled so only the request
        // callbacks close it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false); //设置点击空白处无法关闭
        loadingDialog.setCancelable(false); //设置系统回退键无法关闭
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // type is "audio" or "video", from the caller; id is the peer user.
            jsonObject.put("type", argumentRtcLaunch.getSelectRtcType());    // RTC 语音或视频
            jsonObject.put("id", argumentRtcLaunch.getPeerUserId());         // 接受者ID
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postVideoCall(_mActivity, this,
                this, jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
                    @Override
                    public void onSuccess(ChatVideoCallBean.DataBean response) {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // The server's call data goes to the sender call screen, which is pushed
                        // on top of the chat.
                        RtcFragmentSender rtcFragmentSender = RtcFragmentSender.newInstance();

                        rtcFragmentSender.bindChatVideoCallBean(response);
                        start(rtcFragmentSender);
                    }

                    @Override
                    public void onError(int code, String message) {

                        // Only codes 12001 and 28002 change the global sourceContent label, with a
                        // different label for each code and call type; other codes leave it as it
                        // was. The loading dialog is closed on every error.
                        switch (argumentRtcLaunch.getSelectRtcType()) {
                            case "video":

                                switch (code) {
                                    case 12001:
                                        ChuYuOlGlobal.sourceContent = "会员聊天页视频邀请";
                                        break;
                                    case 28002:
                                        ChuYuOlGlobal.sourceContent = "非会员聊天页视频邀请";
                                        break;
                                }
                                break;
                            case "audio":

                                switch (code) {
                                    case 12001:
                                        ChuYuOlGlobal.sourceContent = "会员聊天页语音邀请";
                                        break;
                                    case 28002:
                                        ChuYuOlGlobal.sourceContent = "非会员聊天页语音邀请";
                                        break;
                                }
                                break;
                        }

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 发送礼物
     *
     * @param messageGiftBean 礼物参数
     */
    private void postSendGift(MessageGiftBean messageGiftBean) {

        // Same non-cancelable loading pattern as postVideoCall.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false); //设置点击空白处无法关闭
        loadingDialog.setCancelable(false); //设置系统回退键无法关闭
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // The server needs the count, the gift ID and the receiver; the gift bean keeps its
            // other fields for the IM message.
            jsonObject.put("send_num", messageGiftBean.getGiftNum());
            jsonObject.put("gift_id", messageGiftBean.getGiftId());
            jsonObject.put("id", receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postSendGift(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean response) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Fees from the reply are copied onto the bean so they travel inside the gift
                // message built below.
                messageGiftBean.setGirl_chat_fee(response.getGirl_chat_fee());  // 女邀请费用
                messageGiftBean.setMan_chat_fee(response.getMan_chat_fee());    // 男邀请费用

                String questionnaire_url = response.getQuestionnaire_url();
                // A non-empty questionnaire URL replaces the gift message: the questionnaire
                // dialog is shown and nothing is sent over IM.
                if (ObjectUtils.isNotEmpty(questionnaire_url)) {

                    if (ObjectUtils.isEmpty(fillInQuestionnaireDialog)) {
                        fillInQuestionnaireDialog = new FillInQuestionnaireDialog(_mActivity);
                    }

                    // The listener acts only on the bt_fill_out_immediately button, opening a web
                    // dialog bound to this fragment, the receiver and the questionnaire link.
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener((it) -> {
                        switch (it) {
                            case R.id.bt_fill_out_immediately:

                                FillInQuestionnaireWebDialog dialog = new FillInQuestionnaireWebDialog(_mActivity);
                                dialog.bindSupportFragment(UserToUserChatFragment.this);
                                dialog.bindReceiverId(receiverUserId);
                                dialog.bindLink(questionnaire_url);
                                dialog.show();

                                break;
                        }
                    });
                    fillInQuestionnaireDialog.show();

                } else {

                    // Both msg_time and msg_sign are needed to build the IM message; if either is
                    // empty a toast is shown and the gift message is not sent.
                    String msg_time = response.getMsg_time();
                    String msg_sign = response.getMsg_sign();
                    if (ObjectUtils.isEmpty(msg_time)) {
                        ToastUtil.show("消息时间异常");
                        return;
                    }

                    if (ObjectUtils.isEmpty(msg_sign)) {
                        ToastUtil.show("消息签名异常");
                        return;
                    }

                    byte[] giftMessage = TimMessage.MessageCreate.createGiftMessage(messageGiftBean, msg_time, msg_sign);

                    // Gifts get no placeholder, so the sent message is added rather than replaced;
                    // a non-empty special image is also played as an animation.
                    TimManager.sendC2CCustomMessage(giftMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                            if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {

                                String giftSpecialImg = messageGiftBean.getGiftSpecialImg();
                                if (ObjectUtils.isNotEmpty(giftSpecialImg)) {

                                    viewImChatMessageWindow.playGiftAnimation(giftSpecialImg);
                                }

                                viewImChatMessageList.addMessageToAdapter(v2TIMMessage);
                            }
                        }

                        @Override
                        public void onProgress(int i) {

                        }

                        @Override
                        public void onError(int code, String s) {

                            // A failed IM send calls removeMessageToAdapter on the list.
                            viewImChatMessageList.removeMessageToAdapter();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {

                // A server error calls removeMessageToAdapter, sets a label only for code 12001
                // and closes the loading dialog.
                viewImChatMessageList.removeMessageToAdapter();

                switch (code) {
                    case 12001:
                        ChuYuOlGlobal.sourceContent = "聊天页送礼失败";
                        break;
                }

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 切换查看联系方式
     */
    private void switchSeeContactType(View view) {

        // The VIP level read here is the one stored by postWindow for sex-1 users; a level of 0
        // shows the upgrade dialog and no lookup happens.
        if (ChuYuOlUserData.newInstance().getVipLevel() == 0) {
            new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
            return;
        }

        // For each contact view the receiver's diamond price and seen flag are read from
        // chatWindowBean; flag 0 opens the pay dialog with that price, anything else calls
        // postSeeContact directly. chatWindowBean must already be loaded.
        String contactTypeDiamond;
        switch (view.getId()) {
            case R.id.ll_look_we_chat:        // 查看微信
                contactTypeDiamond = chatWindowBean.getReceiver_contact_wechat_diamond();
                if (chatWindowBean.getIs_see_contact_wechat() == 0) { // 是否查看到联系方式，未查到
                    openPayContactDialog("SEE_WE_CHAT_MESSAGE", contactTypeDiamond);
                } else {
                    postSeeContact("SEE_WE_CHAT_MESSAGE");
                }

                break;
            case R.id.ll_look_phone:          // 查看手机号
                contactTypeDiamond = chatWindowBean.getReceiver_contact_tel_diamond();
                if (chatWindowBean.getIs_see_contact_tel() == 0) { // 是否查看到联系方式，未查到
                    openPayContactDialog("SEE_PHONE_MESSAGE", contactTypeDiamond);
                } else {
                    postSeeContact("SEE_PHONE_MESSAGE");
                }

                break;
            case R.id.ll_look_qq:             // 查看QQ号
                contactTypeDiamond = chatWindowBean.getReceiver_contact_qq_diamond();
                if (chatWindowBean.getIs_see_contact_qq() == 0) { // 是否查看到联系方式，未查到
                    openPayContactDialog("SEE_QQ_MESSAGE", contactTypeDiamond);
                } else {
                    postSeeContact("SEE_QQ_MESSAGE");
                }

                break;
        }
    }

    /**
     * 发送普通文本信息
     *
     * @param messageContent 发送内容
     */
    private void sendTextMessage(String messageContent) {

        // The placeholder is added before the server call so the text appears at once.
        MessageTextBean textBean = new MessageTextBean();
        textBean.setTextContent(messageContent);

        V2TIMMessage v2TIMMessage = TimMessage.MessageCreate.createTextMessage(textBean);

        if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
            viewImChatMessageList.addMessageToAdapter(v2TIMMessage);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // msg_type tells the server which kind of message is being charged; the text itself is
            // sent as content.
            jsonObject.put("msg_type", "TEXT_MESSAGE");  // 消息类型
            jsonObject.put("receiver_id", receiverUserId);                   // 接受者id
            jsonObject.put("content", messageContent);                       // 消息内容
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postSendMsg(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
            @Override
            public void onSuccess(SendMessageBean.DataBean response) {

                // The girl chat fee from the reply is stored on the bean so it is included when
                // the IM message is built.
                textBean.setGirl_chat_fee(response.getGirl_chat_fee());

                String msg_time = response.getMsg_time();
                String msg_sign = response.getMsg_sign();

                // With no system entries the text is sent right away using the reply's time and
                // sign.
                if (response.getMsg_list() == null || response.getMsg_list().isEmpty()) {
                    sendText(msg_time, msg_sign, textBean, v2TIMMessage, null);
                    return;
                }

                List<SearchHiBean.DataBean> list = response.getMsg_list();
                // Only SYSTEM_MESSAGE entries are handled. The sort value "send_chat_msg_befter"
                // posts the system message first and sendSystemMsg then sends the text; any other
                // sort sends the text first and schedules the system message.
                for (SearchHiBean.DataBean datas : list) {
                    if (datas.getMessage_type().equals("SYSTEM_MESSAGE")) {                  // 系统信息

                        if (datas.getMessage_sort().equals("send_chat_msg_befter")) {   // 发送消息前
                            sendSystemMsg(datas, textBean, v2TIMMessage);
                        } else {                                               // 发送消息后
                            sendText(msg_time, msg_sign, textBean, v2TIMMessage, datas);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

                // Codes 12001 and 28002 set labels. Code 10110 shows a dialog with two actions:
                // the confirm button opens real-person certification, and the cancel button asks
                // for recorder permission and then opens the recording activity.
                viewImChatMessageList.removeMessageToAdapter();

                switch (code) {
                    case 12001:
                        ChuYuOlGlobal.sourceContent = "会员聊天页发消息";
                        break;
                    case 10110:
                        HintDialog dialog = new HintDialog(_mActivity, message, "真人认证", "语音签名");
                        dialog.setDetermineClick(() -> start(RealPersonFragment.newInstance(true)));
                        dialog.setCancelCallBack(() -> {

                            PermissionUtils.requestRecorderPermission(() -> {

                                Intent intent = new Intent(_mActivity, RecordAudioActivity.class);
                                startActivity(intent);
                            });
                        });
                        dialog.show();
                        break;
                    case 28002:
                        ChuYuOlGlobal.sourceContent = "非会员聊天页发消息";
                        break;
                }
            }
        });
    }

    /**
     * 发送文本信息
     */
    private void sendText(String msg_time, String msg_sign, MessageTextBean textBean, V2TIMMessage oldV2TIMMessage, SearchHiBean.DataBean datas) {

        // Empty time or sign stops the send with a toast before any IM message is built.
        if (ObjectUtils.isEmpty(msg_time)) {
            ToastUtil.show("消息时间异常");
            return;
        }

        if (ObjectUtils.isEmpty(msg_sign)) {
            ToastUtil.show("消息签名异常");
            return;
        }

        // The signed payload carries msg_sign and msg_time from whichever reply supplied them; in
        // the before-send case these are the system entry's values.
        byte[] textMessage = TimMessage.MessageCreate.createTextMessage(msg_sign, msg_time, textBean);

        TimManager.sendC2CCustomMessage(textMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

                // The placeholder is swapped for the sent message. When a system entry came along,
                // it is sent 1000 ms later through the list view's postDelayed, with null text
                // arguments so no second text is sent.
                viewImChatMessageList.replaceMessageToAdapter(oldV2TIMMessage, v2TIMMessage);

                if (datas != null) {
                    viewImChatMessageList.postDelayed(() -> sendSystemMsg(datas, null, null), 1000);

                }
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onError(int code, String s) {

                viewImChatMessageList.removeMessageToAdapter();
            }
        });
    }

    /**
     * 发送系统消息
     *
     * @param datas 系统消息内容
     */
    private void sendSystemMsg(SearchHiBean.DataBean datas, MessageTextBean textBean, V2TIMMessage oldV2TIMMessage) {

        // Entries with empty content are skipped entirely, so no request is made and, in the
        // before-send case, the chained text is not sent either.
        if (TextUtils.isEmpty(datas.getMessage_content())) {
            return;
        }

        // to_id comes from the entry, and from_id is the stored user ID turned into a string by
        // concatenation.
        String to_id = String.valueOf(datas.getTo_id());
        String message_time = datas.getMessage_time();
        String message_sign = datas.getMessage_sign();

        List<String> send_msg_control = datas.getSend_msg_control();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_id", to_id);
            jsonObject.put("from_id", ChuYuOlUserData.newInstance().getUserId() + "");   // 发送者id
            // The content is parsed as a red-package tip: the toAccount part is used when its text
            // is non-empty, the fromAccount part only otherwise, and if both are empty no account
            // fields are sent.
            SystemTipRedPackageBean systemTipRedPackageBean = GsonUtils.fromJson(datas.getMessage_content(), SystemTipRedPackageBean.class);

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

            jsonObject.put("message_sign", message_sign);      // 对应签名
            jsonObject.put("message_time", message_time);      // 对应时间

            // A non-empty control list is sent as "1", and a null or empty one as "0".
            if (send_msg_control != null && !send_msg_control.isEmpty()) {       // 消息是否阻断
                jsonObject.put("send_msg_control", "1");
            } else {
                jsonObject.put("send_msg_control", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reported through postErrorHandling to the sendSystemMsg URL rather than a named chat
        // helper.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.sendSystemMsg, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                // The system message is built from the entry and added to the list locally with
                // addSystemMessage; it is not sent over IM here.
                byte[] systemMessage = TimMessage.MessageCreate.createSystemMessage(datas).getBytes();

                V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(systemMessage);
                if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
                    viewImChatMessageList.addSystemMessage(v2TIMMessage);
                }

                // A non-null textBean means this call is the before-send step, so the text now
                // goes out with the system entry's time and sign.
                if (textBean != null) {
                    sendText(message_time, message_sign, textBean, oldV2TIMMessage, null);
                }
            }

            @Override
            public void onError(int code, String message) {

                // Only the before-send chain had a placeholder, so only then is
                // removeMessageToAdapter called.
                if (textBean != null && ObjectUtils.isNotEmpty(viewImChatMessageList)) {
                    viewImChatMessageList.removeMessageToAdapter();
                }
            }
        });
    }

    /**
     * 发送图片信息
     */
    private void sendImageMessage(String path) {

        // A missing file shows a toast before any placeholder or upload.
        if (!FileUtils.isFileExists(path)) {
            ToastUtil.show("文件不存在");
            return;
        }

        MessageImageBean imageBean = new MessageImageBean();
        imageBean.setImagePath(path);

        // The placeholder is built from the local path so the image shows before the upload
        // finishes.
        V2TIMMessage oldV2TIMMessage = TimMessage.MessageCreate.createImageMessage(imageBean);

        if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
            viewImChatMessageList.addMessageToAdapter(oldV2TIMMessage);
        }

        // The batch upload API takes a list; here it always holds this one file.
        ArrayList<File> fileList = new ArrayList<>();
        File fileByPath = FileUtils.getFileByPath(path);
        fileList.add(fileByPath);

        HttpPostUtils.Upload.postChatBatchUpload(activity, fileList, new HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean>() {
            @Override
            public void onSuccess(ChatBatchUploadBean.DataBean response) {

                // Each returned entry with an md5 gets its own send request; entries without one
                // are skipped.
                for (ChatBatchUploadBean.DataBean.ListBean listBean : response.getList()) {

                    if (ObjectUtils.isNotEmpty(listBean.getMd5())) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // see_fee is sent only for a stored sex of 2, using the price chosen
                            // before the picker opened.
                            if (ChuYuOlUserData.newInstance().getSex() == 2) {

                                jsonObject.put("see_fee", imagePrice);
                            }
                            jsonObject.put("msg_type", "IMAGE_MESSAGE");
                            jsonObject.put("receiver_id", receiverUserId);
                            jsonObject.put("md5", listBean.getMd5());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        HttpPostUtils.Chat.postSendMsg(activity, UserToUserChatFragment.this, UserToUserChatFragment.this, jsonObject, new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
                            @Override
                            public void onSuccess(SendMessageBean.DataBean response) {

                                // The file message ID, upload path, time and sign must all be
                                // non-empty; the first empty one shows a toast and stops the send.
                                String fileMessageId = response.getFile_msg_id();
                                String imageUrl = listBean.getPath();
                                String msg_time = response.getMsg_time();
                                String msg_sign = response.getMsg_sign();

                                if (ObjectUtils.isEmpty(response.getFile_msg_id())) {
                                    ToastUtil.show("文件ID不存在");
                                    return;
                                }

                                if (ObjectUtils.isEmpty(listBean.getPath())) {
                                    ToastUtil.show("文件URl不存在");
                                    return;
                                }

                                if (ObjectUtils.isEmpty(msg_time)) {
                                    ToastUtil.show("消息时间异常");
                                    return;
                                }

                                if (ObjectUtils.isEmpty(msg_sign)) {
                                    ToastUtil.show("消息签名异常");
                                    return;
                                }

                                // The price is put on the bean only for sex 2; file ID, URL and
                                // fee are set for everyone before the signed payload is built.
                                if (ChuYuOlUserData.newInstance().getSex() == 2) {

                                    imageBean.setImagePrice(imagePrice);
                                }

                                imageBean.setFileMessageId(fileMessageId);
                                imageBean.setImageUrl(imageUrl);
                                imageBean.setGirl_chat_fee(response.getGirl_chat_fee());

                                byte[] imageMessage = TimMessage.MessageCreate.createImageMessage(msg_time, msg_sign, imageBean);
                                TimManager.sendC2CCustomMessage(imageMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                                        // The placeholder is replaced with the message the IM SDK
                                        // returns.
                                        viewImChatMessageList.replaceMessageToAdapter(oldV2TIMMessage, v2TIMMessage);
                                    }

                                    @Override
                                    public void onProgress(int i) {

                                    }

                                    @Override
                                    public void onError(int code, String s) {

                                        viewImChatMessageList.removeMessageToAdapter();
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String message) {

                                viewImChatMessageList.removeMessageToAdapter();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

                // An upload failure calls removeMessageToAdapter; code 12001 also sets a label.
                viewImChatMessageList.removeMessageToAdapter();

                switch (code) {
                    case 12001:
                        ChuYuOlGlobal.sourceContent = "会员聊天页发照片";
                        break;
                }
            }
        });
    }

    /**
     * 发送视频信息
     */
    private void sendVideoMessage(String path) {

        // Same flow as images: placeholder, upload, per-entry send request, signed IM message,
        // replace.
        if (!FileUtils.isFileExists(path)) {
            ToastUtil.show("视频文件不存在");
            return;
        }

        MessageVideoBean videoBean = new MessageVideoBean();
        videoBean.setVideoPath(path);

        V2TIMMessage oldV2TIMMessage = TimMessage.MessageCreate.createVideoMessage(videoBean);
        if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
            viewImChatMessageList.addMessageToAdapter(oldV2TIMMessage);
        }

        ArrayList<File> fileList = new ArrayList<>();
        File fileByPath = FileUtils.getFileByPath(path);
        fileList.add(fileByPath);

        HttpPostUtils.Upload.postChatBatchUpload(activity, fileList, new HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean>() {
            @Override
            public void onSuccess(ChatBatchUploadBean.DataBean response) {

                for (ChatBatchUploadBean.DataBean.ListBean listBean : response.getList()) {

                    if (ObjectUtils.isNotEmpty(listBean.getMd5())) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("msg_type", "VIDEO_MESSAGE");

                            // The chosen price is sent only when the stored sex is 2.
                            if (ChuYuOlUserData.newInstance().getSex() == 2) {
                                jsonObject.put("see_fee", videoPrice);
                            }

                            jsonObject.put("receiver_id", receiverUserId);
                            jsonObject.put("md5", listBean.getMd5());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        HttpPostUtils.Chat.postSendMsg(activity, UserToUserChatFragment.this, UserToUserChatFragment.this, jsonObject, new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
                            @Override
                            public void onSuccess(SendMessageBean.DataBean response) {

                                String videoFileId = response.getFile_msg_id();
                                String msg_time = response.getMsg_time();
                                String msg_sign = response.getMsg_sign();
                                String path1 = listBean.getPath();

                                // File ID, time, sign and upload path must all be non-empty before
                                // the message is built.
                                if (ObjectUtils.isEmpty(videoFileId)) {
                                    ToastUtil.show("文件ID不存在");
                                    return;
                                }

                                if (ObjectUtils.isEmpty(msg_time)) {
                                    ToastUtil.show("消息时间异常");
                                    return;
                                }

                                if (ObjectUtils.isEmpty(msg_sign)) {
                                    ToastUtil.show("消息签名异常");
                                    return;
                                }

                                if (ObjectUtils.isEmpty(path1)) {
                                    ToastUtil.show("视频URL异常");
                                    return;
                                }

                                if (ChuYuOlUserData.newInstance().getSex() == 2) {
                                    videoBean.setVideoPrice(videoPrice);
                                }

                                videoBean.setFileMessageId(videoFileId);
                                // The upload path is used for both the cover URL and the video
                                // URL.
                                videoBean.setVideoCoverUrl(path1);
                                videoBean.setVideoUrl(path1);
                                videoBean.setGirl_chat_fee(response.getGirl_chat_fee());

                                byte[] videoMessage = TimMessage.MessageCreate.createVideoMessage(msg_time, msg_sign, videoBean);
                                TimManager.sendC2CCustomMessage(videoMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                                        viewImChatMessageList.replaceMessageToAdapter(oldV2TIMMessage, v2TIMMessage);
                                    }

                                    @Override
                                    public void onProgress(int i) {

                                    }

                                    @Override
                                    public void onError(int code, String s) {

                                        viewImChatMessageList.removeMessageToAdapter();
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String message) {

                                viewImChatMessageList.removeMessageToAdapter();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

                viewImChatMessageList.removeMessageToAdapter();

                switch (code) {
                    case 12001:
                        // Only code 12001 sets a label on upload failure.
                        ChuYuOlGlobal.sourceContent = "会员聊天页发视频";
                        break;
                }
            }
        });
    }

    /**
     * 发送语音信息
     */
    private void sendAudioMessage(String path) {

        if (!FileUtils.isFileExists(path)) {
            ToastUtil.show("文件不存在");
            return;
        }

        // The duration is cast to int before the check, so a cast value of 1 is rejected and 2 is
        // accepted; no placeholder or upload happens for short recordings.
        int audioDuration = (int) TimMessage.MessageUtils.getAudioDuration(path);
        if (audioDuration < 2) {
            ToastUtil.show("语音时长过短");
            return;
        }

        MessageAudioBean audioBean = new MessageAudioBean();
        audioBean.setAudioDuration(audioDuration);
        // The placeholder carries only the duration; the URL is added after upload.
        V2TIMMessage oldV2TIMMessage = TimMessage.MessageCreate.createAudioMessage(audioBean);

        if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
            viewImChatMessageList.addMessageToAdapter(oldV2TIMMessage);
        }

        ArrayList<File> fileList = new ArrayList<>();
        File fileByPath = FileUtils.getFileByPath(path);
        fileList.add(fileByPath);

        HttpPostUtils.Upload.postChatBatchUpload(activity, fileList, new HttpPostUtils.HttpCallBack<ChatBatchUploadBean.DataBean>() {

            @Override
            public void onSuccess(ChatBatchUploadBean.DataBean response) {

                for (ChatBatchUploadBean.DataBean.ListBean listBean : response.getList()) {

                    // Unlike images and video, the request carries only the type and receiver; the
                    // upload's md5 is checked only afterwards.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("msg_type", "AUDIO_MESSAGE");
                        jsonObject.put("receiver_id", receiverUserId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HttpPostUtils.Chat.postSendMsg(activity, UserToUserChatFragment.this, UserToUserChatFragment.this, jsonObject, new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
                        @Override
                        public void onSuccess(SendMessageBean.DataBean response) {

                            String msg_time = response.getMsg_time();
                            String msg_sign = response.getMsg_sign();
                            String url = listBean.getPath();
                            String md5 = listBean.getMd5();

                            // Time, sign, URL and md5 must all be non-empty; any gap shows a toast
                            // and stops the send.
                            if (ObjectUtils.isEmpty(msg_time)) {
                                ToastUtil.show("消息时间异常");
                                return;
                            }

                            if (ObjectUtils.isEmpty(msg_sign)) {
                                ToastUtil.show("消息签名异常");
                                return;
                            }

                            if (ObjectUtils.isEmpty(url)) {
                                ToastUtil.show("录音URL异常");
                                return;
                            }

                            if (ObjectUtils.isEmpty(md5)) {
                                ToastUtil.show("录音md5异常");
                                return;
                            }

                            // The uploaded URL is set on the same bean used for the placeholder
                            // before the signed payload is built.
                            audioBean.setAudioUrl(url);
                            byte[] audioMessage = TimMessage.MessageCreate.createAudioMessage(audioBean, msg_time, msg_sign);
                            TimManager.sendC2CCustomMessage(audioMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {

                                    viewImChatMessageList.replaceMessageToAdapter(oldV2TIMMessage, v2TIMMessage);
                                }

                                @Override
                                public void onProgress(int i) {

                                }

                                @Override
                                public void onError(int code, String s) {

                                    viewImChatMessageList.removeMessageToAdapter();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String message) {

                            viewImChatMessageList.removeMessageToAdapter();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {

                viewImChatMessageList.removeMessageToAdapter();
            }
        });
    }

    /**
     * 发送添加好友信息
     */
    private void sendAddFriendMessage() {

        // Sex-1 users with VIP level 0 get the upgrade dialog; all other users go on to the
        // request.
        if ((ChuYuOlUserData.newInstance().getSex() == 1)    // 男性用户
                && (ChuYuOlUserData.newInstance().getVipLevel() == 0)) {        // 非会员用户
            new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postAddFriends(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<AddFriendsBean.DataBean>() {
            @Override
            public void onError(int code, String message) {

                viewImChatMessageList.removeMessageToAdapter();
            }

            @Override
            public void onSuccess(AddFriendsBean.DataBean response) {

                // The server's time and sign are required for the signed add-friend message.
                String msg_time = response.getMsg_time();
                String msg_sign = response.getMsg_sign();

                if (ObjectUtils.isEmpty(msg_time)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }

                if (ObjectUtils.isEmpty(msg_sign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }

                byte[] addFriendMessage = TimMessage.MessageCreate.createAddFriendMessage(msg_time, msg_sign);

                // No placeholder is added for a friend request, and success only shows a toast.
                TimManager.sendC2CCustomMessage(addFriendMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                        ToastUtil.show("申请成功，请耐心等待回复");
                    }

                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String s) {

                        viewImChatMessageList.removeMessageToAdapter();
                    }
                });
            }
        });
    }

    /**
     * 查看用户联系方式
     *
     * @param contactType 联系方式
     */
    private void postSeeContact(String contactType) {
        // The contact type is passed to postSeeContact separately from the JSON body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postSeeContact(activity, this, this, jsonObject, contactType, new HttpPostUtils.HttpCallBack<SeeContact.DataBean>() {
            @Override
            public void onError(int code, String message) {
                viewImChatMessageList.removeMessageToAdapter();

                // Only code 12001 sets a label.
                if (code == 12001) {
                    ChuYuOlGlobal.sourceContent = "会员聊天页看联系";
                }
            }

            @Override
            public void onSuccess(SeeContact.DataBean response) {

                String contactNumber = "";

                // An unrecognised type leaves contactNumber as the empty string.
                switch (contactType) {
                    case "SEE_WE_CHAT_MESSAGE":
                        contactNumber = response.getContact_wechat();
                        break;
                    case "SEE_PHONE_MESSAGE":
                        contactNumber = response.getContact_tel();
                        break;
                    case "SEE_QQ_MESSAGE":
                        contactNumber = response.getContact_qq();
                        break;
                }

                String msg_time = response.getMsg_time();
                String msg_sign = response.getMsg_sign();
                if (ObjectUtils.isEmpty(msg_time)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }

                if (ObjectUtils.isEmpty(msg_sign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }

                // The contact dialog is created once and reused with new contents each time.
                if (ObjectUtils.isEmpty(contactInformationDialog)) {      // 联系方式Dialog
                    contactInformationDialog = new ContactInformationDialog(_mActivity);
                }

                byte[] seeContactMessage;

                // Each branch builds the matching signed message, fills the dialog and sets the
                // seen flag to 1, so the next tap on that type skips the pay dialog. The default
                // branch covers SEE_QQ_MESSAGE and any other value.
                switch (contactType) {
                    case "SEE_WE_CHAT_MESSAGE":
                        seeContactMessage = TimMessage.MessageCreate.createSeeWeChatMessage(msg_time, msg_sign);
                        contactInformationDialog.setContact(contactNumber);
                        contactInformationDialog.setTitle("微信号");
                        chatWindowBean.setIs_see_contact_wechat(1);
                        break;
                    case "SEE_PHONE_MESSAGE":
                        seeContactMessage = TimMessage.MessageCreate.createSeePhoneMessage(msg_time, msg_sign);

                        contactInformationDialog.setContact(contactNumber);
                        contactInformationDialog.setTitle("手机号");
                        chatWindowBean.setIs_see_contact_tel(1);
                        break;
                    default:                         // QQ号
                        seeContactMessage = TimMessage.MessageCreate.createSeeQQMessage(msg_time, msg_sign);

                        contactInformationDialog.setContact(contactNumber);
                        contactInformationDialog.setTitle("ＱＱ号");
                        chatWindowBean.setIs_see_contact_qq(1);
                        break;
                }

                // The dialog is shown right after the send starts, without waiting for the IM
                // callback.
                TimManager.sendC2CCustomMessage(seeContactMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                        if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
                            viewImChatMessageList.addMessageToAdapter(v2TIMMessage);
                        }
                    }

                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String s) {

                        viewImChatMessageList.removeMessageToAdapter();
                    }
                });
                contactInformationDialog.show();
            }
        });
    }

    /**
     * 打开付费查看联系方式的Dialog
     *
     * @param contactType 联系方式
     * @param price       联系方式价格
     */
    private void openPayContactDialog(String contactType, String price) {

        // The price string is inserted as given, so "20" gives a hint asking to spend 20; the
        // default branch covers the third type and any other value.
        String priceHint;
        switch (contactType) {
            case "SEE_WE_CHAT_MESSAGE":
                priceHint = "确定消费" + price + "钻石查看女神微信号？";
                break;
            case "SEE_PHONE_MESSAGE":
                priceHint = "确定消费" + price + "钻石查看女神手机号？";
                break;
            default:
                priceHint = "确定消费" + price + "钻石查看女神ＱＱ号？";
                break;
        }

        // A new dialog is made per tap; its confirm button runs postSeeContact with the same type.
        SeeGoddessContactDialog seeGoddessContactDialog = new SeeGoddessContactDialog(_mActivity);
        seeGoddessContactDialog.bindPriceHint(priceHint);
        seeGoddessContactDialog.setPositiveClick(() -> {

            postSeeContact(contactType);
        });

        seeGoddessContactDialog.show();
    }

    /**
     * 返回拍摄视频以及照片的结果
     *
     * @param requestCode 请求值
     * @param resultCode  响应状态
     * @param data        相关数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class also sees the result.
        super.onActivityResult(requestCode, resultCode, data);
        // For a stored sex of 1, the fee from chatWindowBean is shown and the upload waits for
        // confirmation; other users send right away.
        if (requestCode == REQUEST_VIDEO_CODE && resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK && ObjectUtils.isNotEmpty(data)) {
                String path = data.getStringExtra("camera_video_path");

                if (ChuYuOlUserData.newInstance().getSex() == 1) {
                    String hint = "您发送的视频将扣除" + chatWindowBean.getSender_text_video_chat_fee() + "钻石";

                    HintDialog dialog = new HintDialog(_mActivity, hint);
                    dialog.setDetermineClick(() -> {

                        sendVideoMessage(path);
                        dialog.dismiss();
                    });
                    dialog.show();

                } else {

                    sendVideoMessage(path);
                }
            }

        } else if (resultCode == 2 && ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(chatWindowBean)) {
            // This branch needs a result code of 2, non-empty data and loaded window data, and
            // reads the path from the RESULT_PHOTO_PATH extra.
            String path = data.getStringExtra("RESULT_PHOTO_PATH");


            // Same split as video: sex-1 users confirm the photo fee first.
            if (ChuYuOlUserData.newInstance().getSex() == 1) {
                String hint = "您发送的照片将扣除" + chatWindowBean.getSender_text_img_chat_fee() + "钻石";

                HintDialog dialog = new HintDialog(_mActivity, hint);
                dialog.setDetermineClick(() -> {

                    sendImageMessage(path);
                    dialog.dismiss();
                });
                dialog.show();

            } else {

                sendImageMessage(path);
            }
        }
    }

    /**
     * 开启发送视频
     */
    private void openSendVideoDialog() {

        // Goddesses pick a price and then the capture activity; the price is stored in the same
        // click, before any result can come back. Non-goddesses get the certification prompt,
        // sex-1 users with VIP 0 get the upgrade dialog, and other sex values do nothing.
        if (ChuYuOlUserData.newInstance().getSex() == 2) {   // 女性用户发送视频
            if (ChuYuOlUserData.newInstance().getIs_goddess() == 1) {

                if (ObjectUtils.isEmpty(setImagePriceDialog)) {
                    setImagePriceDialog = new SetImagePriceDialog(_mActivity);
                }

                setImagePriceDialog.setImagePriceClick((it) -> {

                    Intent intent = new Intent(_mActivity, AccessVideoActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO_CODE);

                    setImagePriceDialog.dismiss();
                    this.videoPrice = it;
                });

                setImagePriceDialog.show();
            } else {

                if (ObjectUtils.isEmpty(operationHintDialog)) {
                    operationHintDialog = new OperationHintDialog(_mActivity);
                }
                operationHintDialog.setPositiveClick("去认证", () -> start(MineApproveFragment.newInstance()));
                operationHintDialog.setNegativeClick("取消", () -> operationHintDialog.dismiss());
                operationHintDialog.setHintMessage("请先升级为女神");
                operationHintDialog.show();
            }
        } else if (ChuYuOlUserData.newInstance().getSex() == 1) {

            if (ChuYuOlUserData.newInstance().getVipLevel() == 0) {            // 非会员用户弹出充值框
                new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
            } else {
                Intent intent = new Intent(_mActivity, AccessVideoActivity.class);
                startActivityForResult(intent, REQUEST_VIDEO_CODE);
            }
        }
    }

    /**
     * 开启发送图片
     */
    private void openSendImageDialog() {

        // Same rules as video. The sex-1 picker gets the extra "type" set to "compress", and the
        // goddess picker gets no extras.
        if (ChuYuOlUserData.newInstance().getSex() == 2) {   // 女性用户发送照片

            if (ChuYuOlUserData.newInstance().getIs_goddess() == 1) {

                if (ObjectUtils.isEmpty(setImagePriceDialog)) {
                    setImagePriceDialog = new SetImagePriceDialog(_mActivity);
                }

                setImagePriceDialog.setImagePriceClick((it) -> {

                    Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
                    startActivityForResult(intent, REQUEST_CHANGE_PHOTO);

                    setImagePriceDialog.dismiss();
                    this.imagePrice = it;
                });

                setImagePriceDialog.show();
            } else {

                if (ObjectUtils.isEmpty(operationHintDialog)) {
                    operationHintDialog = new OperationHintDialog(_mActivity);
                }
                operationHintDialog.setPositiveClick("去认证", () -> start(MineApproveFragment.newInstance()));
                operationHintDialog.setNegativeClick("取消", () -> operationHintDialog.dismiss());
                operationHintDialog.setHintMessage("请先升级为女神");
                operationHintDialog.show();
            }
        } else if (ChuYuOlUserData.newInstance().getSex() == 1) {

            if (ChuYuOlUserData.newInstance().getVipLevel() == 0) {            // 非会员用户点击相册弹出充值框方法
                new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
            } else {
                Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
                intent.putExtra("type", "compress");
                startActivityForResult(intent, REQUEST_CHANGE_PHOTO);
            }
        }
    }

    /**
     * 开启发送礼物Dialog
     */
    private void openSendGiftDialog() {

        // A new gift dialog is built on each open. Sending posts the gift and closes the dialog,
        // and top-up sets a label and closes it.
        SendGiftDialog2 giftDialog2 = new SendGiftDialog2(this);
        giftDialog2.setSendGiftListener(it -> {

            postSendGift(it);
            giftDialog2.dismiss();
        });
        giftDialog2.setTopUpListener(() -> {
            ChuYuOlGlobal.sourceContent = "聊天页礼物钻石充值";
            giftDialog2.dismiss();
        });
        giftDialog2.show();
    }

    /**
     * 查看对方发送的图片
     *
     * @param message 消息体
     */
    private void seePeerImage(V2TIMMessage message) {
        // Payload is parsed in two steps, as in clickRequestGift.
        V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
        MessageCommonBean commonBean = GsonUtils.fromJson(new String(v2TIMCustomElem.getData()), MessageCommonBean.class);
        MessageImageBean imageBean = GsonUtils.fromJson(commonBean.getMessageContent(), MessageImageBean.class);

        // 是否是付费用户，是的话不管，不是的话设置相关方法。
        if (ChuYuOlUserData.newInstance().getSex() == 1) {                                       // 男做判断

            // Sex-1 users need a VIP level above 0 to view; an empty price shows the local file
            // when it exists, otherwise the URL.
            if (ChuYuOlUserData.newInstance().getVipLevel() > 0) {         // 判断VIP等级

                // 打开照片逻辑
                if (ObjectUtils.isEmpty(imageBean.getImagePrice())) {  // 一般照片

                    String imagePath = imageBean.getImagePath();
                    String imageUrl = imageBean.getImageUrl();

                    if (FileUtils.isFileExists(imagePath)) {     // 本地文件存在时优先显示
                        start(ShowImageFragment.newInstance(imagePath));
                    } else {
                        start(ShowImageFragment.newInstance(imageUrl));
                    }
                } else {  // 加价照片

                    // Empty local custom data means this message has not been paid for here yet;
                    // postSeeFileMsg sets it after payment, so later taps open the image directly.
                    if (ObjectUtils.isEmpty(message.getLocalCustomData())) {

                        HintDialog dialog = new HintDialog(getContext(), "支付" + imageBean.getImagePrice() + "钻石查看");
                        dialog.setDetermineClick(() -> {

                            postSeeFileMsg(message, imageBean);
                            dialog.dismiss();
                        });
                        dialog.show();
                    } else {
                        start(ShowImageFragment.newInstance(imageBean.getImageUrl()));
                    }
                }
            } else {
                new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
            }
        } else if (ChuYuOlUserData.newInstance().getSex() == 2) {                                // 女做判断
            // Sex-2 users open the URL without checks.
            start(ShowImageFragment.newInstance(imageBean.getImageUrl()));
        }
    }

    /**
     * 查看自己发送的图片
     *
     * @param v2TIMMessage 消息体
     */
    private void seeThisImage(V2TIMMessage v2TIMMessage) {

        // Opens the image by URL only, without checking for a local file.
        MessageCommonBean commonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
        MessageImageBean imageBean = GsonUtils.fromJson(commonBean.getMessageContent(), MessageImageBean.class);

        ShowImageFragment instance = ShowImageFragment.newInstance(imageBean.getImageUrl());
        start(instance);
    }

    /**
     * 查看对方发送的视频
     *
     * @param message 消息体
     */
    private void seePeerVideo(V2TIMMessage message) {
        V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
        MessageCommonBean commonBean = GsonUtils.fromJson(new String(v2TIMCustomElem.getData()), MessageCommonBean.class);
        MessageVideoBean messageVideoBean = GsonUtils.fromJson(commonBean.getMessageContent(), MessageVideoBean.class);

        // 是否是付费用户，是的话不管，不是的话设置相关方法。
        if (ChuYuOlUserData.newInstance().getSex() == 1) {                                       // 男做判断

            if (ChuYuOlUserData.newInstance().getVipLevel() > 0) {         // 判断VIP等级

                // 打开视频逻辑
                String videoPrice = messageVideoBean.getVideoPrice();

                // A video counts as free when the price is empty or exactly "0"; the image path
                // treats any non-empty price, including "0", as paid.
                if (ObjectUtils.isEmpty(videoPrice) || StringUtils.equals("0", videoPrice)) {
                    start(ShowVideoFragment.newInstance(messageVideoBean));
                } else {

                    // Same local-custom-data test as images; postSeeFileMsg writes "seeVideo"
                    // after payment.
                    if (ObjectUtils.isEmpty(message.getLocalCustomData())) {

                        OperationHintDialog2 operationHintDialog2 = new OperationHintDialog2(getContext());
                        operationHintDialog2.setHintMessage("支付" + videoPrice + "钻石查看");
                        operationHintDialog2.setPositiveClick("确定", () -> {
                            postSeeFileMsg(message, messageVideoBean);
                            operationHintDialog2.dismiss();
                        });
                        operationHintDialog2.setNegativeClick("取消");
                        operationHintDialog2.show();
                    } else {
                        start(ShowVideoFragment.newInstance(messageVideoBean));
                    }
                }
            } else {
                new UpgradeDialog(_mActivity, thisFragment, thisFragment, "vip").show();
            }
        } else if (ChuYuOlUserData.newInstance().getSex() == 2) {                                // 女做判断
            // Sex-2 users open any peer video directly.
            start(ShowVideoFragment.newInstance(messageVideoBean));
        }
    }

    /**
     * 查看自己发送的视频
     *
     * @param v2TIMMessage 消息体
     */
    private void seeThisVideo(V2TIMMessage v2TIMMessage) {

        MessageCommonBean commonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
        MessageVideoBean messageVideoBean = GsonUtils.fromJson(commonBean.getMessageContent(), MessageVideoBean.class);

        ShowVideoFragment showVideoFragment = ShowVideoFragment.newInstance(messageVideoBean);
        start(showVideoFragment);
    }

    /**
     * RTC回调方法
     *
     * @param message 消息体
     */
    private void rtcCallback(V2TIMMessage message) {
        // Parsed only to read the message type; the call itself uses the bound receiver, not data
        // from the message.
        V2TIMCustomElem customElem = message.getCustomElem();
        MessageCommonBean commonBean = GsonUtils.fromJson(new String(customElem.getData()), MessageCommonBean.class);

        ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
        ChuYuOlGlobal.sourceContent = "非会员发邀";

        // Audio and video event types map to the two call types; any other type leaves the type
        // unset before postVideoCall.
        switch (commonBean.getMessageType()) {
            case "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO": // AI邀请语音
            case "RTC_EVENT_DECLINE_AUDIO": // 拒绝邀请
            case "RTC_EVENT_CANCEL_AUDIO": // 取消邀请
            case "RTC_EVENT_LAUNCH_AUDIO":  // 发起邀请
            case "RTC_EVENT_HANGUP_AUDIO":  // 挂断
            case "RTC_EVENT_OFFER_AUDIO":    // 开通
                argumentRtcLaunch.setSelectRtcType("audio");   // Audio
                break;
            case "RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO": // AI邀请视频
            case "RTC_EVENT_DECLINE_VIDEO": // 拒绝邀请
            case "RTC_EVENT_CANCEL_VIDEO": // 取消邀请
            case "RTC_EVENT_LAUNCH_VIDEO": // 视频邀请
            case "RTC_EVENT_HANGUP_VIDEO": // 视频挂断
            case "RTC_EVENT_OFFER_VIDEO": // 视频开通
                argumentRtcLaunch.setSelectRtcType("video"); // video
                break;

            default:
                break;
        }

        // A tap on any listed event, even a declined or hung-up call, places a new call of that
        // media type.
        argumentRtcLaunch.setPeerUserId(receiverUserId);
        KeyboardUtils.hideSoftInput(_mActivity);


        postVideoCall(argumentRtcLaunch);
    }

    /**
     * 发送拒绝好友信息
     *
     * @param rvAdapterImChatMessage Adapter
     * @param v2TIMMessage           消息体
     */
    private void sendRefuseFriendMessage(RvAdapterImChatMessage rvAdapterImChatMessage, V2TIMMessage v2TIMMessage) {


        // The server records the refusal first, and its time and sign are then used for the signed
        // IM message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postRefuseFriendApply(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<RefuseFriendApplyBean.DataBean>() {
            @Override
            public void onError(int code, String message) {

                viewImChatMessageList.removeMessageToAdapter();
            }

            @Override
            public void onSuccess(RefuseFriendApplyBean.DataBean response) {

                String msg_time = response.getMsg_time();
                String msg_sign = response.getMsg_sign();

                if (ObjectUtils.isEmpty(msg_time)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }

                if (ObjectUtils.isEmpty(msg_sign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }

                // On IM success the tapped item's local custom data changes and the whole adapter
                // is redrawn.
                byte[] refuseFriendApplyMessage = TimMessage.MessageCreate.createRefuseFriendApplyMessage(msg_time, msg_sign);
                TimManager.sendC2CCustomMessage(refuseFriendApplyMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {

                        v2TIMMessage.setLocalCustomData("refuse");   // 不再显示同意拒绝的方法
                        rvAdapterImChatMessage.notifyDataSetChanged();
                    }

                    @Override
                    public void onProgress(int i) {

                    }

                    // IM send failures are ignored here, so the item keeps its buttons.
                    @Override
                    public void onError(int code, String s) {

                    }
                });
            }
        });
    }

    /**
     * 发送同意好友信息
     *
     * @param rvAdapterImChatMessage Adapter
     * @param v2TIMMessage           消息体
     */
    private void sendAgreeFriendMessage(RvAdapterImChatMessage rvAdapterImChatMessage, V2TIMMessage v2TIMMessage) {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", receiverUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Invite.postAgreeFriendApply(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<AgreeFriendApplyBean.DataBean>() {
            @Override
            public void onSuccess(AgreeFriendApplyBean.DataBean response) {

                String msg_time = response.getMsg_time();
                String msg_sign = response.getMsg_sign();

                if (ObjectUtils.isEmpty(msg_time)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }

                if (ObjectUtils.isEmpty(msg_sign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }

                // Mirrors the refusal flow, but the server records acceptance and the message is
                // marked "agree".
                byte[] agreeFriendApplyMessage = TimMessage.MessageCreate.createAgreeFriendApplyMessage(msg_time, msg_sign);
                TimManager.sendC2CCustomMessage(agreeFriendApplyMessage, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {

                        v2TIMMessage.setLocalCustomData("agree");
                        rvAdapterImChatMessage.notifyDataSetChanged();
                    }

                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int code, String s) {

                    }
                });
            }

            // Server errors are ignored for acceptance.
            @Override
            public void onError(int code, String message) {


            }
        });
    }

    /**
     * 查看位置照片方法
     *
     * @param message 消息体
     */
    private void seeLocationImage(V2TIMMessage message) {

        // Two-step parse into a location bean whose image URL is shown.
        V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
        MessageCommonBean commonBean = GsonUtils.fromJson(new String(v2TIMCustomElem.getData()), MessageCommonBean.class);
        MessageLocation messageLocation = GsonUtils.fromJson(commonBean.getMessageContent(), MessageLocation.class);

        start(ShowImageFragment.newInstance(messageLocation.getLocationImageUrl()));
    }

    /**
     * 查看对方用户信息
     */
    private void seePeerUserData() {

        // Coming from the profile page, the existing profile is reused by popping back.
        if (isFromPersonalInfoFragment) {      // 是从个人资料页面来的
            pop();
            return;
        }

        PersonalInfoFragment instance = PersonalInfoFragment.newInstance();
        instance.bindUserId(receiverUserId);
        // The profile is opened with the opposite sex code; a stored sex other than 1 or 2 opens
        // nothing.
        if (ChuYuOlUserData.newInstance().getSex() == 1) {
            instance.bindUserSex(2);
            start(instance);
        } else if (ChuYuOlUserData.newInstance().getSex() == 2) {
            instance.bindUserSex(1);
            start(instance);
        }
    }

    /**
     * 获取消耗钻石方法
     *
     * @param videoBean 参数
     */
    private void postSeeFileMsg(V2TIMMessage v2TIMMessage, MessageVideoBean videoBean) {

        // Sends only the file message ID. On success the video opens and the message is marked
        // "seeVideo", so seePeerVideo skips payment next time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file_msg_id", videoBean.getFileMessageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postSeeFileMsg(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                ShowVideoFragment instance = ShowVideoFragment.newInstance(videoBean);
                v2TIMMessage.setLocalCustomData("seeVideo");
                start(instance);
            }

            @Override
            public void onError(int code, String message) {

                viewImChatMessageList.removeMessageToAdapter();

            }
        });
    }

    /**
     * 获取消耗钻石方法
     *
     * @param messageImageBean 参数
     */
    private void postSeeFileMsg(V2TIMMessage v2TIMMessage, MessageImageBean messageImageBean) {

        // Image version of the same request; success marks the message "seeImage" before opening
        // the viewer.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file_msg_id", messageImageBean.getFileMessageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postSeeFileMsg(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                ShowImageFragment instance = ShowImageFragment.newInstance(messageImageBean.getImageUrl());
                v2TIMMessage.setLocalCustomData("seeImage");

                start(instance);
            }

            @Override
            public void onError(int code, String message) {

                // A failed payment request calls removeMessageToAdapter and does not mark the
                // message.
                viewImChatMessageList.removeMessageToAdapter();
            }
        });
    }

    /**
     * 打开发送联系方式Dialog
     */
    private void openSendContactTypeDialog() {

        // Created once with chatWindowBean as it was at the first open, and reused afterwards.
        if (ObjectUtils.isEmpty(sendContactTypeDialog)) {
            sendContactTypeDialog = new SendContactTypeDialog(_mActivity, chatWindowBean);
        }

        sendContactTypeDialog.sendContactTypeClick(viewId -> {

            // Each icon maps to a SEND_ type, and the dialog closes after any tap, even on an
            // unmapped view.
            switch (viewId) {
                case R.id.iv_send_contact_wechat:             // 微信号
                    sendContactTypeMessage("SEND_WE_CHAT_MESSAGE");
                    break;
                case R.id.iv_send_contact_phone_number:        // 电话号码
                    sendContactTypeMessage("SEND_PHONE_MESSAGE");
                    break;
                case R.id.iv_send_contact_qq:                  // QQ号
                    sendContactTypeMessage("SEND_QQ_MESSAGE");
                    break;
            }

            sendContactTypeDialog.dismiss();
        });

        sendContactTypeDialog.show();
    }

    /**
     * 发送联系方式
     *
     * @param contactType 联系方式类型
     */
    private void sendContactTypeMessage(String contactType) {

        // The fee comes from the sender's diamond prices, and the check flag is true when the
        // matching seen flag is 0; a placeholder is built from the bean and added before the
        // server call.
        MessageSendContactBean messageSendContactBean = new MessageSendContactBean();
        V2TIMMessage v2TIMMessage;

        switch (contactType) {
            case "SEND_WE_CHAT_MESSAGE":                   // 微信号
                messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_wechat_diamond());
                messageSendContactBean.setCheck(chatWindowBean.getIs_see_contact_wechat() == 0);

                v2TIMMessage = TimMessage.MessageCreate.createSendWeChatMessage(messageSendContactBean);
                break;
            case "SEND_PHONE_MESSAGE":                     // 电话号码
                messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_tel_diamond());
                messageSendContactBean.setCheck(chatWindowBean.getIs_see_contact_tel() == 0);

                v2TIMMessage = TimMessage.MessageCreate.createSendPhoneMessage(messageSendContactBean);
                break;
            default:                                       // QQ号
                messageSendContactBean.setCheckFee(chatWindowBean.getSender_contact_qq_diamond());
                messageSendContactBean.setCheck(chatWindowBean.getIs_see_contact_qq() == 0);

                v2TIMMessage = TimMessage.MessageCreate.createSendQQMessage(messageSendContactBean);
                break;
        }

        viewImChatMessageList.addMessageToAdapter(v2TIMMessage);


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("receiver_id", receiverUserId);
            // The contact type itself is the msg_type sent to the server.
            jsonObject.put("msg_type", contactType);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Gives the placeholder a name that the IM callback's own v2TIMMessage parameter does not
        // hide.
        V2TIMMessage oldV2TIMMessage = v2TIMMessage;
        HttpPostUtils.Chat.postSendMsg(activity, this, this, jsonObject,
                new HttpPostUtils.HttpCallBack<SendMessageBean.DataBean>() {
                    @Override
                    public void onSuccess(SendMessageBean.DataBean response) {

                        String msg_time = response.getMsg_time();
                        String msg_sign = response.getMsg_sign();

                        if (ObjectUtils.isEmpty(msg_time)) {

                            ToastUtil.show("消息时间异常");
                            return;
                        }

                        if (ObjectUtils.isEmpty(msg_sign)) {

                            ToastUtil.show("消息签名异常");
                            return;
                        }

                        byte[] bytes;

                        // The payload is rebuilt from the same bean with the server's time and
                        // sign, using the same type mapping as the placeholder.
                        switch (contactType) {
                            case "SEND_WE_CHAT_MESSAGE":
                                bytes = TimMessage.MessageCreate.createSendWeChatMessage(messageSendContactBean, msg_time, msg_sign);
                                break;
                            case "SEND_PHONE_MESSAGE":
                                bytes = TimMessage.MessageCreate.createSendPhoneMessage(messageSendContactBean, msg_time, msg_sign);
                                break;
                            default:
                                bytes = TimMessage.MessageCreate.createSendQQMessage(messageSendContactBean, msg_time, msg_sign);
                                break;

                        }

                        TimManager.sendC2CCustomMessage(bytes, receiverUserId, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {

                                viewImChatMessageList.replaceMessageToAdapter(oldV2TIMMessage, v2TIMMessage);
                            }

                            @Override
                            public void onProgress(int i) {

                            }

                            @Override
                            public void onError(int i, String s) {

                                viewImChatMessageList.removeMessageToAdapter();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {

                        viewImChatMessageList.removeMessageToAdapter();
                    }
                });
    }

    /**
     * 支付JS方法
     */
    @JavascriptInterface
    public void pay(int productId, int payId, String paymentType, String pakageName) {

        // Called from page script through the JavaScript bridge; the loading dialog stays up until
        // the consume request answers.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false); //设置点击空白处无法关闭
        loadingDialog.setCancelable(false); //设置系统回退键无法关闭
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // Both IDs are sent as strings.
            jsonObject.put("product_id", String.valueOf(productId));
            jsonObject.put("pay_id", String.valueOf(payId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.Member.postConsume(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<BeanConsume.DataBean>() {
            @Override
            public void onSuccess(BeanConsume.DataBean response) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // 保存支付参数，页面可见时发起支付
                UserToUserChatFragment.this.paymentType = paymentType;
                // The line above needs the UserToUserChatFragment.this qualifier because the
                // parameter paymentType hides the field; pakageName has a different name, so no
                // qualifier is needed here.
                packageName = pakageName;
                // orderInfo is the order info of the consume reply. It is handed unchanged to the
                // pay helper in onSupportVisible.
                orderInfo = response.getOrder_info();
            }

            @Override
            public void onError(int code, String message) {

                // On error nothing is stored, so onSupportVisible has no payment to launch.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 刷新余额
     */
    final void postRefreshBalance() {

        // Sends an empty JSON body and parses the raw reply as a CurrencyBean; a VIP level above 0
        // hides the bottom bar's shade, and otherwise the shade is left as it is.
        HttpPostUtils.Member.postRefreshBalance(_mActivity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                CurrencyBean headerBean = GsonUtils.fromJson(response, CurrencyBean.class);
                if (headerBean.getData().getVip_level() > 0) {      // 是否是付费用户
                    viewImChatBottomBar.getShade().setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {

                viewImChatMessageList.removeMessageToAdapter();
            }
        });
    }

    @Override
    public void onDestroyView() {

        // The conversation is marked read on leaving, then the subscriber is removed so no further
        // String events reach this fragment.
        readConversation();   // 销毁页面成已读
        EventBus.getDefault().unregister(this);

        // Each view is released only if bindViews assigned it.
        if (ObjectUtils.isNotEmpty(viewImChatBottomBar)) {
            viewImChatBottomBar.releaseViewImChatBottomBar(_mActivity);      // 销毁底部条
        }

        if (ObjectUtils.isNotEmpty(viewImChatMessageWindow)) {
            viewImChatMessageWindow.releaseViewImChatMessageWindow();        // 销毁聊天窗口
        }

        if (ObjectUtils.isNotEmpty(viewImChatMessageList)) { // 销毁消息列表
            viewImChatMessageList.releaseViewChatMessageList();
        }

        // Each dialog is dismissed, cancelled and nulled, so a later lazy check builds a new one.
        if (ObjectUtils.isNotEmpty(sendContactTypeDialog)) {
            sendContactTypeDialog.dismiss();
            sendContactTypeDialog.cancel();
            sendContactTypeDialog = null;
        }

        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.dismiss();
            operationHintDialog.cancel();
            operationHintDialog = null;
        }

        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }

        if (ObjectUtils.isNotEmpty(fillInQuestionnaireDialog)) {
            fillInQuestionnaireDialog.dismiss();
            fillInQuestionnaireDialog.cancel();
            fillInQuestionnaireDialog = null;
        }

        if (ObjectUtils.isNotEmpty(contactInformationDialog)) {
            contactInformationDialog.dismiss();
            contactInformationDialog.cancel();
            contactInformationDialog = null;
        }

        if (ObjectUtils.isNotEmpty(fastReplyDialog)) {
            fastReplyDialog.dismiss();
            fastReplyDialog.cancel();
            fastReplyDialog = null;
        }

        if (ObjectUtils.isNotEmpty(setImagePriceDialog)) {
            setImagePriceDialog.dismiss();
            setImagePriceDialog.cancel();
            setImagePriceDialog = null;
        }


        if (ObjectUtils.isNotEmpty(fastReplyDialog)) {
            fastReplyDialog.dismiss();
            fastReplyDialog.cancel();
            fastReplyDialog = null;
        }

        if (ObjectUtils.isNotEmpty(requestGiftListDialog)) {
            requestGiftListDialog.dismiss();
            requestGiftListDialog.cancel();
            requestGiftListDialog = null;
        }
        // super runs after all releases.
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        // Layout inflated by the base class; it must contain the three view IDs that bindViews
        // looks up.
        return R.layout.fragment_user_to_user_chat;
    }
}
