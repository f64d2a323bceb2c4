/*
 * Shows the chat conversation list inside a MainFragment and keeps it in step with the IM SDK and
 * the server. On creation it registers on EventBus, finds the MainFragment two levels up, sets up
 * the ViewImConversation widget and its callback, and loads customer-service, conversation,
 * super-VIP and banner-ad data. It also installs an SDK conversation listener that passes new and
 * changed conversations to the widget. The widget's callback sends navigation and unread-count
 * work back to mainFragment. Each time the fragment is hidden it asks the server whether the user
 * has paid and, if so, removes recommendation conversations; onDestroyView undoes the EventBus
 * registration and the SDK listener.
 */
package com.melvitra.www.ui.fragment.information;

import android.app.Activity;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.SysBlackBean;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.entity.response.CurrencyBean;
import com.melvitra.www.entity.response.IntelligentIdBean;
import com.melvitra.www.event.RefreshConversationListEvent;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.view.im.ViewImConversation;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 会话列表fragment
 */
public class ConversationListFragment extends CommonBaseFragment {

    /**
     * Grandparent fragment, assigned in onCreateThisFragment before bindViews runs, because the ad
     * request started there already passes it along. It is later used for navigation, dialogs,
     * unread counts and as a request argument.
     */
    private MainFragment mainFragment;

    /**
     * Conversation list widget found in bindViews; the SDK, server and EventBus results in this
     * class are all written into it.
     */
    private ViewImConversation viewImConversation;

    @Override
    public Activity getThisActivity() {
        return getActivity();
    }

    @Override
    protected void onCreateThisFragment() {

        // Unregistered in onDestroyView, so eventBus receives String events only while the view
        // exists.
        EventBus.getDefault().register(this);

        // Two getParentFragment calls: this fragment must sit two levels below a MainFragment, or
        // the cast throws ClassCastException, and a missing parent throws NullPointerException.
        mainFragment = ((MainFragment) getParentFragment().getParentFragment());

        ToolsKeyboard.fixAndroidBug5497(_mActivity);

        bindViews();

    }

    /**
     * The callback and item listeners are attached before any data is bound, then local data is
     * bound, the banner request is started asynchronously, and the SDK listener is added last.
     */
    private void bindViews() {

        viewImConversation = (ViewImConversation) findViewById(R.id.view_im_conversation);

        //设置会话回调
        viewImConversation.setViewImConversationCallBack(viewImConversationCallback);

        //绑定长按删除操作监听器
        viewImConversation.bindItemLongClickListener(this);
        //绑定点击跳转聊天界面设置
        viewImConversation.bindItemClickListener(this);

        //设置客服数据
        viewImConversation.bindCustomerData();

        //获取真实会话内容
        viewImConversation.bindConversationData();

        //设置超级vip数据
        viewImConversation.setOpenSuperVipStatus();

        // 请求通讯接口后台广告
        postContactInviteAd();

        //添加会话监听
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {

            // The three sync-state callbacks only defer to the base listener; list updates arrive
            // through the two methods below.
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            // New and changed conversations take the same path: the list is handed unchanged to
            // the widget's conversationChanged.
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {

                viewImConversation.conversationChanged(conversationList);

            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {

                viewImConversation.conversationChanged(conversationList);

            }

        });

    }

    /**
     * 设置会话回调参数
     */
    private ViewImConversation.ViewImConversationCallback viewImConversationCallback = new ViewImConversation.ViewImConversationCallback() {

        /**
         * 点击了banner广告
         */
        @Override
        public void clickBannerIndex(String linkUrl, String advertId) {
            // 跳转网页fragment
            mainFragment.startBrotherFragment(LinkWebFragment.newInstance(linkUrl, advertId));
        }

        /**
         * 点击了客服中心
         */
        @Override
        public void clickServiceCenter() {
            // 跳转客服聊天fragment
            UserToCustomerChatFragment fragment = UserToCustomerChatFragment.newInstance();
            // Opened through MainFragment's startBrotherFragment rather than from this nested
            // fragment.
            mainFragment.startBrotherFragment(fragment);
        }

        /**
         * 刷新底部未读信息数量
         */
        @Override
        public void refreshMessageUnread() {
            mainFragment.refreshMessageUnread();
        }

        /**
         * 点击了开通svip,弹出付费弹框
         */
        @Override
        public void clickOpenSuperVip() {
            new UpgradeDialog(_mActivity, mainFragment, mainFragment, "svip").show();
        }

    };

