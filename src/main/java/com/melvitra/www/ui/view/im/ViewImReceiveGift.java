/*
 * Shows a short banner for incoming gift messages. At construction it registers on the default
 * EventBus and then receives V2TIMMessage events on the main thread. Custom-element messages whose
 * JSON envelope has messageType GIFT_MESSAGE go to showGiftAnimation, which decodes the nested
 * gift JSON, fills the banner and starts a timer that hides it. isReceiveGiftMessage turns
 * listening off without unregistering, and releaseViewImReceiveGift unregisters.
 */
package com.melvitra.www.ui.view.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.common.tools.ToolsDownTimer;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接收礼物动画 模块
 */

public class ViewImReceiveGift extends LinearLayout {

    /**
     * Created on the first gift and reused for later ones; when it finishes, it hides
     * llReceiveGift.
     */
    private ToolsDownTimer receiveGiftDownTimer;
    private View llReceiveGift;
    private ImageView ivReceiverAvatar;
    private TextView tvReceiverNickname;
    private TextView tvReceiverGiftName;
    private ImageView ivReceiveGift;
    private TextView tvNum;

    /**
     * Starts as true; while it is false, incoming messages are ignored even though the view stays
     * registered.
     */
    private boolean isReceiveGiftMessage = true;

    public ViewImReceiveGift(Context context) {
        this(context, null);
    }

    public ViewImReceiveGift(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewImReceiveGift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_im_receive_gift, this);
        bindViews();
    }

    private void bindViews() {
        llReceiveGift = findViewById(R.id.ll_receive_gift);
        ivReceiverAvatar = (ImageView) findViewById(R.id.iv_receiver_avatar);
        tvReceiverNickname = (TextView) findViewById(R.id.tv_receiver_nickname);
        tvReceiverGiftName = (TextView) findViewById(R.id.tv_receiver_gift_name);
        ivReceiveGift = (ImageView) findViewById(R.id.iv_receive_gift);
        tvNum = (TextView) findViewById(R.id.tv_num);

        // Registration happens during construction, so each instance stays subscribed until
        // releaseViewImReceiveGift is called.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNewMessage(V2TIMMessage msg) {
        if (isReceiveGiftMessage) {
            // Only custom-element messages are examined; all other element types fall through
            // without any effect.
            switch (msg.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    byte[] data = msg.getCustomElem().getData();
                    String dataString = new String(data);
                    MessageCommonBean messageCommonBean;
                    // A payload that is not valid JSON for MessageCommonBean, or that lacks a
                    // messageType, is dropped silently; any type other than GIFT_MESSAGE is
                    // ignored.
                    try {
                        messageCommonBean = GsonUtils.fromJson(dataString, MessageCommonBean.class);
                    } catch (Exception e) {
                        break;
                    }
                    if (messageCommonBean == null || messageCommonBean.getMessageType() == null) {
                        break;
                    }
                    switch (messageCommonBean.getMessageType()) {
                        case "GIFT_MESSAGE":
                            showGiftAnimation(msg);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Decodes twice: first the custom data bytes as the MessageCommonBean envelope, then its
     * messageContent string as a MessageGiftBean.
     */
    public void showGiftAnimation(V2TIMMessage msg) {
        //显示礼物动画
        byte[] data = msg.getCustomElem().getData();
        String dataString = new String(data);
        //自定义的普通消息
        MessageCommonBean messageCommonBean = GsonUtils.fromJson(dataString, MessageCommonBean.class);
        //消息内容
        String messageContent = messageCommonBean.getMessageContent();
        //转化为 礼物消息（正常）
        MessageGiftBean giftBean = GsonUtils.fromJson(messageContent, MessageGiftBean.class);
        //开启倒计时
        if (ObjectUtils.isEmpty(receiveGiftDownTimer)) {
            receiveGiftDownTimer = new ToolsDownTimer(5 * 1000, 1000) {
                @Override
                public void onFinish() {
                    if (ObjectUtils.isNotEmpty(llReceiveGift)) {
                        llReceiveGift.setVisibility(GONE);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {

                }
            };
        } else {
            receiveGiftDownTimer.onTick(5 * 1000);
        }
        llReceiveGift.setVisibility(View.VISIBLE);
        receiveGiftDownTimer.start();

        //显示内容
        ToolsImage.loadRadiusImage(ivReceiverAvatar, msg.getFaceUrl());
        ToolsImage.loadImage(ivReceiveGift, giftBean.getGiftImg());
        // The count is shown with an x prefix; for example, a gift number of 3 becomes x3.
        tvNum.setText("x" + giftBean.getGiftNum());
        tvReceiverNickname.setText(msg.getNickName());
        tvReceiverGiftName.setText("送出" + giftBean.getGiftName());
    }

    public void releaseViewImReceiveGift() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Controls whether onRecvNewMessage reacts; showGiftAnimation can still be called directly
     * either way.
     */
    public void isReceiveGiftMessage(boolean receiveGiftMessage) {
        isReceiveGiftMessage = receiveGiftMessage;
    }
}
