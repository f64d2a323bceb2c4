package com.melvitra.www.ui.view.main;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.information.TabInformationFragment;
import com.melvitra.www.ui.fragment.main.chat.ChatSFragment;
import com.melvitra.www.ui.fragment.main.chat.ChatZFragment;
import com.melvitra.www.ui.fragment.main.dating.TabBoyDatingFragment;
import com.melvitra.www.ui.fragment.main.dating.TabGirlDatingFragment;
import com.melvitra.www.ui.fragment.main.dynamic.DynamicBaseFragment;
import com.melvitra.www.ui.fragment.my.TabMyFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.tencent_im.TimConversation;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 首页底部栏：五个标签页（交友、闪聊、动态、消息、我的）装在 MainFragment 的子容器里，点击标签切换显示，
 * 消息标签上显示未读消息数。
 */
public abstract class ViewBottomBar {
    /**
     * Tab positions; getFragmentArray() is indexed by them, and MainFragment.showPager passes them.
     */
    public static final int DATING = 0;     //交友
    public static final int CHAT = 1;       //闪聊
    public static final int DYNAMIC = 2;    //动态
    public static final int INFORMATION = 3;    //消息
    public static final int MY = 4;     //我的

    private View viewInflater;
    private TextView[] tvTabArray;
    private TextView tvUnreadCount;     //消息未读数

    private SupportFragment[] fragmentArray = new SupportFragment[5];
    private int currentPosition = DATING;

    private MainFragment mainFragment;
    private MainBottomItemClickListener mainBottomItemClickListener;

    private View.OnClickListener clickListener = view -> {
        if (ObjectUtils.isEmpty(mainFragment)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_main_tab_dating:
                clickMainBottomViewPosition(mainFragment, DATING);
                break;
            case R.id.tv_main_tab_chat:
                clickMainBottomViewPosition(mainFragment, CHAT);
                break;
            case R.id.tv_main_tab_dynamic:
                clickMainBottomViewPosition(mainFragment, DYNAMIC);
                break;
            case R.id.tv_main_tab_information:
                // A tap on the messages tab while it is already shown opens the newest chat that
                // has unread messages.
                if (currentPosition == INFORMATION) {
                    openUnreadConversation();
                } else {
                    clickMainBottomViewPosition(mainFragment, INFORMATION);
                }
                break;
            case R.id.tv_main_tab_my:
                clickMainBottomViewPosition(mainFragment, MY);
                break;
            default:
                break;
        }
    };

    public void bindViews(View view) {
        this.viewInflater = view;
        tvTabArray = new TextView[]{
                viewInflater.findViewById(R.id.tv_main_tab_dating),
                viewInflater.findViewById(R.id.tv_main_tab_chat),
                viewInflater.findViewById(R.id.tv_main_tab_dynamic),
                viewInflater.findViewById(R.id.tv_main_tab_information),
                viewInflater.findViewById(R.id.tv_main_tab_my)
        };
        tvUnreadCount = viewInflater.findViewById(R.id.tv_main_unread_count);

        for (TextView tvTab : tvTabArray) {
            ClickUtils.applySingleDebouncing(tvTab, clickListener);
        }
        selectTab(currentPosition);
    }

    /**
     * receiverUserId of the chat to open goes to the listener, which starts the chat screen.
     */
    public void bindMainBottomItemClick(MainFragment mainFragment, MainBottomItemClickListener mainBottomItemClickListener) {
        this.mainFragment = mainFragment;
        this.mainBottomItemClickListener = mainBottomItemClickListener;
    }

