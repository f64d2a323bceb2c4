/*
 * Shows another member's profile page and turns taps on it into server requests and instant
 * messages. On creation the fragment records a visit, then loads the full profile and hands each
 * section to a ViewPersonalInfo that draws the page; the loaded bean is kept for later navigation.
 * Most actions follow one path: post a JSON body keyed by a member id, often behind a loading
 * dialog, then take the message time and signature from the reply and send a custom C2C message
 * through TimManager before updating the view or opening the next page. Failures go to
 * HttpInterface.handlingErrorCode, and some paths also store a label in
 * ChuYuOlGlobal.sourceContent. bindUserId must run before the fragment is created, since the
 * opening requests read userId.
 */
package com.melvitra.www.ui.fragment.main.dating.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.app.GlideEngine;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.invite.AddFriendsBean;
import com.melvitra.www.entity.invite.CenterAllBean;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.entity.invite.SeeContact;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.entity.message.MessageRtcLaunchBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.report.ReportDetailsBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceInvite;
import com.melvitra.www.ui.activity.PlayGiftAnimationActivity;
import com.melvitra.www.ui.dialog.ContactInformationDialog;
import com.melvitra.www.ui.dialog.FillInQuestionnaireDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.PersonalMoreDialog;
import com.melvitra.www.ui.dialog.SendGiftDialog2;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.dialog.dynamic.ReportDynamicDialog;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.melvitra.www.ui.fragment.information.UserToUserChatFragment;
import com.melvitra.www.ui.fragment.main.dating.PhotosFragment;
import com.melvitra.www.ui.fragment.main.dating.VideosFragment;
import com.melvitra.www.ui.fragment.rtc.RtcFragmentSender;
import com.melvitra.www.ui.view.main.dating.ViewPersonalInfo;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no arguments bundle: every input arrives through the bind methods, and all server work is
 * started from the view callbacks or from bindViews.
 */
public class PersonalInfoFragment extends CommonBaseFragment {


