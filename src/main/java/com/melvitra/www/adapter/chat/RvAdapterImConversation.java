/*
 * Binds IM conversations to the rows of a quick adapter list that supports load-more. convert
 * gives each row a grey background if it is the pinned conversation stored in SharedPreferences,
 * an avatar with a placeholder chosen by sex, the show name, an unread badge, and the last
 * message's time and preview. getMessageText builds the preview for recalled, text, image and
 * custom messages, and passes custom JSON payloads to getCustomMessageText, which returns one
 * label per messageType. addTopConversation reorders the backing list in place and leaves
 * notifying the adapter to the caller.
 */
package com.melvitra.www.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageSystemNotification;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.message.ServiceImageTextBean;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * 会话列表
 */
public class RvAdapterImConversation extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> implements LoadMoreModule {

    /**
     * The list is kept by reference, so the caller's list and getData() are the same object.
     */
    public RvAdapterImConversation(int layoutResId, @Nullable List<V2TIMConversation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V2TIMConversation item) {
        // The pinned conversation (its id is stored under "topConversation") gets a grey row.
        if (StringUtils.equals(SPStaticUtils.getString("topConversation"), item.getConversationID())) {
            // Each branch sets a colour, so a recycled row that was once pinned does not keep the
            // grey.
            helper.itemView.setBackgroundColor(0xFFF2F2F2);
        } else {
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The placeholder follows the other sex: a man (sex 1) talks with madams.
        if (ChuYuOlUserData.newInstance().getSex() == 1) {
            // The current user's sex is read again for every row that is bound.
            ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, item.getFaceUrl());
        } else {
            ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, item.getFaceUrl());
        }
        helper.setText(R.id.tv_nickname, item.getShowName());

        // 1 to 99 shows the number, above 99 shows 99+, and 0 hides the badge.
        TextView tvUnReadNum = helper.getView(R.id.tv_un_read_num);
        // Example: 150 shows 99+, 7 shows 7, and 0 or a negative count hides the badge.
        int unreadCount = item.getUnreadCount();
        if (unreadCount > 99) {
            tvUnReadNum.setText("99+");
            tvUnReadNum.setVisibility(View.VISIBLE);
        } else if (unreadCount > 0) {
            tvUnReadNum.setText(String.valueOf(unreadCount));
            tvUnReadNum.setVisibility(View.VISIBLE);
        } else {
            tvUnReadNum.setVisibility(View.GONE);
        }

