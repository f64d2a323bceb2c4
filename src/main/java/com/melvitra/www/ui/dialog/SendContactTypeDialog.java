/*
 * A bottom-anchored, content-sized dialog that lets the user pick which contact type to send:
 * phone number, WeChat or QQ. It offers only the types that the chat window data marks with "1".
 * createThisDialog shows each allowed icon and gives it one shared, debounced click listener. That
 * listener passes the tapped icon's view id to the callback registered through
 * sendContactTypeClick. Register the callback before the dialog can be tapped, because the
 * listener calls it without a null check.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.ChatWindowBean;

public class SendContactTypeDialog extends CommonBaseDialog2 {

    /**
     * Chat window data passed in at construction; its three sender_contact flags decide which
     * options appear.
     */
    private ChatWindowBean.DataBean chatWindowBean;
    /**
     * Caller's callback; it stays null until sendContactTypeClick is called.
     */
    private ContactTypeClick contactTypeClick;

    public SendContactTypeDialog(Context context, ChatWindowBean.DataBean chatWindowBean) {
        super(context);
        this.chatWindowBean = chatWindowBean;
    }


    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_send_contact_type;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void createThisDialog() {
        View ivPhoneNumber = findViewById(R.id.iv_send_contact_phone_number);
        View ivWechat = findViewById(R.id.iv_send_contact_wechat);
        View ivQq = findViewById(R.id.iv_send_contact_qq);
        // Only the exact string "1" enables an option. Any other value, including null, leaves
        // that icon with no listener and with whatever visibility the layout gives it.
        if (StringUtils.equals("1", chatWindowBean.getSender_contact_tel())) {
            ClickUtils.applySingleDebouncing(ivPhoneNumber, clickListener);
            ivPhoneNumber.setVisibility(View.VISIBLE);
        }

        if (StringUtils.equals("1", chatWindowBean.getSender_contact_wechat())) {
            ClickUtils.applySingleDebouncing(ivWechat, clickListener);
            ivWechat.setVisibility(View.VISIBLE);
        }

        if (StringUtils.equals("1", chatWindowBean.getSender_contact_qq())) {
            ClickUtils.applySingleDebouncing(ivQq, clickListener);
            ivQq.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the callback that receives the tapped icon's view id.
     */
    public void sendContactTypeClick(ContactTypeClick contactTypeClick) {
        this.contactTypeClick = contactTypeClick;
    }

    /**
     * Each of the three icon ids is passed on unchanged, so callers compare the argument with the
     * same R.id constants. Any other id is ignored.
     */
    private final View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_send_contact_phone_number:
                contactTypeClick.onClick(R.id.iv_send_contact_phone_number);
                break;
            case R.id.iv_send_contact_wechat:
                contactTypeClick.onClick(R.id.iv_send_contact_wechat);
                break;
            case R.id.iv_send_contact_qq:
                contactTypeClick.onClick(R.id.iv_send_contact_qq);
                break;
            default:
                break;
        }
    };

    /**
     * Receives the view id of the chosen contact icon.
     */
    public interface ContactTypeClick {
        void onClick(int id);
    }

}
