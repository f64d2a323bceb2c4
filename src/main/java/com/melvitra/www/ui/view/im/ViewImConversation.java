/*
 * Shows the instant-messaging conversation list, a header row for the customer-service
 * conversation and an ad banner, all inside one inflated LinearLayout. Conversation pages are
 * fetched through TimConversation and filtered before being appended to mConversationList, the
 * list handed to the RecyclerView adapter. The filter moves the customer-service entry into the
 * header row and drops entries whose last message is null or has element type 0. After each page,
 * the user IDs it added are posted on the default EventBus, and bindSysBlackUser later deletes
 * conversations for IDs it is given. The view registers itself with EventBus on inflation, so
 * releaseViewImConversation must be called to unregister; hosting fragments wire item clicks,
 * long-press dialogs and the callback interface.
 */
package com.melvitra.www.ui.view.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.melvitra.www.R;
import com.melvitra.www.adapter.chat.RvAdapterImConversation;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.message.MessageCommonBean;
import com.melvitra.www.entity.message.MessageSystemNotification;
import com.melvitra.www.entity.message.ServiceImageTextBean;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.ui.dialog.ConversationDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.information.ConversationListFragment;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ImageLoaderUtils;
import com.melvitra.www.utils.tencent_im.TimConversation;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewImConversation extends LinearLayout {

    private RecyclerView     rvConversationList;
    private ImageView        ivOpenSuperVip;
    private TextView         tvNickname;
    private TextView         tvMessage;
    private ImageView        ivAvatar;
    private Banner           banner;
    private TextView         tvTime;
    private TextView         tvUnReadNum;
    /**
     * Passed to the adapter's constructor on the next line; every edit to it in this class is
     * followed by a notifyDataSetChanged call on the adapter.
     */
    List<V2TIMConversation> mConversationList    = new ArrayList<>();
    RvAdapterImConversation rvAdapterImConversation = new RvAdapterImConversation(R.layout.item_im_conversation, mConversationList);
    /**
     * Position of the most recently tapped row, set by the item click listener; -1 until a row is
     * tapped.
     */
    private int curIndex = -1;
    /**
     * One handler serves the VIP button and the service-center row, both registered with global
     * debouncing in bindViewClick, and it dispatches on the clicked view's ID.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_open_super_vip:
                    //VIP免费
                    AppEventUtils.bindEventObject("message_free");
                    // The analytics event above is logged even when no callback has been set,
                    // while the callback itself is skipped.
                    if (ObjectUtils.isNotEmpty(viewImConversationCallback)){
                        viewImConversationCallback.clickOpenSuperVip();
                    }
                    break;

                case R.id.ll_service_center: //点击服务中心
                    if (ObjectUtils.isNotEmpty(viewImConversationCallback)){
                        viewImConversationCallback.clickServiceCenter();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * All three constructors inflate the same layout into this view and call bindViews, so every
     * construction path registers with EventBus.
     */
    public ViewImConversation(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_im_conversation, this);
        bindViews();
    }

    public ViewImConversation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_im_conversation, this);
        bindViews();
    }

    public ViewImConversation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_im_conversation, this);
        bindViews();
    }

    /**
     * Registration happens before any view lookup, so this instance receives ConversationOperate
     * and String events from this point until releaseViewImConversation is called.
     */
    private void bindViews() {
        EventBus.getDefault().register(this);
        TimManager.getEmoJiArray(getContext());
        rvConversationList = findViewById(R.id.rv_conversation_list);
        ivOpenSuperVip     = findViewById(R.id.iv_open_super_vip);
        tvNickname         = findViewById(R.id.tv_nickname);
        tvMessage          = findViewById(R.id.tv_message);
        ivAvatar           = findViewById(R.id.iv_avatar);
        banner             = findViewById(R.id.banner);
        tvTime             = findViewById(R.id.tv_time);
        tvUnReadNum        = findViewById(R.id.tv_un_read_num);
        bindViewClick();
    }

    private void bindViewClick() {
        // The adapter is attached here while mConversationList is still empty; rows only appear
        // after bindConversationData or conversationChanged fills it.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_service_center),clickListener);
        ClickUtils.applyGlobalDebouncing(ivOpenSuperVip,clickListener);
        rvConversationList.setAdapter(rvAdapterImConversation);
    }

    /**
     * Fills only the header row's nickname and avatar from the global config; unlike the overload
     * that takes a conversation, it leaves the message text, time and unread badge untouched.
     */
    public void bindCustomerData(){
        ConfigBean.DataBean configData = ChuYuOlGlobal.getConfigData();
        String system_im_customer_nickname = configData.getSystem_im_customer_nickname();
        tvNickname.setText(system_im_customer_nickname);
        String system_im_customer_avatar = configData.getSystem_im_customer_avatar();
        ToolsImage.loadRadiusImage(ivAvatar, system_im_customer_avatar);
    }

    public void bindConversationData(){
        // Requests the first page, starting from sequence 0; the result is appended to
        // mConversationList rather than replacing it.
        TimConversation.getConversationList(0, new V2TIMSendCallback<V2TIMConversationResult>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                // The customer-service conversation is routed to the header row through
                // bindCustomerData(V2TIMConversation) and removed from this page so it never
                // appears as a list row.
                for (int i = 0; i < conversationList.size(); i++){
                    String system_im_customer_id = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
                    V2TIMMessage lastMessage = conversationList.get(i).getLastMessage();
                    if (StringUtils.equals(system_im_customer_id, conversationList.get(i).getUserID())){
                        bindCustomerData(conversationList.get(i));
                        conversationList.remove(i);
                    }
                }

                //过滤最后一条消息为空消息
                for (int i = 0; i < conversationList.size(); i++) {
                    // The i-- after each remove keeps the index on the element that shifted into
                    // slot i. For [A(null last message), B], A is removed at i=0, i becomes -1,
                    // and the loop increment returns to 0, so B is checked next.
                    if (conversationList.get(i).getLastMessage() == null) {
                        conversationList.remove(i);
                        i--;
                    }else {
                        if (conversationList.get(i).getLastMessage().getElemType() == 0) {
                            conversationList.remove(i);
                            i--;
                        }
                    }
                }
                mConversationList.addAll(conversationList);
                rvAdapterImConversation.notifyDataSetChanged();
                // Joins the page's user IDs with commas, with no trailing comma; IDs u1, u2, u3
                // give "u1,u2,u3", and an empty page gives an empty string.
                StringBuilder toIds = new StringBuilder();
                for (int i = 0; i < conversationList.size(); i++) {
                    toIds.append(conversationList.get(i).getUserID());
                    if ((conversationList.size() - 1) > i) {
                        toIds.append(",");
                    }
                }

                String receiver_userId = "check_user_has_black-" + toIds;
                // Posted as a plain String event, so this class's own onRecvMessageRevoked
                // subscriber also receives it and compares it with message IDs.
                EventBus.getDefault().post(receiver_userId);

                // Paging is switched on only when the SDK reports more data and a non-zero next
                // sequence; otherwise load-more stays disabled.
                if (!v2TIMConversationResult.isFinished() && v2TIMConversationResult.getNextSeq() != 0){
                    openLoadMore(v2TIMConversationResult);
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * A conversation matches when its user ID occurs anywhere inside send_userId, because the test
     * is String.contains. For "u12,u3", the IDs u12, u3 and also u1 all match.
     */
    public void bindSysBlackUser(String send_userId){
        if (TextUtils.isEmpty(send_userId)) return;

        // 删除列表中这些用户的会话
        for (int i = 0; i < mConversationList.size(); i++) {
            if (send_userId.contains(mConversationList.get(i).getUserID())){
                // The ID is captured before the asynchronous call, so the success callback removes
                // the row by this exact ID even if the list has changed by then.
                final String finalConversationID = mConversationList.get(i).getConversationID();

                // Local removal happens only after the server-side delete succeeds; on error the
                // row stays and the failure is only logged.
                V2TIMManager.getConversationManager().deleteConversation(mConversationList.get(i).getConversationID(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        TUIKitLog.i("deleteConversation", "deleteConversation success");
                        removeAdapter(finalConversationID);
                        rvAdapterImConversation.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e("deleteConversation", "deleteConversation error:" + code + ", desc:" + desc);
                    }
                });
            }
        }
    }

    /**
     * Enables load-more and installs a listener that fetches from the given result's next
     * sequence. Each successful page that still has more calls this method again with the newer
     * result, which replaces the listener so the following request uses the newer sequence.
     */
    final void openLoadMore(V2TIMConversationResult v2TIMConversationResult){
        final BaseLoadMoreModule loadMoreModule = rvAdapterImConversation.getLoadMoreModule();
        loadMoreModule.setEnableLoadMore(true);//设置开启加载更多
        loadMoreModule.setOnLoadMoreListener(() -> {
            TimConversation.getConversationList(v2TIMConversationResult.getNextSeq(), new V2TIMSendCallback<V2TIMConversationResult>() {
                @Override
                public void onProgress(int i) {

                }

                @Override
                public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                    List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();

                    // Same customer-service routing and empty-message filtering as the first page,
                    // so every page obeys the same row rules.
                    for (int i = 0; i < conversationList.size(); i++){
                        String system_im_customer_id = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
                        V2TIMMessage lastMessage = conversationList.get(i).getLastMessage();
                        if (StringUtils.equals(system_im_customer_id, conversationList.get(i).getUserID())){
                            bindCustomerData(conversationList.get(i));
                            conversationList.remove(i);
                        }
                    }

                    //过滤最后一条消息为空消息
                    for (int i = 0; i < conversationList.size(); i++) {
                        if (conversationList.get(i).getLastMessage() == null) {
                            conversationList.remove(i);
                            i--;
                        }else {
                            if (conversationList.get(i).getLastMessage().getElemType() == 0) {
                                conversationList.remove(i);
                                i--;
                            }
                        }
                    }

                    // newData is a snapshot, so removing items from conversationList inside the
                    // loop does not shift the indices being iterated.
                    List<V2TIMConversation> newData = new ArrayList<>();
                    newData.addAll(conversationList);

                    //去掉列表中已有的会话
                    for (int i = 0; i < newData.size(); i++) {
                        for (int j = 0; j < mConversationList.size(); j++) {
                            if (newData.get(i).getUserID().equals(mConversationList.get(j).getUserID())) {
                                conversationList.remove(newData.get(i));
                            }
                        }
                    }

                    // The list is appended to and refreshed only when something new remains after
                    // filtering and deduplication.
                    if (conversationList.size() > 0) {
                        mConversationList.addAll(conversationList);
                        rvAdapterImConversation.notifyDataSetChanged();
                    }


                    // Only the newly added user IDs are reported, so conversations already checked
                    // earlier are not posted again.
                    StringBuilder toIds = new StringBuilder();
                    for (int i = 0; i < conversationList.size(); i++) {
                        toIds.append(conversationList.get(i).getUserID());
                        if ((conversationList.size() - 1) > i) {
                            toIds.append(",");
                        }
                    }

                    String receiver_userId = "check_user_has_black-" + toIds;
                    EventBus.getDefault().post(receiver_userId);

                    if (!v2TIMConversationResult.isFinished() && v2TIMConversationResult.getNextSeq() != 0){
                        openLoadMore(v2TIMConversationResult);
                        // loadMoreComplete leaves paging active for the next scroll, loadMoreEnd
                        // marks the list as fully loaded, and loadMoreFail on error keeps the same
                        // listener so the same sequence can be retried.
                        loadMoreModule.loadMoreComplete();//当前页面加载成功，本次加载更多结束
                    }else {
                        loadMoreModule.loadMoreEnd();//当前页面加载成功，完全加载结束
                    }
                }

                @Override
                public void onError(int i, String s) {
                    loadMoreModule.loadMoreFail();
                }
            });
        });
    }

    /**
     * Configures the banner to auto-play every 3000 ms with a zoom-out slide transition and images
     * loaded through ImageLoaderUtils.
     */
    public void bindBannerData(List<AdvertisingBean.DataBean.ad> data){
        banner.setBannerStyle(0);
        banner.setImageLoader(new ImageLoaderUtils());
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setVisibility(VISIBLE);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setImages(data);
        banner.start();

        // The clicked position indexes the same data list given to the banner; the callback fires
        // only when one is set and the item's link is non-empty.
        banner.setOnBannerListener(position -> {
            if (ObjectUtils.isNotEmpty(viewImConversationCallback)){
                String title = data.get(position).getTitle();
                String link  = data.get(position).getLink();
                if (ObjectUtils.isNotEmpty(link)) {
                    viewImConversationCallback.clickBannerIndex(link,title);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    final void bindCustomerData(V2TIMConversation v2TIMConversation){
        V2TIMMessage lastMessage = v2TIMConversation.getLastMessage();
        ConfigBean.DataBean configData = ChuYuOlGlobal.getConfigData();
        String system_im_customer_nickname = configData.getSystem_im_customer_nickname();
        tvNickname.setText(system_im_customer_nickname);
        String system_im_customer_avatar = configData.getSystem_im_customer_avatar();
        ToolsImage.loadRadiusImage(ivAvatar, system_im_customer_avatar);

        String customer_id = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();

        if (customer_id == null || lastMessage == null)
            return;
        if (lastMessage.getUserID() == null)
            return;
        long unreadCount = v2TIMConversation.getUnreadCount();
        // A count from 1 to 99 shows as the number and a count above 99 shows as 99+. Zero hides
        // the badge.
        if (unreadCount <= 99 && unreadCount > 0) {
            tvUnReadNum.setText(unreadCount + "");
            tvUnReadNum.setVisibility(VISIBLE);
        } else if (unreadCount > 99) {
            tvUnReadNum.setVisibility(VISIBLE);
            tvUnReadNum.setText("99+");
        } else {
            tvUnReadNum.setVisibility(GONE);
        }

        // The SDK timestamp is in seconds, so it is multiplied into milliseconds and then moved
        // back 2000 ms; a timestamp of 100 becomes 100,000 − 2000 = 98,000 ms before being
        // formatted relative to now.
        long l = v2TIMConversation.getLastMessage().getTimestamp() * 1000L - 2000;
        String friendlyTimeSpanByNow = TimeUtils.getFriendlyTimeSpanByNow(l);
        tvTime.setText(friendlyTimeSpanByNow);

        // The preview text changes only when the customer account itself sent the last message; a
        // last message from the user leaves the text as it was.
        if (StringUtils.equals(customer_id, lastMessage.getUserID())) {
            switch (lastMessage.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: //文本消息
                    V2TIMTextElem textElem = lastMessage.getTextElem();
                    tvMessage.setText(textElem.getText());

                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: //自定义消息
                    // The custom payload bytes are turned into a String with the platform default
                    // charset and parsed as JSON. A null result or a null type leaves the preview
                    // unchanged.
                    MessageCommonBean messageCommonBean = GsonUtils.fromJson(new String(lastMessage.getCustomElem().getData()), MessageCommonBean.class);
                    if (messageCommonBean == null || messageCommonBean.getMessageType() == null) {
                        break;
                    }
                    switch (messageCommonBean.getMessageType()) {
                        case "SERVICE_IMAGE_TEXT_MESSAGE": //官方图文消息
                            ServiceImageTextBean serviceImageTextBean = GsonUtils.fromJson(messageCommonBean.getMessageContent(), ServiceImageTextBean.class);
                            tvMessage.setText(serviceImageTextBean.getTitle());
                            break;
                        // Both notification types parse their content as MessageSystemNotification
                        // and show its text; execution then runs into default, which just breaks.
                        case "AUDIT_FAILURE_DYNAMIC": //审核通知
                        case "DE_STORY_ACCOUNT": //封号通知
                            MessageSystemNotification messageSystemNotification = GsonUtils.fromJson(messageCommonBean.getMessageContent(), MessageSystemNotification.class);
                            tvMessage.setText(messageSystemNotification.getTextContent());
                        default:
                            break;
                    }
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: // 图片消息
                    // Image messages show a fixed label instead of any message content.
                    tvMessage.setText("[图片消息]");
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Logs the analytics event on every call. The VIP button is hidden unless sex is 1; for sex 1
     * it is shown only when vip level is 2 or lower, and a null memberBean leaves the visibility
     * as it was.
     */
    public void setOpenSuperVipStatus(){
        AppEventUtils.bindEventObject("app_message");
        if (ChuYuOlUserData.newInstance().getSex() != 1){
            ivOpenSuperVip.setVisibility(GONE);
        }else {
            if (null != ChuYuOlGlobal.memberBean){
                if (ChuYuOlGlobal.memberBean.getData().getVip_level() > 2){
                    ivOpenSuperVip.setVisibility(GONE);
                }else {
                    ivOpenSuperVip.setVisibility(VISIBLE);
                }
            }
        }
    }

    //长按
    public void bindItemLongClickListener(ConversationListFragment conversationListFragment){
        // A long press opens ConversationDialog with delete, mark-read and pin or unpin actions;
        // returning true consumes the press so no click follows it.
        rvAdapterImConversation.setOnItemLongClickListener((adapter, view, position) -> {
            V2TIMConversation v2TIMConversation = mConversationList.get(position);
            // The ID and user are captured when the dialog opens, so its actions target this row
            // even if the list changes while the dialog is showing.
            final String conversationID = v2TIMConversation.getConversationID();
            final String userID = v2TIMConversation.getUserID();
            ConversationDialog conversationDialog = new ConversationDialog(conversationListFragment.getContext());
            conversationDialog.setDeleteClickEvent(() -> {
                // On a successful delete, the unread badge is refreshed through the MainFragment
                // that the fragment finds, and then the row is removed locally.
                TimManager.deleteConversation(conversationID, userID, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        MainFragment mainFragment = conversationListFragment.findFragment(MainFragment.class);
                        if (ObjectUtils.isNotEmpty(mainFragment)){
                            mainFragment.refreshMessageUnread();
                        }
                        removeAdapter(conversationID);
                        rvAdapterImConversation.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            });
            conversationDialog.setReadClickEvent(() -> TimManager.markC2CMessageAsRead(userID, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    rvAdapterImConversation.notifyDataSetChanged();
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.d(i + "--" + s);
                }
            }));
            // Only one pinned conversation is stored, under the preference key "topConversation";
            // pinning another row overwrites it, and the dialog's label depends on whether this
            // row is the one stored.
            String topConversation = SPStaticUtils.getString("topConversation");
            if (!StringUtils.equals(topConversation, conversationID)){
                conversationDialog.setTopClickEvent("对话置顶", () -> {
                    // Pinning stores the ID and also asks the adapter to move this position to the
                    // top; unpinning only clears the key and redraws.
                    SPStaticUtils.put("topConversation", conversationID);
                    rvAdapterImConversation.addTopConversation(position);
                    rvAdapterImConversation.notifyDataSetChanged();
                });
            }else {
                conversationDialog.setTopClickEvent("取消置顶", () -> {
                    SPStaticUtils.remove("topConversation");
                    rvAdapterImConversation.notifyDataSetChanged();
                });
            }
            conversationDialog.show();
            return true;
        });
    }
    //单击
    public void bindItemClickListener(ConversationListFragment conversationListFragment){
        // The tapped row's user ID opens a new chat fragment. Navigation casts the grandparent of
        // the list fragment to MainFragment, so the list fragment must sit two levels below a
        // MainFragment.
        rvAdapterImConversation.setOnItemClickListener((adapter, view, position) -> {
            String receiverUserId = mConversationList.get(position).getUserID();
            curIndex = position;
            UserToUserChatFragment userToUserChatFragment = UserToUserChatFragment.newInstance();
            userToUserChatFragment.bindReceiverUserId(String.valueOf(receiverUserId));
            userToUserChatFragment.isFromPersonalInfoFragment(false);
            ((MainFragment) (conversationListFragment.getParentFragment().getParentFragment())).start(userToUserChatFragment);
        });
    }



    /**
     * Null until setViewImConversationCallBack is called.
     */
    private ViewImConversationCallback viewImConversationCallback;

    /**
     * Scans mConversationList for the given conversation ID and hands each matching row to the
     * adapter's remove method.
     */
    public void removeAdapter(String conversationID){
        for (int i = 0; i < mConversationList.size(); i++) {
            if (mConversationList.get(i).getConversationID().equals(conversationID)){
                rvAdapterImConversation.remove(mConversationList.get(i));
            }
        }
    }

    public void setViewImConversationCallBack(ViewImConversationCallback viewImConversationCallback) {
        this.viewImConversationCallback = viewImConversationCallback;
    }

    /**
     * refreshMessageUnread is invoked after bulk delete, bulk read, revocation handling and
     * conversationChanged, so hosts can update unread counts elsewhere.
     */
    public interface ViewImConversationCallback {
        void clickServiceCenter();
        void clickOpenSuperVip();
        void clickBannerIndex(String link, String title);
        void refreshMessageUnread();
    }

    /**
     * Pairs with the registration in bindViews; without this call the default bus keeps delivering
     * events to this view.
     */
    public void releaseViewImConversation(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only DELETE_ALL and READ_ALL are acted on, and any other value
     * falls through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationOperate(ConversationListFragment.ConversationOperate operate) {
        switch (operate) {
            case DELETE_ALL:
                deleteAllConversation();
                break;
            case READ_ALL:
                readAllConversation();
                break;
        }
    }

    /**
     * 删除全部会话
     */
    private void deleteAllConversation(){
        // Fetches every conversation in one request by asking for Integer.MAX_VALUE entries from
        // sequence 0. Entries with no user ID, and the customer-service conversation, are skipped,
        // and each successful delete triggers an unread refresh.
        TimConversation.getConversationList(0, Integer.MAX_VALUE, new V2TIMSendCallback<V2TIMConversationResult>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {

                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    String system_im_customer_id = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
                    String string = v2TIMConversation.getUserID();
                    if (string == null) {
                        continue;
                    }
                    if (!StringUtils.equals(system_im_customer_id, v2TIMConversation.getUserID())){
                        TimManager.deleteConversation(v2TIMConversation.getConversationID(), v2TIMConversation.getUserID(), new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                if (ObjectUtils.isNotEmpty(viewImConversationCallback)){
                                    viewImConversationCallback.refreshMessageUnread();
                                }
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // The local list is cleared right after the request is issued, without waiting for the
        // fetch or the deletes to finish.
        mConversationList.clear();
        rvAdapterImConversation.notifyDataSetChanged();
    }

    /**
     * 设置所有会话已读
     */
    private void readAllConversation(){
        // Marks every fetched conversation read, the customer-service one included; each success
        // refreshes the unread count and redraws the list.
        TimConversation.getConversationList(0, Integer.MAX_VALUE, new V2TIMSendCallback<V2TIMConversationResult>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {

                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    TimManager.markC2CMessageAsRead(v2TIMConversation.getUserID(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            if (ObjectUtils.isNotEmpty(viewImConversationCallback)){
                                viewImConversationCallback.refreshMessageUnread();
                            }
                            rvAdapterImConversation.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtils.d(i + "--" + s);
                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvMessageRevoked(String msgId) {
        // Reads rows from the adapter's data rather than from mConversationList.
        List<V2TIMConversation> data = rvAdapterImConversation.getData();
        for (int i = 0; i < data.size(); i++) {
            V2TIMMessage lastMessage = data.get(i).getLastMessage();
            if (lastMessage == null) {
                continue;
            }
            if (msgId.equals(lastMessage.getMsgID())) {
                TimManager.markC2CMessageAsRead(lastMessage.getUserID(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        viewImConversationCallback.refreshMessageUnread();
                        rvAdapterImConversation.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        }
    }

    /**
     * Merges changed conversations into the list, walking the incoming list from its end to its
     * start and skipping entries with no last message. The customer-service entry updates the
     * header row instead. An existing row with the same timestamp is replaced in place, and one
     * with a different timestamp moves to the top.
     */
    public void conversationChanged(List<V2TIMConversation> conversationList){

        String customer_id = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
        // The l1 label lets each placement jump straight to the next incoming conversation, so one
        // entry is never inserted twice.
        l1:for (int i = conversationList.size() - 1; i >= 0; i--){
            if (null == conversationList.get(i).getLastMessage()){
                continue;
            }
            if (!conversationList.get(i).getUserID().equals(customer_id)){
                for (int j = 0; j < mConversationList.size(); j++){
                    if (mConversationList.get(j).getUserID().equals(conversationList.get(i).getUserID())){
                        if (null != mConversationList.get(j).getLastMessage() &&
                                conversationList.get(i).getLastMessage().getTimestamp()==mConversationList.get(j).getLastMessage().getTimestamp()) {
                            mConversationList.set(j, conversationList.get(i));
                            rvAdapterImConversation.notifyDataSetChanged();
                            continue l1;
                        }else {
                            mConversationList.remove(j);
                            mConversationList.add(0,conversationList.get(i));
                            rvAdapterImConversation.notifyDataSetChanged();
                            continue l1;
                        }
                    }
                }
                // A new row is inserted just after the lowest existing row that is newer than it.
                // For rows timed [300, 200, 100], a new 150 fails against 100, matches 200 at
                // index 1 and lands at index 2, giving [300, 200, 150, 100]; if no row is newer,
                // it goes to the top.
                for (int j = mConversationList.size() - 1; j >= 0; j--){
                    if (null != mConversationList.get(j).getLastMessage() &&
                            conversationList.get(i).getLastMessage().getTimestamp()<mConversationList.get(j).getLastMessage().getTimestamp()) {
                        mConversationList.add(j + 1, conversationList.get(i));
                        rvAdapterImConversation.notifyDataSetChanged();
                        continue l1;
                    }
                }
                mConversationList.add(0,conversationList.get(i));
                rvAdapterImConversation.notifyDataSetChanged();
            }else {
                bindCustomerData(conversationList.get(i));
            }
        }
        // Runs once after the whole batch is merged, not once for each conversation.
        if (ObjectUtils.isNotEmpty(viewImConversationCallback)){
            viewImConversationCallback.refreshMessageUnread();
        }
    }
}