        V2TIMMessage lastMessage = item.getLastMessage();
        if (lastMessage == null) {
            // Clearing both fields matters for recycled rows, which would otherwise keep an
            // earlier conversation's time and preview.
            helper.setText(R.id.tv_time, "");
            helper.setText(R.id.tv_message, "");
            return;
        }
        // The SDK timestamp is in seconds.
        helper.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(lastMessage.getTimestamp() * 1000L));
        helper.setText(R.id.tv_message, getMessageText(lastMessage));
    }

    /**
     * Moves the conversation at position to the top of the list. The caller notifies the change.
     */
    public void addTopConversation(int position) {
        // getData is the same list the adapter displays, so the move shows on screen once the
        // caller notifies the adapter.
        List<V2TIMConversation> data = getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        V2TIMConversation conversation = data.remove(position);
        // Example: with rows A, B, C, D and position 2, C is removed and inserted first, giving C,
        // A, B, D; the rows that were before the old position each shift down by one.
        data.add(0, conversation);
    }

    /**
     * The one-line preview of a conversation's last message.
     */
    private String getMessageText(V2TIMMessage message) {
        // A recalled message keeps its element type, so its status is checked before the switch,
        // and isSelf chooses the wording for who recalled it.
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return message.isSelf() ? "您撤回一条消息" : "对方撤回一条消息";
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片消息]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // The payload bytes become a string in the platform's default charset, which is
                // UTF-8 on Android, and are then parsed as the common envelope.
                MessageCommonBean bean = GsonUtils.fromJson(new String(message.getCustomElem().getData()), MessageCommonBean.class);
                // A null messageType must stop here, because switching on a null String throws
                // NullPointerException in getCustomMessageText.
                if (bean == null || bean.getMessageType() == null) {
                    return "";
                }
                return getCustomMessageText(bean);
            default:
                return "";
        }
    }

    private String getCustomMessageText(MessageCommonBean bean) {
        // Read once per call; only the SEE_* cases use it, to choose between the wording where the
        // user viewed the details and the wording where the other side did.
        int sex = ChuYuOlUserData.newInstance().getSex();
        switch (bean.getMessageType()) {
            case "TEXT_MESSAGE":
                // The text, service image-text and system notification types carry a second JSON
                // document in messageContent; each is parsed on its own, and a failed parse gives
                // an empty preview.
                MessageTextBean messageTextBean = GsonUtils.fromJson(bean.getMessageContent(), MessageTextBean.class);
                return messageTextBean == null ? "" : messageTextBean.getTextContent();
            case "AUDIO_MESSAGE":
                return "[语音消息]";
            case "IMAGE_MESSAGE":
                return "[图片消息]";
            case "VIDEO_MESSAGE":
                return "[短视频]";
            case "LOCATION_MESSAGE":
                return "[定位消息]";
            case "GIFT_MESSAGE":
                return "[礼物消息]";
            case "REQUEST_GIFT_MESSAGE":
                return "[求赏消息]";
            case "ADD_FRIEND_MESSAGE":
                return "[申请成为您的好友]";
            case "AGREE_FRIEND_APPLY_MESSAGE":
                return "[通过了您的好友申请]";
            case "REFUSE_FRIEND_APPLY_MESSAGE":
                return "[拒绝了您的好友申请]";
            case "SEND_PHONE_MESSAGE":
                return "[手机号]";
            case "SEND_WE_CHAT_MESSAGE":
                return "[微信号]";
            case "SEND_QQ_MESSAGE":
                return "[ＱＱ号]";
            case "SEE_PHONE_MESSAGE":
                // Example: with sex 1 the preview says the user viewed the other side's phone
                // number; with any other value it says the other side viewed the user's.
                return sex == 1 ? "[您查看了对方的手机号]" : "[对方查看了您的手机号]";
            case "SEE_WE_CHAT_MESSAGE":
                return sex == 1 ? "[您查看了对方的微信号]" : "[对方查看了您的微信号]";
            case "SEE_QQ_MESSAGE":
                return sex == 1 ? "[您查看了对方的ＱＱ号]" : "[对方查看了您的ＱＱ号]";
            case "SERVICE_IMAGE_TEXT_MESSAGE":
                ServiceImageTextBean serviceImageTextBean = GsonUtils.fromJson(bean.getMessageContent(), ServiceImageTextBean.class);
                return serviceImageTextBean == null ? "" : serviceImageTextBean.getTitle();
            // These three notification types share one content shape, so they fall through to a
            // single parse.
            case "LIKE_DYNAMIC":
            case "AUDIT_FAILURE_DYNAMIC":
            case "DE_STORY_ACCOUNT":
                MessageSystemNotification notification = GsonUtils.fromJson(bean.getMessageContent(), MessageSystemNotification.class);
                return notification == null ? "" : notification.getTextContent();
            // Call events collapse into a few labels, and the offer events share the cancelled
            // label with the cancel events.
            case "RTC_EVENT_LAUNCH_VIDEO":
            case "RTC_INTELLIGENT_EVENT_LAUNCH_VIDEO":
                return "[视频通话]";
            case "RTC_EVENT_LAUNCH_AUDIO":
            case "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO":
                return "[语音通话]";
            case "RTC_EVENT_ANSWER":
                return "[已接听]";
            case "RTC_EVENT_CANCEL_AUDIO":
            case "RTC_EVENT_CANCEL_VIDEO":
            case "RTC_EVENT_OFFER_AUDIO":
            case "RTC_EVENT_OFFER_VIDEO":
                return "[已取消]";
            case "RTC_EVENT_HANGUP_AUDIO":
            case "RTC_EVENT_HANGUP_VIDEO":
                return "[已挂断]";
            case "RTC_EVENT_DECLINE_AUDIO":
            case "RTC_EVENT_DECLINE_VIDEO":
                return "[已拒绝]";
            // An unknown type gives an empty preview instead of the raw type name.
            default:
                return "";
        }
    }
}
