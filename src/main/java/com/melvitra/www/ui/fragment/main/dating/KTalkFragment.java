/*
 * Runs a nearby-users screen that shows an ad banner, a paged user list loaded from the server,
 * and buttons that open one-on-one matching screens. onCreateThisFragment binds the views, builds
 * the adapter over ktalkList, registers the listeners, then fires the ad and list requests, so no
 * other method may run before it. request() reads the shared page counter: pull-to-refresh resets
 * it, load-more raises it, and a failed request lowers it again. Greetings go to the server first
 * and are then delivered as signed Tencent IM messages, singly through sayHi and in batches
 * through greetings. Navigation and every HTTP helper call go through the grandparent
 * MainFragment.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.KTalkAdapter;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.melvitra.www.entity.response.ContactInviteBatchCallBean;
import com.melvitra.www.entity.response.KTalkBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.melvitra.www.ui.dialog.HelloSetDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.fragment.LinkWebFragment;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.ImageLoaderUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KTalkFragment extends CommonBaseFragment {

    /**
     * Grandparent fragment cast to MainFragment in onCreateThisFragment. It stays null until then
     * and is passed to every HTTP helper call and to most startBrotherFragment navigation.
     */
    private MainFragment jumpFragment;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.iv_hi)
    ImageView ivHi;

    @BindView(R.id.bn_banner)
    Banner bnBanner;

    /**
     * Starts as an empty list in initBanner and is replaced by the server list in requestAdData.
     * The banner click handler indexes it by banner position, so it must hold the same list that
     * was handed to the banner.
     */
    private List<AdvertisingBean.DataBean.ad> bannerImgs;

    @BindView(R.id.match_layout)
    LinearLayout matchLayout;

    @BindView(R.id.rv_near_list)
    RecyclerView rvNearList;

    /**
     * A page-1 response replaces this reference and hands it to the adapter, and later pages are
     * appended to it. greetings() also draws its candidates from it.
     */
    private List<KTalkBean.DataBean.ListBean> ktalkList;
    private KTalkAdapter adapter;

    private OperationHintDialog operationHintDialog;
    private OpenVipDialog openVipDialog;
    private HelloSetDialog helloSetDialog;
    private LoadingDialog loadingDialog;

    /**
     * 1-based page number sent to the server. With limit 20, page 3 asks for items 41 to 60; if
     * that request fails, page drops back to 2 so the next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Kept as a string and sent to the server unchanged in every list request.
     */
    private String limit = "20";

    Unbinder unbinder;

    /**
     * Sent as "type" in postVideoCall and never reassigned in this class.
     */
    private String chatType = "video";

    /**
     * Arguments are an empty Bundle; this fragment reads no arguments.
     */
    public static KTalkFragment newInstance() {

        Bundle args = new Bundle();

        KTalkFragment fragment = new KTalkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    protected void onCreateThisFragment() {
        // Must run first, because every @BindView field is null until binding; the Unbinder is
        // released again in onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);

        matchLayout.setVisibility(View.VISIBLE);

        // Assumes the fragment sits exactly two levels below a MainFragment; any other nesting
        // fails on the cast or on a null parent.
        jumpFragment = ((MainFragment) getParentFragment().getParentFragment());

        ktalkList = new ArrayList<>();
        rvNearList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter has to exist before initListener, which registers the load-more, item and
        // child listeners on it.
        adapter = new KTalkAdapter(_mActivity, R.layout.item_dating_near_ktalk, ktalkList);
        rvNearList.setAdapter(adapter);
        initListener();

        // initBanner configures the banner with an empty list but does not start it; the banner is
        // started only in requestAdData's success callback, once real images arrive.
        initBanner();
        requestAdData();
        request();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The list is redrawn each time the fragment becomes visible. The null check covers a
        // visibility callback that arrives before onCreateThisFragment has built the adapter.
        AppEventUtils.bindEventObject("app_nearbyfemale");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only configures style, loader, animation, a 3000 ms interval and autoplay; start() is
     * deferred until ad data is loaded.
     */
    private void initBanner() {
        bannerImgs = new ArrayList<>();

        bnBanner.setBannerStyle(0);
        //设置图片加载器
        bnBanner.setImageLoader(new ImageLoaderUtils());
        //设置动画效果
        bnBanner.setBannerAnimation(Transformer.ZoomOutSlide);

        //设置轮播间隔
        bnBanner.setDelayTime(3000);
        //设置是否为自动轮播
        bnBanner.isAutoPlay(true);
        //设置指示器的位置，居中
        bnBanner.setIndicatorGravity(6);
        //设置图片集合
        bnBanner.setImages(bannerImgs);

    }

    private void initListener() {
        bnBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // An ad with a null or empty link ignores the click; otherwise its link and title
                // open a web page through the MainFragment.
                if (bannerImgs.get(position).getLink() != null && !bannerImgs.get(position).getLink().isEmpty()) {

                    AdvertisingBean.DataBean.ad adData = bannerImgs.get(position);
                    jumpFragment.startBrotherFragment(LinkWebFragment.newInstance(adData.getLink(), adData.getTitle()));
                }
            }
        });

        // Refresh resets to page 1, so the response takes the branch that replaces the whole list
        // instead of appending.
        srlRefresh.setOnRefreshListener(() -> {
            page = 1;
            request();
        });

        // The page is raised before the request; onError undoes the increment if the request
        // fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page = page + 1;
            request();
        });

        // The tapped row is read from the adapter's current data, and its sex and id are bound to
        // a new profile screen before it is started.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            KTalkBean.DataBean.ListBean item = (KTalkBean.DataBean.ListBean) adapter.getData().get(position);
            PersonalInfoFragment fragment = PersonalInfoFragment.newInstance();
            fragment.bindUserSex(item.getSex());
            fragment.bindUserId(item.getId());
            jumpFragment.startBrotherFragment(fragment);
        });

        // Only views registered here reach the child-click listener below; other child views in
        // the row go to the item click.
        adapter.addChildClickViewIds(R.id.iv_chat1_state, R.id.iv_chat2_state);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            KTalkBean.DataBean.ListBean item = (KTalkBean.DataBean.ListBean) adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.iv_chat1_state://其他状态 打招呼
                    // is_hi of 1 marks a user already greeted (sayHi sets it after a successful
                    // send), so the button opens the chat instead of greeting again.
                    if (item.getIs_hi() == 1) {
                        UserToUserChatFragment userFragmentSender = UserToUserChatFragment.newInstance();
                        userFragmentSender.bindReceiverUserId(String.valueOf(item.getId()));
                        userFragmentSender.isFromPersonalInfoFragment(false);
                        jumpFragment.startBrotherFragment(userFragmentSender);
                    } else {
                        sayHi(item);
                    }
                    break;

                case R.id.iv_chat2_state:// 发起视频通话
                    // The video-call request is sent only from the permission callback, so nothing
                    // is posted until RTC permissions are granted.
                    PermissionUtils.requestRtcPermission(() -> {
                        postVideoCall(item);
                    });
                    break;

                default:
                    break;
            }
        });

    }

    /**
     * The three layouts open the matching screen with 1 for chat_layout, 2 for video_layout and 3
     * for audio_layout. iv_hi opens the greeting-setup dialog when no greeting content is stored,
     * reusing one dialog instance; otherwise it runs the batch greeting.
     */
    @OnClick({R.id.iv_hi, R.id.audio_layout, R.id.chat_layout, R.id.video_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_layout:
                OneOnOneMatchingFragment fragment = OneOnOneMatchingFragment.newInstance(1);
                ((MainFragment) getParentFragment().getParentFragment()).startBrotherFragment(fragment);
                break;
            case R.id.video_layout:
                OneOnOneMatchingFragment videoFragment = OneOnOneMatchingFragment.newInstance(2);
                ((MainFragment) getParentFragment().getParentFragment()).startBrotherFragment(videoFragment);
                break;
            case R.id.audio_layout:
                OneOnOneMatchingFragment audioFragment = OneOnOneMatchingFragment.newInstance(3);
                ((MainFragment) getParentFragment().getParentFragment()).startBrotherFragment(audioFragment);
                break;
            case R.id.iv_hi:
                AppEventUtils.bindEventObject("nearbyfemale_ochat");
                if (ChuYuOlUserData.newInstance().getCallContent().isEmpty()) {
                    if (helloSetDialog == null) {
                        helloSetDialog = new HelloSetDialog(_mActivity, this, jumpFragment);
                    }
                    helloSetDialog.show();
                } else {
                    greetings();
                }
                break;
        }
    }

    /**
     * Posts the current page and limit. The response decides whether the list is replaced or
     * extended and whether load-more stays enabled.
     */
    private void request() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("limit", limit);

            HttpPostUtils.dating.postShow(_mActivity, this, jumpFragment, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String msg) {

                    KTalkBean nearBean = GsonUtils.fromJson(msg, KTalkBean.class);
                    KTalkBean.DataBean data = nearBean.getData();
                    List<KTalkBean.DataBean.ListBean> dataList = data.getList();

                    // The branch follows the page number the server echoes back, not the local
                    // counter.
                    if (data.getPage() == 1) {
                        ktalkList = dataList;
                        adapter.setNewData(ktalkList);
                    } else {
                        ktalkList.addAll(dataList);
                    }

                    // An empty later page ends loading. Otherwise loading continues while the
                    // server count exceeds the items held. With count 45 and limit 20, pages 1 and
                    // 2 leave 20 and 40 (<45, continue), and page 3 leaves 45, so loading ends.
                    if (data.getPage() != 1 && data.getList().isEmpty()) {

                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        if (data.getCount() > ktalkList.size()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }

                    adapter.notifyDataSetChanged();

                    // After onDestroyView, ButterKnife's unbind nulls the bound views, so a late
                    // response must not touch srlRefresh without this check.
                    if (srlRefresh != null) {
                        srlRefresh.setRefreshing(false);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Undoes the load-more increment so the same page is retried; page 1 is never
                    // lowered below 1.
                    if (page > 1) {
                        page = page - 1;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (srlRefresh != null) {
                        srlRefresh.setRefreshing(false);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告接口
     */
    private void requestAdData() {
        // Requests ads for the "chat" scene. Failures are ignored and leave the banner empty and
        // unstarted.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scene", "chat");

            HttpPostUtils.dating.postAdvertising(_mActivity, this, jumpFragment, jsonObject, new HttpPostUtils.HttpCallBack<AdvertisingBean.DataBean>() {
                @Override
                public void onSuccess(AdvertisingBean.DataBean data) {
                    // The list is stored before the view check so the click handler and the banner
                    // agree on the same list whenever the banner exists.
                    bannerImgs = data.getList();
                    // The view may already be unbound when the response arrives; in that case the
                    // banner is neither updated nor started.
                    if (bnBanner == null) {
                        return;
                    }

                    //设置图片集合
                    bnBanner.setImages(bannerImgs);
                    //banner设置方法全部调用完毕时最后调用
                    bnBanner.start();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking loading dialog, posts the call request for the tapped user, and on success
     * opens the RTC sender screen with the returned call data.
     */
    private void postVideoCall(KTalkBean.DataBean.ListBean item) {

        // The dialog is created lazily and reused; onDestroyView nulls it, so it is rebuilt on the
        // next call after the view is recreated.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        // Not cancellable by touch or back, so the user cannot dismiss it while the call request
        // is pending; both callbacks dismiss it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject object = new JSONObject();
        // A failure while filling the JSON is only logged, and the request is still sent with
        // whatever fields were set.
        try {
            object.put("id", item.getId());
            object.put("type", chatType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postVideoCall(_mActivity, this, jumpFragment, object, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean data) {
                // Re-resolves the grandparent at response time and opens the RTC screen only if it
                // is present; the dialog is dismissed either way.
                MainFragment mainFragment = (MainFragment) getParentFragment().getParentFragment();
                if (ObjectUtils.isNotEmpty(mainFragment)) {
                    RtcFragmentSender rtcFragmentSender = RtcFragmentSender.newInstance();
                    rtcFragmentSender.bindChatVideoCallBean(data);
                    mainFragment.startBrotherFragment(rtcFragmentSender);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 一键招呼接口
     */
    private void greetings() {

        // Shuffles a copy so the on-screen order of ktalkList is left unchanged. Up to 20 online
        // users are then taken in the shuffled order: with 12 online, all 12 ids are sent; with 30
        // online, only the first 20 met are sent.
        ArrayList<KTalkBean.DataBean.ListBean> randomList = new ArrayList<>();
        randomList.addAll(ktalkList);
        Collections.shuffle(randomList);
        // Maps each requested user by numeric id, so ids must parse as integers. The response's
        // to_member_id values are looked up here to mark rows as greeted.
        HashMap<Integer, KTalkBean.DataBean.ListBean> mHelloData = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray();
            for (KTalkBean.DataBean.ListBean bean : randomList) {
                // The length is checked before adding, so the array never exceeds 20 ids.
                if (jsonArray.length() >= 20) {
                    break;
                }
                if (bean.getIs_online() == 1) {
                    mHelloData.put(Integer.parseInt(bean.getId()), bean);
                    jsonArray.put(bean.getId());
                }
            }

            JSONObject object = new JSONObject();
            // The whole id array is sent under a single "id" key.
            object.put("id", jsonArray);

            HttpPostUtils.register.postBatchCall(_mActivity, this, jumpFragment, object, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String msg) {
                    ContactInviteBatchCallBean contactInviteBatchCallBean = GsonUtils.fromJson(msg, ContactInviteBatchCallBean.class);
                    ToastUtil.show(contactInviteBatchCallBean.getMsg());

                    List<ContactInviteBatchCallBean.DataBean.CallListBean> callList = contactInviteBatchCallBean.getData().getCall_list();

                    // IM messages go out first; the rows are then marked greeted without waiting
                    // for the IM send results.
                    sendTextArrayMessage(callList);

                    for (ContactInviteBatchCallBean.DataBean.CallListBean bean : callList) {
                        mHelloData.get(bean.getTo_member_id()).setIs_hi(1);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文本消息
     */
    public void sendTextArrayMessage(List<ContactInviteBatchCallBean.DataBean.CallListBean> callList) {
        // Entries are processed in order. A missing time, sign or receiver id shows a toast and
        // returns, which also skips every later entry. Entries with empty content are skipped
        // silently.
        for (ContactInviteBatchCallBean.DataBean.CallListBean bean : callList) {
            String userId = String.valueOf(bean.getTo_member_id());
            String message_time = bean.getMsg_time();
            String message_sign = bean.getMsg_sign();
            if (ObjectUtils.isEmpty(message_time)) {
                ToastUtil.show("消息时间异常");
                return;
            }
            if (ObjectUtils.isEmpty(message_sign)) {
                ToastUtil.show("消息签名异常");
                return;
            }
            if (ObjectUtils.isEmpty(userId)) {
                ToastUtil.show("接收者ID异常");
                return;
            }
            String message_content = bean.getContent();
            if (ObjectUtils.isNotEmpty(message_content)) {
                MessageTextBean textBean = new MessageTextBean();
                textBean.setTextContent(message_content);
                // The server-issued sign and time are embedded in the custom message, and the
                // plain content is wrapped in a new MessageTextBean.
                byte[] v2TIMMessage = TimMessage.MessageCreate.createTextMessage(message_sign, message_time, textBean);
                TimManager.sendC2CCustomMessage(v2TIMMessage, userId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }
        }
    }

    /**
     * 打招呼接口
     */
    private void sayHi(KTalkBean.DataBean.ListBean listBean) {
        // Posts one greeting. Only the first msg_list entry is sent over IM; a second entry, if
        // present, is handled by sendSystemMsg after the send succeeds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", listBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.postErrorHandling(_mActivity, this, jumpFragment, ConstantUtils.Url.CALL, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                SearchHiBean searchHiBean = GsonUtils.fromJson(msg, SearchHiBean.class);
                SearchHiBean.Message data = searchHiBean.getData();

                if (data != null) {
                    if (data.getMsg_list() != null && !data.getMsg_list().isEmpty()) {

                        String userId = String.valueOf(data.getMsg_list().get(0).getTo_id());
                        String message_time = data.getMsg_list().get(0).getMessage_time();
                        String message_sign = data.getMsg_list().get(0).getMessage_sign();
                        if (ObjectUtils.isEmpty(message_time)) {
                            ToastUtil.show("消息时间异常");
                            return;
                        }
                        if (ObjectUtils.isEmpty(message_sign)) {
                            ToastUtil.show("消息签名异常");
                            return;
                        }
                        if (ObjectUtils.isEmpty(userId)) {
                            ToastUtil.show("接收者ID异常");
                            return;
                        }
                        // Unlike the batch path, the content here is itself JSON and is parsed
                        // into the text bean rather than wrapped.
                        MessageTextBean textBean =
                                GsonUtils.fromJson(data.getMsg_list().get(0).getMessage_content(), MessageTextBean.class);
                        byte[] v2TIMMessage = TimMessage.MessageCreate.createTextMessage(message_sign, message_time, textBean);
                        TimManager.sendC2CCustomMessage(v2TIMMessage, userId, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                // The row is marked greeted only after the IM send succeeds, so a
                                // failed send leaves it greetable. The follow-up system message is
                                // posted one second later through a main-thread handler.
                                listBean.setIs_hi(1);
                                adapter.notifyDataSetChanged();
                                ToastUtil.show(R.string.say_hello_success);
                                new Handler(Looper.getMainLooper()).postDelayed(() -> sendSystemMsg(data), 1000);
                            }

                            @Override
                            public void onError(int code, String desc) {
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        });
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Needs a second msg_list entry with non-empty content; otherwise it returns without posting
     * anything.
     */
    private void sendSystemMsg(SearchHiBean.Message data) {
        if (data.getMsg_list().size() < 2) {
            return;
        }
        if (TextUtils.isEmpty(data.getMsg_list().get(1).getMessage_content())) {
            return;
        }
        String userId = String.valueOf(data.getMsg_list().get(1).getTo_id());
        String message_time = data.getMsg_list().get(1).getMessage_time();
        String message_sign = data.getMsg_list().get(1).getMessage_sign();
        List<String> send_msg_control = data.getMsg_list().get(1).getSend_msg_control();
        // from_id is the logged-in user's id, and to_id comes from the second entry.
        JSONObject object = new JSONObject();
        try {
            object.put("to_id", userId);
            object.put("from_id", ChuYuOlUserData.newInstance().getUserId() + "");
            SystemTipRedPackageBean bean = GsonUtils.fromJson(data.getMsg_list().get(1).getMessage_content(), SystemTipRedPackageBean.class);
            // toAccount text wins when both accounts have text. If neither has text, the four
            // message_* fields are omitted while sign, time and the control flag are still sent.
            if (bean.getToAccount() != null && !TextUtils.isEmpty(bean.getToAccount().getTextContent())) {
                object.put("message_account", "toAccount");
                object.put("message_income_tip", bean.getToAccount().getIncomeTip());
                object.put("message_goddess_cert_tip", bean.getToAccount().getGoddessCertTip());
                object.put("message_text_content", bean.getToAccount().getTextContent());
            } else if (bean.getFromAccount() != null && !TextUtils.isEmpty(bean.getFromAccount().getTextContent())) {
                object.put("message_account", "fromAccount");
                object.put("message_income_tip", bean.getFromAccount().getIncomeTip());
                object.put("message_goddess_cert_tip", bean.getFromAccount().getGoddessCertTip());
                object.put("message_text_content", bean.getFromAccount().getTextContent());
            }
            object.put("message_sign", message_sign);
            object.put("message_time", message_time);
            // Only presence is reported: "0" for a null or empty list and "1" otherwise; the
            // list's contents are never sent.
            if (send_msg_control == null || send_msg_control.isEmpty()) {
                object.put("send_msg_control", "0");
            } else {
                object.put("send_msg_control", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result is ignored, so a failed system message leaves the greeting itself unaffected.
        HttpPostUtils.postErrorHandling(_mActivity, this, jumpFragment, ConstantUtils.Url.sendSystemMsg, object, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_near_ktalk;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(openVipDialog)) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
