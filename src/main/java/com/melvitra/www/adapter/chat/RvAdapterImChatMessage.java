/*
 * Renders one chat conversation in a RecyclerView, one row per ChatMessageBean, each wrapping an
 * IM SDK V2TIMMessage. The constructor maps integer item types to layouts, and convert dispatches
 * on the holder's view type to a per-kind binder, usually followed by an avatar binder and, for
 * most right-side rows, the send-status binder. Most binders decode the custom element's bytes
 * into a MessageCommonBean envelope, then decode its messageContent string into a kind-specific
 * bean. Keyword lists and prompts set by the bind methods, and the ChatWindowBean.DataBean set by
 * setIsSeeContact, are shared state read during binding. The current user's sex from
 * ChuYuOlUserData decides default avatars and which fee badges appear.
 */
package com.melvitra.www.adapter.chat;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ChatMessageBean;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.entity.chat.CustomUserInfo;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.message.MessageAudioBean;
import com.melvitra.www.entity.message.MessageChatHintBean;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageImageBean;
import com.melvitra.www.entity.message.MessageLocation;
import com.melvitra.www.entity.message.MessageRtcCancelBean;
import com.melvitra.www.entity.message.MessageRtcHangUpBean;
import com.melvitra.www.entity.message.MessageRtcOffer;
import com.melvitra.www.entity.message.MessageSendContactBean;
import com.melvitra.www.entity.message.MessageSystemNotification;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.message.MessageTimeBean;
import com.melvitra.www.entity.message.MessageVideoBean;
import com.melvitra.www.entity.message.ServiceImageTextBean;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.BlurTransformation;
import com.melvitra.www.utils.ToolsStringBuffer;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Each row's item type must be one registered in the constructor for a layout to exist. convert
 * separately decides what binding code runs for it, so adding a kind of row needs an entry in both
 * places. Types with no case in convert still get their layout, just no data.
 */
public class RvAdapterImChatMessage extends BaseMultiItemQuickAdapter<ChatMessageBean, BaseViewHolder> {

    /**
     * 送礼关键词提示
     */
    private String giftKeywordPrompt;

    /**
     * 索要金额关键词提示
     */
    private String moneyKeywordPrompt;

    /**
     * 送礼关键词列表
     */
    private List<String> giftKeywordList;

    /**
     * 索要金额关键词列表
     */
    private List<String> moneyKeywordList;

    /**
     * 根据返回的参数判断是否显示按钮
     */
    private ChatWindowBean.DataBean chatWindowBean;

    /**
     * The two values stored in a message's local custom data after an add-friend request is
     * answered. Interface fields are implicitly static final constants, which is what lets
     * setLeftAddFriendMessage use them as switch case labels.
     */
    private interface AddFriend {
        String refuse = "refuse";
        String agree = "agree";
    }

    /**
     * Stores the list and prompt as given; only left text rows read them, in setLeftTextMessage.
     * No refresh is triggered here, so rows already on screen keep their old prompt state until
     * they are rebound. A null or empty list turns the gift keyword check off.
     */
    public void bindGiftKeyword(List<String> giftKeywordList, String giftKeywordPrompt) {
        this.giftKeywordPrompt = giftKeywordPrompt;
        this.giftKeywordList = giftKeywordList;
    }

    /**
     * Counterpart of bindGiftKeyword for the second prompt view (tv_left_keyword_prompt2). It has
     * the same rules: values are kept as passed, nothing is redrawn here, and a null or empty list
     * disables the check.
     */
    public void bindMoneyKeyword(List<String> moneyKeywordList, String moneyKeywordPrompt) {
        this.moneyKeywordPrompt = moneyKeywordPrompt;
        this.moneyKeywordList = moneyKeywordList;
    }

    /**
     * 刷新看了联系方式
     */
    public void refreshIsSeeContact(String seecontact) {
        // Nothing happens, not even a redraw, until setIsSeeContact has supplied a bean. The
        // accepted keys are the same SEE_* type strings that setLeftSeeContactType renders. Each
        // one flips the matching seen flag to 1, and an unknown key changes no flag but still
        // redraws.
        if (ObjectUtils.isNotEmpty(chatWindowBean)) {
            switch (seecontact) {
                case "SEE_WE_CHAT_MESSAGE":
                    chatWindowBean.setIs_see_contact_wechat(1);
                    break;
                case "SEE_PHONE_MESSAGE":
                    chatWindowBean.setIs_see_contact_tel(1);
                    break;
                case "SEE_QQ_MESSAGE":
                    chatWindowBean.setIs_see_contact_qq(1);
                    break;
                default:
                    break;
            }
            // A full redraw is used because any number of right-side contact cards of that kind
            // may be on screen, and no positions are tracked for them.
            notifyDataSetChanged();
        }
    }

    /**
     * 设置联系方式
     */
    public void setIsSeeContact(ChatWindowBean.DataBean chatWindowBean) {
        // Replaces the shared bean that setRightSendContactType reads for its viewed marks, then
        // redraws every row. Passing null makes every right contact card fall back to its
        // unchecked look.
        this.chatWindowBean = chatWindowBean;
        notifyDataSetChanged();
    }

