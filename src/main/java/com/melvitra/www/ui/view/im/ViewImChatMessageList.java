/*
 * Shows a one-to-one IM conversation in a RecyclerView, filling it from TimManager history and
 * keeping it current from EventBus events for new and revoked messages. bindPeerUserId loads the
 * first page into chatMessageBeanList and hands that list to the adapter. Pull-to-refresh requests
 * older pages anchored at the adapter's last item and appends them to the same list. Live messages
 * are inserted at position 0. Taps on message rows are forwarded to two host listener interfaces,
 * and voice messages play through one shared MediaPlayer. Every constructor registers with
 * EventBus, so the host must call releaseViewChatMessageList to unregister and free the player.
 */
package com.melvitra.www.ui.view.im;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.chat.RvAdapterImChatMessage;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ChatMessageBean;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.entity.message.MessageAudioBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageSystemNotification;
import com.melvitra.www.entity.message.MessageTimeBean;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.ui.dialog.OperationHintDialog2;
import com.melvitra.www.ui.popup.ConversationLongClickPopup;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the adapter, the list that history pages accumulate in, the peer id used for older-page
 * requests and event filtering, and the audio playback state.
 */
public class ViewImChatMessageList extends LinearLayout {

    private RecyclerView rvChatMessage;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in its initializer, which runs before the constructor body, so the adapter already
     * exists when bindViews attaches it.
     */
    private RvAdapterImChatMessage rvAdapterImChatMessage = new RvAdapterImChatMessage(new ArrayList<ChatMessageBean>());

    /**
     * Every history page, first or older, is appended here through addChatMessage and the whole
     * list is then passed to the adapter.
     */
    private List<ChatMessageBean> chatMessageBeanList = new ArrayList<>();

    private ViewImChatMessageListClick viewImChatMessageListClick;
    private ViewUserToCustomerChatClick viewUserToCustomerChatClick;
    /**
     * Stays null until bindPeerUserId runs. Until then, onRecvNewMessage matches only events whose
     * user ID is also null.
     */
    private String peerUserId;
    /**
     * Created on the first voice play, reused for later plays, and released and nulled by
     * releaseViewChatMessageList.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The play icon currently animating, kept so the next play can reset it before a different
     * icon starts.
     */
    private ImageView ivPlayingAudio;
    private IHideSoftInput iHideSoftInput;

