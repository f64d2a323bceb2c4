/*
 * Shows one user's photos as a vertical pager, one photo per screen, opening at a given position
 * and loading further pages from the server as the end is reached. Creation arguments supply the
 * page number, user id and initial list. Scroll and load-more listeners then drive request(),
 * which appends to the shared photoList the adapter displays. Row buttons lead to follow, like,
 * share, gift and call requests, and like, share and each settled page are checked against the
 * photo's VIP flag. Dialogs are built on first use, reused, and cancelled and cleared in
 * onDestroyView along with the view bindings.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.PhotoAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.ShareBean;
import com.melvitra.www.entity.chat.ArgumentRtcLaunch;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.entity.response.PhotoLikeBean;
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
import com.melvitra.www.ui.view.im.ViewImReceiveGift;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotosFragment extends CommonBaseFragment {
    public static int countdown = 3000;

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    /**
     * Returned by ButterKnife.bind in onCreateThisFragment and released in onDestroyView; it is
     * null until the fragment's view has been created.
     */
    Unbinder unbinder;

    /**
     * Number of the newest page requested; the load-more listener raises it before each request
     * and request() lowers it again on error.
     */
    private int page;
    /**
     * User whose photos are shown; sent as "id" in photo and gift requests, passed to the
     * questionnaire dialog, and used as the receiver of gift IM messages.
     */
    private String id;
    /**
     * Page size for every photo request, kept as a string because it goes into the JSON body
     * unchanged.
     */
    private String limit = "20";

    private LinearLayoutManager linearLayoutManager;
    private PagerSnapHelper snapHelper;
    private PhotoAdapter adapter;

    /**
     * List given to the adapter at creation; request() appends new pages to it before
     * notifyDataSetChanged, and the VIP checks read it by adapter position.
     */
    private ArrayList<PhotosBean.DataBean.photo> photoList;
    private ViewImReceiveGift viewImReceiveGift;
    private SendGiftDialog2 sendGiftDialog;
    private ToolsDownTimer toolsDownTimer;
    private OperationHintDialog operationHintDialog;
    private OpenVipDialog openVipDialog;
    private LoadingDialog loadingDialog;
    private ShareDialog shareDialog;

    /**
     * Packs the arguments that onCreateThisFragment reads back. The list is stored as
     * Serializable, so it must be an ArrayList, and position picks the photo shown first. page is
     * the last page already loaded: with page 1 the first load-more asks for page "2".
     */
    public static PhotosFragment newInstance(int page, String id, int is_follow, ArrayList<PhotosBean.DataBean.photo> photoList, int position) {
        Bundle args = new Bundle();
        args.putSerializable("photos", photoList);
        args.putString("id", id);
        args.putInt("page", page);
        args.putInt("position",position);
        args.putInt("is_follow", is_follow);
        PhotosFragment fragment = new PhotosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_album;
    }

    /**
     * Binding comes first because every later step touches rvAlbum or rlGoback. The adapter and
     * snap helper must exist before initListener, which registers listeners on both.
     */
    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        Bundle arguments = getArguments();
        page = arguments.getInt("page");
        id = arguments.getString("id");
        int position = arguments.getInt("position");
        int is_follow = arguments.getInt("is_follow");
        // Unchecked cast; it holds when the fragment was built through newInstance, which stores
        // an ArrayList under this key.
        photoList = (ArrayList<PhotosBean.DataBean.photo>) arguments.getSerializable("photos");

        // Snapping one child per fling makes the vertical list behave like a pager; the scroll
        // listener asks this helper which child has settled.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvAlbum);
        adapter = new PhotoAdapter(_mActivity, R.layout.item_photo, photoList);
        adapter.setAnimationEnable(true);
        // Follow state is a single value for the whole adapter rather than a per-photo field;
        // addFollow later replaces it with the server's answer.
        adapter.setIsFollow(is_follow);
        linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);

        rvAlbum.setLayoutManager(linearLayoutManager);
        rvAlbum.setAdapter(adapter);
        // Issued after the layout manager and adapter are attached, so the list opens on the photo
        // that was tapped.
        linearLayoutManager.scrollToPosition(position);
        bindViews();
        initListener();
    }

    /**
     * The gift view is looked up by id rather than through ButterKnife. It plays the animation of
     * a sent gift and is released in onDestroyView.
     */
    private void bindViews() {
        viewImReceiveGift = (ViewImReceiveGift) findViewById(R.id.view_im_receive_gift);
        viewImReceiveGift.isReceiveGiftMessage(false);
    }

    private void initListener() {
        rvAlbum.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling stops, so the VIP check runs once per settled page
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int snapPosition = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(linearLayoutManager));
                    // the snapped view may be the load-more footer or missing
                    if (snapPosition < 0 || snapPosition >= photoList.size()) {
                        return;
                    }
                    PhotosBean.DataBean.photo photo = photoList.get(snapPosition);
                    // An is_vip_show value of 0 marks a VIP-only photo, and settling on one opens
                    // the upgrade dialog.
                    if (photo.getIs_vip_show() == 0) {
                        showOpenVipDialog();
                    }
                }
            }
        });

        // page advances before request() reads it, so each load-more asks for the page after the
        // last one loaded.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });

        // Only these child ids reach the click listener below.
        adapter.addChildClickViewIds(R.id.iv_follow, R.id.iv_like, R.id.iv_transpond, R.id.iv_gifts, R.id.iv_with_ta_video, R.id.iv_avatar, R.id.tv_nickname);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // The photo is read from the adapter's own data at the clicked position.
            PhotosBean.DataBean.photo photo = (PhotosBean.DataBean.photo) baseQuickAdapter.getData().get(position);
            switch (view.getId()) {
                // Follow and gift are not gated by the VIP flag; like and share are.
                case R.id.iv_follow:
                    addFollow(photo);
                    break;
                case R.id.iv_gifts:
                    openSendGiftDialog();
                    break;
                case R.id.iv_like:
                    if (photoList.get(position).getIs_vip_show() == 0) {
                        showOpenVipDialog();
                    } else {
                        // Views are fetched by position so that like() can update this row in
                        // place without rebinding the list.
                        ImageView iv_like = (ImageView) baseQuickAdapter.getViewByPosition(position, R.id.iv_like);
                        TextView tv_like = (TextView) baseQuickAdapter.getViewByPosition(position, R.id.tv_like);
                        like(photo, iv_like, tv_like);
                    }
                    break;
                case R.id.iv_transpond:
                    if (photoList.get(position).getIs_vip_show() == 0) {
                        showOpenVipDialog();
                    } else {
                        ShareBean shareBean = new ShareBean();
                        shareBean.setTitle(photo.getShare_title());
                        shareBean.setDesc(photo.getShare_desc());
                        shareBean.setImg(photo.getShare_icon());
                        shareBean.setShareTogether(photo.getShare_url());
                        shareBean.setImageOrVideo("image");
                        // One ShareDialog is reused and only its data is swapped, so repeated
                        // shares show the same dialog with the current photo's share fields.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(_mActivity, this, this, 2, shareBean);
                        } else {
                            shareDialog.updateData(2, shareBean);
                        }
                        shareDialog.show();
                    }
                    break;
                case R.id.iv_with_ta_video:
                    // The call starts only inside the permission callback. A video_status of 1
                    // picks a video call, and any other value picks an audio call.
                    PermissionUtils.requestRtcPermission(() -> {
                        if (photo.getVideo_status() == 1) {
                            initiateVideoChat(photo.getId(), "video");
                        } else {
                            initiateVideoChat(photo.getId(), "audio");
                        }
                    });
                    break;
                case R.id.iv_avatar:
                case R.id.tv_nickname:
                    // Returns to the PersonalInfoFragment already in the stack instead of opening
                    // a new profile; this requires such a fragment to be present there.
                    popTo(findFragment(PersonalInfoFragment.class).getClass(), false);
                    break;
            }
        });
    }

    /**
     * The dialog is created once, but its listeners are set again on every open. Sending posts the
     * gift and closes the dialog, while top-up only records a source label in
     * ChuYuOlGlobal.sourceContent and closes it.
     */
    private void openSendGiftDialog() {
        if (ObjectUtils.isEmpty(sendGiftDialog)) {
            sendGiftDialog = new SendGiftDialog2(this);
        }
        sendGiftDialog.setSendGiftListener(bean -> {
            postSendGift(bean);
            sendGiftDialog.dismiss();
        });
        sendGiftDialog.setTopUpListener(() -> {
            ChuYuOlGlobal.sourceContent = "资料页礼物钻石充值";
            sendGiftDialog.dismiss();
        });
        sendGiftDialog.show();
    }

    /**
     * 发送礼物
     */
    private void postSendGift(MessageGiftBean messageGiftBean) {
        // If a put throws, the exception is only printed and the request goes out with the fields
        // added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("send_num", messageGiftBean.getGiftNum());
            jsonObject.put("gift_id", messageGiftBean.getGiftId());
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postSendGift(activity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean dataBean) {
                // A questionnaire URL takes precedence, so no IM gift message is sent. Only the
                // fill-out button opens the questionnaire, in a web dialog bound to this fragment
                // and the receiver id.
                String questionnaireUrl = dataBean.getQuestionnaire_url();
                if (ObjectUtils.isNotEmpty(questionnaireUrl)) {
                    FillInQuestionnaireDialog mAlertDialog = new FillInQuestionnaireDialog(_mActivity);
                    mAlertDialog.setSendGiftAnswerClickListener(viewId -> {
                        if (viewId == R.id.bt_fill_out_immediately) {
                            FillInQuestionnaireWebDialog webDialog = new FillInQuestionnaireWebDialog(_mActivity);
                            webDialog.bindSupportFragment(PhotosFragment.this);
                            webDialog.bindLink(questionnaireUrl);
                            webDialog.bindReceiverId(id);
                            webDialog.show();
                        }
                    });
                    mAlertDialog.show();
                    return;
                }

                // Time and signature come from the server and are embedded in the gift message. If
                // either is empty the message is not sent and a toast is shown, even though the
                // server call succeeded.
                String msgTime = dataBean.getMsg_time();
                String msgSign = dataBean.getMsg_sign();
                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }
                // Sent as a one-to-one custom message to the receiver id. The gift animation plays
                // only after the IM SDK confirms the send, and an IM error is shown as a toast.
                TimManager.sendC2CCustomMessage(
                        TimMessage.MessageCreate.createGiftMessage(messageGiftBean, msgTime, msgSign),
                        id, new V2TIMSendCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                viewImReceiveGift.showGiftAnimation(v2TIMMessage);
                            }

                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.show(s);
                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        }
                );
            }

            @Override
            public void onError(int code, String desc) {
                // Only code 12001 is handled, by recording a source label; other errors are
                // ignored here.
                if (code == 12001) {
                    ChuYuOlGlobal.sourceContent = "资料页送礼失败";
                }
            }
        });
    }

    /**
     * Posts id, page and limit for the photo list. On success the new photos are appended and the
     * load-more footer is told whether more exist. For example, after load-more raises page from 1
     * to 2, the body carries page "2" and limit "20".
     */
    private void request() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("page", page + "");
            jsonObject.put("limit", limit);
            HttpPostUtils.Invite.postPersonalPhotos(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<PhotosBean.DataBean>() {
                @Override
                public void onSuccess(PhotosBean.DataBean dataBean) {
                    List<PhotosBean.DataBean.photo> list = dataBean.getList();
                    // Rows are appended before notifyDataSetChanged so the adapter sees them, and
                    // an empty page ends loading through loadMoreEnd(true).
                    photoList.addAll(list);
                    if (list.isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int code, String desc) {
                    // Rolling page back means the next load-more retries the same page number
                    // instead of skipping it.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void bind(ArrayList<PhotosBean.DataBean.photo> list1) {

    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    /**
     * isAdded guards against building a dialog or resolving a string once the fragment has left
     * its activity. The dialog is built once and its upgrade callback is set again on each show,
     * opening the member center with "vip".
     */
    private void showOpenVipDialog() {
        if (isAdded()) {
            if (openVipDialog == null) {
                openVipDialog = new OpenVipDialog(_mActivity, getString(R.string.photo_is_vip_viewing_only));
            }
            openVipDialog.show();
            openVipDialog.setOnUpgradeClick(new OpenVipDialog.OnUpgradeCallBack() {
                @Override
                public void onUpgradeClick() {
                    start(MemberCenterFragment.newInstance("vip"));
                }
            });
        }

    }

    /**
     * 添加关注
     */
    private void addFollow(PhotosBean.DataBean.photo photo) {
        // Sends the photo's id; the server's is_follow becomes the adapter-wide follow state, and
        // any value other than 1 shows a failure toast. On error the state is left unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", photo.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postAddFollow(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
            @Override
            public void onSuccess(FollowBean.DataBean dataBean) {
                adapter.setIsFollow(dataBean.getIs_follow());
                if (dataBean.getIs_follow() != 1) {
                    ToastUtil.show(R.string.follow_failed);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * 照片点赞
     */
    private void like(PhotosBean.DataBean.photo photo, ImageView iv_like, TextView tx_like) {
        // The server answers with the new like_status, and the count is adjusted locally by one in
        // the matching direction instead of being fetched again. Example: like_num 5 with status 1
        // gives 6 and the filled icon, while status 0 gives 4 and the empty icon.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("photo_id", photo.getPhoto_id() + "");
            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.PHOTO_LIKE, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // postErrorHandling delivers the raw response string, so it is parsed here
                    // into PhotoLikeBean before reading the status.
                    PhotoLikeBean.DataBean data = GsonUtils.fromJson(s, PhotoLikeBean.class).getData();
                    photo.setLike_status(data.getLike_status());
                    if (data.getLike_status() == 1) {//点赞
                        iv_like.setImageResource(R.mipmap.icon_like_on);
                        photo.setLike_num(photo.getLike_num() + 1);
                    } else {//取消点赞
                        iv_like.setImageResource(R.mipmap.icon_like_un);
                        photo.setLike_num(photo.getLike_num() - 1);
                    }
                    tx_like.setText(photo.getLike_num() + "");
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频或语音通话
     */
    private void initiateVideoChat(String peerUserId, String type) {
        // type is "video" or "audio" as chosen by the caller, and peerUserId is the photo's id.
        ArgumentRtcLaunch argument = new ArgumentRtcLaunch();
        argument.setSelectRtcType(type);
        argument.setPeerUserId(peerUserId);
        //发起通话请求
        postVideoCall(argument);
    }

    /**
     * 发起通话请求
     */
    private void postVideoCall(ArgumentRtcLaunch argumentRtcLaunch) {
        // The loading dialog is reused and made non-cancellable, so it cannot be dismissed by
        // touch or back while the call request is pending. Both callbacks dismiss it.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", argumentRtcLaunch.getSelectRtcType());
            jsonObject.put("id", argumentRtcLaunch.getPeerUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtils.Chat.postVideoCall(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean dataBean) {
                // On success the sender screen is pushed with the server's call data, and then the
                // loading dialog is dismissed.
                RtcFragmentSender fragment = RtcFragmentSender.newInstance();
                fragment.bindChatVideoCallBean(dataBean);
                start(fragment);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String desc) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Each gift view, dialog and timer is cancelled and nulled, so the null checks elsewhere
        // build fresh ones if the view is recreated. unbind runs last and clears rvAlbum and
        // rlGoback.
        super.onDestroyView();
        if (ObjectUtils.isNotEmpty(viewImReceiveGift)) {
            viewImReceiveGift.releaseViewImReceiveGift();
            viewImReceiveGift = null;
        }
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(toolsDownTimer)) {
            toolsDownTimer.cancel();
            toolsDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(sendGiftDialog)) {
            sendGiftDialog.cancel();
            sendGiftDialog = null;
        }
        if (ObjectUtils.isNotEmpty(openVipDialog)) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
        if (ObjectUtils.isNotEmpty(shareDialog)) {
            shareDialog.cancel();
            shareDialog = null;
        }
        unbinder.unbind();
    }
}