    /**
     * 显示当前fragment时隐藏软键盘
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        hideSoftInput();

    }

    /**
     * 退出当前fragment
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Runs on every hide with an empty JSON body. Errors are ignored, so nothing is removed
        // when the request fails.
        HttpPostUtils.Member.postRefreshBalance(_mActivity, this, this, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // An order_total above zero counts as paid; with zero or less nothing is removed.
                int orderTotal = GsonUtils.fromJson(result, CurrencyBean.class).getData().getOrder_total();
                if (orderTotal > 0) {
                    //智能推荐:用户已付费，退出页面后删除智能推荐会话
                    queryIntelligentId();
                    // queryIntelligentId only starts an asynchronous request, so
                    // removeAllIntelligent runs before any conversation is deleted.
                    MainFragment mainFragmentUpDate = ((MainFragment) getParentFragment().getParentFragment());
                    mainFragmentUpDate.removeAllIntelligent();
                }
            }

            @Override
            public void onError(int status, String result) {
            }
        });

    }

    //    智能推荐:查询智能推荐用户，删除对应会话
    private void queryIntelligentId() {
        // Two nested asynchronous steps: the server returns recommended user IDs, then the SDK
        // conversation list is scanned for them. A null data object or a null or empty
        // intelligent_push list ends the chain without any SDK call.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.QUERY_INTELLIGENT_ID, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                IntelligentIdBean intelligentIdBean = GsonUtils.fromJson(result, IntelligentIdBean.class);
                IntelligentIdBean.DataBean data = intelligentIdBean.getData();
                if (data == null) {
                    return;
                }
                List<String> intelligent_push = data.getIntelligent_push();
                if (data.getIntelligent_push() != null && data.getIntelligent_push().size() != 0) {
                    // Reads from the start of the list and takes at most 100 conversations, so a
                    // match beyond the first 100 is not found.
                    V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMSendCallback<V2TIMConversationResult>() {
                        @Override
                        public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {

                            // Maps conversation ID to user ID for each conversation whose user ID
                            // equals a pushed ID. Example: pushed ["a","b"] with conversations c1
                            // (user a) and c2 (user c) gives {c1: a}. A pushed ID that repeats
                            // writes the same key again.
                            Map<String, String> conversationIds = new HashMap();
                            for (int i = 0; i < v2TIMConversationResult.getConversationList().size(); i++) {
                                for (int j = 0; j < intelligent_push.size(); j++) {
                                    if (v2TIMConversationResult.getConversationList().get(i).getUserID().equals(intelligent_push.get(j))) {
                                        conversationIds.put(v2TIMConversationResult.getConversationList().get(i).getConversationID(), intelligent_push.get(j));
                                    }
                                }
                            }
                            // At most one conversation is deleted per call: the first key the
                            // map's iterator yields, passed with its user ID.
                            if (conversationIds.keySet().iterator().hasNext()) {
                                TimManager.deleteConversation(conversationIds.keySet().iterator().next(), conversationIds.get(conversationIds.keySet().iterator().next()), new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // Runs once the SDK confirms the delete. The map is not
                                        // changed, so the iterator yields the same first key for
                                        // removal from the widget. The unread total is recounted
                                        // only while a parent still exists.
                                        viewImConversation.removeAdapter(conversationIds.keySet().iterator().next());
                                        if (ObjectUtils.isNotEmpty(getParentFragment())) {
                                            ((MainFragment) getParentFragment().getParentFragment()).refreshMessageUnread();
                                        }
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });
                            }
                            // Runs right after the delete is requested, before its result arrives
                            // and whether or not any conversation matched.
                            EventBus.getDefault().post(RefreshConversationListEvent.DeleteMessageEvent);
                            if (ObjectUtils.isNotEmpty(getParentFragment())) {
                                ((MainFragment) getParentFragment().getParentFragment()).initIntelligent();
                            }
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i) {

                        }
                    });
                }
            }

            @Override
            public void onError(int status, String result) {

            }
        });
    }

    /**
     * 判断是否黑名单用户（拒接权限判断）
     */
    public void checkBlack(String toWho) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberIds", toWho);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The widget always gets a value: the server's black-member IDs when msg equals "success",
        // otherwise an empty string. The empty string is also passed on a request error.
        HttpPostUtils.Invite.checkBlack(_mActivity, this, mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<SysBlackBean>() {
            @Override
            public void onSuccess(SysBlackBean sysBlackBean) {

                if (ObjectUtils.isNotEmpty(sysBlackBean) && sysBlackBean.getMsg() != null && sysBlackBean.getMsg().equals("success")) {
                    viewImConversation.bindSysBlackUser(sysBlackBean.getData().getBlackMemberIds());
                } else {
                    viewImConversation.bindSysBlackUser("");
                }

            }

            @Override
            public void onError(int status, String result) {
                viewImConversation.bindSysBlackUser("");
            }
        });

    }

    /**
     * Requests ads for the "message" scene. The banner is bound only for a non-empty list, so an
     * empty result or an error leaves it unchanged.
     */
    private void postContactInviteAd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene", "message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postAD(_mActivity, this, mainFragment, jsonObject, new HttpPostUtils.HttpCallBack<List<AdvertisingBean.DataBean.ad>>() {
            @Override
            public void onSuccess(List<AdvertisingBean.DataBean.ad> result) {

                if (ObjectUtils.isNotEmpty(result)) {
                    viewImConversation.bindBannerData(result);
                }

            }

            @Override
            public void onError(int status, String result) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_conversation_list;
    }

    public static ConversationListFragment newInstance() {

        return new ConversationListFragment();
    }

    /**
     * 会话列表内，一键操作枚举类
     */
    public enum ConversationOperate {
        /**
         * 删除所有会话
         */
        DELETE_ALL,
        /**
         * 设置所有会话已读
         */
        READ_ALL
    }

    /**
     * 释放
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the registration made in onCreateThisFragment. The SDK listener is then cleared
        // so conversation callbacks no longer reach a released widget.
        EventBus.getDefault().unregister(this);

        // 移除会话监听
        V2TIMManager.getConversationManager().setConversationListener(null);

        // 释放viewImConversation内部资源
        if (ObjectUtils.isNotEmpty(viewImConversation)) {
            viewImConversation.releaseViewImConversation();
        }

    }

    /**
     * Handles String events such as "check_user_has_black-42", which splits into
     * ["check_user_has_black", "42"], so checkBlack("42") runs. The marker is matched with
     * contains, and the ID is the text between the first and second dash. "check_user_has_black-"
     * alone splits to one element and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String eventBusData) {
        if (eventBusData.contains("check_user_has_black-")) {
            if (eventBusData.split("-").length > 1) {
                String toWho = eventBusData.split("-")[1];
                checkBlack(toWho);
            }
        }
    }

}
