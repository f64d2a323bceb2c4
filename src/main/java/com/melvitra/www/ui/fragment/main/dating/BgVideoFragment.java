/*
 * Shows a vertically paged, full-screen feed of users' background videos. The feed starts with the
 * user passed to newInstance and grows page by page from one of two list URLs, chosen by the type
 * argument. onCreateThisFragment binds views, builds the adapter and pager layout manager,
 * installs listeners and issues the first request, which appends or prepends results depending on
 * loadType. Pager callbacks drive playback through the static Jzvd player. Item buttons open the
 * profile, chat, gift, call, share and report flows; gift, call and follow actions post through
 * HttpPostUtils. Lifecycle overrides pause, resume or release playback, and onDestroyView cancels
 * dialogs and clears the view bindings.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.BgVideoAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.ShareBean;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.entity.response.GoddessBean;
import com.melvitra.www.entity.response.RecommendedBean;
import com.melvitra.www.listener.OnViewPagerListener;
import com.melvitra.www.ui.activity.ReportActivity;
import com.melvitra.www.ui.dialog.FillInQuestionnaireDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.SendGiftDialog2;
import com.melvitra.www.ui.dialog.ShareDialog;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.ui.view.JzvdStdTikTok;
import com.melvitra.www.ui.view.im.ViewImReceiveGift;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.DoubleUtil;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.ViewPagerLayoutManager;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des: 视频资料页
 */
public class BgVideoFragment extends CommonBaseFragment {

    public static int countdown = 3000;

    ///////////////////////////////////////////////////////////////////////////
    // 数据相关定义 Start
    ///////////////////////////////////////////////////////////////////////////

    private String type;
    /**
     * Index of the page currently playing. Starting at -1 means the first onPageSelected(0) is not
     * skipped by the same-position check.
     */
    private int currentPosition = -1;
    /**
     * Page number sent to the list request. It is advanced before each refresh or load-more and
     * stepped back by one when that request fails.
     */
    private int page;
    /**
     * Page size, sent to the server as a string.
     */
    private String limit = "20";
    /**
     * Either "pullUp" or "pullDown". It tells request's success handler whether to append new
     * items or insert them at the front.
     */
    private String loadType;
    private GoddessBean goddess;
    /**
     * Backing data for the pager: the seed user first, if one was given, then fetched users that
     * have a non-empty bg_video.
     */
    private ArrayList<GoddessBean> goddessList;
    private LoadingDialog loadingDialog;

    ///////////////////////////////////////////////////////////////////////////
    // ButterKnife
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    private BgVideoAdapter adapter;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private ToolsDownTimer toolsDownTimer;
    Unbinder unbinder;

    ///////////////////////////////////////////////////////////////////////////
    // Dialog
    ///////////////////////////////////////////////////////////////////////////

    private SendGiftDialog2 sendGiftDialog;

    private OperationHintDialog operationHintDialog;

    private OpenVipDialog openVipDialog;

    private ViewImReceiveGift viewImReceiveGift;

    private ShareDialog shareDialog;

    ///////////////////////////////////////////////////////////////////////////
    // 数据相关定义 End
    ///////////////////////////////////////////////////////////////////////////

    public static BgVideoFragment newInstance(String type, GoddessBean goddess) {
        // The "goddess" and "type" keys must match the ones read back in onCreateThisFragment.
        Bundle args = new Bundle();
        args.putSerializable("goddess", goddess);
        args.putString("type", type);
        BgVideoFragment fragment = new BgVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must happen first, because rvVideo and srlRefresh are used a few lines below.
        unbinder = ButterKnife.bind(this, viewInflater);
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        goddess = (GoddessBean) arguments.getSerializable("goddess");
        // The first request asks for page 1 in "pullUp" mode, so its results are appended after
        // the seed user.
        page = 1;
        loadType = "pullUp";
        goddessList = new ArrayList<>();

        if (goddess != null) {
            goddessList.add(goddess);
        }
        adapter = new BgVideoAdapter(_mActivity, R.layout.item_bg_video, goddessList);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(_mActivity, OrientationHelper.VERTICAL);
        rvVideo.setLayoutManager(mViewPagerLayoutManager);
        rvVideo.setAdapter(adapter);
        // Listeners, including load-more, are installed before the first request so its completion
        // state reaches a configured load-more module.
        initListener();
        request();
        bindViews();
    }

    private void bindViews() {
        viewImReceiveGift = (ViewImReceiveGift) findViewById(R.id.view_im_receive_gift);
        // Passes false to isReceiveGiftMessage on the gift animation view; on this page it is
        // driven only by showGiftAnimation after a successful gift send.
        viewImReceiveGift.isReceiveGiftMessage(false);
    }

