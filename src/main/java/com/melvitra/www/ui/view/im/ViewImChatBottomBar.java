/*
 * Drives the input bar of a chat screen: typed text, a voice-recording mode, an emoji panel, and
 * buttons for images, video, gifts and audio or video calls. Most taps either change local view
 * state or, after a PermissionUtils request is granted, forward to a ViewImChatBottomBarCallback.
 * Two flags track which panel is open: isShowKeyboard is true while the recording view replaces
 * the text box, and isShowEmoJiKeyboard mirrors the emoji grid, which a soft-keyboard listener
 * closes whenever the keyboard opens. The host calls bindKeyboardSetting with its activity and
 * message list before use, and releaseViewImChatBottomBar to unregister the keyboard listener.
 */
package com.melvitra.www.ui.view.im;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsEditText;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.chat.RvAdapterImEmoJi;
import com.melvitra.www.app.ChuYuOlApplication;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatWindowBean;
import com.melvitra.www.entity.chat.ConversationEmojiBean;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ViewImChatBottomBar extends LinearLayout {
    private ImageView ivIsKeyboard;
    private EditText etInputMessage;
    private TextView tvSendMessage;
    private TextView tvInputAudio;

    private View llShade;

    private RecyclerView rvEmoJi;
    private RvAdapterImEmoJi rvAdapterImEmoJi = new RvAdapterImEmoJi(R.layout.item_emoji, new ArrayList<>());

    private RecyclerView rvChatMessage;

    /**
     * Panel state flags; only the click handlers, the soft-keyboard listener and hideEmojiLayout
     * change them.
     */
    private boolean isShowEmoJiKeyboard = false;
    /**
     * True means voice mode: the text box is hidden and tvInputAudio is shown.
     */
    private boolean isShowKeyboard = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The send button is shown only while the box holds at least one character, so
            // clearing the text hides it again.
            if (ObjectUtils.isNotEmpty(charSequence)) {
                tvSendMessage.setVisibility(VISIBLE);
            } else {
                tvSendMessage.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ConversationEmojiBean conversationEmojiBean = rvAdapterImEmoJi.getData().get(position);

            // Each emoji is inserted as its name text with the bitmap drawn over it, so the sent
            // message carries the name rather than the image. The name loses an @.png suffix, so
            // an entry named smile@.png inserts smile.
            ImageSpan imageSpan = new ImageSpan(view.getContext(), conversationEmojiBean.getEmoJiBitmap());

            String replace = conversationEmojiBean.getEmoJiName().replace("@.png", "");

            SpannableString spannableString = new SpannableString(replace);

            // The span covers the whole inserted name, and INCLUSIVE_EXCLUSIVE keeps text typed
            // right after it out of the span.
            spannableString.setSpan(imageSpan, 0, replace.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            etInputMessage.append(spannableString);
        }
    };

    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //键盘与语音输入切换
                case R.id.ll_is_keyboard:
                    // Before any permission request, two user-profile gates can send the tap to
                    // the host instead: sex 2 without is_goddess 1 goes to madamRecordCallback,
                    // and sex 1 with vip level 0 goes to manRecordCallback. Either gate returns
                    // without toggling; with no callback bound, both gates are skipped.
                    if (ChuYuOlUserData.newInstance().getSex() == 2 && ChuYuOlUserData.newInstance().getIs_goddess() != 1
                            && ObjectUtils.isNotEmpty(viewImChatBottomBarCallback)) {
                        viewImChatBottomBarCallback.madamRecordCallback();
                        return;
                    }
                    if (ChuYuOlUserData.newInstance().getSex() == 1 && ChuYuOlUserData.newInstance().getVipLevel() == 0
                            && ObjectUtils.isNotEmpty(viewImChatBottomBarCallback)) {
                        viewImChatBottomBarCallback.manRecordCallback();
                        return;
                    }
                    PermissionUtils.requestRecorderPermission(new PermissionUtils.RequestStatusCallBack() {
                        @Override
                        public void onGranted() {
                            KeyboardUtils.hideSoftInput(etInputMessage);
                            // Flipping the flag swaps the text box, the recording view and the
                            // icon; the box is cleared on both transitions.
                            isShowKeyboard = !isShowKeyboard;
                            if (isShowKeyboard) {//关闭键盘，打开录音
                                ivIsKeyboard.setImageResource(R.drawable.black_keyboard1);
                                etInputMessage.setVisibility(GONE);
                                tvInputAudio.setVisibility(VISIBLE);
                            } else {//打开键盘，关闭录音
                                ivIsKeyboard.setImageResource(R.drawable.black_audio1);
                                etInputMessage.setVisibility(VISIBLE);
                                tvInputAudio.setVisibility(GONE);
                            }
                            rvChatMessage.scrollToPosition(0);
                            etInputMessage.setText("");
                        }
                    });

                    break;
                //下方表情切换
                case R.id.ll_emoji:
                    // Opening or closing the emoji grid always returns to text mode and clears
                    // isShowKeyboard, so the next voice toggle starts from text.
                    ivIsKeyboard.setImageResource(R.drawable.black_audio1);

                    KeyboardUtils.hideSoftInput(etInputMessage);

                    etInputMessage.setVisibility(VISIBLE);
                    tvInputAudio.setVisibility(GONE);

                    isShowKeyboard = false;
                    isShowEmoJiKeyboard = !isShowEmoJiKeyboard;

                    if (isShowEmoJiKeyboard) {
                        rvEmoJi.setVisibility(VISIBLE);
                    } else {
                        rvEmoJi.setVisibility(GONE);
                    }
                    rvChatMessage.scrollToPosition(0);

                    break;
                case R.id.ll_audio:
                case R.id.ll_video:
                    // Both call buttons share switchRtcType, which reads the view id only after
                    // permission is granted.
                    switchRtcType(view);
                    break;
                case R.id.bt_shade:

                    break;
                case R.id.tv_send_message:
                    if (ObjectUtils.isNotEmpty(viewImChatBottomBarCallback)) {
                        // getInputMessage returns null when the text is rejected; then nothing is
                        // sent and the text stays in the box for editing.
                        String s = getInputMessage();
                        if (ObjectUtils.isNotEmpty(s)) {
                            viewImChatBottomBarCallback.clickSendMessage(s);
                            etInputMessage.setText("");
                        }
                    }
                    break;
                case R.id.ll_send_image_message:

                    // Image sending needs camera permission and video sending needs the RTC
                    // permission set; each callback fires only after the grant.
                    PermissionUtils.requestCameraPermission(new PermissionUtils.RequestStatusCallBack() {
                        @Override
                        public void onGranted() {
                            if (ObjectUtils.isNotEmpty(viewImChatBottomBarCallback)) {
                                viewImChatBottomBarCallback.clickSendImageMessage();
                            }
                        }
                    });

                    break;
                case R.id.ll_send_video_message:

                    PermissionUtils.requestRtcPermission(new PermissionUtils.RequestStatusCallBack() {
                        @Override
                        public void onGranted() {
                            if (ObjectUtils.isNotEmpty(viewImChatBottomBarCallback)) {
                                viewImChatBottomBarCallback.clickSendVideoMessage();
                            }
                        }
                    });

                    break;
                case R.id.ll_gift:
                    if (ObjectUtils.isNotEmpty(viewImChatBottomBarCallback)) {
                        viewImChatBottomBarCallback.clickSendGiftMessage();
                    }
                    break;
            }
        }

    };

    private ToolsKeyboard.OnSoftInputChangedListener inputChangedListener = new ToolsKeyboard.OnSoftInputChangedListener() {
        @Override
        public void onSoftInputChanged(int height) {
            // Runs on every soft-input change; the message list is absent until
            // bindKeyboardSetting supplies it.
            if (ObjectUtils.isNotEmpty(rvChatMessage)) {
                rvChatMessage.scrollToPosition(0);
            }
            // A positive height means the keyboard is open, so the emoji grid is hidden to keep
            // only one panel on screen.
            if (height > 0) {
                rvEmoJi.setVisibility(View.GONE);
                isShowEmoJiKeyboard = false;
            }
        }
    };

    public ViewImChatBottomBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_im_chat_bottom_bar, this);
        bindViews();
    }

    public ViewImChatBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_im_chat_bottom_bar, this);
        bindViews();
    }

    public ViewImChatBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_im_chat_bottom_bar, this);
        bindViews();
    }

    private void bindViews() {
        ivIsKeyboard = findViewById(R.id.iv_is_keyboard);
        etInputMessage = findViewById(R.id.et_input_message);
        tvSendMessage = findViewById(R.id.tv_send_message);
        tvInputAudio = findViewById(R.id.tv_input_audio);

        llShade = findViewById(R.id.ll_shade);

        rvEmoJi = findViewById(R.id.rv_emoji);

        bindEmoJiArray();

        bindViewClick();
    }

    private void bindViewClick() {
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_send_video_message), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_send_image_message), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_is_keyboard), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_emoji), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_audio), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_video), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.bt_shade), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_gift), clickListener);
        ClickUtils.applySingleDebouncing(tvSendMessage, clickListener);

        etInputMessage.addTextChangedListener(textWatcher);
    }

    /**
     * The shade is hidden when reply_and_get_call is not 1, or when it is 1 and the member's
     * vip_level is at least 1. Flag 1 with level 0 leaves it as the layout set it, and nothing
     * here makes it visible again.
     */
    public void bindChatWindowData(ChatWindowBean.DataBean dataBean) {
        if (dataBean.getReply_and_get_call() == 1) {
            if (ChuYuOlGlobal.memberBean.getData().getVip_level() >= 1) {
                llShade.setVisibility(GONE);
            }
        } else {
            llShade.setVisibility(GONE);
        }

    }

    /**
     * Lets the host close the emoji grid while keeping isShowEmoJiKeyboard in step, so the next
     * emoji tap reopens it.
     */
    public void hideEmojiLayout() {
        if (rvEmoJi.getVisibility() == VISIBLE) {
            rvEmoJi.setVisibility(View.GONE);
            isShowEmoJiKeyboard = false;
        }
    }

    private void bindEmoJiArray() {
        // Emoji items come from TimManager, and the click listener is attached before the adapter
        // is set on the grid.
        rvAdapterImEmoJi.setNewInstance(TimManager.getEmoJiArray(getContext()));
        rvAdapterImEmoJi.setOnItemClickListener(itemClickListener);
        rvEmoJi.setAdapter(rvAdapterImEmoJi);
    }

    /**
     * Registers the keyboard listener, hides any open keyboard and applies the ToolsKeyboard
     * window-resize fix for the activity. It also stores the message list that the toggle, emoji
     * and keyboard handlers scroll to position 0, so it has to run before those taps.
     */
    public void bindKeyboardSetting(Activity activity, RecyclerView recyclerView) {
        ToolsKeyboard.registerSoftInputChangedListener(activity, inputChangedListener);

        KeyboardUtils.hideSoftInput(etInputMessage);

        ToolsKeyboard.fixAndroidBug5497(activity);

        rvChatMessage = recyclerView;
    }

    public TextView getInputAudio() {
        return tvInputAudio;
    }

    public View getShade() {
        return llShade;
    }

    /**
     * Counterpart of bindKeyboardSetting; it unregisters by the activity's window.
     */
    public void releaseViewImChatBottomBar(Activity activity) {
        ToolsKeyboard.unregisterSoftInputChangedListener(activity.getWindow());
    }

    private ViewImChatBottomBarCallback viewImChatBottomBarCallback;

    public void setViewImChatBottomBarCallback(ViewImChatBottomBarCallback callback) {
        viewImChatBottomBarCallback = callback;
    }

    public interface ViewImChatBottomBarCallback {
        //发消息
        void clickSendMessage(String message);

        void clickSendImageMessage();

        void clickSendVideoMessage();

        void clickSendRtcMessage(ArgumentRtcLaunch argumentRtcLaunch);

        void clickSendGiftMessage();

        void madamRecordCallback();

        void manRecordCallback();
    }

    /**
     * After RTC permission is granted, builds an ArgumentRtcLaunch typed video or audio from the
     * tapped view and hands it to clickSendRtcMessage. The global sourceContent is set to a fixed
     * label on every grant, whether or not a callback is bound.
     */
    private void switchRtcType(View view) {

        PermissionUtils.requestRtcPermission(new PermissionUtils.RequestStatusCallBack() {
            @Override
            public void onGranted() {
                ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
                switch (view.getId()) {
                    case R.id.ll_video:
                        argumentRtcLaunch.setSelectRtcType("video");
                        break;
                    case R.id.ll_audio:
                        argumentRtcLaunch.setSelectRtcType("audio");
                        break;
                }
                if (ObjectUtils.isNotEmpty(viewImChatBottomBarCallback)) {
                    viewImChatBottomBarCallback.clickSendRtcMessage(argumentRtcLaunch);
                }
                ChuYuOlGlobal.sourceContent = "非会员发邀";
            }
        });


    }

    /**
     * Returns the text to send, or null after showing a toast when the text is rejected. The first
     * check is the configured filtration list: any entry found as a substring rejects the message.
     */
    private String getInputMessage() {
        String s = ToolsEditText.getText(etInputMessage);

        for (String filtratioin : ChuYuOlGlobal.getConfigData().getChat_filtration()) {//屏蔽
            if (s.contains(filtratioin)) {
                Toast.makeText(ChuYuOlApplication.context, "不允许发送敏感词", Toast.LENGTH_SHORT).show();
                return null;
            }
        }

        // Next, ASCII letters and digits are counted across the whole text, and more than 3
        // rejects it. For example call 12 has 6 such characters and is refused, while hi 5 has 3
        // and passes. Characters outside a-z, A-Z and 0-9 are not counted.
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            char temp = s.charAt(i);
            String valueOf = Character.toString(temp);
            Pattern pattern = Pattern.compile("[a-zA-Z0-9]");
            if (pattern.matcher(valueOf).find()) { // 如果是字母、数字
                count++;
            }
        }
        if (count > 3) {
            ToastUtil.show("为双方隐私安全，请勿直接发送联系方式，请通过合理方式购买联系方式。");
            return null;
        }
        return s;
    }

}
