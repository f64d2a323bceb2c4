/*
 * Shows one user's videos in a vertically paging list that plays one clip per screen, and adds
 * social actions to each item. The arguments carry the videos loaded so far, the page number and
 * the start position. The pager listener starts playback and releases the player as pages change.
 * When the list runs out, the next page is requested and appended. Child clicks lead to following,
 * liking, sharing, gifts, the profile page and call requests, and items whose is_vip_show is 0
 * open the VIP upgrade dialog instead. The player and every dialog are paused or released on the
 * lifecycle callbacks.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.melvitra.www.adapter.VideoAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.ShareBean;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.entity.response.PhotoLikeBean;
import com.melvitra.www.listener.OnViewPagerListener;
import com.melvitra.www.ui.dialog.FillInQuestionnaireDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.SendGiftDialog2;
import com.melvitra.www.ui.dialog.ShareDialog;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.fragment.my.MemberCenterFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.ui.view.JzvdStdTikTok;
import com.melvitra.www.ui.view.im.ViewImReceiveGift;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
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
 * Description : 视频列表
 */
public class VideosFragment extends CommonBaseFragment {

    /**
     * The paging list of video items; each item holds a JzvdStdTikTok player with id jstt_video.
     */
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    /**
     * Set in onCreateThisFragment and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    private VideoAdapter adapter;
    private OpenVipDialog openVipDialog;
    private OperationHintDialog operationHintDialog;//操作倒计时提示弹窗
    private ToolsDownTimer toolsDownTimer;//倒计时
    private SendGiftDialog2 sendGiftDialog;//礼物
    private LoadingDialog loadingDialog;
    private ShareDialog shareDialog;//弹窗
    /**
     * Page number of the last loaded page; load-more increments it before a request and onError
     * decrements it again.
     */
    private int page;//当前页面
    /**
     * Page size sent as a string with every load-more request.
     */
    private String limit = "20";
    /**
     * User id from the arguments, sent as id for both paging and gift requests.
     */
    private String id;
    public static int countdown = 3000;
    /**
     * The list read from the arguments; request appends later pages to it, and click handlers
     * index it by adapter position.
     */
    private ArrayList<VideoBean.DataBean.video> videoList;

    private ViewImReceiveGift viewImReceiveGift;
    /**
     * Starts at 0 and is updated in onPageSelected, so selecting the same page again neither
     * restarts playback nor reopens the VIP dialog.
     */
    private int currentPosition;//当前位置（避免重复释放）
    private ViewPagerLayoutManager mViewPagerLayoutManager;

    /**
     * The list goes into the bundle as Serializable, so its element type must be serializable for
     * the fragment's arguments to be saved.
     */
    public static VideosFragment newInstance(int page,String id,int is_follow,ArrayList<VideoBean.DataBean.video> videos,int position){
        Bundle args = new Bundle();
        args.putSerializable("videos", videos);
        args.putString("id", id);
        args.putInt("page", page);
        args.putInt("position", position);
        args.putInt("is_follow", is_follow);
        VideosFragment fragment = new VideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first, because initView uses rvAlbum and rlGoback right away.
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        initView();
    }

    /**
     * Reads the arguments the way newInstance stored them; the type of the cast matches the
     * ArrayList put under "videos".
     */
    private void initView(){
        page = getArguments().getInt("page");
        id = getArguments().getString("id");
        int position = getArguments().getInt("position");
        int is_follow = getArguments().getInt("is_follow");
        videoList = (ArrayList<VideoBean.DataBean.video>) getArguments().getSerializable("videos");

        adapter = new VideoAdapter(_mActivity,R.layout.item_video, videoList);
        adapter.setAnimationEnable(true);
        adapter.setIsFollow(is_follow);

        mViewPagerLayoutManager = new ViewPagerLayoutManager(_mActivity, RecyclerView.VERTICAL);
        rvAlbum.setLayoutManager(mViewPagerLayoutManager);
        rvAlbum.setAdapter(adapter);

        // The list jumps straight to the tapped video, so the user does not page down from the
        // top.
        mViewPagerLayoutManager.scrollToPosition(position);
        autoPlayVideo(position);
        initListener();
        // The gift view is looked up only after the list is set up, and onDestroyView relies on it
        // being non-null.
        bindViews();
    }

    private void bindViews() {
        viewImReceiveGift = (ViewImReceiveGift) findViewById(R.id.view_im_receive_gift);
        // Passing false sets this view not to react to incoming gift messages; it only plays the
        // animation for gifts sent from here.
        viewImReceiveGift.isReceiveGiftMessage(false);
    }