    /**
     * 监听事件
     */
    private void initListener() {
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //可见视频自动播放
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Playback is released only when the page leaving the screen is the one marked as
                // current; releasing any other page leaves the running video alone.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the page that is already current does nothing, so playback is not
                // restarted.
                if (currentPosition == position) {
                    return;
                }
                //播放
                GoddessBean goddess = goddessList.get(position);
                // Chooses the display type from the video's aspect ratio. For example, 1080x1920
                // gives 1920/1080 ≈ 1.78, which is at least 1.7, so type 2 is used. A square
                // 1080x1080 gives 1.0, and a zero width or height skips the division; both cases
                // use type 0.
                if (goddess.getBg_video_width() != 0D && goddess.getBg_video_height() != 0D &&
                        DoubleUtil.div(goddess.getBg_video_height(), goddess.getBg_video_width()) >= 1.7) {
                    JzvdStdTikTok.setVideoImageDisplayType(2);
                } else {
                    JzvdStdTikTok.setVideoImageDisplayType(0);
                }

                autoPlayVideo(position);
                // currentPosition is updated only after playback starts, so onPageRelease can
                // later match against this page.
                currentPosition = position;
            }
        });
        //下拉刷新
        srlRefresh.setOnRefreshListener(() -> {
            // Pull-down also advances page. request then inserts that page's results at the front
            // of the list instead of appending them.
            loadType = "pullDown";
            page += 1;
            request();
        });
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadType = "pullUp";
            page += 1;
            request();
        });
        adapter.addChildClickViewIds(R.id.iv_avatar, R.id.iv_follow, R.id.iv_close,
                R.id.iv_chat, R.id.iv_transpond, R.id.iv_gifts, R.id.ll_video, R.id.iv_report);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is read from the adapter's data at the clicked position, so each case below
            // acts on the tapped user.
            GoddessBean goddess = (GoddessBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_avatar: // 用户头像
                    PersonalInfoFragment fragment = PersonalInfoFragment.newInstance();
                    fragment.bindUserSex(goddess.getSex());
                    fragment.bindUserId(goddess.getId());
                    BgVideoFragment.this.start(fragment);
                    break;
                case R.id.iv_close: // 退出资料页
                    this.pop();
                    break;
                case R.id.iv_follow: // 关注用户
                    this.addFollow(goddess);
                    break;
                case R.id.iv_chat: // 聊天
                    UserToUserChatFragment userToUserChatFragment = UserToUserChatFragment.newInstance();
                    userToUserChatFragment.bindReceiverUserId(String.valueOf(goddess.getId()));
                    userToUserChatFragment.isFromPersonalInfoFragment(false);
                    this.start(userToUserChatFragment);
                    break;
                case R.id.iv_gifts: // 礼物交互框
                    this.openSendGiftDialog(goddess);
                    break;
                case R.id.ll_video: // 呼叫主播
                    // The call is placed only inside the permission callback. A user with
                    // video_status 1 is called by video; any other value falls back to audio.
                    PermissionUtils.requestRtcPermission(() -> {
                        ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
                        argumentRtcLaunch.setPeerUserId(goddess.getId());
                        if (goddess.getVideo_status() == 1) {
                            argumentRtcLaunch.setSelectRtcType("video");
                        } else {
                            argumentRtcLaunch.setSelectRtcType("audio");
                        }

                        this.postVideoCall(argumentRtcLaunch);
                    });
                    break;
                case R.id.iv_transpond: // 分享
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(goddess.getShare_title());
                    shareBean.setDesc(goddess.getShare_desc());
                    shareBean.setImg(goddess.getShare_icon());
                    shareBean.setShareTogether(goddess.getShare_url());
                    shareBean.setImageOrVideo("video");
                    // A single ShareDialog is kept and refilled through updateData, so repeated
                    // shares reuse one dialog instead of creating another.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(_mActivity, this,
                                this, 2, shareBean);
                    } else {
                        shareDialog.updateData(2, shareBean);
                    }
                    shareDialog.show();
                    break;
                case R.id.iv_report: // 举报
                    Intent intent = new Intent(_mActivity, ReportActivity.class);
                    intent.putExtra("id", goddess.getId());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 以下方法均与 礼物相关
    ///////////////////////////////////////////////////////////////////////////

    //打开赠送礼物弹框
    private void openSendGiftDialog(GoddessBean goddess) {
        // The dialog is created once and reused. Its listeners are replaced on every open so they
        // capture the user tapped this time.
        if (ObjectUtils.isEmpty(sendGiftDialog)) {
            sendGiftDialog = new SendGiftDialog2(BgVideoFragment.this);
        }
        sendGiftDialog.setSendGiftListener(messageGiftBean -> {
            postSendGift(messageGiftBean, goddess);
            sendGiftDialog.dismiss();
        });
        sendGiftDialog.setTopUpListener(() -> {
            // Sets a source label in the global sourceContent before dismissing, ahead of the
            // top-up flow.
            ChuYuOlGlobal.sourceContent = "资料页礼物钻石充值";
            sendGiftDialog.dismiss();
        });
        sendGiftDialog.show();
    }

    private void postSendGift(MessageGiftBean messageGiftBean, GoddessBean goddess) {
        JSONObject object = new JSONObject();
        // If a put fails, the exception is only printed and the request is still sent with
        // whatever fields were set.
        try {
            object.put("send_num", messageGiftBean.getGiftNum());
            object.put("gift_id", messageGiftBean.getGiftId());
            object.put("id", goddess.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postSendGift(activity, this, this, object, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean data) {
                String receiver_id = String.valueOf(data.getReceiver_id());
                String questionnaire_url = data.getQuestionnaire_url();
                // A non-empty questionnaire URL takes priority. The questionnaire dialog is shown,
                // and no IM gift message is sent on this path.
                if (ObjectUtils.isNotEmpty(questionnaire_url)) {
                    FillInQuestionnaireDialog fillInQuestionnaireDialog = new FillInQuestionnaireDialog(_mActivity);
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener(id -> {
                        // Only the fill-out-immediately button opens the web questionnaire; other
                        // buttons just close the prompt.
                        if (id == R.id.bt_fill_out_immediately) {
                            FillInQuestionnaireWebDialog fillInQuestionnaireWebDialog = new FillInQuestionnaireWebDialog(_mActivity);
                            fillInQuestionnaireWebDialog.bindSupportFragment(BgVideoFragment.this);
                            fillInQuestionnaireWebDialog.bindReceiverId(receiver_id);
                            fillInQuestionnaireWebDialog.bindLink(questionnaire_url);
                            fillInQuestionnaireWebDialog.show();
                        }
                    });
                    fillInQuestionnaireDialog.show();
                } else {
                    String msg_time = data.getMsg_time();
                    String msg_sign = data.getMsg_sign();
                    // The IM gift message needs both the server time and the signature. If either
                    // is missing, a toast is shown and nothing is sent.
                    if (ObjectUtils.isEmpty(msg_time)) {
                        ToastUtil.show("消息时间异常");
                        return;
                    }
                    if (ObjectUtils.isEmpty(msg_sign)) {
                        ToastUtil.show("消息签名异常");
                        return;
                    }
                    TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createGiftMessage(messageGiftBean, msg_time, msg_sign), receiver_id, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // The gift animation plays only after the IM send succeeds. Send
                            // errors show their message.
                            viewImReceiveGift.showGiftAnimation(v2TIMMessage);
                        }

                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.show(s);
                        }

                        @Override
                        public void onProgress(int i) {
                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {
                // Only error code 12001 records a source label in the global sourceContent; other
                // errors are ignored here.
                if (i == 12001) {
                    ChuYuOlGlobal.sourceContent = "视频资料页送礼失败";
                }
            }
        });
    }


    ///////////////////////////////////////////////////////////////////////////
    // 以下方法均与 视频通话（语音）相关
    ///////////////////////////////////////////////////////////////////////////

    //呼叫主播（视频聊天）
    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        // The loading dialog cannot be dismissed by the user while the call request is pending.
        // Each callback below must dismiss it, or it stays on screen.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("type", argumentRtcLaunch.getSelectRtcType());
            object.put("id", argumentRtcLaunch.getPeerUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtils.Chat.postVideoCall(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean data) {
                RtcFragmentSender rtcFragmentSender = RtcFragmentSender.newInstance();
                // The server's call data is handed to the outgoing-call fragment before it is
                // started.
                rtcFragmentSender.bindChatVideoCallBean(data);
                BgVideoFragment.this.start(rtcFragmentSender);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int i, String s) {
                // Records a source label for error codes 12001 and 28002, chosen separately for
                // audio and video calls. Other codes only dismiss the loader.
                switch (argumentRtcLaunch.getSelectRtcType()) {
                    case "audio":
                        if (i == 12001) {
                            ChuYuOlGlobal.sourceContent = "会员视频资料页语音邀约";
                        } else if (i == 28002) {
                            ChuYuOlGlobal.sourceContent = "非会员视频资料页语音邀约";
                        }
                        break;
                    case "video":
                        if (i == 12001) {
                            ChuYuOlGlobal.sourceContent = "会员视频资料页视频邀约";
                        } else if (i == 28002) {
                            ChuYuOlGlobal.sourceContent = "非会员视频资料页视频邀约";
                        }
                        break;
                    default:
                        break;
                }
                loadingDialog.dismiss();
            }
        });
    }

    //发送请求
    private void request() {
        try {
            String url;
            // Only the exact type "recommend" uses SHOW_VIDEO; any other value, including null,
            // uses NEAR_VIDEO.
            if ("recommend".equals(type)) {
                url = ConstantUtils.Url.SHOW_VIDEO;
            } else {
                url = ConstantUtils.Url.NEAR_VIDEO;
            }
            JSONObject object = new JSONObject();
            object.put("page", page + "");
            object.put("limit", limit);
            HttpPostUtils.postErrorHandling(_mActivity, this, this, url, object, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int i, String s) {
                    // Undoes the increment made before the request, so the next attempt asks for
                    // the same page again. For example, a failed page 3 sets page back to 2, and
                    // the next load-more asks for 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    srlRefresh.setRefreshing(false);
                }

                @Override
                public void onSuccess(String json) {
                    RecommendedBean.DataBean data = GsonUtils.fromJson(json, RecommendedBean.class).getData();
                    if ("pullDown".equals(loadType)) {
                        // Walks the page backwards and inserts each item at index 0, which keeps
                        // the server order. For [A, B, C], C is inserted first, then B, then A,
                        // giving A, B, C before the old items. Items with an empty bg_video are
                        // skipped.
                        for (int i = data.getList().size() - 1; i >= 0; i--) {
                            if (!TextUtils.isEmpty(data.getList().get(i).getBg_video())) {
                                goddessList.add(0, data.getList().get(i));
                            }
                        }
                        srlRefresh.setRefreshing(false);
                        // The comparison uses the local list size, which includes the seed user
                        // and leaves out skipped items, against the server's total count.
                        if (data.getCount() <= goddessList.size()) {
                            ToastUtil.show(R.string.no_more);
                        }
                    } else {
                        for (int i = 0; i < data.getList().size(); i++) {
                            if (!TextUtils.isEmpty(data.getList().get(i).getBg_video())) {
                                goddessList.add(data.getList().get(i));
                            }
                        }
                        // A first page, or any page with items, ends or completes loading by
                        // comparing count with the list size. For example, count 45 with 21 items
                        // left completes and allows more. An empty later page always ends loading.
                        if (data.getPage() == 1 || (!data.getList().isEmpty())) {
                            if (data.getCount() <= goddessList.size()) {
                                adapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    // A full refresh is used because items may have been inserted at the front or
                    // appended at the end.
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //关注用户
    private void addFollow(GoddessBean goddess) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", goddess.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postAddFollow(_mActivity, this, this, object, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
            @Override
            public void onSuccess(FollowBean.DataBean data) {
                // The follow state comes from the server response, not from a local toggle. Any
                // value other than 1 shows a failure toast, and the row is refreshed either way.
                goddess.setIs_follow(data.getIs_follow());
                if (data.getIs_follow() != 1) {
                    ToastUtil.show(R.string.follow_failed);
                }
                adapter.notifyDataSetChanged();
            }

            // Follow errors are ignored: no state change and no message.
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    //自动播放视频
    private void autoPlayVideo(int position) {
        // Starts the player found in the first attached child view of rvVideo; the position
        // argument is not consulted. The null checks cover calls made before layout or after
        // unbind has cleared rvVideo.
        if (rvVideo != null && rvVideo.getChildAt(0) != null) {
            JzvdStdTikTok jzVideo = rvVideo.getChildAt(0).findViewById(R.id.jstt_video);
            if (jzVideo != null) {
                jzVideo.startVideoAfterPreloading();
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Resumes the shared player whenever this fragment becomes visible again; the pause
        // overrides below are its counterpart.
        JzvdStdTikTok.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Players are released only when Jzvd.backPress() reports it did not handle the press
        // itself. The press is then passed to the fragment as usual.
        if (!Jzvd.backPress()) {
            JzvdStdTikTok.releaseAllVideos();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void pop() {
        // Pops first, then releases playback unless Jzvd.backPress() handled it, matching the
        // back-press path.
        super.pop();
        if (!Jzvd.backPress()) {
            JzvdStdTikTok.releaseAllVideos();
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bg_video;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback and the timer, then cancels each dialog and sets it to null, so a
        // recreated view builds fresh ones. unbind runs last; after it, srlRefresh and rvVideo are
        // null.
        if (!Jzvd.backPress()) {
            JzvdStdTikTok.releaseAllVideos();
        }
        if (toolsDownTimer != null) {
            toolsDownTimer.cancel();
            toolsDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(viewImReceiveGift)) {
            viewImReceiveGift.releaseViewImReceiveGift();
        }
        if (ObjectUtils.isNotEmpty(sendGiftDialog)) {
            sendGiftDialog.cancel();
            sendGiftDialog = null;
        }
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
        if (ObjectUtils.isNotEmpty(shareDialog)) {
            shareDialog.cancel();
            shareDialog = null;
        }
        unbinder.unbind();
    }
}