    /**
     * All three constructors inflate the same layout into this view and then call bindViews, so
     * every construction path also registers with EventBus.
     */
    public ViewImChatMessageList(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_im_chat_message_list, this);
        bindViews();
    }

    public ViewImChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_im_chat_message_list, this);
        bindViews();
    }

    public ViewImChatMessageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_im_chat_message_list, this);
        bindViews();
    }


    /**
     * Must run after inflation, because every findViewById here looks inside the inflated layout.
     */
    private void bindViews() {
        swipeRefreshLayout = findViewById(R.id.srl_load_more);
        rvChatMessage = findViewById(R.id.rv_chat_message);
        rvChatMessage.setAdapter(rvAdapterImChatMessage);
        // Registration is undone only in releaseViewChatMessageList.
        EventBus.getDefault().register(this);
        bindViewsClick();

        // A tap on the container asks the host to hide the keyboard, and does nothing if no
        // IHideSoftInput is set.
        findViewById(R.id.ll_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHideSoftInput != null) {
                    iHideSoftInput.hideSoftInput();
                }
            }
        });

        // Separates taps from scrolls. ACTION_DOWN stores the start point, and ACTION_UP hides the
        // keyboard only if the finger moved at most 5 pixels on each axis. For example, down at
        // (100, 200) and up at (103, 204) moves 3 and 4 pixels, so the keyboard is hidden. Up at
        // (100, 210) moves 10 pixels, so nothing happens. The listener returns false, so scrolling
        // and child clicks still reach the RecyclerView.
        rvChatMessage.setOnTouchListener((v, ev) -> {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = ev.getX();
                scrollY = ev.getY();
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0 && Math.abs(scrollX - ev.getX()) <= 5 && Math.abs(scrollY - ev.getY()) <= 5) {
                    if (iHideSoftInput != null) {
                        iHideSoftInput.hideSoftInput();

                    }
                }
            }
            return false;

        });

    }

    /**
     * Start point of the current touch, written on ACTION_DOWN and read on ACTION_UP.
     */
    float scrollX;
    float scrollY;

    private void bindViewsClick() {
        // The adapter reports clicks only for ids registered here. A new clickable child needs
        // both an id in this list and a case in itemChildClickListener.
        rvAdapterImChatMessage.addChildClickViewIds(R.id.iv_right_image_message,
                R.id.iv_left_image_message,
                R.id.iv_right_message_video,
                R.id.iv_left_message_video,
                R.id.ll_audio_right,
                R.id.ll_audio_left,
                R.id.tv_left_refuse_friend,
                R.id.tv_left_agree_friend,
                R.id.iv_left_message_location,
                R.id.ll_rtc_decline,
                R.id.ll_request_gift_left,
                R.id.ll_contact_type_left,
                R.id.ll_rtc_cancel,
                R.id.cv_image_text,
                R.id.ll_right_rtc_hangup,
                R.id.ll_left_rtc_hangup,
                R.id.ll_see_hint,
                R.id.iv_left_avatar,
                R.id.tv_look_reason,
                R.id.tv_realname,
                R.id.tv_profit);

        rvAdapterImChatMessage.setOnItemChildClickListener(itemChildClickListener);

        // Long press opens the revoke/delete popup only on the right-hand text, audio, image and
        // video views.
        rvAdapterImChatMessage.addChildLongClickViewIds(R.id.tv_right_message_text,
                R.id.tv_right_message_audio,
                R.id.iv_right_image_message,
                R.id.iv_right_message_video);

        rvAdapterImChatMessage.setOnItemChildLongClickListener(itemChildLongClickListener);

        // Older history is requested with the adapter's last item as the anchor. With no rows
        // there is no anchor, so the spinner is simply stopped.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (rvAdapterImChatMessage.getData().size() > 0) {
                getC2CHistoryMessageList(rvAdapterImChatMessage.getLastMessage().getV2TIMMessage());
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Looks up the row's bean by adapter position and switches on the id of the clicked child.
     * Most cases forward the row's message to viewImChatMessageListClick if it is set. Image taps
     * also go to viewUserToCustomerChatClick. Audio and reason taps are handled inside this view.
     */
    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        ChatMessageBean chatMessageBean = (ChatMessageBean) rvAdapterImChatMessage.getData().get(position);
        V2TIMMessage v2TIMMessage = chatMessageBean.getV2TIMMessage();
        switch (view.getId()) {
            case R.id.iv_left_avatar:
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickLeftAvatar();
                }
                break;
            // Both listeners are checked and called independently, so a host may set either one or
            // both.
            case R.id.iv_right_image_message: // 预览图片
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickSeeThisImage(v2TIMMessage);
                }
                if (ObjectUtils.isNotEmpty(viewUserToCustomerChatClick)) {
                    viewUserToCustomerChatClick.clickSeeImage(v2TIMMessage);
                }
                break;
            case R.id.iv_left_image_message: // 预览图片
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickSeePeerImage(v2TIMMessage);
                }
                if (ObjectUtils.isNotEmpty(viewUserToCustomerChatClick)) {
                    viewUserToCustomerChatClick.clickSeeImage(v2TIMMessage);
                }
                break;

            case R.id.iv_right_message_video: // 预览视频
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickSeeThisVideo(v2TIMMessage);
                }
                break;
            case R.id.iv_left_message_video: // 预览视频
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickSeePeerVideo(v2TIMMessage);
                }
                break;
            case R.id.ll_audio_left:
            // Left and right voice rows share one path, because playback needs only the clicked
            // row view and its message.
            case R.id.ll_audio_right: {// 播放 音频文件
                playAudioMessage(view, v2TIMMessage);
                break;
            }

            case R.id.tv_left_refuse_friend: // 拒绝对方的添加好友请求
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickRefuseFriend(rvAdapterImChatMessage, v2TIMMessage);
                }
                break;
            case R.id.tv_left_agree_friend: // 同意对方的添加好友请求
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickAgreeFriend(rvAdapterImChatMessage, v2TIMMessage);
                }
                break;

            case R.id.iv_left_message_location: // 打开 查看地址
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickSeeLocation(v2TIMMessage);
                }
                break;

            case R.id.ll_request_gift_left: // 请求礼物
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickRequestGift(v2TIMMessage);
                }
                break;
            case R.id.ll_contact_type_left: //请求查看的联系方式
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickSeeContact(v2TIMMessage);
                }
                break;
            // The four call-record ids share one host callback, and the host tells them apart
            // through the message itself.
            case R.id.ll_rtc_decline: // rtc 拒绝接听
            case R.id.ll_rtc_cancel: // rtc 取消通话
            case R.id.ll_right_rtc_hangup: // rtc 结束通话
            case R.id.ll_left_rtc_hangup: // rtc 结束通话
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickRtcCallback(v2TIMMessage);
                }
                break;

            case R.id.cv_image_text: // 查看 信件
                if (ObjectUtils.isNotEmpty(viewUserToCustomerChatClick)) {
                    viewUserToCustomerChatClick.clickSeeImageText(v2TIMMessage);
                }
                break;

            case R.id.ll_see_hint: {
                //查看 防诈骗 提示信息
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickSeePreventFraud();
                }
                break;
            }
            case R.id.tv_look_reason: {// 查看原因
                // The custom element holds JSON whose messageContent field is itself a JSON
                // string, so it is parsed twice to reach the reason text.
                MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
                MessageSystemNotification messageSystemNotification = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageSystemNotification.class);

                // Both buttons only dismiss the dialog, and with cancel-on-outside and back
                // disabled, the buttons are the only way to close it.
                OperationHintDialog2 operationHintDialog2 = new OperationHintDialog2(getContext());
                operationHintDialog2.setPositiveClick(StringUtils.getString(R.string.determine), () -> operationHintDialog2.dismiss());
                operationHintDialog2.setNegativeClick(StringUtils.getString(R.string.cancel), () -> operationHintDialog2.dismiss());
                operationHintDialog2.setHintMessage(messageSystemNotification.getReason());
                operationHintDialog2.setCanceledOnTouchOutside(false);
                operationHintDialog2.setCancelable(false);
                operationHintDialog2.show();
                break;
            }
            case R.id.tv_realname: { // 实名认证
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickRealName();
                }
                break;
            }
            case R.id.tv_profit: { // 我的收益
                if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
                    viewImChatMessageListClick.clickMyEarnings();

                }
                break;
            }
            default:
                break;
        }
    };

    /**
     * Builds a fresh popup for each long press, bound to the pressed row's message, and returns
     * true so the long press is consumed.
     */
    private OnItemChildLongClickListener itemChildLongClickListener = (adapter, view, position) -> {
        ConversationLongClickPopup longClickPopup = new ConversationLongClickPopup(view.getContext());
        ChatMessageBean chatMessageBean = (ChatMessageBean) rvAdapterImChatMessage.getData().get(position);
        V2TIMMessage v2TIMMessage = chatMessageBean.getV2TIMMessage();
        longClickPopup.bindConversationMessage(v2TIMMessage);
        // The row is swapped for a local revoked placeholder before the server answers. If the
        // revoke fails, the original row is put back.
        longClickPopup.setRevocationClickListener(() -> {
            //撤回消息
            int index = rvAdapterImChatMessage.getData().indexOf(chatMessageBean);
            // The row is found by its bean rather than by position, because it may have moved or
            // been replaced since the popup opened. If it is gone, the revoke does not happen.
            if (index < 0) {
                return;
            }
            V2TIMMessage localRightRevoked = TimMessage.MessageCreate.createLocalRightRevoked();
            ChatMessageBean chatMessage = TimManager.createChatMessage(localRightRevoked);
            rvAdapterImChatMessage.setData(index, chatMessage);
            // Scrolls to position 0, where the newest row sits.
            rvChatMessage.scrollToPosition(0);
            TimManager.revokeMessage(v2TIMMessage, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                    // The placeholder is searched for again instead of reusing index, because rows
                    // inserted at position 0 in the meantime shift it. For example, a placeholder
                    // at 3 moves to 4 after one new message arrives.
                    int revokedIndex = rvAdapterImChatMessage.getData().indexOf(chatMessage);
                    if (revokedIndex >= 0) {
                        rvAdapterImChatMessage.setData(revokedIndex, chatMessageBean);
                    }
                    // The SDK's error description is shown to the user as-is.
                    ToastUtil.show(desc);
                }
            });
        });

        longClickPopup.setDeleteClickListener(() -> {
        });

        // The popup is anchored to the long-pressed child view.
        longClickPopup.show(view);

        return true;
    };

    public void bindPeerUserId(String userId) {
        // A null anchor message requests the newest page of this peer's history.
        TimManager.getC2CHistoryMessageList(userId, null, new V2TIMSendCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // Inserts a time divider into the received list at every index that is a multiple
                // of 20, except 0, using the timestamp of the message that is then pushed one
                // place down. Each insert shifts later messages, so with 45 messages the dividers
                // land before original messages 20 and 39, and the list grows to 47.
                for (int i = 0; i < v2TIMMessages.size(); i++) {
                    if (i % 20 == 0 && i != 0) {
                        long timestamp = v2TIMMessages.get(i).getTimestamp();
                        MessageTimeBean createTimeMessage = new MessageTimeBean();
                        createTimeMessage.setTimestamp(timestamp);

                        V2TIMMessage timeMessage = TimMessage.MessageCreate.createTimeMessage(createTimeMessage);
                        v2TIMMessages.add(i, timeMessage);
                    }
                }
                // Every message, dividers included, goes through addChatMessage, which can skip or
                // retype system messages.
                for (V2TIMMessage v2TIMMessage : v2TIMMessages) {
                    addChatMessage(v2TIMMessage);
                }

                // Gift and money keyword lists and their prompt texts are read from the global
                // config and given to the adapter before the data is set.
                ConfigBean.DataBean configData = ChuYuOlGlobal.getConfigData();
                String message = configData.getGift_keyword_prompt();
                List<String> gift_keyword = configData.getGift_keyword();
                rvAdapterImChatMessage.bindGiftKeyword(gift_keyword, message);

                String moneyKeywordPrompt = configData.getMoney_keyword_prompt();
                List<String> moneyKeyword = configData.getMoney_keyword();
                rvAdapterImChatMessage.bindMoneyKeyword(moneyKeyword, moneyKeywordPrompt);

                // The adapter gets the accumulated list, the spinner stops, and the view jumps to
                // position 0.
                rvAdapterImChatMessage.setNewInstance(chatMessageBeanList);
                swipeRefreshLayout.setRefreshing(false);
                rvChatMessage.scrollToPosition(0);
                // This checks the filtered list, not the SDK result, so a history made only of
                // skipped system messages also counts as empty. Because this view subscribes to
                // String events, the posted string also reaches onRecvMessageRevoked, which
                // replaces only rows whose message ID equals it.
                if (chatMessageBeanList.size() == 0) {
                    //没有聊天记录,发送用户信息;
                    EventBus.getDefault().post("send_user_info_message");
                }
            }


            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        // Assigned just after the first-page request is started, not inside its callback.
        peerUserId = userId;
    }

    /**
     * Passes the conversation's contact-visibility data straight to the adapter.
     */
    public void setIsSeeContact(ChatWindowBean.DataBean isSee) {
        rvAdapterImChatMessage.setIsSeeContact(isSee);
    }

    /**
     * Exposes the list widget so the host can work with it directly, for example to scroll.
     */
    public RecyclerView getRvChatMessage() {
        return rvChatMessage;
    }

    public void addMessageToAdapter(V2TIMMessage v2TIMMessage) {
        // Type 2 is the custom element. The three contact-request types refresh the adapter's
        // see-contact state before the message is inserted; one without data or type is only
        // inserted.
        if (v2TIMMessage.getElemType() == 2) {
            // The custom data bytes are decoded with the platform default charset before JSON
            // parsing.
            MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
            if (messageCommonBean != null && messageCommonBean.getMessageType() != null) {
                switch (messageCommonBean.getMessageType()) {
                    case "SEE_WE_CHAT_MESSAGE": //请求查看微信号
                    case "SEE_PHONE_MESSAGE": //请求查看手机号
                    case "SEE_QQ_MESSAGE":  // 请求查看qq号;
                        rvAdapterImChatMessage.refreshIsSeeContact(messageCommonBean.getMessageType());
                        break;
                }
            }
        }

        // Each insert goes to position 0 as the newest row and then asks the host to mark the
        // conversation read, whether the message came from the peer or was sent locally.
        ChatMessageBean chatMessage = TimManager.createChatMessage(v2TIMMessage);
        rvAdapterImChatMessage.addData(0, chatMessage);
        rvChatMessage.scrollToPosition(0);
        if (ObjectUtils.isNotEmpty(viewImChatMessageListClick)) {
            viewImChatMessageListClick.readConversationAll();
        }
    }

    /**
     * Inserts a system message at position 0 without the contact-type checks or the read callback
     * of addMessageToAdapter.
     */
    public void addSystemMessage(V2TIMMessage v2TIMMessage) {
        ChatMessageBean chatMessage = TimManager.createChatMessage(v2TIMMessage);
        // When getSex() returns 2, the item type is set to 70, the same retyping addChatMessage
        // applies to history system messages, so live and loaded rows match.
        if (ChuYuOlUserData.newInstance().getSex() == 2) {
            chatMessage.setItemType(70);
        }
        rvAdapterImChatMessage.addData(0, chatMessage);
        rvChatMessage.scrollToPosition(0);
    }

    /**
     * Scans every row and replaces each one whose message equals src, using null-safe equality.
     * Several matches are all replaced, and no match changes nothing.
     */
    public void replaceMessageToAdapter(V2TIMMessage src, V2TIMMessage desc) {
        for (int i = 0; i < rvAdapterImChatMessage.getData().size(); i++) {
            ChatMessageBean chatMessageBean = (ChatMessageBean) rvAdapterImChatMessage.getData().get(i);
            if (ObjectUtils.equals(src, chatMessageBean.getV2TIMMessage())) {
                ChatMessageBean chatMessage = TimManager.createChatMessage(desc);
                rvAdapterImChatMessage.setData(i, chatMessage);
                rvChatMessage.scrollToPosition(0);
            }
        }
    }

    /**
     * Removes row 0, the newest, so the caller must call it only when the newest row is the one to
     * drop.
     */
    public void removeMessageToAdapter() {
        rvAdapterImChatMessage.removeAt(0);
        rvChatMessage.scrollToPosition(0);
    }

    /**
     * Undoes the EventBus registration made in bindViews and frees the player. Nulling the player
     * lets a later play create a new one.
     */
    public void releaseViewChatMessageList() {
        EventBus.getDefault().unregister(this);
        if (ObjectUtils.isNotEmpty(mediaPlayer)) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Appends one message of the first page or of an older page to chatMessageBeanList.
     */
    private void addChatMessage(V2TIMMessage v2TIMMessage) {
        // Wraps the SDK message in a bean for the adapter before it is filtered.
        ChatMessageBean chatMessage = TimManager.createChatMessage(v2TIMMessage);

        V2TIMCustomElem customElem = chatMessage.getV2TIMMessage().getCustomElem();
        // Non-custom messages have no custom element or data, so they skip the checks and are
        // always appended.
        if (customElem != null && customElem.getData() != null) {
            MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(customElem.getData()), MessageCommonBean.class);
            // For a SYSTEM_MESSAGE, getSex() returning 1 drops the message entirely and 2 changes
            // its item type to 70. Any other value appends it unchanged.
            if (messageCommonBean != null && ChuYuOlUserData.newInstance().getSex() == 1 && "SYSTEM_MESSAGE".equals(messageCommonBean.getMessageType())) {
                return;
            }
            if (messageCommonBean != null && ChuYuOlUserData.newInstance().getSex() == 2 && "SYSTEM_MESSAGE".equals(messageCommonBean.getMessageType())) {
                chatMessage.setItemType(70);
            }
        }
        chatMessageBeanList.add(chatMessage);
    }

    private void getC2CHistoryMessageList(V2TIMMessage lastMessage) {
        // Requests the page before lastMessage for the stored peer.
        TimManager.getC2CHistoryMessageList(peerUserId, lastMessage, new V2TIMSendCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> data) {
                // Same divider insertion as the first page, but the counter restarts for each
                // page, so dividers fall at positions relative to the page, not to the whole
                // conversation.
                for (int i = 0; i < data.size(); i++) {
                    if (i % 20 == 0 && i != 0) {
                        long timestamp = data.get(i).getTimestamp();
                        MessageTimeBean createTimeMessage = new MessageTimeBean();
                        createTimeMessage.setTimestamp(timestamp);

                        V2TIMMessage timeMessage = TimMessage.MessageCreate.createTimeMessage(createTimeMessage);
                        data.add(i, timeMessage);
                    }
                }
                // Older messages go after the loaded ones, since index 0 holds the newest message.
                for (V2TIMMessage v2TIMMessage : data) {
                    addChatMessage(v2TIMMessage);
                }
                // The adapter is given the whole accumulated list again, not just the new page.
                rvAdapterImChatMessage.setList(chatMessageBeanList);
                // Nudges the view 200 pixels along the vertical axis in the negative direction
                // rather than jumping to position 0, so the reader stays near the rows they were
                // viewing.
                rvChatMessage.smoothScrollBy(0,-200);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(int code, String desc) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onProgress(int progress) {
                // Progress callbacks also stop the spinner.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs on the main thread, so adapter changes are made on the UI thread. Only messages whose
     * user ID equals peerUserId are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
        if (StringUtils.equals(peerUserId, v2TIMMessage.getUserID())) {
            if (v2TIMMessage.getElemType() == 2) {
                MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
                if (messageCommonBean != null && messageCommonBean.getMessageType() != null) {
                    switch (messageCommonBean.getMessageType()) {
                        case "GIFT_MESSAGE": {
                            // 特殊礼物
                            MessageGiftBean messageGiftBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageGiftBean.class);
                            String giftSpecialImg = messageGiftBean.getGiftSpecialImg();
                            if (ObjectUtils.isNotEmpty(viewImChatMessageListClick) && ObjectUtils.isNotEmpty(giftSpecialImg)) {
                                viewImChatMessageListClick.receiveGiftMessage(giftSpecialImg);
                            }
                            break;
                        }
                        case "LIKE_DYNAMIC": {
                            // 用户点赞动态 未读红点数量 本地存储
                            SPStaticUtils.put("like_dynamic_unread_count", SPStaticUtils.getInt("like_dynamic_unread_count", 0) + 1);
                            break;
                        }
                    }
                }
            }
            // Gift and like messages are still added to the list after their side effects, and
            // custom messages without data or type are added too.
            addMessageToAdapter(v2TIMMessage);
        }
    }

    /**
     * Runs on the main thread and replaces every row whose message ID equals msgID with a
     * left-side revoked placeholder. The placeholder has its own message, so a repeated event for
     * the same ID matches nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvMessageRevoked(String msgID) {
        for (int i = 0; i < rvAdapterImChatMessage.getData().size(); i++) {
            ChatMessageBean chatMessageBean = (ChatMessageBean) rvAdapterImChatMessage.getData().get(i);
            if (msgID.equals(chatMessageBean.getV2TIMMessage().getMsgID())) {
                V2TIMMessage localLeftRevoked = TimMessage.MessageCreate.createLocalLeftRevoked();
                ChatMessageBean chatMessage = TimManager.createChatMessage(localLeftRevoked);
                rvAdapterImChatMessage.setData(i, chatMessage);
                rvChatMessage.scrollToPosition(0);
            }
        }
    }

    /**
     * May be left unset. Every call through this listener is null-checked first.
     */
    public void bindViewImChatMessageListClick(ViewImChatMessageListClick viewImChatMessageListClick) {
        this.viewImChatMessageListClick = viewImChatMessageListClick;
    }

    /**
     * Called from both the container tap and the RecyclerView tap detection, and only when set.
     */
    public void setHideSoftInput(IHideSoftInput iHideSoftInput) {
        this.iHideSoftInput = iHideSoftInput;
    }

    /**
     * Receives the letter and image taps, and image taps reach it alongside
     * viewImChatMessageListClick.
     */
    public void bindViewUserToCustomerChatClick(ViewUserToCustomerChatClick viewUserToCustomerChatClick) {
        this.viewUserToCustomerChatClick = viewUserToCustomerChatClick;
    }

    /**
     * 播放 语音消息
     */
    private void playAudioMessage(View view, V2TIMMessage v2TIMMessage) {
        // The audio URL sits in JSON nested inside messageContent, so two parses are needed. The
        // play icon is looked up inside the clicked row view.
        MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCommonBean.class);
        MessageAudioBean messageAudioBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageAudioBean.class);
        ImageView ivPlayAudio = view.findViewById(R.id.iv_play_audio);

        String audioUrl = messageAudioBean.getAudioUrl();
        // With an empty URL, only a toast is shown and the player and icons are left untouched.
        if (ObjectUtils.isNotEmpty(audioUrl)) {
            if (ObjectUtils.isEmpty(mediaPlayer)) {
                mediaPlayer = new MediaPlayer();
            }
            // Resets the previous row's icon so that only one play icon animates at a time.
            if (ivPlayingAudio != null) {
                stopAudioAnimation(ivPlayingAudio);
            }
            ivPlayingAudio = ivPlayAudio;
            ((AnimationDrawable) ivPlayAudio.getDrawable()).start();
            try {
                // reset() is needed before setDataSource on a reused player, since a player that
                // has already played cannot take a new source otherwise.
                mediaPlayer.reset();
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.setLooping(false);
                // Returning true marks the error as handled, and the lambda resets this row's icon
                // and shows a toast.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    stopAudioAnimation(ivPlayAudio);
                    ToastUtil.show("播放失败");
                    return true;
                });
                // prepareAsync() returns at once; playback starts once the source is ready.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // A failed setDataSource lands here and gets the same icon reset and toast as a
                // playback error.
                e.printStackTrace();
                stopAudioAnimation(ivPlayAudio);
                ToastUtil.show("播放失败");
            }
            // Set on every play, so it always resets the icon of the latest row, which returns to
            // its first frame when playback ends.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> stopAudioAnimation(ivPlayAudio));
        } else {
            ToastUtil.show("文件不存在");
        }
    }

    /**
     * The icon's drawable must be an AnimationDrawable, or the cast throws. Selecting frame 0
     * before stop leaves the icon on its first frame rather than wherever the animation stopped.
     */
    private void stopAudioAnimation(ImageView imageView) {
        ((AnimationDrawable) imageView.getDrawable()).selectDrawable(0);
        ((AnimationDrawable) imageView.getDrawable()).stop();
    }

    /**
     * Implemented by the host, which decides how the keyboard is hidden.
     */
    public interface IHideSoftInput {
        void hideSoftInput();
    }

    /**
     * Host callbacks for row taps, gift effects and read marking. This view calls each one only
     * after checking that the listener is set.
     */
    public interface ViewImChatMessageListClick {
        /**
         * 用户 查看  对方发来的图片
         *
         * @param data msg
         */
        void clickSeePeerImage(V2TIMMessage data);

        /**
         * 用户 查看  自己发送的图片
         */
        void clickSeeThisImage(V2TIMMessage v2TIMMessage);

        /**
         * 点击 同意 添加好友  请求
         *
         * @param adapter    RvAdapterImChatMessage
         * @param v2TIMMessage msg
         */
        void clickAgreeFriend(RvAdapterImChatMessage adapter, V2TIMMessage v2TIMMessage);

        /**
         * 点击 拒绝 添加好友  请求
         *
         * @param adapter    RvAdapterImChatMessage
         * @param v2TIMMessage msg
         */
        void clickRefuseFriend(RvAdapterImChatMessage adapter, V2TIMMessage v2TIMMessage);

        /**
         * 播放 视频
         */
        void clickSeeThisVideo(V2TIMMessage v2TIMMessage);

        /**
         * 接收到  礼物  消息
         */
        void receiveGiftMessage(String data);

        /**
         * 标记会话 为全部已读
         */
        void readConversationAll();

        /**
         * 点击 查看 地址
         *
         * @param v2TIMMessage msg
         */
        void clickSeeLocation(V2TIMMessage v2TIMMessage);

        /**
         * 点击 请求 添加 礼物
         *
         * @param v2TIMMessage msg
         */
        void clickRequestGift(V2TIMMessage v2TIMMessage);

        /**
         * 点击 查看 联系方式
         *
         * @param v2TIMMessage msg
         */
        void clickSeeContact(V2TIMMessage v2TIMMessage);

        /**
         * 点击 rtc 通话消息
         *
         * @param v2TIMMessage msg
         */
        void clickRtcCallback(V2TIMMessage v2TIMMessage);

        /**
         * 点击 查看 对方发来的视频
         *
         * @param v2TIMMessage msg
         */
        void clickSeePeerVideo(V2TIMMessage v2TIMMessage);

        /**
         * 点击 查看 防诈骗 提示信息
         */
        void clickSeePreventFraud();

        /**
         * Takes no arguments, so the host must already know who the peer is.
         */
        void clickLeftAvatar();

        // 点击我的收益
        void clickMyEarnings();

        // 点击实名认证
        void clickRealName();
    }

    /**
     * A second, separate listener for letter and image taps, checked for null independently of
     * viewImChatMessageListClick.
     */
    public interface ViewUserToCustomerChatClick {
        /**
         * 点击 查看 信件
         *
         * @param v2TIMMessage v2TIMMessage
         */
        void clickSeeImageText(V2TIMMessage v2TIMMessage);

        void clickSeeImage(V2TIMMessage v2TIMMessage);
    }

    public interface OnDataListener {
        void onData(boolean isUpdate);
    }
}