    /**
     * Several types share one layout, for example 9, 11 and 13 all use
     * item_message_right_send_contact. Their binders tell them apart by the envelope's messageType
     * string, not by the view type.
     */
    public RvAdapterImChatMessage(List<ChatMessageBean> data) {
        super(data);
        addItemType(25, R.layout.item_message_center_fraud_hint);//请勿添加好友
        addItemType(27, R.layout.item_message_center_fraud_hint);//请勿添加好友
        addItemType(29, R.layout.item_message_center_fraud_hint);//真实的验证码
        addItemType(3, R.layout.item_message_right_image);//右侧图片消息
        addItemType(31, R.layout.item_message_right_video);//右侧视频消息
        addItemType(1, R.layout.item_message_right_text);//右侧文字消息
        addItemType(5, R.layout.item_message_right_gift);//右侧赠送礼物
        addItemType(7, R.layout.item_message_right_audio);//右侧语音消息
        addItemType(23, R.layout.item_message_right_rtc_hangup);//右侧视频挂断消息
        addItemType(21, R.layout.item_message_right_rtc_hangup);//右侧语音挂断消息
        addItemType(17, R.layout.item_message_right_rtc_cancel);//右侧视频取消消息
        addItemType(19, R.layout.item_message_right_rtc_cancel);//右侧语音取消消息
        addItemType(35, R.layout.item_message_right_rtc_decline);//右侧视频拒绝消息
        addItemType(33, R.layout.item_message_right_rtc_decline);//右侧语音拒绝消息
        addItemType(13, R.layout.item_message_right_send_contact);//右侧发送微信号
        addItemType(11, R.layout.item_message_right_send_contact);//右侧发送QQ号码
        addItemType(9, R.layout.item_message_right_send_contact);//右侧发送手机号码
        addItemType(15, R.layout.item_message_right_request_gift);  //    右侧索要礼物
        addItemType(58, R.layout.item_message_center_image_text);  //    图文消息
        addItemType(54, R.layout.item_message_left_rtc_cancel);  //    通话交友-左侧视频取消消息
        addItemType(56, R.layout.item_message_left_rtc_cancel);  //    通话交友-左侧语音取消消息
        addItemType(50, R.layout.item_message_left_rtc_cancel);  //    通话交友-左侧视频取消消息
        addItemType(52, R.layout.item_message_left_rtc_cancel);  //    通话交友-左侧语音取消消息
        addItemType(40, R.layout.item_message_left_rtc_hangup);//通话交友-左侧语音挂断消息
        addItemType(38, R.layout.item_message_left_rtc_hangup);//通话交友-左侧语音挂断消息（源消息）
        addItemType(30, R.layout.item_message_left_rtc_cancel);//左侧视频取消消息
        addItemType(32, R.layout.item_message_left_rtc_cancel);//左侧语音取消消息
        addItemType(48, R.layout.item_message_left_rtc_decline);//左侧视频拒绝消息
        addItemType(46, R.layout.item_message_left_rtc_decline);//通话交友-左侧视频拒绝消息
        addItemType(28, R.layout.item_message_left_add_friend_agree);//已经同意了添加好友
        addItemType(26, R.layout.item_message_left_add_friend_refuse);//已经拒绝了添加好友
        addItemType(24, R.layout.item_message_left_add_friends);//是否同意添加好友
        addItemType(22, R.layout.item_message_left_send_contact);//左侧发送微信号
        addItemType(20, R.layout.item_message_left_send_contact);//左侧发送QQ号码
        addItemType(18, R.layout.item_message_left_send_contact);//左侧发送手机号码
        addItemType(16, R.layout.item_message_left_request_gift);  //    左侧索要礼物
        addItemType(8, R.layout.item_message_left_see_contact);//对方已查看微信号
        addItemType(6, R.layout.item_message_left_see_contact);//对方已查看QQ号码
        addItemType(10, R.layout.item_message_left_see_contact);//对方已查看手机号码
        addItemType(4, R.layout.item_message_left_image);//左侧图片消息
        addItemType(2, R.layout.item_message_left_text);//左侧文字消息
        addItemType(12, R.layout.item_message_left_gift);//左侧礼物消息
        addItemType(14, R.layout.item_message_left_audio);//左侧语音消息
        addItemType(44, R.layout.item_message_left_video);//左侧视频消息
        addItemType(42, R.layout.item_message_left_location);//左侧显示位置
        addItemType(62, R.layout.item_message_left_audit_failure_dynamic);//动态审核信息
        addItemType(63, R.layout.item_message_left_text);//图片过期的文字提示
        addItemType(60, R.layout.item_message_left_de_story_account);//交友关闭提示
        // Types 0, -3 and -4 are registered here, but convert has an empty case for them, so their
        // layouts are shown with no data bound.
        addItemType(0, R.layout.item_message_center_null);//居中空消息占位符
        addItemType(-2, R.layout.item_message_loacl_charge);//充值提示
        addItemType(-3, R.layout.item_message_right_revoked);//右侧撤回
        addItemType(-4, R.layout.item_message_left_revoked);//左侧撤回
        addItemType(-5, R.layout.item_message_center_time);//中间时间消息
        addItemType(70, R.layout.item_message_center_red_packet);//系统提示红包
        addItemType(71, R.layout.item_user_info);//用户信息
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMessageBean item) {
        // The wrapped message may hold a custom, text or image element. Binders that call
        // getCustomElem directly rely on the row's type having been given only to custom messages.
        V2TIMMessage messageBean = item.getV2TIMMessage();
        // With BaseMultiItemQuickAdapter the holder's view type is the item type the bean
        // reported, so this switch mirrors the constructor's table.
        switch (holder.getItemViewType()) {
            // The expired-image hint (63) reuses the left text layout and the same binder as
            // ordinary incoming text.
            case 2://文字消息
            case 63://图片过期的文字消息
                setLeftTextMessage(holder, messageBean);//设置私信文字消息
                setLeftAvatarImage(holder, messageBean);
                break;
            // Outgoing rows also call setMessageStatus so the progress spinner and the resend mark
            // follow the message's live status. Incoming rows have no such views bound.
            case 1:
                setRightAvatarImage(holder, messageBean);
                setRightTextMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                break;
            case 3:
                setRightImageMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 4:
                setLeftImageMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 5:
                setRightGiftMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 12:
                setLeftGiftMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 15:
                setRightRequestGiftMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 16:
                setLeftRequestGiftMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 8:
            case 10:
            case 6:
                setLeftSeeContactType(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 13:
            case 9:
            case 11:
                setRightSendContactType(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 22:
            case 20:
            case 18:
                setLeftSendContactType(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            // Fraud-hint rows are static layouts, so nothing is bound for them.
            case 25:
            case 27:
            case 29:
                break;
            case 24:
                setLeftAddFriendMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            // Answered add-friend rows (agree 28, refuse 26) show only the sender's avatar; their
            // text comes entirely from the layout.
            case 26:
            case 28:
                setLeftAvatarImage(holder, messageBean);
                break;
            case 7:
                setRightAudioMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 14:
                setLeftAudioMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 17://右侧视频取消消息
            case 19://右侧语音取消消息
                setRightRtcCancelMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 33://右侧语音拒接消息
            case 35://右侧视频拒接消息
                setRightRtcDeclineMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 48:
            case 46:
                setLeftRtcDeclineMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 32://左侧语音取消消息
            case 30://左侧视频取消消息
                setLeftRtcCancelMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 50:
            case 52:
                setLeftIntelligentRtcCancel(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 54:
            case 56:
                setLeftOfferRtcCancel(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 38:
            case 40:
                setLeftRtcHangupMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            // The right hangup rows bind content and avatar but, unlike the other right-side rows,
            // skip setMessageStatus.
            case 21://右侧语音挂断消息
            case 23://右侧视频挂断消息
                setRightRtcHangupMessage(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 0:
                break;
            case -2:
                setCenterMessage(holder, messageBean);
                break;
            case -3:
                break;
            case -4:
                break;
            // The image-text card is centred and gets no avatar.
            case 58:
                setLeftImageTextMessage(holder, messageBean);
                break;
            case 31:
                setRightVideoMessage(holder, messageBean);
                setMessageStatus(holder, messageBean);
                setRightAvatarImage(holder, messageBean);
                break;
            case 44:
                setLeftVideoMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 42:
                setLeftLocationMessage(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 62:
                setLeftAuditFailureDynamic(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            case 60:
                //双方关闭了交友
                setLeftDeStoryAccount(holder, messageBean);
                setLeftAvatarImage(holder, messageBean);
                break;
            // The time separator, the red-packet tip and the user-info card are all centred and
            // bind no avatar.
            case -5:
                setCenterTimeMessage(holder, messageBean);
                break;
            case 70:
                setRedPacketSystemTip(holder, messageBean);
                break;
            case 71:
                setUserInfo(holder, messageBean);
                break;
            default:
                break;
        }
    }

    /**
     * 设置用户信息
     *
     * @param holder
     */
    private void setUserInfo(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Fills the user-info card from a CustomUserInfo carried as nested JSON. Clicking the card
        // is forwarded over EventBus rather than handled here.
        LinearLayout followLayout = holder.getView(R.id.follow_layout);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSign = holder.getView(R.id.tv_sign);
        // The custom element's bytes are first decoded into a MessageCommonBean envelope. Its
        // messageContent is itself a JSON string, which is decoded a second time into the
        // kind-specific bean. Every custom binder below follows this same two-step decode.
        MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        CustomUserInfo customUserInfo = GsonUtils.fromJson(messageCommonBean.getMessageContent(), CustomUserInfo.class);
        tvName.setText(customUserInfo.getName());
        // An empty or null signature is replaced by a fixed placeholder line, so the sign view
        // never stays blank.
        if (TextUtils.isEmpty(customUserInfo.getSignature())) {
            tvSign.setText("这个人很懒，什么都没留下~");
        } else {
            tvSign.setText(customUserInfo.getSignature());
        }
        // The fallback image is chosen by the current user's own sex (anything other than 2 gets
        // the man head), not by the card owner's. The avatar URL is still the card owner's.
        if (ChuYuOlUserData.newInstance().getSex() != 2) {
            ToolsImage.loadDefaultRadiusImage(ivLogo, R.mipmap.icon_man_head, customUserInfo.getAvatar());
        } else {
            ToolsImage.loadDefaultRadiusImage(ivLogo, R.mipmap.icon_madam_head, customUserInfo.getAvatar());
        }
        // A new listener is attached on every bind, so a recycled holder always posts the id of
        // the user it currently shows.
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is a plain string, with the user id appended after the hyphen. For
                // example, id 1234 posts "message_into_user_info-1234", so a subscriber must split
                // on that prefix to get the id.
                EventBus.getDefault().post("message_into_user_info-" + customUserInfo.getUserId());
            }
        });
    }

    /**
     * 系统提示红包
     *
     * @param holder
     */
    private void setRedPacketSystemTip(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Fills the centred red-packet tip. The texts come from whichever side of the
        // SystemTipRedPackageBean is present.
        TextView tvMsg = holder.getView(R.id.tv_msg);
        TextView tvProfit = holder.getView(R.id.tv_profit);
        TextView tvRealname = holder.getView(R.id.tv_realname);
        MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        // An empty envelope content returns before any view is touched, so no second decode is
        // attempted.
        if (TextUtils.isEmpty(messageCommonBean.getMessageContent())) {
            return;
        }
        SystemTipRedPackageBean tipRedPackageBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), SystemTipRedPackageBean.class);
        if (tipRedPackageBean != null) {
            // fromAccount wins when both sides are set, and toAccount is used only when
            // fromAccount is null. When both are null, no view is changed.
            if (tipRedPackageBean.getFromAccount() != null) {
                tvMsg.setText(tipRedPackageBean.getFromAccount().getTextContent());
                // Each optional line (the certification tip and the income tip) is shown only when
                // its text is non-empty. Otherwise it is set to GONE, so no empty gap remains.
                if (!TextUtils.isEmpty(tipRedPackageBean.getFromAccount().getGoddessCertTip())) {
                    tvRealname.setText(tipRedPackageBean.getFromAccount().getGoddessCertTip());
                    tvRealname.setVisibility(View.VISIBLE);
                } else {
                    tvRealname.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tipRedPackageBean.getFromAccount().getIncomeTip())) {
                    tvProfit.setText(tipRedPackageBean.getFromAccount().getIncomeTip());
                    tvProfit.setVisibility(View.VISIBLE);
                } else {
                    tvProfit.setVisibility(View.GONE);
                }
            } else if (tipRedPackageBean.getToAccount() != null) {
                tvMsg.setText(tipRedPackageBean.getToAccount().getTextContent());
                if (!TextUtils.isEmpty(tipRedPackageBean.getToAccount().getGoddessCertTip())) {
                    tvRealname.setText(tipRedPackageBean.getToAccount().getGoddessCertTip());
                    tvRealname.setVisibility(View.VISIBLE);
                } else {
                    tvRealname.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tipRedPackageBean.getToAccount().getIncomeTip())) {
                    tvProfit.setText(tipRedPackageBean.getToAccount().getIncomeTip());
                    tvProfit.setVisibility(View.VISIBLE);
                } else {
                    tvProfit.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置图文消息
     *
     * @param holder  helper
     * @param message V2TIMMessage
     */
    private void setLeftImageTextMessage(BaseViewHolder holder, V2TIMMessage message) {
        // Binds the centred service card: image URL, title and description, all taken from the
        // nested ServiceImageTextBean.
        ImageView image = holder.getView(R.id.iv_image);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        MessageCommonBean mc = GsonUtils.fromJson(new String(message.getCustomElem().getData()), MessageCommonBean.class);
        ServiceImageTextBean serviceImageTextBean = GsonUtils.fromJson(mc.getMessageContent(), ServiceImageTextBean.class);
        ToolsImage.loadImage(image, serviceImageTextBean.getImageUrl());
        tvTitle.setText(serviceImageTextBean.getTitle());
        tvDesc.setText(serviceImageTextBean.getDesc());
    }

    /**
     * Renders a centred time separator as a friendly span relative to the current time.
     */
    private void setCenterTimeMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageTimeBean timeBean = GsonUtils.fromJson(mc.getMessageContent(), MessageTimeBean.class);
        // The timestamp is in seconds. Multiplying by the long literal 1000L turns it into
        // milliseconds in long arithmetic. For example, 2,000,000,000 s becomes 2,000,000,000,000
        // ms, which int arithmetic could not hold.
        String friendlyTimeSpanByNow = TimeUtils.getFriendlyTimeSpanByNow(timeBean.getTimestamp() * 1000L);
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(friendlyTimeSpanByNow);
    }

    /**
     * 特殊的居中消息
     */
    private void setCenterMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Only LOCAL_CHARGE_MESSAGE is handled, and any other envelope type leaves the row
        // unbound. getLastMessage treats this same type as a row to skip.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        switch (mc.getMessageType()) {
            case "LOCAL_CHARGE_MESSAGE":
                MessageChatHintBean hintBean = GsonUtils.fromJson(mc.getMessageContent(), MessageChatHintBean.class);
                setCenterChatHintMessage(holder, hintBean);
                break;
        }
    }


    /**
     * 设置私聊提示消息
     *
     * @param holder             helper
     * @param centerChatHintBean 提示内容
     */
    private void setCenterChatHintMessage(BaseViewHolder holder, MessageChatHintBean centerChatHintBean) {
        // The text is built before the fee check, inserting the fee as given. For example, a fee
        // of 5 yields the hint with 5 before the per-message unit.
        String chatHint = "对方设置私信收费，您将消耗" + centerChatHintBean.getChatFee() + "聊币/条";
        TextView tvChatFee = holder.getView(R.id.tv_chat_fee);
        // With a fee present, sex 1 sees the text and sex 2 has the view hidden. Any other sex
        // value, or an empty fee, leaves the view as the layout or a previous bind set it.
        if (ObjectUtils.isNotEmpty(centerChatHintBean.getChatFee())) {
            switch (ChuYuOlUserData.newInstance().getSex()) {
                case 1:
                    //男生
                    tvChatFee.setText(chatHint);
                    break;
                case 2:
                    //女生
                    tvChatFee.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 设置消息的发送状态
     *
     * @param holder      helper
     * @param messageBean MessageBean
     */
    private void setMessageStatus(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Maps the message's send status onto two views: a progress spinner and a tappable failure
        // mark. Any status value not listed below leaves both views as they were.
        View tv_status_fail = holder.getView(R.id.tv_status_fail);
        View pb_status_ing = holder.getView(R.id.pb_status_ing);
        // The listener is reattached on each bind so it captures this row's current message and
        // holder. A GONE view receives no clicks, so it only acts while the failure mark is
        // visible.
        tv_status_fail.setOnClickListener(v -> showTvStatusFailDialog(holder, messageBean));
        switch (messageBean.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                //发送中
                pb_status_ing.setVisibility(View.VISIBLE);
                tv_status_fail.setVisibility(View.GONE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                //发送成功
                tv_status_fail.setVisibility(View.GONE);
                pb_status_ing.setVisibility(View.GONE);
                break;
            // Failed, deleted and locally revoked messages fall through to one branch and all show
            // the failure mark, so each of them can be offered for resending.
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                //发送失败
            case V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED:
                //已删除
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                //已撤回
                tv_status_fail.setVisibility(View.VISIBLE);
                pb_status_ing.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks before resending. The dialog takes its context from the row's view, which belongs to
     * the hosting screen.
     */
    private void showTvStatusFailDialog(BaseViewHolder holder, V2TIMMessage messageBean) {
        View tv_status_fail = holder.getView(R.id.tv_status_fail);
        View pb_status_ing = holder.getView(R.id.pb_status_ing);
        AlertDialog.Builder builder = new AlertDialog.Builder(tv_status_fail.getContext());
        builder.setMessage("是否重新发送这条信息？");
        // Confirming switches the row to the sending look at once, before the SDK replies. The
        // callback in againSendMessage later triggers a rebind that shows the real status.
        builder.setPositiveButton("确定", (dialog, which) -> {
            pb_status_ing.setVisibility(View.VISIBLE);
            tv_status_fail.setVisibility(View.GONE);
            againSendMessage(holder, messageBean);
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }

    /**
     * This sends the failed message itself again, of whatever kind, so the row's message takes the
     * new status. A custom message must hold its stored sign and time; time is checked before
     * sign, and if either is empty, a toast is shown and nothing is sent. Native text and image
     * messages carry neither and are sent as they are.
     */
    private void againSendMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        if (messageBean.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // Only the envelope's sign and time fields are checked; the nested content is not
            // decoded here.
            MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
            String messageSign = mc.getMessageSign();
            String messageTime = mc.getMessageTime();
            if (ObjectUtils.isEmpty(messageTime)) {
                ToastUtil.show("消息时间异常");
                return;
            }
            if (ObjectUtils.isEmpty(messageSign)) {
                ToastUtil.show("消息签名异常");
                return;
            }
        }
        // The same message object is passed back to TimManager, with its own userID as the target.
        // It is not copied, so a successful resend changes the status of the object this row
        // already holds.
        TimManager.sendMessage(messageBean, messageBean.getUserID(), new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                //发送成功的回调
                int layoutPosition = helper.getLayoutPosition();
                notifyItemChanged(layoutPosition);
            }

            @Override
            public void onError(int i, String s) {
                //发送错误
                ToastUtil.show(i + "\n" + s);
                // The row is rebound on failure too, so the spinner set when the dialog was
                // confirmed gives way to whatever status the message now reports.
                int layoutPosition = helper.getLayoutPosition();
                notifyItemChanged(layoutPosition);
            }

            @Override
            public void onProgress(int progress) {
                //发送进度回调
            }
        });
    }

    /**
     * 设置右侧文字消息
     *
     * @param holder      helper
     * @param messageBean V2TIMMessage
     */
    private void setRightTextMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Shows an outgoing text message with inline emoji images and, for female users, the fee
        // badge.
        TextView tvRightMessageText = holder.getView(R.id.tv_right_message_text);
        TextView tvCoidNum = holder.getView(R.id.tv_coid_num);
        String text = "";
        // The badge is hidden first so a recycled holder does not keep a badge from an earlier
        // message.
        tvCoidNum.setVisibility(View.GONE);
        switch (messageBean.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
                MessageTextBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageTextBean.class);
                text = messageBody.getTextContent();
                // The badge needs three things: a non-empty fee, a fee that is not exactly the
                // string "0.00", and the current user having sex 2. For example, "1.50" shows
                // "+1.50" while "0.00" shows nothing.
                if (!TextUtils.isEmpty(messageBody.getGirl_chat_fee()) && !messageBody.getGirl_chat_fee().equals("0.00") && ChuYuOlUserData.newInstance().getSex() == 2) {
                    tvCoidNum.setText("+" + messageBody.getGirl_chat_fee());
                    tvCoidNum.setVisibility(View.VISIBLE);
                }
                break;
            // A native text element carries no fee, so only its text is used. Any other element
            // type leaves text as the empty string.
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                text = messageBean.getTextElem().getText();
                break;
        }
        //正则模式用来取出表情的那段字符
        Pattern pattern = Pattern.compile("\\[.{1,3}?\\]", Pattern.CASE_INSENSITIVE);
        // Each bracketed token is swapped for an image over the same characters, so the text stays
        // intact for copying.
        SpannableString ss = new SpannableString(text);
        Matcher emotionMatcher = pattern.matcher(ss);
        while (emotionMatcher.find()) {
            // The end index is start plus match length. For "a[xy]b", find returns "[xy]" at 1,
            // end is 1 + 4 = 5, and the span covers indexes 1 to 4. A token with more than three
            // characters inside, such as "[abcd]", is not matched.
            int end = emotionMatcher.start() + emotionMatcher.group().length();
            // TimManager.getEmoJi resolves the matched token, brackets included, to the image used
            // for that span.
            ImageSpan imageSpan = new ImageSpan(tvRightMessageText.getContext(), TimManager.getEmoJi(emotionMatcher.group()));
            ss.setSpan(imageSpan, emotionMatcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvRightMessageText.setText(ss);
    }

    /**
     * 设置右侧图片消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setRightImageMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Loads an outgoing image, preferring a local file over the network.
        ImageView ivRightImageMessage = helper.getView(R.id.iv_right_image_message);
        switch (messageBean.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
                MessageImageBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageImageBean.class);
                // For custom image messages the stored local path is tried first, and the URL is
                // used only when that path is not an existing file, for example after the local
                // copy was removed.
                File localImage = FileUtils.getFileByPath(messageBody.getImagePath());
                if (FileUtils.isFile(localImage)) {
                    //本地存在图片路径
                    ToolsImage.loadImage(ivRightImageMessage, localImage);
                } else {
                    //本地没有图片路径使用网络地址
                    ToolsImage.loadImage(ivRightImageMessage, messageBody.getImageUrl());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                // A native image element holds several image entries. Each one is looked up in a
                // local cache path keyed by its UUID and loaded into the same view, one after
                // another.
                List<V2TIMImageElem.V2TIMImage> imageList = messageBean.getImageElem().getImageList();
                for (V2TIMImageElem.V2TIMImage img : imageList) {
                    String filePath = ChuYuOlGlobal.FilePath.getImageFilePath(img.getUUID());
                    boolean fileExists = FileUtils.isFileExists(filePath);
                    if (fileExists) {
                        ToolsImage.loadImage(ivRightImageMessage, filePath);
                    } else {
                        // A cache miss downloads to that same path and loads the image only after
                        // the download finishes. A failed download leaves the view unchanged.
                        img.downloadImage(filePath, new V2TIMDownloadCallback() {

                            @Override
                            public void onSuccess() {
                                ToolsImage.loadImage(ivRightImageMessage, filePath);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {

                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 视频消息
     */
    private void setRightVideoMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Outgoing video rows show a thumbnail taken from the sender's local video path, not a
        // URL.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageVideoBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageVideoBean.class);
        ToolsImage.loadVideoThumbnail((ImageView) holder.getView(R.id.iv_right_message_video), messageBody.getVideoPath());
    }

    /**
     * 设置右侧索要礼物消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setRightRequestGiftMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Shows an outgoing gift request with its total value.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageGiftBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageGiftBean.class);
        ImageView iv_right_gif_image = helper.getView(R.id.iv_right_gif_image);
        ToolsImage.loadImage(iv_right_gif_image, messageBody.getGiftImg());
        TextView tv_right_gif_price = helper.getView(R.id.tv_right_gif_price);
        String giftPrice = messageBody.getGiftPrice();//礼物价格
        String giftNum = messageBody.getGiftNum();//礼物数量
        // Both fields must be present, otherwise the price and caption views are left untouched.
        // They must also be integer strings. For example, price "10" and count "3" give a total of
        // 30 diamonds.
        if (ObjectUtils.isNotEmpty(giftPrice) && ObjectUtils.isNotEmpty(giftNum)) {
            tv_right_gif_price.setText("价值" + (Integer.valueOf(giftPrice) * Integer.valueOf(giftNum)) + "钻石");
            String s = "您向他求赏" + giftNum + messageBody.getGiftUnit() + messageBody.getGiftName();
            TextView tv_right_gif_name = helper.getView(R.id.tv_right_gif_name);
            tv_right_gif_name.setText(s);
        }

    }

    /**
     * 设置右侧发送礼物消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setRightGiftMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Shows an outgoing gift. The caption is built from a fixed prefix, the count, the unit
        // and the gift name.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageGiftBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageGiftBean.class);
        ImageView iv_right_gif_image = helper.getView(R.id.iv_right_gif_image);
        ToolsImage.loadImage(iv_right_gif_image, messageBody.getGiftImg());
        TextView tvRightGifPrice = helper.getView(R.id.tv_right_gif_price);
        // INVISIBLE rather than GONE keeps the price view's space, so the layout lines up with the
        // request-gift card that shows a price there.
        tvRightGifPrice.setVisibility(View.INVISIBLE);
        String string = ToolsStringBuffer.getString("送出", messageBody.getGiftNum(), messageBody.getGiftUnit(), messageBody.getGiftName());
        TextView tvRightGifName = helper.getView(R.id.tv_right_gif_name);
        tvRightGifName.setText(string);
    }

    /**
     * 设置右侧语音消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setRightAudioMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Shows the voice clip duration in seconds.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageAudioBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageAudioBean.class);
        TextView tvRightMessageAudio = helper.getView(R.id.tv_right_message_audio);
        // A null body, as the decode gives for empty content, shows "0s". Otherwise the duration
        // is followed by "s", so 12 becomes "12s".
        if (messageBody == null) {
            tvRightMessageAudio.setText("0s");
        } else {
            tvRightMessageAudio.setText(messageBody.getAudioDuration() + "s");
        }
    }

    /**
     * 设置右侧发送的联系方式
     *
     * @param helper helper
     */
    private void setRightSendContactType(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Shows a contact card the user sent, together with its viewing price.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageSendContactBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageSendContactBean.class);
        ImageView ivContactType = helper.getView(R.id.iv_contact_type);
        TextView tvContactType = helper.getView(R.id.tv_contact_type);
        TextView tvCheckFee = helper.getView(R.id.tv_check_fee);
        String hint = "价格：" + messageBody.getCheckFee() + "钻石";
        tvCheckFee.setText(hint);
        View tvIsCheckUn = helper.getView(R.id.tv_is_check_un);
        View tvIsCheckOn = helper.getView(R.id.tv_is_check_on);
        // The unchecked look is applied first so a recycled holder starts from it. The switch
        // below can then flip it to viewed for the matching contact kind.
        tvIsCheckOn.setVisibility(View.GONE);
        tvIsCheckUn.setVisibility(View.VISIBLE);
        switch (mc.getMessageType()) {
            case "SEND_WE_CHAT_MESSAGE":
                ivContactType.setImageResource(R.mipmap.icon_white_wechat1);
                // The "viewed" mark appears only when the bean flags this contact as seen (1).
                // Otherwise the unchecked look set above stays.
                if (ObjectUtils.isNotEmpty(chatWindowBean) && chatWindowBean.getIs_see_contact_wechat() == 1) {
                    tvIsCheckOn.setVisibility(View.VISIBLE);
                    tvIsCheckUn.setVisibility(View.GONE);
                }
                tvContactType.setText("发送微信号");
                break;
            // Same rule as the first case, read from the phone flag.
            case "SEND_PHONE_MESSAGE":
                ivContactType.setImageResource(R.mipmap.icon_white_phone1);
                if (ObjectUtils.isNotEmpty(chatWindowBean) && chatWindowBean.getIs_see_contact_tel() == 1) {
                    tvIsCheckOn.setVisibility(View.VISIBLE);
                    tvIsCheckUn.setVisibility(View.GONE);
                }
                tvContactType.setText("发送手机号");
                break;
            // Same rule as the first case, read from the third contact flag.
            case "SEND_QQ_MESSAGE":
                ivContactType.setImageResource(R.mipmap.icon_white_qq1);
                if (ObjectUtils.isNotEmpty(chatWindowBean) && chatWindowBean.getIs_see_contact_qq() == 1) {
                    tvIsCheckOn.setVisibility(View.VISIBLE);
                    tvIsCheckUn.setVisibility(View.GONE);
                }
                tvContactType.setText("发送ＱＱ号");
                break;
        }
    }

    /**
     * 右侧通话拒接消息
     *
     * @param holder      helper
     * @param messageBean messageBean
     */
    private void setRightRtcDeclineMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Picks the white video or audio icon from the decline event type. An unknown type leaves
        // the icon as it was.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_EVENT_DECLINE_VIDEO":
                ivRtcType.setImageResource(R.mipmap.icon_video_white);
                break;
            case "RTC_EVENT_DECLINE_AUDIO":
                ivRtcType.setImageResource(R.mipmap.icon_audio_white);
                break;
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setRightRtcCancelMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Picks the white video or audio icon from the cancel event type, as the decline binder
        // does.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_EVENT_CANCEL_VIDEO":
                ivRtcType.setImageResource(R.mipmap.icon_video_white);
                break;
            case "RTC_EVENT_CANCEL_AUDIO":
                ivRtcType.setImageResource(R.mipmap.icon_audio_white);
                break;
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setRightRtcHangupMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Shows the call duration exactly as the bean supplies it, then picks the icon from the
        // hangup event type.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageRtcHangUpBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageRtcHangUpBean.class);
        TextView tvTime = holder.getView(R.id.tv_time);
        String time = "通话时长：" + messageBody.getTime();
        tvTime.setText(time);
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_EVENT_HANGUP_VIDEO":
                ivRtcType.setImageResource(R.mipmap.icon_video_white);
                break;
            case "RTC_EVENT_HANGUP_AUDIO":
                ivRtcType.setImageResource(R.mipmap.icon_audio_white);
                break;
        }
    }

    /**
     * 左侧文字消息
     *
     * @param holder      helper
     * @param messageBean V2TIMMessage
     */
    private void setLeftTextMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Renders incoming text with emoji images, a red-packet badge, a fee badge and keyword
        // warnings.
        TextView tvLeftMessage = holder.getView(R.id.tv_left_message);
        ImageView redPackage = holder.getView(R.id.red_package);
        TextView tvCoidNum = holder.getView(R.id.tv_coid_num);
        String text = "";
        //正则模式用来取出表情的那段字符
        Pattern pattern = Pattern.compile("\\[.{1,3}?\\]", Pattern.CASE_INSENSITIVE);
        // The red packet is hidden up front; only the custom branch can show it again.
        redPackage.setVisibility(View.GONE);
        switch (messageBean.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
                MessageTextBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageTextBean.class);
                text = messageBody.getTextContent();
                // The red packet appears only for female users on messages flagged isHbMsg == 1.
                if (ChuYuOlUserData.newInstance().getSex() == 2 && messageBody.getIsHbMsg() == 1) {
                    redPackage.setVisibility(View.VISIBLE);
                    // Current time in seconds is compared with the expiry. When they are equal,
                    // for example both 1000, the gray expired icon is used.
                    if (System.currentTimeMillis() / 1000 >= messageBody.getHbExpireTime()) {
                        redPackage.setImageResource(R.mipmap.icon_red_packet_gray);
                    } else {
                        redPackage.setImageResource(R.mipmap.icon_red_packet);
                    }
                }
                // The fee must parse as a float greater than zero. For example, "0.00" hides the
                // badge and "2.5" shows "+2.5".
                if (2 == ChuYuOlUserData.newInstance().getSex() && !TextUtils.isEmpty(messageBody.getGirl_chat_fee()) && Float.parseFloat(messageBody.getGirl_chat_fee()) > 0) {
                    tvCoidNum.setVisibility(View.VISIBLE);
                    tvCoidNum.setText("+" + messageBody.getGirl_chat_fee());
                } else {
                    tvCoidNum.setVisibility(View.GONE);
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                text = messageBean.getTextElem().getText();
                tvCoidNum.setVisibility(View.GONE);
                break;
        }
        SpannableString ss = new SpannableString(text);
        Matcher emotionMatcher = pattern.matcher(ss);
        while (emotionMatcher.find()) {
            int end = emotionMatcher.start() + emotionMatcher.group().length();
            ImageSpan imageSpan = new ImageSpan(tvLeftMessage.getContext(), TimManager.getEmoJi(emotionMatcher.group()));
            ss.setSpan(imageSpan, emotionMatcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Both warnings are reset before matching, so each bind recomputes them from this
        // message's plain text, not from the spanned copy.
        holder.getView(R.id.tv_left_keyword_prompt1).setVisibility(View.GONE);
        holder.getView(R.id.tv_left_keyword_prompt2).setVisibility(View.GONE);
        // If any gift keyword occurs anywhere in the text, the first warning is shown. Several
        // matches just set the same prompt again.
        if (ObjectUtils.isNotEmpty(giftKeywordList)) {
            //关键词检索
            for (String key : giftKeywordList) {
                if (text.contains(key)) {
                    TextView tvLeftKeywordPrompt = holder.getView(R.id.tv_left_keyword_prompt1);
                    tvLeftKeywordPrompt.setVisibility(View.VISIBLE);
                    tvLeftKeywordPrompt.setText(giftKeywordPrompt);
                }
            }
        }
        // The same substring test against the money keywords drives the second warning,
        // independently of the first, so both can show at once.
        if (ObjectUtils.isNotEmpty(moneyKeywordList)) {
            //关键词检索
            for (String key : moneyKeywordList) {
                if (text.contains(key)) {
                    TextView tvLeftKeywordPrompt = holder.getView(R.id.tv_left_keyword_prompt2);
                    tvLeftKeywordPrompt.setText(moneyKeywordPrompt);
                    tvLeftKeywordPrompt.setVisibility(View.VISIBLE);
                }
            }
        }
        tvLeftMessage.setText(ss);
    }

    /**
     * 设置左侧图片消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setLeftImageMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Renders an incoming image, blurred when it is priced and not yet unlocked.
        ImageView ivLeftImageMessage = helper.getView(R.id.iv_left_image_message);
        TextView tvCoidNum = helper.getView(R.id.tv_coid_num);
        // The image element is read before the switch but used only in the native-image branch.
        V2TIMImageElem imageElem = messageBean.getImageElem();
        tvCoidNum.setVisibility(View.GONE);
        switch (messageBean.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
                MessageImageBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageImageBean.class);
                String price = messageBody.getImagePrice();
                String url = messageBody.getImageUrl();
                // Without local custom data, priced images are loaded blurred, free ones plain.
                // With local custom data, the image is always loaded plain.
                if (StringUtils.isEmpty(messageBean.getLocalCustomData())) {
                    //付费图片先模糊显示
                    if (ObjectUtils.isNotEmpty(price)) {
                        // BlurTransformation is applied as a Glide bitmap transform through
                        // ToolsImage.loadSampling. Its two arguments are passed through unchanged.
                        ToolsImage.loadSampling(ivLeftImageMessage, RequestOptions.bitmapTransform(new BlurTransformation(14, 10)), url);
                    } else {
                        ToolsImage.loadImage(ivLeftImageMessage, url);
                    }
                } else {
                    ToolsImage.loadImage(ivLeftImageMessage, url);
                }
                // The fee badge follows the same rule as in left text rows: sex 2 and a fee
                // parsing above zero.
                if (2 == ChuYuOlUserData.newInstance().getSex() && !TextUtils.isEmpty(messageBody.getGirl_chat_fee()) && Float.parseFloat(messageBody.getGirl_chat_fee()) > 0) {
                    tvCoidNum.setVisibility(View.VISIBLE);
                    tvCoidNum.setText("+" + messageBody.getGirl_chat_fee());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                // Native images use the same cache-by-UUID and download-on-miss flow as
                // setRightImageMessage.
                for (V2TIMImageElem.V2TIMImage img : imageElem.getImageList()) {
                    String filePath = ChuYuOlGlobal.FilePath.getImageFilePath(img.getUUID());
                    boolean fileExists = FileUtils.isFileExists(filePath);
                    if (fileExists) {
                        ToolsImage.loadImage(ivLeftImageMessage, filePath);
                    } else {
                        img.downloadImage(filePath, new V2TIMDownloadCallback() {

                            @Override
                            public void onSuccess() {
                                ToolsImage.loadImage(ivLeftImageMessage, filePath);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {

                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 设置左侧视频消息
     *
     * @param holder      helper
     * @param messageBean messageBean
     */
    private void setLeftVideoMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Renders an incoming video preview, with the fee badge first.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageVideoBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageVideoBean.class);
        ImageView ivLeftMessageVideo = holder.getView(R.id.iv_left_message_video);
        TextView tvCoidNum = holder.getView(R.id.tv_coid_num);
        String price = messageBody.getVideoPrice();
        String url = messageBody.getVideoUrl();
        if (2 == ChuYuOlUserData.newInstance().getSex() && !TextUtils.isEmpty(messageBody.getGirl_chat_fee()) && Float.parseFloat(messageBody.getGirl_chat_fee()) > 0) {
            tvCoidNum.setVisibility(View.VISIBLE);
            tvCoidNum.setText("+" + messageBody.getGirl_chat_fee());
        } else {
            tvCoidNum.setVisibility(View.GONE);
        }
        // The same unlock rule as left images: only when local custom data is empty is a priced
        // video loaded blurred. Otherwise the plain preview is loaded.
        if (ObjectUtils.isEmpty(messageBean.getLocalCustomData())) {
            //付费视频先模糊显示
            if (ObjectUtils.isNotEmpty(price)) {
                ToolsImage.loadSampling(ivLeftMessageVideo, RequestOptions.bitmapTransform(new BlurTransformation(14, 10)), url);
            } else {
                ToolsImage.loadImage(ivLeftMessageVideo, url);
            }
        } else {
            ToolsImage.loadImage(ivLeftMessageVideo, url);
        }
    }

    /**
     * 设置位置消息
     *
     * @param holder      holder
     * @param messageBean messageBean
     */
    private void setLeftLocationMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Location rows show only the map image URL carried in the MessageLocation bean.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageLocation messageLocation = GsonUtils.fromJson(mc.getMessageContent(), MessageLocation.class);
        ToolsImage.loadImage((ImageView) holder.getView(R.id.iv_left_message_location), messageLocation.getLocationImageUrl());
    }

    /**
     * 设置左侧动态审核失败消息
     *
     * @param holder helper
     */
    private void setLeftAuditFailureDynamic(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Shows the text of a failed content-audit notice taken from the nested
        // MessageSystemNotification.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageSystemNotification systemNotification = GsonUtils.fromJson(mc.getMessageContent(), MessageSystemNotification.class);
        TextView tv_text_content = holder.getView(R.id.tv_text_content);
        tv_text_content.setText(systemNotification.getTextContent());
    }

    /**
     * Shows the text of the closed-friendship notice. It decodes exactly as the audit notice does,
     * into a different layout.
     */
    private void setLeftDeStoryAccount(BaseViewHolder holder, V2TIMMessage messageBean) {
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageSystemNotification systemNotification = GsonUtils.fromJson(mc.getMessageContent(), MessageSystemNotification.class);
        TextView tv_text_content = holder.getView(R.id.tv_text_content);
        tv_text_content.setText(systemNotification.getTextContent());
    }

    /**
     * 设置左侧索要礼物消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setLeftRequestGiftMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Shows an incoming gift request, with its caption built from a fixed prefix, the count,
        // the unit and the gift name.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageGiftBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageGiftBean.class);
        ImageView iv_left_gif_image = helper.getView(R.id.iv_left_gift_image);
        ToolsImage.loadImage(iv_left_gif_image, messageBody.getGiftImg());
        TextView tv_left_gif_name = helper.getView(R.id.tv_left_gift_name);
        String string = ToolsStringBuffer.getString("女神向您求赏", messageBody.getGiftNum(), messageBody.getGiftUnit(), messageBody.getGiftName());
        tv_left_gif_name.setText(string);
    }

    /**
     * 设置左侧礼物消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setLeftGiftMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Shows an incoming gift, with the badge and value chosen by the current user's sex.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageGiftBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageGiftBean.class);
        ImageView iv_left_gif_image = helper.getView(R.id.iv_left_gif_image);
        ToolsImage.loadImage(iv_left_gif_image, messageBody.getGiftImg());
        TextView tvCoidNum = helper.getView(R.id.tv_coid_num);
        // Male users see the man fee and female users see the girl fee, each only when it parses
        // above zero. Anyone else, or a zero fee, gets no badge.
        if (1 == ChuYuOlUserData.newInstance().getSex() && !TextUtils.isEmpty(messageBody.getMan_chat_fee()) && Float.parseFloat(messageBody.getMan_chat_fee()) > 0) {
            tvCoidNum.setVisibility(View.VISIBLE);
            tvCoidNum.setText("+" + messageBody.getMan_chat_fee());
        } else if (2 == ChuYuOlUserData.newInstance().getSex() && !TextUtils.isEmpty(messageBody.getGirl_chat_fee()) && Float.parseFloat(messageBody.getGirl_chat_fee()) > 0) {
            tvCoidNum.setVisibility(View.VISIBLE);
            tvCoidNum.setText("+" + messageBody.getGirl_chat_fee());
        } else {
            tvCoidNum.setVisibility(View.GONE);
        }
        TextView tv_left_gif_name = helper.getView(R.id.tv_left_gif_name);
        String giftName = messageBody.getGiftName();
        String giftUnit = messageBody.getGiftUnit();
        String string = ToolsStringBuffer.getString("收到", messageBody.getGiftNum(), giftUnit, giftName);
        tv_left_gif_name.setText(string);
        TextView tv_left_gif_price = helper.getView(R.id.tv_left_gif_price);
        // The value is count times unit price, both parsed as integers. For example, count "2" and
        // price "50" give "100" between the fixed words.
        String string2 = ToolsStringBuffer.getString("价值", String.valueOf(Integer.valueOf(messageBody.getGiftNum()) * Integer.valueOf(messageBody.getGiftPrice())), "钻石");
        tv_left_gif_price.setText(string2);
    }

    /**
     * 设置对方已查看联系方式
     *
     * @param helper helper
     */
    private void setLeftSeeContactType(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Picks the icon and text of a contact-viewed notice from its SEE_* type. These are the
        // same keys refreshIsSeeContact accepts.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        ImageView ivSeeContact = helper.getView(R.id.iv_see_contact);
        TextView tvSeeContact = helper.getView(R.id.tv_see_contact);
        switch (mc.getMessageType()) {
            case "SEE_WE_CHAT_MESSAGE":
                ivSeeContact.setImageResource(R.mipmap.icon_wechat2);
                tvSeeContact.setText("对方已经查看微信号");
                break;
            case "SEE_QQ_MESSAGE":
                ivSeeContact.setImageResource(R.mipmap.icon_qq2);
                tvSeeContact.setText("对方已经查看ＱＱ号");
                break;
            case "SEE_PHONE_MESSAGE":
                ivSeeContact.setImageResource(R.mipmap.icon_phone2);
                tvSeeContact.setText("对方已经查看手机号");
                break;
        }
    }

    /**
     * 设置左侧语音消息
     *
     * @param helper      helper
     * @param messageBean V2TIMMessage
     */
    private void setLeftAudioMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Left-side twin of setRightAudioMessage, with the same "0s" fallback for a null body.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageAudioBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageAudioBean.class);
        TextView tv_message_audio_left = helper.getView(R.id.tv_message_audio_left);
        if (messageBody == null) {
            tv_message_audio_left.setText("0s");
        } else {
            tv_message_audio_left.setText(messageBody.getAudioDuration() + "s");
        }
    }

    /**
     * 设置左侧发送的联系方式
     *
     * @param helper helper
     */
    private void setLeftSendContactType(BaseViewHolder helper, V2TIMMessage messageBean) {
        // Shows a contact card received from the other side, with its price.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageSendContactBean messageSendContactBean = GsonUtils.fromJson(mc.getMessageContent(), MessageSendContactBean.class);
        ImageView ivContactType = helper.getView(R.id.iv_contact_type);
        TextView tvContactType = helper.getView(R.id.tv_contact_type);
        TextView tvCheckFee = helper.getView(R.id.tv_check_fee);
        // The price line is written only when a fee is present, and the fee must be an integer
        // string. A fee of 0 shows the free label, and 20 shows the price with 20 diamonds.
        if (ObjectUtils.isNotEmpty(messageSendContactBean.getCheckFee())) {
            int checkFee = Integer.valueOf(messageSendContactBean.getCheckFee());
            if (checkFee != 0) {
                tvCheckFee.setText("价格：" + checkFee + "钻石");
            } else {
                tvCheckFee.setText("价格：免费");
            }
        }
        switch (mc.getMessageType()) {
            case "SEND_WE_CHAT_MESSAGE":
                ivContactType.setImageResource(R.mipmap.icon_white_wechat1);
                tvContactType.setText("对方发来微信号");
                break;
            case "SEND_PHONE_MESSAGE":
                ivContactType.setImageResource(R.mipmap.icon_white_phone1);
                tvContactType.setText("对方发来手机号");
                break;
            case "SEND_QQ_MESSAGE":
                ivContactType.setImageResource(R.mipmap.icon_white_qq1);
                tvContactType.setText("对方发来ＱＱ号");
                break;
        }
    }

    /**
     * @param helper      ViewHolder
     * @param messageBean MessageBean
     */
    private void setLeftAddFriendMessage(BaseViewHolder helper, V2TIMMessage messageBean) {
        // The add-friend prompt reads its state from the message's local custom data, not from the
        // envelope.
        View tvLeftRefuseFriendHint = helper.getView(R.id.tv_left_refuse_friend_hint);
        View tvLeftAgreeFriendHint = helper.getView(R.id.tv_left_agree_friend_hint);
        View tvLeftRefuseFriend = helper.getView(R.id.tv_left_refuse_friend);
        View tvLeftAgreeFriend = helper.getView(R.id.tv_left_agree_friend);
        String localCustomData = messageBean.getLocalCustomData();
        // "refuse" or "agree" shows the matching result hint and hides both buttons. Any other
        // value shows both buttons so the request can still be answered.
        switch (localCustomData) {
            case AddFriend.refuse:
                //拒绝加好友
                tvLeftRefuseFriendHint.setVisibility(View.VISIBLE);
                tvLeftAgreeFriendHint.setVisibility(View.GONE);
                tvLeftRefuseFriend.setVisibility(View.GONE);
                tvLeftAgreeFriend.setVisibility(View.GONE);
                break;
            case AddFriend.agree:
                //同意加好友
                tvLeftAgreeFriendHint.setVisibility(View.VISIBLE);
                tvLeftRefuseFriendHint.setVisibility(View.GONE);
                tvLeftRefuseFriend.setVisibility(View.GONE);
                tvLeftAgreeFriend.setVisibility(View.GONE);
                break;
            default:
                tvLeftRefuseFriendHint.setVisibility(View.GONE);
                tvLeftAgreeFriendHint.setVisibility(View.GONE);
                tvLeftRefuseFriend.setVisibility(View.VISIBLE);
                tvLeftAgreeFriend.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setLeftRtcDeclineMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Gray-icon counterpart of the right decline binder, keyed on the same event type strings.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_EVENT_DECLINE_VIDEO":
                ivRtcType.setImageResource(R.mipmap.icon_video_gray);
                break;
            case "RTC_EVENT_DECLINE_AUDIO":
                ivRtcType.setImageResource(R.mipmap.icon_audio_gray);
                break;
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setLeftRtcCancelMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Shows an incoming call invitation that was cancelled, with a per-minute price for male
        // users.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageRtcCancelBean mr = GsonUtils.fromJson(mc.getMessageContent(), MessageRtcCancelBean.class);
        TextView tvRtcTypeHint = holder.getView(R.id.tv_rtc_type_hint);
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_EVENT_CANCEL_VIDEO":
                tvRtcTypeHint.setText("发来一个视频邀请");
                ivRtcType.setImageResource(R.mipmap.icon_white_video1);
                break;
            case "RTC_EVENT_CANCEL_AUDIO":
                tvRtcTypeHint.setText("发来一个语音邀请");
                ivRtcType.setImageResource(R.mipmap.icon_white_audio1);
                break;
        }
        TextView tv_rtc_price = holder.getView(R.id.tv_rtc_price);
        // Only sex 1 sees the price, for example a callFee of 30 shows 30 diamonds per minute.
        // Everyone else has the line hidden.
        if (ChuYuOlUserData.newInstance().getSex() != 1) {
            tv_rtc_price.setVisibility(View.GONE);
        } else {
            tv_rtc_price.setText(mr.getCallFee() + "钻石/分钟");
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setLeftIntelligentRtcCancel(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Same layout and rules as setLeftRtcCancelMessage, keyed on the RTC_INTELLIGENT launch
        // types and still reading callFee.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageRtcCancelBean mr = GsonUtils.fromJson(mc.getMessageContent(), MessageRtcCancelBean.class);
        TextView tvRtcTypeHint = holder.getView(R.id.tv_rtc_type_hint);
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO":
                tvRtcTypeHint.setText("发来一个视频邀请");
                ivRtcType.setImageResource(R.mipmap.icon_white_video1);
                break;
            case "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO":
                tvRtcTypeHint.setText("发来一个语音邀请");
                ivRtcType.setImageResource(R.mipmap.icon_white_audio1);
                break;
        }
        TextView tv_rtc_price = holder.getView(R.id.tv_rtc_price);
        if (ChuYuOlUserData.newInstance().getSex() != 1) {
            tv_rtc_price.setVisibility(View.GONE);
        } else {
            tv_rtc_price.setText(mr.getCallFee() + "钻石/分钟");
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setLeftOfferRtcCancel(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Same layout for call offers, except the price comes from MessageRtcOffer.getPrice.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageRtcOffer mr = GsonUtils.fromJson(mc.getMessageContent(), MessageRtcOffer.class);
        TextView tvRtcTypeHint = holder.getView(R.id.tv_rtc_type_hint);
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_EVENT_OFFER_VIDEO":
                tvRtcTypeHint.setText("发来一个视频邀约");
                ivRtcType.setImageResource(R.mipmap.icon_white_video1);
                break;
            case "RTC_EVENT_OFFER_AUDIO":
                tvRtcTypeHint.setText("发来一个语音邀约");
                ivRtcType.setImageResource(R.mipmap.icon_white_audio1);
                break;
        }
        TextView tv_rtc_price = holder.getView(R.id.tv_rtc_price);
        if (ChuYuOlUserData.newInstance().getSex() != 1) {
            tv_rtc_price.setVisibility(View.GONE);
        } else {
            tv_rtc_price.setText(mr.getPrice() + "钻石/分钟");
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setLeftRtcHangupMessage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Gray-icon counterpart of setRightRtcHangupMessage, showing the same duration text.
        MessageCommonBean mc = GsonUtils.fromJson(new String(messageBean.getCustomElem().getData()), MessageCommonBean.class);
        MessageRtcHangUpBean messageBody = GsonUtils.fromJson(mc.getMessageContent(), MessageRtcHangUpBean.class);
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText("通话时长：" + messageBody.getTime());
        ImageView ivRtcType = holder.getView(R.id.iv_rtc_type);
        switch (mc.getMessageType()) {
            case "RTC_EVENT_HANGUP_VIDEO":
                ivRtcType.setImageResource(R.mipmap.icon_video_gray);
                break;
            case "RTC_EVENT_HANGUP_AUDIO":
                ivRtcType.setImageResource(R.mipmap.icon_audio_gray);
                break;
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setLeftAvatarImage(BaseViewHolder holder, V2TIMMessage messageBean) {
        // Loads the other party's avatar, with the message's faceUrl shown over a default image.
        ImageView ivLeftAvatar = holder.getView(R.id.iv_left_avatar);
        // Messages whose userID equals the configured system customer-service id always use the
        // configured avatar and skip the defaults. StringUtils.equals compares without throwing on
        // null.
        if (StringUtils.equals(ChuYuOlGlobal.getConfigData().getSystem_im_customer_id(), messageBean.getUserID())) {
            //通知消息
            ToolsImage.loadRadiusImage(ivLeftAvatar, ChuYuOlGlobal.getConfigData().getSystem_im_customer_avatar());
            return;
        }
        // The default is the opposite of the current user's own default: not male (sex other than
        // 1) gets the man head, male gets the madam head.
        if (ChuYuOlUserData.newInstance().getSex() != 1) {
            //自己不是男生，对方默认男生头像
            ToolsImage.loadDefaultRadiusImage(ivLeftAvatar, R.mipmap.icon_man_head, messageBean.getFaceUrl());
        } else {
            //自己是男生，对方默认女生头像
            ToolsImage.loadDefaultRadiusImage(ivLeftAvatar, R.mipmap.icon_madam_head, messageBean.getFaceUrl());
        }
    }

    /**
     * @param holder      ViewHolder
     * @param messageBean MessageBean
     */
    private void setRightAvatarImage(BaseViewHolder holder, V2TIMMessage messageBean) {
        //  聊天窗控件
        ImageView ivRightAvatar = holder.getView(R.id.iv_right_avatar);
        // The user's own avatar uses a default by the current user's sex: anything other than 2
        // gets the man head. It mirrors setUserInfo.
        if (ChuYuOlUserData.newInstance().getSex() != 2) {
            //自己不是女生，默认男生头像
            ToolsImage.loadDefaultRadiusImage(ivRightAvatar, R.mipmap.icon_man_head, messageBean.getFaceUrl());
        } else {
            //自己是女生，默认女生头像
            ToolsImage.loadDefaultRadiusImage(ivRightAvatar, R.mipmap.icon_madam_head, messageBean.getFaceUrl());
        }
    }

    /**
     * 返回最后一条消息，最后一条为充值提示时返回倒数第二条
     */
    public ChatMessageBean getLastMessage() {
        // The list must hold at least one row. When the last row is a charge hint it must hold at
        // least two, because the second-to-last is returned then.
        List<ChatMessageBean> data = getData();
        int size = data.size();
        V2TIMMessage lastMessage = data.get(size - 1).getV2TIMMessage();
        // Only custom messages can be charge hints, so text and image messages are returned
        // directly as the last row.
        if (lastMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            MessageCommonBean mc = GsonUtils.fromJson(new String(lastMessage.getCustomElem().getData()), MessageCommonBean.class);
            // An envelope that fails to decode, or has no type, is treated as an ordinary last
            // message.
            if (mc == null || mc.getMessageType() == null) {
                return data.get(size - 1);
            }
            // With five rows where the last is LOCAL_CHARGE_MESSAGE, the row at index 3 is
            // returned, skipping the local charge hint that setCenterMessage renders.
            switch (mc.getMessageType()) {
                case "LOCAL_CHARGE_MESSAGE":
                    //消息id倒数第二
                    return data.get(size - 2);
            }
        }
        return data.get(size - 1);
    }
}
