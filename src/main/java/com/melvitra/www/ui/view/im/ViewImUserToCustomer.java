/*
 * A composite view for the user's chat with one customer-service peer, whose id is read from the
 * global config data when the view is built. It holds the message list, the input box, the send
 * button and an emoji grid. Clicks and message taps go to a host callback, which must be set with
 * bindViewImUserToCustomerClick before most buttons do anything. The host sends text by calling
 * sendC2CTextMessage with keyword data; the view then filters the text, shows it locally and sends
 * it to the peer. The host should call bindKeyboardSetting on entry and
 * releaseViewImUserToCustomer on exit, so the keyboard listener is added and removed in pairs.
 */
package com.melvitra.www.ui.view.im;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsEditText;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.chat.RvAdapterImEmoJi;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ConversationEmojiBean;
import com.melvitra.www.entity.chat.GetKeywordListBean;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 用户与客服/系统的聊天窗口
 */
public class ViewImUserToCustomer extends LinearLayout {
    /**
     * Message list widget. bindViews gives it the peer id and the tap callback, and sends and host
     * calls add messages to it.
     */
    private ViewImChatMessageList viewImChatMessageList;
    /**
     * Host callback. It stays null until bound, and every use checks it first, so before binding
     * the back, help, image, send and auto-reply actions do nothing.
     */
    private ViewImUserToCustomerClick viewImUserToCustomerClick;
    private TextView tvSendMessage;
    private EditText etInputMessage;
    private RecyclerView rvEmoJi;
    /**
     * Created empty when the field is set up; bindViews fills it with the emoji list after
     * inflation.
     */
    private RvAdapterImEmoJi rvAdapterImEmoJi = new RvAdapterImEmoJi(R.layout.item_emoji, new ArrayList<>());

    /**
     * Emoji panel state, which starts hidden. The emoji button toggles it, and opening the soft
     * keyboard sets it back to hidden so both never show at once.
     */
    private static final int onEmojiStatus = 1;
    private static final int unEmojiStatus = 2;
    private int emojiStatus = unEmojiStatus;

    /**
     * Read once per view instance, so a later config change does not reach this view. It is both
     * the message list's peer and the send target.
     */
    private String systemImCustomerId;
    private TextView tvTitle;