    private void initListener(){
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // On first layout the layout manager reports completion, which starts the first
                // visible player.
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page recorded as current stops all players, so releasing a neighbouring
                // page does not stop the clip on screen.
                if (currentPosition == position) Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentPosition == position) return;
                // Locked items (is_vip_show not 1) do not play and show the upgrade dialog
                // instead; currentPosition is still moved, so swiping back and forth does not
                // reopen it on the same page.
                if(videoList.get(position).getIs_vip_show()==1){
                    autoPlayVideo(position);
                }else {
                    showDialog();
                }
                currentPosition = position;
            }
        });

        // Increments page first, and request's onError takes it back, so the next scroll asks for
        // the same page again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });
        adapter.addChildClickViewIds(R.id.iv_follow, R.id.iv_like,R.id.iv_transpond, R.id.iv_gifts,R.id.iv_with_ta_video,R.id.rl_shade,R.id.iv_avatar,R.id.tv_nickname);
        // The video is read from the adapter data, but the VIP checks below index videoList with
        // the same position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            VideoBean.DataBean.video video = (VideoBean.DataBean.video) adapter.getData().get(position);
            switch (view.getId()){
                case R.id.iv_follow://关注
                    addFollow(video);
                    break;
                case R.id.rl_shade:
                    showDialog();
                case R.id.iv_avatar:
                case R.id.tv_nickname://转跳到私密资料页
                    PersonalInfoFragment findFragment = findFragment(PersonalInfoFragment.class);
                    if (ObjectUtils.isEmpty(findFragment)) {
                        PersonalInfoFragment fragment = PersonalInfoFragment.newInstance();
                        // The profile fragment receives the opposite of the logged-in user's sex:
                        // 2 gives 1 and 1 gives 2; any other value binds no sex.
                        switch (ChuYuOlUserData.newInstance().getSex()) {
                            case 2: // 女
                                fragment.bindUserSex(1);
                                break;
                            case 1: // 男
                                fragment.bindUserSex(2);
                                break;
                        }
                        fragment.bindUserId(video.getId());
                        start(fragment);
                    } else {
                        popTo(findFragment.getClass(), false);
                    }
                    break;
                case R.id.iv_like://点赞
                    if(videoList.get(position).getIs_vip_show()==0){
                        showDialog();
                    }else {
                        // The like icon and count views are fetched from the adapter, so the row
                        // updates in place without a full refresh.
                        like(video,(ImageView)adapter.getViewByPosition(position,R.id.iv_like),(TextView)adapter.getViewByPosition(position,R.id.tv_like));
                    }
                    break;
                case R.id.iv_transpond://转发
                    if(videoList.get(position).getIs_vip_show()==0){
                        showDialog();
                    }else {
                        ShareBean mShareBean = new ShareBean();
                        mShareBean.setTitle(video.getShare_title());
                        mShareBean.setDesc(video.getShare_desc());
                        mShareBean.setImg(video.getShare_icon());
                        mShareBean.setShareTogether(video.getShare_url());
                        mShareBean.setImageOrVideo("video");
                        // The share dialog is built once and then only given new data for later
                        // videos.
                        if (ObjectUtils.isEmpty(shareDialog)) {
                            shareDialog = new ShareDialog(_mActivity, this,this, 2, mShareBean);
                        } else {
                            shareDialog.updateData(2, mShareBean);
                        }
                        shareDialog.show();
                    }
                    break;
                case R.id.iv_gifts://礼物
                    if(videoList.get(position).getIs_vip_show()==0){
                        showDialog();
                    }else {
                        openSendGiftDialog();
                    }
                    break;
                case R.id.iv_with_ta_video://和TA视频
                    PermissionUtils.requestRtcPermission(() -> {
                        // A video_status of 1 requests a video call, and any other value requests
                        // an audio call.
                        if (video.getVideo_status() == 1) {//你仅可对对方视频请求
                            initiateVideoChat(video.getId(),"video");
                        } else {//你仅可对对方语音请求
                            initiateVideoChat(video.getId(),"audio");
                        }});
                    break;
            }
        });
    }

    /**
     * 发送礼物
     */
    private void openSendGiftDialog() {
        // Created once and reused; both listeners are set again on every open, and each one closes
        // the dialog.
        if (ObjectUtils.isEmpty(sendGiftDialog)) {
            sendGiftDialog = new SendGiftDialog2(this);
        }
        sendGiftDialog.setSendGiftListener(messageGiftBean -> {
            postSendGift(messageGiftBean);
            sendGiftDialog.dismiss();
        });
        sendGiftDialog.setTopUpListener(() -> {
            // Records where the top-up began in a global field before the dialog closes.
            ChuYuOlGlobal.sourceContent = "资料页礼物钻石充值";
            sendGiftDialog.dismiss();
        });
        sendGiftDialog.show();
    }

    /**
     * 发送礼物
     */
    private void postSendGift(MessageGiftBean messageGiftBean) {
        // A JSONException here is only printed, so the request is still sent with whatever fields
        // were put before it.
        JSONObject object = new JSONObject();
        try {
            object.put("send_num", messageGiftBean.getGiftNum());
            object.put("gift_id", messageGiftBean.getGiftId());
            // Sends the fragment's user id from the arguments, not the id of the video shown.
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postSendGift(activity, this, this, object, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean dataBean) {
                // 接收礼物用户的id
                String receiverId = String.valueOf(dataBean.getReceiver_id());
                String questionnaireUrl = dataBean.getQuestionnaire_url();
                // 问卷调查
                if (ObjectUtils.isNotEmpty(questionnaireUrl)) {
                    FillInQuestionnaireDialog fillInQuestionnaireDialog = new FillInQuestionnaireDialog(_mActivity);
                    // Here id is the id of the clicked view; only the fill-out-now button opens
                    // the web questionnaire.
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener(id -> {
                        // 立即填写
                        if (id == R.id.bt_fill_out_immediately) {
                            FillInQuestionnaireWebDialog fillInQuestionnaireWebDialog = new FillInQuestionnaireWebDialog(_mActivity);
                            fillInQuestionnaireWebDialog.bindSupportFragment(VideosFragment.this);
                            fillInQuestionnaireWebDialog.bindReceiverId(receiverId);
                            fillInQuestionnaireWebDialog.bindLink(questionnaireUrl);
                            fillInQuestionnaireWebDialog.show();
                        }
                    });
                    fillInQuestionnaireDialog.show();
                    return;
                }
                String msgTime = dataBean.getMsg_time();
                String msgSign = dataBean.getMsg_sign();
                // A gift message is built only with both a message time and a signature from the
                // server; if either is empty, a toast appears and nothing is sent.
                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }
                byte[] message = TimMessage.MessageCreate.createGiftMessage(messageGiftBean, msgTime, msgSign);
                // The gift animation plays only after the IM send succeeds; a failed send shows
                // its error message.
                TimManager.sendC2CCustomMessage(message, receiverId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.show(s);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // 显示礼物动画
                        viewImReceiveGift.showGiftAnimation(v2TIMMessage);
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                // Only error code 12001 records a source label; other errors do nothing here.
                if (i == 12001) {
                    ChuYuOlGlobal.sourceContent = "视频资料页送礼失败";
                }
            }
        });
    }

    /**
     * 当一进入就开始播放视频时要进行预加载 防止卡顿
     */
    private void autoPlayVideo(int position) {
        //注意：0是position位置在recyclerview中的第一个
        if (rvAlbum == null || rvAlbum.getChildAt(0) == null) return;
        JzvdStdTikTok jzvdStd = rvAlbum.getChildAt(0).findViewById(R.id.jstt_video);
        // Starts playback through the player's preloading path.
        if (jzvdStd != null) jzvdStd.startVideoAfterPreloading();
    }

    /**
     * 开通vip
     */
    private void showDialog(){
        // Does nothing once the fragment is detached, so a late callback does not open a dialog
        // without a host.
        if (isAdded()) {
            if (ObjectUtils.isEmpty(openVipDialog)) {
                openVipDialog = new OpenVipDialog(_mActivity, getString(R.string.video_is_vip_viewing_only));
            }
            openVipDialog.show();
            // The upgrade callback is set again on each show, and it opens the member centre on
            // its VIP tab.
            openVipDialog.setOnUpgradeClick(new OpenVipDialog.OnUpgradeCallBack() {
                @Override
                public void onUpgradeClick() {
                    VideosFragment.this.start(MemberCenterFragment.newInstance("vip"));
                }
            });
        }
    }

    private void request(){
        try {
            JSONObject object = new JSONObject();
            object.put("id",id);
            object.put("page",page+"");
            object.put("limit",limit);
            HttpPostUtils.Invite.postPersonalVideos(_mActivity,this,this,object,new HttpPostUtils.HttpCallBack<VideoBean.DataBean>() {
                @Override
                public void onSuccess(VideoBean.DataBean data) {
                    ArrayList<VideoBean.DataBean.video> data1 = data.getList();
                    // New items are appended to videoList and shown by notifyDataSetChanged.
                    videoList.addAll(data1);

                    // An empty page marks the list as ended, and later scrolls stop asking for
                    // more; a non-empty page lets loading continue.
                    if (data1.isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int i, String s) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 关注/取消关注
     */
    private void addFollow(VideoBean.DataBean.video item) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postAddFollow(_mActivity, this, this, json, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
            @Override
            public void onSuccess(FollowBean.DataBean bean) {
                // Stores the follow state the server returns, not a local toggle, then redraws
                // every row so the follow icon matches it.
                item.setIs_follow(bean.getIs_follow());
                if (bean.getIs_follow() != 1) {
                    ToastUtil.show(R.string.follow_failed);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
    }

    /**
     * 视频点赞
     */
    private void like(VideoBean.DataBean.video item, ImageView iv_like, TextView tv_like) {
        try {
            JSONObject object = new JSONObject();
            object.put("video_id", item.getVideo_id() + "");//视频id
            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.VIDEO_LIKE, object,new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // The raw response is parsed here as a PhotoLikeBean, and its like_status
                    // decides the icon.
                    PhotoLikeBean.DataBean dataBean = GsonUtils.fromJson(data, PhotoLikeBean.class).getData();
                    item.setLike_status(dataBean.getLike_status());
                    if (dataBean.getLike_status() == 1) {
                        iv_like.setImageResource(R.mipmap.icon_like_on);//点赞
                        // The count is adjusted locally rather than reread from the server: 5
                        // likes with like_status 1 shows 6, and with 0 shows 4.
                        item.setLike_num(item.getLike_num()+1);
                    } else {
                        iv_like.setImageResource(R.mipmap.icon_like_un);//取消点赞
                        item.setLike_num(item.getLike_num()-1);
                    }
                    tv_like.setText(item.getLike_num()+"");
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initiateVideoChat(String id,String typeText) {
        ArgumentRtcLaunch argumentRtcLaunch = new ArgumentRtcLaunch();
        argumentRtcLaunch.setSelectRtcType(typeText);
        argumentRtcLaunch.setPeerUserId(id);
        postVideoCall(argumentRtcLaunch);
    }

    /**
     * 视频通话
     */
    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {
        // The loading dialog is reused and cannot be dismissed by the user, so it stays up until
        // one of the callbacks below closes it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", argumentRtcLaunch.getSelectRtcType());// 通话类型 audio 语音 video 视频
            jsonObject.put("id", argumentRtcLaunch.getPeerUserId());// 要通话用户的用户id
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postVideoCall(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean data) {
                RtcFragmentSender fragment = RtcFragmentSender.newInstance();
                fragment.bindChatVideoCallBean(data);
                // On success, the call screen opens with the server's call data, and the loading
                // dialog closes afterwards.
                VideosFragment.this.start(fragment);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int i, String s) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Continues the player that onPause or onSupportInvisible paused.
        JzvdStdTikTok.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause pauses the current player, so onSupportVisible can simply continue it.
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Also pauses when another fragment covers this one, while the activity itself keeps
        // running.
        JzvdStdTikTok.goOnPlayOnPause();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvAlbum and rlGoback to null, which is also the null case autoPlayVideo
        // checks for.
        unbinder.unbind();
        // If Jzvd.backPress does not handle a fullscreen player, all players are released.
        if (!Jzvd.backPress()) JzvdStdTikTok.releaseAllVideos();
        // Each timer and dialog is cancelled and set to null, so a new view creates fresh ones
        // through the lazy isEmpty checks.
        if (ObjectUtils.isNotEmpty(toolsDownTimer)) {
            toolsDownTimer.cancel();
            toolsDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(sendGiftDialog)) {
            sendGiftDialog.cancel();
            sendGiftDialog = null;
        }
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (ObjectUtils.isNotEmpty(openVipDialog)) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
        if (ObjectUtils.isNotEmpty(shareDialog)) {
            shareDialog.cancel();
            shareDialog = null;
        }
        viewImReceiveGift.releaseViewImReceiveGift();
    }

    @Override
    public int getLayout() {
        // This layout must contain rv_album, rl_goback and view_im_receive_gift for the binding
        // and bindViews to succeed.
        return R.layout.fragment_album;
    }
}