    /**
     * Loads the five tab pages into the child container, the first one shown. The dating and chat
     * pages depend on the user's sex: 2 (woman) gets the girl pages, any other value the boy
     * pages. Pages already loaded are kept.
     */
    public void bindFragmentArray(MainFragment mainFragment, boolean isRegister) {
        this.mainFragment = mainFragment;
        if (ObjectUtils.isNotEmpty(fragmentArray[DATING])) {
            return;
        }
        if (ChuYuOlUserData.newInstance().getSex() != 2) {
            fragmentArray[DATING] = TabBoyDatingFragment.newInstance(isRegister);
            fragmentArray[CHAT] = ChatSFragment.newInstance();
        } else {
            fragmentArray[DATING] = TabGirlDatingFragment.newInstance();
            fragmentArray[CHAT] = ChatZFragment.newInstance();
        }
        fragmentArray[DYNAMIC] = DynamicBaseFragment.newInstance();
        fragmentArray[INFORMATION] = TabInformationFragment.newInstance();
        fragmentArray[MY] = TabMyFragment.newInstance();

        currentPosition = DATING;
        mainFragment.loadMultipleRootFragment(R.id.fl_main_container, currentPosition, fragmentArray);
        selectTab(currentPosition);
    }

    public SupportFragment[] getFragmentArray() {
        return fragmentArray;
    }

    /**
     * 切换到第position个标签页
     */
    public void clickMainBottomViewPosition(MainFragment mainFragment, int position) {
        if (position < DATING || position > MY || ObjectUtils.isEmpty(fragmentArray[position])) {
            return;
        }
        if (position != currentPosition) {
            mainFragment.showHideFragment(fragmentArray[position], fragmentArray[currentPosition]);
            currentPosition = position;
        }
        selectTab(position);
    }

    /**
     * 标记选中的标签
     */
    private void selectTab(int position) {
        if (ObjectUtils.isEmpty(tvTabArray)) {
            return;
        }
        for (int i = 0; i < tvTabArray.length; i++) {
            if (ObjectUtils.isEmpty(tvTabArray[i])) {
                continue;
            }
            boolean selected = i == position;
            tvTabArray[i].setSelected(selected);
            tvTabArray[i].setTextColor(ColorUtils.getColor(selected ? R.color.theme : R.color.c_ff999999));
        }
    }

    /**
     * 会话新增或变化时更新未读数
     */
    public void conversationChanged(List<V2TIMConversation> conversationList) {
        setUnreadCount();
    }

    /**
     * 更新消息标签上的未读消息数：所有会话的未读数之和，为0时隐藏
     */
    public void setUnreadCount() {
        TimConversation.getConversationList(0, Integer.MAX_VALUE, new V2TIMSendCallback<V2TIMConversationResult>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                int unreadCount = 0;
                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    unreadCount += v2TIMConversation.getUnreadCount();
                }
                showUnreadCount(unreadCount);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void showUnreadCount(int unreadCount) {
        if (ObjectUtils.isEmpty(tvUnreadCount)) {
            return;
        }
        if (unreadCount > 0) {
            tvUnreadCount.setText(String.valueOf(unreadCount));
            tvUnreadCount.setVisibility(View.VISIBLE);
        } else {
            tvUnreadCount.setVisibility(View.GONE);
        }
    }

    /**
     * The conversation list comes newest first; the first one with unread messages that is not
     * the customer service account is opened.
     */
    private void openUnreadConversation() {
        TimConversation.getConversationList(0, Integer.MAX_VALUE, new V2TIMSendCallback<V2TIMConversationResult>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                String systemImCustomerId = ChuYuOlGlobal.getConfigData().getSystem_im_customer_id();
                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    String userId = v2TIMConversation.getUserID();
                    if (v2TIMConversation.getUnreadCount() > 0 && ObjectUtils.isNotEmpty(userId)
                            && !StringUtils.equals(systemImCustomerId, userId)) {
                        if (ObjectUtils.isNotEmpty(mainBottomItemClickListener)) {
                            mainBottomItemClickListener.clickConversation(userId);
                        }
                        return;
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    public void onDestroy() {
        mainFragment = null;
        mainBottomItemClickListener = null;
        viewInflater = null;
        tvTabArray = null;
        tvUnreadCount = null;
    }

    /**
     * 底部栏点击回调
     */
    public interface MainBottomItemClickListener {
        /**
         * 打开与receiverUserId的聊天
         */
        void clickConversation(String receiverUserId);
    }
}