    /**
     * Each constructor inflates the same layout into this view before bindViews, because bindViews
     * looks up child views by id.
     */
    public ViewImUserToCustomer(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_im_user_to_customer, this);
        bindViews();
    }

    public ViewImUserToCustomer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_im_user_to_customer, this);
        bindViews();
    }

    public ViewImUserToCustomer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_im_user_to_customer, this);
        bindViews();
    }

    /**
     * 绑定布局和变量/数据处理
     */
    private void bindViews() {
        // Fetched before the message list is set up, because bindPeerUserId on the next lines
        // needs it.
        systemImCustomerId = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
        //聊天对话窗口
        viewImChatMessageList = findViewById(R.id.view_im_chat_message_list);
        viewImChatMessageList.bindViewUserToCustomerChatClick(viewUserToCustomerChatClick);
        viewImChatMessageList.bindPeerUserId(systemImCustomerId);
        //输入框
        etInputMessage = findViewById(R.id.et_input_message);
        //发送按钮
        tvSendMessage = findViewById(R.id.tv_send_message);
        //表情
        rvEmoJi = findViewById(R.id.rv_emoji);
        tvTitle = findViewById(R.id.tv_title);

        // The emoji click listener reads this same adapter data by position, so the grid and the
        // lookup always agree.
        rvAdapterImEmoJi.setNewInstance(TimManager.getEmoJiArray(getContext()));
        rvAdapterImEmoJi.setOnItemClickListener(itemClickListener);
        rvEmoJi.setAdapter(rvAdapterImEmoJi);
        tvTitle.setText("客服中心");
        bindViewsClick();
    }

    /**
     * 绑定先关点击事件
     */
    private void bindViewsClick() {
        //输入框
        etInputMessage.addTextChangedListener(textWatcher);
        //返回键
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_go_back), clickListener);
        //查看帮助
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_see_helper), clickListener);
        //表情
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_selector_emoji), clickListener);
        //发送图片
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_send_image), clickListener);
        //发送消息
        ClickUtils.applyGlobalDebouncing(tvSendMessage, clickListener);
    }

    /**
     * 绑定键盘设置
     */
    public void bindKeyboardSetting(Activity activity) {
        //输入法监听
        ToolsKeyboard.registerSoftInputChangedListener(activity, inputChangedListener);
        //刚进入聊天页面，隐藏软键盘
        KeyboardUtils.hideSoftInput(etInputMessage);
        // Called after the soft-input listener is registered and the keyboard is hidden for first
        // entry.
        ToolsKeyboard.fixAndroidBug5497(activity);
    }

    /**
     * 输入框输入变化
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The send button is shown only while the input holds text. A successful send also
            // hides it and clears the box.
            if (!StringUtils.isEmpty(charSequence)) {
                tvSendMessage.setVisibility(VISIBLE);
            } else {
                tvSendMessage.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Emoji表情item点击
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // The position indexes the adapter's current data, which bindViews sets from the emoji
        // array.
        ConversationEmojiBean conversationEmojiBean = rvAdapterImEmoJi.getData().get(position);
        ImageSpan imgSpan = new ImageSpan(view.getContext(), conversationEmojiBean.getEmoJiBitmap());
        // The file name minus "@.png" becomes the inserted text, and the bitmap span covers it
        // all. For example "smile@.png" gives "smile", with characters 0 to 5 drawn as the image,
        // so the text read on send holds the name, not the picture.
        String replace = conversationEmojiBean.getEmoJiName().replace("@.png", "");
        SpannableString spannableString = new SpannableString(replace);
        spannableString.setSpan(imgSpan, 0, replace.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        etInputMessage.append(spannableString);
    };


    /**
     * 键盘显示与隐藏状态监听
     */
    private ToolsKeyboard.OnSoftInputChangedListener inputChangedListener = height -> {
        // Any keyboard change, opening or closing, scrolls the chat to position 0 when the list
        // and its RecyclerView exist.
        if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
            RecyclerView rvChatMessage = viewImChatMessageList.getRvChatMessage();
            if (ObjectUtils.isNotEmpty(rvChatMessage)) {
                rvChatMessage.scrollToPosition(0);
            }
        }
        // A positive height means the keyboard opened, so the emoji panel is hidden and its state
        // reset.
        if (height > 0) {//键盘打开
            rvEmoJi.setVisibility(GONE);
            emojiStatus = unEmojiStatus;
        }
    };

    /**
     * 对话点击回调
     */
    private ViewImChatMessageList.ViewUserToCustomerChatClick viewUserToCustomerChatClick = new ViewImChatMessageList.ViewUserToCustomerChatClick() {
        @Override
        public void clickSeeImageText(V2TIMMessage v2TIMMessage) {
            if (ObjectUtils.isNotEmpty(viewImUserToCustomerClick)) {
                viewImUserToCustomerClick.clickSeeImageText(v2TIMMessage);
            }
        }

        @Override
        public void clickSeeImage(V2TIMMessage v2TIMMessage) {
            if (ObjectUtils.isNotEmpty(viewImUserToCustomerClick)) {
                viewImUserToCustomerClick.clickSeeImage(v2TIMMessage);
            }
        }
    };

    /**
     * 各种点击事件
     */
    private View.OnClickListener clickListener = view -> {
        // One listener serves every debounced button, and it picks the action by view id.
        switch (view.getId()) {
            case R.id.ll_go_back://返回键
                // The keyboard is hidden only when a host callback exists; with no host this click
                // has no effect.
                if (ObjectUtils.isNotEmpty(viewImUserToCustomerClick)) {
                    viewImUserToCustomerClick.clickGoBack();
                    KeyboardUtils.hideSoftInput(view);
                }
                break;
            case R.id.ll_see_helper://查看帮助
                if (ObjectUtils.isNotEmpty(viewImUserToCustomerClick)) {
                    viewImUserToCustomerClick.clickSeeHelper();
                    KeyboardUtils.hideSoftInput(view);
                }
                break;
            case R.id.ll_selector_emoji:
                // The panel toggles only when the message list and its RecyclerView both exist.
                // The keyboard is hidden whenever the list exists, so showing emojis also closes
                // the keyboard.
                if (ObjectUtils.isNotEmpty(viewImChatMessageList)) {
                    RecyclerView rvChatMessage = viewImChatMessageList.getRvChatMessage();
                    if (ObjectUtils.isNotEmpty(rvChatMessage)) {
                        rvChatMessage.scrollToPosition(0);
                        switch (emojiStatus) {
                            case unEmojiStatus://没有表情，显示表情
                                rvEmoJi.setVisibility(VISIBLE);
                                emojiStatus = onEmojiStatus;
                                break;
                            case onEmojiStatus://已显示表情，隐藏表情
                                rvEmoJi.setVisibility(GONE);
                                emojiStatus = unEmojiStatus;
                                break;
                        }
                    }
                    KeyboardUtils.hideSoftInput(view);
                }
                break;
            case R.id.ll_send_image://发送图片
                if (ObjectUtils.isNotEmpty(viewImUserToCustomerClick)) {
                    // The host is told only after camera permission is granted. The keyboard is
                    // also hidden at once, without waiting for the permission result.
                    PermissionUtils.requestCameraPermission(() -> {
                        viewImUserToCustomerClick.clickSendImage();
                        ToolsKeyboard.hideSoftInput(view);
                    });
                    KeyboardUtils.hideSoftInput(view);

                }
                break;
            case R.id.tv_send_message://发送消息
                // This view does not send here; it only tells the host, which reaches
                // sendC2CTextMessage through its own path.
                if (ObjectUtils.isNotEmpty(viewImUserToCustomerClick)) {
                    viewImUserToCustomerClick.clickSendMessage();
                }
                break;
        }
    };

    /**
     * 发送文本消息到腾讯云服务器
     */
    public void sendC2CTextMessage(GetKeywordListBean.DataBean dataBean) {
        //拿到关键词列表
        List<GetKeywordListBean.DataBean.ListBean> list = dataBean.getList();
        // The raw input text is used for the filter check, the keyword match, the local preview
        // and the send.
        String chatText = ToolsEditText.getText(etInputMessage);
        List<String> chatFiltration = ChuYuOlGlobal.getConfigData().getChat_filtration();
        //是否有敏感词
        for (String sen : chatFiltration) {
            if (chatText.contains(sen)) {
                ToastUtil.show("不允许发送敏感词");
                return;
            }
        }

        // Each entry with a matching keyword triggers autoReply once. An empty keyword matches
        // every message, because contains("") is true.
        // This loop runs after the sensitive-word check, so a rejected message triggers no replies.
        for (GetKeywordListBean.DataBean.ListBean listBean : list) {
            List<String> keyword = listBean.getKeyword();
            for (String s : keyword) {
                if (chatText.contains(s)) {
                    if (ObjectUtils.isNotEmpty(viewImUserToCustomerClick)) {
                        viewImUserToCustomerClick.autoReply(listBean.getId());
                    }
                    break;
                }
            }
        }

        // A local placeholder is shown at once. On success it is replaced by the message the
        // server returns, and then the input is cleared.
        V2TIMMessage oldV2TIMMessage = TimMessage.MessageCreate.createServiceTextMessage(chatText);
        //自己发送的消息展示
        viewImChatMessageList.addMessageToAdapter(oldV2TIMMessage);
        TimManager.sendC2CTextMessage(chatText, systemImCustomerId, new V2TIMSendCallback<V2TIMMessage>() {

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                viewImChatMessageList.replaceMessageToAdapter(oldV2TIMMessage, v2TIMMessage);
                tvSendMessage.setVisibility(GONE);
                etInputMessage.setText("");
            }

            // On failure only a toast is shown; the placeholder stays in the list and the input
            // keeps its text.
            @Override
            public void onError(int code, String desc) {
                ToastUtil.show("发送失败");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * 收到新消息事件
     */
    public void addMessageToAdapter(V2TIMMessage message) {
        // Unlike replaceMessageToAdapter, there is no null check on the list here; the
        // constructors always look it up.
        viewImChatMessageList.addMessageToAdapter(message);
    }

    /**
     * 替换已展示的消息
     */
    public void replaceMessageToAdapter(V2TIMMessage oldMessage, V2TIMMessage newMessage) {
        if (viewImChatMessageList != null) {
            viewImChatMessageList.replaceMessageToAdapter(oldMessage, newMessage);
        }
    }


    /**
     * 退出页面
     */
    public void releaseViewImUserToCustomer(Activity activity) {
        // Removes the keyboard listener by the activity window; it pairs with the registration in
        // bindKeyboardSetting.
        ToolsKeyboard.unregisterSoftInputChangedListener(activity.getWindow());
    }

    /**
     * 点击事件监听
     */
    public interface ViewImUserToCustomerClick {
        void clickSeeHelper();//查看帮助

        void clickGoBack();//退出

        void clickSeeImage(V2TIMMessage v2TIMMessage);//图片消息点击

        void clickSeeImageText(V2TIMMessage v2TIMMessage);//带图片的文字消息

        void clickSendImage();//发送图片

        void clickSendMessage();//发送文本消息

        void autoReply(String id);//关键词自动回复
    }

    /**
     * Only one host is kept, and a later call replaces it; every click path reads this field at
     * the time of the click.
     */
    public void bindViewImUserToCustomerClick(ViewImUserToCustomerClick viewImUserToCustomerClick) {
        this.viewImUserToCustomerClick = viewImUserToCustomerClick;
    }
}