    /**
     * Returns a bare instance; the caller must call bindUserId before starting it, because nothing
     * is restored from arguments.
     */
    public static PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }

    /***
     * 初始化页面传值
     */
    private String userId;
    private int userSex;

    public void bindUserSex(int sex) {
        this.userSex = sex;
    }

    /**
     * The id is read when the fragment is created, so it must be bound first. It becomes the "id"
     * field of the visit, profile, report, gift and contact requests, and the C2C receiver for the
     * gift and contact messages.
     */
    public void bindUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 初始化基础类对象
     */
    private CenterAllBean.DataBean centerAllDataBean;
    /**
     * Assigned in bindViews and null before that. It serves as the PictureSelector owner, the
     * dialog host and the target passed to the error handler.
     */
    private PersonalInfoFragment fragment;

    /**
     * Receives every tap on the page. Each callback either opens a dialog, pushes another fragment
     * with start, or calls one of the post methods below, which report back into this same view.
     */
    private ViewPersonalInfo viewPersonalInfo = new ViewPersonalInfo() {
        @Override
        public void clickMore(String sex, int position) {
            // The dialog gets this fragment in two roles, plus the member id and the sex and
            // position the view reports.
            PersonalMoreDialog personalMoreDialog = new PersonalMoreDialog(_mActivity, PersonalInfoFragment.this, PersonalInfoFragment.this, userId, sex, position);
            // Passes the blacklist result from the dialog on to setIsBlack, so the page follows
            // whatever the dialog decided.
            personalMoreDialog.setOnBlackResponce(isBlack -> setIsBlack(isBlack));

            personalMoreDialog.show();
        }

        @Override
        public void clickRvDynamicImageItem(List<LocalMedia> selectList) {
            // Builds a preview session owned by this fragment, with the WeChat-style theme, the
            // Glide loader and compression enabled.
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(fragment)
                    .themeStyle(R.style.picture_WeChat_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .compress(true);
            pictureSelectionModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Opens the preview at position 0 of selectList, so the list the view passes must
            // start with the image to show first.
            pictureSelectionModel.openExternalPreview(0, selectList);
            pictureSelectionModel.isNotPreviewDownload(false);/*设置预览是否能点击下载*/
            pictureSelectionModel.isPreviewEggs(true);
        }

        @Override
        public void clickRvDynamicVideoItem(String url) {
            // Hands the URL straight to PictureSelector's external video player; nothing is
            // downloaded or checked here.
            PictureSelector.create(fragment).externalPictureVideo(url);
        }

        @Override
        public void clickRvPhotoItem(int pageNumber, int index, ArrayList<PhotosBean.DataBean.photo> selectList) {
            // The view passes the tile's preview position first and the follow flag second. The
            // viewer gets that flag and opens at 0, the only photo in selectList.
            PhotosFragment photoFragment = PhotosFragment.newInstance(1, userId, index, selectList, 0);
            // start pushes the viewer on top of this page, and this fragment stays underneath it.
            start(photoFragment);
        }

        @Override
        public void clickRvVideoItem(int pageNumber, int index, ArrayList<VideoBean.DataBean.video> selectList) {
            // As for photos: the follow flag goes in as is_follow, and the one video opens at 0.
            VideosFragment videosFragment = VideosFragment.newInstance(1, userId, index, selectList, 0);
            start(videosFragment);
        }

        @Override
        public void clickVideoStatus(String videoReceiverId, String videoStatus) {
            //视频状态
            postVideoCall(videoReceiverId, videoStatus);
        }

        @Override
        public void clickLlIsShowWeChat() {
            //微信
            postSeeWeChat();
        }

        @Override
        public void clickLlIsShowTel() {
            //电话
            postSeeTel();
        }

        @Override
        public void clickLlIsShowQQ() {
            //QQ号
            postSeeQQ();
        }

        @Override
        public void clickIvDynamicDetails() {
            // The feed page needs only the peer id; it does not use the loaded profile.
            PersonalDynamicFragment personalDynamicFragment=PersonalDynamicFragment.newInstance();
            personalDynamicFragment.bindPeerUserId(userId);
            start(personalDynamicFragment);
        }

        @Override
        public void clickIvPhotoDetails() {
            PersonalPhotoFragment photoFragment = PersonalPhotoFragment.newInstance();
            // centerAllDataBean is null until postCenterAll has succeeded, so this tap, the video
            // details tap and the gift ark tap all need the profile to be loaded.
            photoFragment.bindIsFollow(centerAllDataBean.getInfo().getIs_follow());
            photoFragment.bindUserId(userId);
            start(photoFragment);
        }

        @Override
        public void clickIvVideoDetails() {
            PersonalVideoFragment videoFragment = PersonalVideoFragment.newInstance();
            videoFragment.bindIsFollow(centerAllDataBean.getInfo().getIs_follow());
            videoFragment.bindUserId(userId);
            start(videoFragment);
        }

        @Override
        public void clickIvSeeGiftArkMore() {
            //全部礼物
            PersonalGiftArkFragment personalGiftArkFragment = PersonalGiftArkFragment.newInstance(userId, centerAllDataBean.getInfo().getSex());
            start(personalGiftArkFragment);
        }

        @Override
        public void clickUpVipLevel() {
            //成员vip
            new UpgradeDialog(_mActivity, fragment, fragment, "vip").show();
        }

        @Override
        public void clickToApprove() {
            //去认证
            start(MineApproveFragment.newInstance());
        }

        @Override
        public void clickDelFriend(String userId) {
            //删除好友
            postDelFriends(userId);
        }

        @Override
        public void clickAddFriend(String userId) {
            //添加好友
            postAddFriends(userId);
        }

        @Override
        public void clickFollowOn(String userId) {
            //关注
            postFollowOn(userId);
        }

        @Override
        public void clickFollowUn(String userId) {
            //取消关注
            postFollowUn(userId);
        }


        @Override
        public void clickVideoHint(String userId) {
            // Opens the same chat page as clickText; the flag tells the chat page that it was
            // opened from this profile.
            UserToUserChatFragment userToUserChatFragment = UserToUserChatFragment.newInstance();
            userToUserChatFragment.isFromPersonalInfoFragment(true);
            userToUserChatFragment.bindReceiverUserId(userId);
            start(userToUserChatFragment);
        }

        @Override
        public void clickReport(String userId) {
            //举报
            ReportDynamicDialog reportDialog = new ReportDynamicDialog(fragment);
            // Writes the reported member into the bean before posting, because postReport reads
            // the id from the bean and not from the field. Here userId is the click argument.
            reportDialog.bindReportDialogCallback(reportDetailsBean -> {
                reportDetailsBean.setUserId(userId);
                postReport(reportDetailsBean);//举报内容
            });
            reportDialog.show();
        }

        @Override
        public void clickText(String userId) {
            //文字聊天
            UserToUserChatFragment userToUserChatFragment = UserToUserChatFragment.newInstance();
            userToUserChatFragment.isFromPersonalInfoFragment(true);
            userToUserChatFragment.bindReceiverUserId(userId);
            start(userToUserChatFragment);
        }

        @Override
        public void clickHi(String userId) {
            //打招呼
            postCall(userId);
        }

        @Override
        public void clickGift() {
            //送礼
            openGiftDialog();
        }

        @Override
        public void clickBack() {
            //返回
            pop();
        }
    };

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_personal_info;
    }

    @Override
    protected void onCreateThisFragment() {
        // Runs once as the fragment is created; all setup happens in bindViews.
        bindViews();
    }

    /**
     * The order of steps matters. Views are inflated first, so the profile callback has widgets to
     * fill. The fragment reference is set before any request, so error handling never receives
     * null. The visit and profile requests are independent of each other.
     */
    private void bindViews() {
        /***
         * 初始化基础布局
         */
        viewPersonalInfo.bindViews(viewInflater, _mActivity);

        fragment = this;
        postMemberVisitorCount();
        postCenterAll();
    }

    /**
     * 用户资料详情
     */
    private void postCenterAll() {
        // If put fails, the exception is printed and the request still goes out without an id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInvite.postCenterAll(jsonObject, new HttpInterface.HttpInterfaceCallback<CenterAllBean.DataBean>() {
            @Override
            public void onSuccess(CenterAllBean.DataBean dataBean) {
                // Each section of the reply is bound separately; bindTag also takes the info
                // section together with the tags.
                viewPersonalInfo.bindCenterAllDataInfoBean(dataBean.getInfo());
                viewPersonalInfo.bindCenterAllDataGiftListBeanList(dataBean.getGift_list());
                viewPersonalInfo.bindCenterAllDataBaseInfoBean(dataBean.getBaseInfo());
                viewPersonalInfo.bindCenterAllDataContactBean(dataBean.getContact());
                viewPersonalInfo.bindCenterAllDataSpaceBean(dataBean.getSpace());
                viewPersonalInfo.bindCenterAllDataPhotoBean(dataBean.getPhoto());
                viewPersonalInfo.bindCenterAllDataVideoBean(dataBean.getVideo());
                viewPersonalInfo.bindTag(dataBean.getInfo(), dataBean.getTag());

                // The bean is stored only after every section has been bound. The detail-page taps
                // later read is_follow and sex from it.
                centerAllDataBean = dataBean;

            }

            @Override
            public void onError(int code, String msg) {
                // On failure nothing is stored, so centerAllDataBean stays null.
                HttpInterface.handlingErrorCode(fragment, code, msg);

            }
        });
    }

    /**
     * 成员被访问
     */
    private void postMemberVisitorCount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records the visit and ignores the result: both callbacks are empty, and the page does
        // not wait for this request.
        InterfaceInvite.postMemberVisitorCount(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * 举报内容
     */
    private void postReport(ReportDetailsBean reportDetailsBean) {
        // The loading dialog cannot be cancelled by tapping outside it or by the back key, so the
        // user stays on the page until a callback dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // The blacklist flag, the pictures, the report types and the text all come from the
            // report dialog; the id comes from clickReport.
            jsonObject.put("is_pull_black", reportDetailsBean.getIsPullBlack());//是否拉黑
            jsonObject.put("pictures", reportDetailsBean.getPictureArray());//图片
            jsonObject.put("type", reportDetailsBean.getTypeJsonArray());//举报类型
            jsonObject.put("content", reportDetailsBean.getReportThat());//举报详情
            jsonObject.put("id", reportDetailsBean.getUserId());
            // The request is built inside the same try block, so it is sent only if every put
            // succeeded.
            InterfaceInvite.postReport(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
                @Override
                public void onSuccess(String msg) {
                    // A toast confirms the report and the dialog is dismissed; the reply body is
                    // not read.
                    ToastUtil.show("举报成功");
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(int code, String msg) {
                    HttpInterface.handlingErrorCode(fragment, code, msg);
                    loadingDialog.dismiss();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 赠送礼物
     */
    private void postSendGift(MessageGiftBean messageGiftBean) {
        // Carries the amount and the gift id chosen in the gift dialog, with the page's member as
        // the receiver.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("send_num", messageGiftBean.getGiftNum());
            jsonObject.put("gift_id", messageGiftBean.getGiftId());
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpInterface.Invite.postSendGift(jsonObject, new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean dataBean) {

                // If the reply carries a questionnaire URL, the questionnaire prompt is shown
                // instead, and no gift message is sent.
                String questionnaireUrl = dataBean.getQuestionnaire_url();
                if (ObjectUtils.isNotEmpty(questionnaireUrl)) {
                    FillInQuestionnaireDialog fillInQuestionnaireDialog = new FillInQuestionnaireDialog(_mActivity);
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener(view -> {
                        // Only the fill-out button opens the web questionnaire; it gets the URL
                        // and the receiver id.
                        if (view == R.id.bt_fill_out_immediately) {
                            FillInQuestionnaireWebDialog fillInQuestionnaireWebDialog = new FillInQuestionnaireWebDialog(_mActivity);
                            fillInQuestionnaireWebDialog.bindSupportFragment(PersonalInfoFragment.this);
                            fillInQuestionnaireWebDialog.bindLink(questionnaireUrl);
                            fillInQuestionnaireWebDialog.bindReceiverId(userId);
                            fillInQuestionnaireWebDialog.show();
                        }
                    });
                    fillInQuestionnaireDialog.show();

                    return;
                }


                //生成聊天通讯
                String msgTime = dataBean.getMsg_time();
                String msgSign = dataBean.getMsg_sign();
                // The gift message needs both the time and the signature from the server. If
                // either is empty, a toast is shown and nothing is sent.
                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    return;
                }
                // Builds the gift message from the selected gift plus the server's time and
                // signature, and sends it to the page's member.
                TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createGiftMessage(messageGiftBean, msgTime, msgSign), userId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The IM error text is shown to the user as it comes.
                        ToastUtil.show(desc);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage fillInQuestionnaireWebDialog) {
                        // The message that was just sent is passed to the view, which decides what
                        // to animate.
                        viewPersonalInfo.showGiftAnimation(fillInQuestionnaireWebDialog);
                        // this page has no animation view of its own: a special gift plays full screen
                        if (ObjectUtils.isNotEmpty(messageGiftBean.getGiftSpecialImg())) {
                            // The special image is passed under the "specialImg" extra to a
                            // separate full-screen activity.
                            startActivity(new Intent(_mActivity, PlayGiftAnimationActivity.class)
                                    .putExtra("specialImg", messageGiftBean.getGiftSpecialImg()));
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // HTTP failures go to the shared handler; no message is sent.
                HttpInterface.handlingErrorCode(PersonalInfoFragment.this, code, error);

            }
        });
    }

    /**
     * 添加好友
     */
    private void postAddFriends(String userId) {
        // Unlike the gift flow, this dialog stays open through both the HTTP request and the IM
        // send. Every exit path, including each early return, dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpInterface.Invite.postAddFriends(jsonObject, new HttpPostUtils.HttpCallBack<AddFriendsBean.DataBean>() {
            @Override
            public void onSuccess(AddFriendsBean.DataBean dataBean) {

                //生成聊天通讯
                String msgTime = dataBean.getMsg_time();
                String msgSign = dataBean.getMsg_sign();
                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    loadingDialog.dismiss();
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    loadingDialog.dismiss();
                    return;
                }
                // Checks the click argument: it is the receiver of the friend request message.
                if (ObjectUtils.isEmpty(userId)) {
                    ToastUtil.show("接收者ID异常");
                    loadingDialog.dismiss();
                    return;
                }

                // Sends the add-friend request as a custom message signed with the server's time
                // and signature.
                TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createAddFriendMessage(msgTime, msgSign), userId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // An IM failure only closes the dialog; the user sees no message.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Success is reported only once the IM message has gone through, not when
                        // the HTTP call returns.
                        ToastUtil.show("申请成功，请耐心等待回复");

                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                HttpInterface.handlingErrorCode(PersonalInfoFragment.this, code, error);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 删除好友
     */

    private void postDelFriends(String userId) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is a raw JSON string; the server's "msg" field is shown as the toast.
        HttpInterface.Invite.postDelFriends(jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String dataBean) {
                try {
                    JSONObject jsonObject =new JSONObject(dataBean);
                    ToastUtil.show(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dismiss sits outside the try block, so a reply that fails to parse still
                // closes the dialog.
                loadingDialog.dismiss();

            }

            @Override
            public void onError(int code, String error) {
                HttpInterface.handlingErrorCode(PersonalInfoFragment.this, code, error);
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * 关注
     */
    private void postFollowOn(String userId) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpInterface.Invite.postFollowOn(jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                // Only the view's follow state is set; the profile is not reloaded.
                viewPersonalInfo.setFollowStatus(1);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String error) {
                HttpInterface.handlingErrorCode(PersonalInfoFragment.this, code, error);
                loadingDialog.dismiss();

            }
        });

    }

    /**
     * 取消关注
     */
    private void postFollowUn(String userId) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpInterface.Invite.postFollowUn(jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                // Mirrors postFollowOn: status 0 is set in the view when the unfollow succeeds.
                viewPersonalInfo.setFollowStatus(0);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String error) {
                HttpInterface.handlingErrorCode(PersonalInfoFragment.this, code, error);
                loadingDialog.dismiss();

            }
        });

    }

    /**
     * 打招呼
     */
    private void postCall(String userId) {
        // Greets the member. The reply lists messages to send: the first entry is the greeting
        // text, and an optional second entry is a system tip that sendSystemMsg handles.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpInterface.Invite.postCall(jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                // The dialog closes as soon as the HTTP call succeeds, before the IM message is
                // sent, so the user is not blocked on the IM round trip.
                loadingDialog.dismiss();


                // Parses the raw reply into SearchHiBean and takes its data part.
                SearchHiBean.Message message = GsonUtils.fromJson(o, SearchHiBean.class).getData();
                // A missing or empty message list ends the flow silently: no toast and no message.
                if (message != null && message.getMsg_list() != null && !message.getMsg_list().isEmpty()) {
                    // The receiver, time and signature all come from the first entry, not from the
                    // click argument.
                    String receiverID = String.valueOf(message.getMsg_list().get(0).getTo_id());
                    String msgTime = message.getMsg_list().get(0).getMessage_time();
                    String msgSign = message.getMsg_list().get(0).getMessage_sign();

                    if (ObjectUtils.isEmpty(msgTime)) {
                        ToastUtil.show("消息时间异常");
                        return;
                    }
                    if (ObjectUtils.isEmpty(msgSign)) {
                        ToastUtil.show("消息签名异常");
                        return;
                    }
                    if (ObjectUtils.isEmpty(receiverID)) {
                        ToastUtil.show("接收者ID异常");
                        return;
                    }
                    // The entry's content is itself JSON and is parsed into MessageTextBean before
                    // the text message is built.
                    TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createTextMessage(msgSign, msgTime, GsonUtils.fromJson(message.getMsg_list().get(0).getMessage_content(), MessageTextBean.class)), String.valueOf(message.getMsg_list().get(0).getTo_id()), new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            ToastUtil.show("招呼成功");
                            // Marks the greeting as sent in the view.
                            viewPersonalInfo.setHiStatus(1);
                            // The system tip is posted one second later on the view's handler,
                            // after the greeting has gone through. It is skipped entirely if the
                            // greeting fails.
                            viewPersonalInfo.postDelayed(() -> {
                                sendSystemMsg(message);
                            }, 1000);

                        }
                    });
                }
            }

            @Override
            public void onError(int code, String error) {
                HttpInterface.handlingErrorCode(PersonalInfoFragment.this, code, error);
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Needs at least two entries and a non-empty second entry. With only one entry, or an empty
     * second entry, it returns and nothing is posted.
     */
    private void sendSystemMsg(SearchHiBean.Message message) {
        if (message.getMsg_list().size() < 2) {
            return;
        }
        if (TextUtils.isEmpty(message.getMsg_list().get(1).getMessage_content())) {
            return;
        }

        String toId = String.valueOf(message.getMsg_list().get(1).getTo_id());
        String message_time = message.getMsg_list().get(1).getMessage_time();
        String message_sign = message.getMsg_list().get(1).getMessage_sign();
        // Only whether this list has any items is used below; its contents are never sent.
        List<String> sendMsgControl = message.getMsg_list().get(1).getSend_msg_control();
        JSONObject object = new JSONObject();

        try {
            object.put("to_id", toId);
            // The sender is the logged-in user, converted to a string.
            object.put("from_id", "" + ChuYuOlUserData.newInstance().getUserId());

            // Parses the second entry's content. The toAccount part wins when its text is
            // non-empty; otherwise fromAccount is used if its text is non-empty. If neither has
            // text, no message_account field is added.
            SystemTipRedPackageBean mSystemTipRedPackage = GsonUtils.fromJson(message.getMsg_list().get(1).getMessage_content(), SystemTipRedPackageBean.class);
            if (mSystemTipRedPackage.getToAccount() != null && !TextUtils.isEmpty(mSystemTipRedPackage.getToAccount().getTextContent())) {
                object.put("message_account", "toAccount");
                object.put("message_income_tip", mSystemTipRedPackage.getToAccount().getIncomeTip());
                object.put("message_goddess_cert_tip", mSystemTipRedPackage.getToAccount().getGoddessCertTip());
                object.put("message_text_content", mSystemTipRedPackage.getToAccount().getTextContent());
            } else if (mSystemTipRedPackage.getFromAccount() != null && !TextUtils.isEmpty(mSystemTipRedPackage.getFromAccount().getTextContent())) {
                object.put("message_account", "fromAccount");
                object.put("message_income_tip", mSystemTipRedPackage.getFromAccount().getIncomeTip());
                object.put("message_goddess_cert_tip", mSystemTipRedPackage.getFromAccount().getGoddessCertTip());
                object.put("message_text_content", mSystemTipRedPackage.getFromAccount().getTextContent());
            }

            // Signature and time are added in both cases, taken from the second entry.
            object.put("message_sign", message_sign);
            object.put("message_time", message_time);

            // The flag is "1" when the list has at least one item; it is "0" when the list is null
            // or empty. For example, one item gives "1", and [] gives "0".
            if (sendMsgControl != null && !sendMsgControl.isEmpty()) {
                object.put("send_msg_control", "1");
            } else {
                object.put("send_msg_control", "0");
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // Results are ignored: both callbacks are empty and nothing is shown to the user.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.sendSystemMsg, object, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 语音，视频
     */
    private void postVideoCall(String videoReceiverId, String videoStatus) {
        // Starts a voice or video call. The server answers with the call details, a launch message
        // goes to the receiver, and the caller's call page opens.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is the receiver passed in by the view, and the type is the status string.
            jsonObject.put("id", videoReceiverId);
            jsonObject.put("type", videoStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpInterface.Chat.postVideoCall(jsonObject, new HttpPostUtils.HttpCallBack<ChatVideoCallBean.DataBean>() {
            @Override
            public void onSuccess(ChatVideoCallBean.DataBean video) {

                // Copies the call details from the reply into the launch message: the follow flag
                // as a string, the call type, the background video, the fee and the call id.
                MessageRtcLaunchBean messageRtcLaunchBean = new MessageRtcLaunchBean();
                messageRtcLaunchBean.setIsFollow(String.valueOf(video.getSender_follow()));
                messageRtcLaunchBean.setSelectRtcType(video.getCall_type());
                messageRtcLaunchBean.setPeerVideoUrl(video.getBg_video());
                messageRtcLaunchBean.setCallFee(video.getCall_fee());
                messageRtcLaunchBean.setCallId(video.getCall_id());

                //生成聊天通讯
                String receiverID = video.getReceiver_id();
                String msgTime = video.getMsg_time();
                String msgSign = video.getMsg_sign();

                // The same checks as the other flows, plus the receiver id from the reply. The
                // launch message goes to that receiver, not to userId.
                if (ObjectUtils.isEmpty(msgTime)) {
                    ToastUtil.show("消息时间异常");
                    loadingDialog.dismiss();
                    return;
                }
                if (ObjectUtils.isEmpty(msgSign)) {
                    ToastUtil.show("消息签名异常");
                    loadingDialog.dismiss();
                    return;
                }
                if (ObjectUtils.isEmpty(receiverID)) {
                    ToastUtil.show("接收者ID异常");
                    loadingDialog.dismiss();
                    return;
                }
                // The launch event carries the call details signed with the server's time and
                // signature.
                TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createRtcLaunchEvent(messageRtcLaunchBean, msgTime, msgSign), receiverID, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The call page opens only after the launch message has been delivered,
                        // and it is given the full reply.
                        RtcFragmentSender rtcFragmentSender = RtcFragmentSender.newInstance();
                        rtcFragmentSender.bindChatVideoCallBean(video);
                        start(rtcFragmentSender);
                    }
                });
                // Runs right after the send starts, without waiting for the IM result, so the
                // dialog closes before the call page appears.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(int code, String error) {

                HttpInterface.handlingErrorCode(PersonalInfoFragment.this, code, error);
                // The shared handler runs first, and the label is set afterwards. Only codes 12001
                // and 28002 set a label, chosen by call type; any other code or type leaves
                // sourceContent unchanged.
                switch (videoStatus) {
                    case "audio":
                        if (code == 12001) {
                            ChuYuOlGlobal.sourceContent = "会员资料页语音邀请";
                        } else if (code == 28002) {
                            ChuYuOlGlobal.sourceContent = "非会员资料页语音邀请";
                        }
                        break;
                    case "video":
                        if (code == 12001) {
                            ChuYuOlGlobal.sourceContent = "会员资料页视频邀请";
                        } else if (code == 28002) {
                            ChuYuOlGlobal.sourceContent = "非会员资料页视频邀请";
                        }
                        break;
                }
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 看微信
     */
    private void postSeeWeChat() {
        // Reveals the member's WeChat contact. On success a see-WeChat message is sent to the
        // member and the contact is shown in a dialog.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInvite.postSeeWeChat(jsonObject, new HttpInterface.HttpInterfaceCallback<SeeContact.DataBean>() {
            @Override
            public void onSuccess(SeeContact.DataBean dataBean) {
                //生成聊天通讯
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
                // Fire and forget: both IM callbacks are empty, and the dialog below does not wait
                // for them.
                TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createSeeWeChatMessage(msgTime, msgSign), userId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }
                });
                // The contact dialog opens even if the IM send fails. It does not open when the
                // time or the signature is missing, because those checks return first.
                ContactInformationDialog contactInformationDialog = new ContactInformationDialog(context);
                contactInformationDialog.setContact(dataBean.getContact_wechat());
                contactInformationDialog.setTitle("微信号");
                contactInformationDialog.show();
            }

            @Override
            public void onError(int code, String error) {
                // Code 12001 sets the label before the shared handler runs, which is the opposite
                // order to postVideoCall.
                if (code == 12001) {
                    ChuYuOlGlobal.sourceContent = "会员聊天页看联系";

                }
                HttpInterface.handlingErrorCode(fragment, code, error);
            }
        });
    }

    /**
     * 看电话
     */
    private void postSeeTel() {
        // The same flow as postSeeWeChat, with the phone message type and the phone field of the
        // reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInvite.postSeeTel(jsonObject, new HttpInterface.HttpInterfaceCallback<SeeContact.DataBean>() {
            @Override
            public void onSuccess(SeeContact.DataBean dataBean) {
                //生成聊天通讯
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
                // Fire and forget, as in the WeChat flow.
                TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createSeePhoneMessage(msgTime, msgSign), userId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }
                });

                ContactInformationDialog contactInformationDialog = new ContactInformationDialog(context);
                contactInformationDialog.setContact(dataBean.getContact_tel());
                contactInformationDialog.setTitle("手机号");
                contactInformationDialog.show();
            }

            @Override
            public void onError(int code, String error) {
                // As in the WeChat flow, only 12001 sets the label, before the error is handled.
                if (code == 12001) {
                    ChuYuOlGlobal.sourceContent = "会员聊天页看联系";

                }
                HttpInterface.handlingErrorCode(fragment, code, error);
            }
        });
    }

    /**
     * 看QQ
     */
    private void postSeeQQ() {
        // The same flow again, with the QQ message type and the QQ field of the reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InterfaceInvite.postSeeQQ(jsonObject, new HttpInterface.HttpInterfaceCallback<SeeContact.DataBean>() {
            @Override
            public void onSuccess(SeeContact.DataBean dataBean) {
                //生成聊天通讯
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
                // Fire and forget, as in the other contact flows.
                TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createSeeQQMessage(msgTime, msgSign), userId, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }
                });

                ContactInformationDialog contactInformationDialog = new ContactInformationDialog(context);
                contactInformationDialog.setContact(dataBean.getContact_qq());
                contactInformationDialog.setTitle("ＱＱ号");
                contactInformationDialog.show();
            }

            @Override
            public void onError(int code, String error) {
                // Uses the same label and order as the other contact flows.
                if (code == 12001) {
                    ChuYuOlGlobal.sourceContent = "会员聊天页看联系";

                }
                HttpInterface.handlingErrorCode(fragment, code, error);
            }
        });
    }

    /**
     * 打开礼物弹窗
     */
    private void openGiftDialog() {
        // The dialog is owned by this fragment and reports the selected gift back through its
        // listener.
        SendGiftDialog2 giftDialog = new SendGiftDialog2(this);
        giftDialog.setSendGiftListener(messageGiftBean -> {
            // The gift is posted first and the dialog is dismissed straight away, without waiting
            // for the request.
            postSendGift(messageGiftBean);
            giftDialog.dismiss();
        });
        giftDialog.setTopUpListener(() -> {
            // The top-up path sets the label and closes the dialog; no other action is taken here.
            ChuYuOlGlobal.sourceContent = "资料页礼物钻石充值";
            giftDialog.dismiss();
        });
        giftDialog.show();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the view release its resources after the base class has torn down the view.
        viewPersonalInfo.releaseViewPersonalBase();
    }

}
