/*
 * Shows the screen after the other side cancelled a video call. It loads the receiver's IM profile
 * into the avatar and nickname views, and shows the per-minute fee and an upgrade prompt depending
 * on the current user's sex and VIP level. It offers buttons to leave, send a gift or go back to
 * matching. The call data comes in the arguments as JSON and is parsed in onCreateThisFragment
 * before anything reads dataBean. A gift flows from the gift dialog's listener to postSendGift,
 * which posts to the server and then either opens a questionnaire or sends a gift IM message.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.entity.invite.SendGiftBean;
import com.melvitra.www.entity.message.MessageGiftBean;
import com.melvitra.www.ui.dialog.FillInQuestionnaireDialog;
import com.melvitra.www.ui.dialog.LoadingDialog;
import com.melvitra.www.ui.dialog.SendGiftDialog2;
import com.melvitra.www.ui.dialog.web.FillInQuestionnaireWebDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.my.MemberCenterFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话
 * 对方取消拨号
 */
public class RtcFragmentCancel extends CommonBaseFragment {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_bg)
    ImageView ivAvatarBg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_call_fee)
    TextView tvCallFee;
    @BindView(R.id.tv_is_up_super_level)
    TextView tvIsUpSuperLevel;
    Unbinder unbinder;

    /**
     * Call data parsed from the arguments. getReceiver_id() is the peer used for the profile
     * lookup, the gift request and the IM message.
     */
    private ChatVideoCallBean.DataBean dataBean;
    /**
     * The three dialogs are built on first use and then reused. onDestroyView dismisses, cancels
     * and nulls them, so a recreated view builds fresh ones.
     */
    private LoadingDialog loadingDialog;
    private SendGiftDialog2 sendGiftDialog;
    private FillInQuestionnaireDialog fillInQuestionnaireDialog;

    /**
     * Stores the call data as a Gson string under the key "dataBean". onCreateThisFragment reads
     * it back with the same key, so the two keys must stay equal.
     */
    public static RtcFragmentCancel newInstance(ChatVideoCallBean.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("dataBean", GsonUtils.toJson(data));
        RtcFragmentCancel fragment = new RtcFragmentCancel();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first, because setUsersProfile writes to the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, viewInflater);
        //获取数据
        dataBean = GsonUtils.fromJson(getArguments().getString("dataBean"), ChatVideoCallBean.DataBean.class);
        // Runs only after dataBean is set, since both the profile request and the fee text read
        // from it.
        setUsersProfile();
    }

    /**
     * 设置用户资料
     */
    private void setUsersProfile() {
        TimManager.getUsersInfo(new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // The IM reply can arrive after onDestroyView. By then unbind has set tvNickname
                // to null, so the callback stops instead of touching released views.
                if (tvNickname == null) {
                    return;
                }
                // Each entry overwrites the same views, so if several come back the last one stays
                // shown.
                for (V2TIMUserFullInfo v2TIMUserFullInfo : v2TIMUserFullInfos) {
                    // The placeholder avatar follows the current user's sex: 2 gets the female
                    // head and any other value gets the male head.
                    if (ChuYuOlUserData.newInstance().getSex() != 2) {
                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, v2TIMUserFullInfo.getFaceUrl());
                    } else {
                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, v2TIMUserFullInfo.getFaceUrl());
                    }
                    ToolsImage.loadImage(ivAvatarBg, v2TIMUserFullInfo.getFaceUrl());
                    tvNickname.setText(v2TIMUserFullInfo.getNickName());
                }
            }

            // A failed lookup leaves the layout's default avatar and nickname in place.
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i) {

            }
        }, dataBean.getReceiver_id());

        // VIP levels 3 and 4 hide the upgrade prompt. INVISIBLE keeps its space in the layout,
        // unlike GONE.
        int vipLevel = ChuYuOlUserData.newInstance().getVipLevel();
        if (vipLevel == 3 || vipLevel == 4) {
            tvIsUpSuperLevel.setVisibility(View.INVISIBLE);
        }

        //男性用户
        switch (ChuYuOlUserData.newInstance().getSex()) {
            // Sex 1 shows the fee; for example, a call_fee of 30 reads "30钻石/分钟". Sex 2 hides it,
            // and any other value leaves the layout's default visibility.
            case 1:
                tvCallFee.setText(dataBean.getCall_fee() + "钻石/分钟");
                tvCallFee.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCallFee.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @OnClick({R.id.ll_back, R.id.ll_presented_gift,R.id.tv_send_message, R.id.tv_again_friend, R.id.tv_is_up_super_level})
    public void onViewClicked(View view) {
        MainFragment mainFragment = findFragment(MainFragment.class);
        switch (view.getId()) {
            // Back and send-message both just pop this fragment.
            case R.id.ll_back://返回
            case R.id.tv_send_message://发消息
                pop();
                break;
            case R.id.ll_presented_gift://赠送礼物
                openSendGiftDialog();
                break;
            case R.id.tv_again_friend://再次交友
                // Switches MainFragment to page index 1 before popping back to it. The false
                // argument keeps MainFragment itself on the stack.
                mainFragment.showPager(1);
                popTo(mainFragment.getClass(), false);
                break;
            case R.id.tv_is_up_super_level://升级超级会员
                // Starts the member center through MainFragment with the "svip" argument.
                mainFragment.startBrotherFragment(MemberCenterFragment.newInstance("svip"));
                break;
        }
    }

    /**
     * 顯示礼物弹框
     */
    private void openSendGiftDialog() {
        // isEmpty is true for null, so the dialog is built on the first open and again after
        // onDestroyView has cleared it.
        if (ObjectUtils.isEmpty(sendGiftDialog)) {
            sendGiftDialog = new SendGiftDialog2(this);
        }

        // Both listeners are set again on every open and replace the ones from the previous open.
        sendGiftDialog.setSendGiftListener(giftBean -> {//赠送礼物信息

            postSendGift(giftBean);

            sendGiftDialog.dismiss();
        });

        sendGiftDialog.setTopUpListener(() -> {//去充值，

            // Records in a global where the top-up came from, then closes the dialog.
            ChuYuOlGlobal.sourceContent = "聊天页礼物钻石充值";

            sendGiftDialog.dismiss();
        });

        sendGiftDialog.show();
    }

    /**
     * 赠送礼物
     *
     */
    private void postSendGift(MessageGiftBean messageGiftBean) {
        // Built lazily like the gift dialog. It is shown here and dismissed in both HTTP
        // callbacks.
        if (ObjectUtils.isEmpty(loadingDialog)) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        loadingDialog.show();

        // The request body holds the gift count, the gift id and the receiver as "id". A
        // JSONException is only printed, and the request is still sent with whatever fields were
        // set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("send_num", messageGiftBean.getGiftNum());
            jsonObject.put("gift_id", messageGiftBean.getGiftId());
            jsonObject.put("id", dataBean.getReceiver_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>
                httpCallBack = new HttpPostUtils.HttpCallBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean data) {
                // Dismissed first so it closes on every success path, including the early returns
                // below.
                loadingDialog.dismiss();//关闭等待框

                //送礼物成功 可能返回 问卷链接，需要填写答案，问卷中的情况
                String questionnaire_url = data.getQuestionnaire_url();
                // A non-empty questionnaire URL takes priority, and no gift IM message is sent in
                // that branch.
                if (ObjectUtils.isNotEmpty(questionnaire_url)) {
                    if (ObjectUtils.isEmpty(fillInQuestionnaireDialog)) {
                        fillInQuestionnaireDialog = new FillInQuestionnaireDialog(_mActivity);
                    }

                    // Only the fill-out-now button opens the web questionnaire, bound to this
                    // fragment, the receiver and the URL. Other ids do nothing here.
                    fillInQuestionnaireDialog.setSendGiftAnswerClickListener(id -> {//答案点击事件
                        if (id == R.id.bt_fill_out_immediately) {//立即填写
                            FillInQuestionnaireWebDialog dialog = new FillInQuestionnaireWebDialog(_mActivity);
                            dialog.bindSupportFragment(RtcFragmentCancel.this);
                            dialog.bindReceiverId(dataBean.getReceiver_id());
                            dialog.bindLink(questionnaire_url);
                            dialog.show();
                        }
                    });

                    fillInQuestionnaireDialog.show();
                } else {
                    String msg_time = data.getMsg_time();
                    String msg_sign = data.getMsg_sign();
                    // Both values are needed to build the gift message. If either is empty, a
                    // toast is shown and no IM message goes out, even though the server call
                    // succeeded.
                    if (ObjectUtils.isEmpty(msg_time)) {
                        ToastUtil.show("消息时间异常");
                        return;
                    }
                    if (ObjectUtils.isEmpty(msg_sign)) {
                        ToastUtil.show("消息签名异常");
                        return;
                    }

                    // The custom message carries the server's time and signature. A failed IM send
                    // shows its error; success shows a toast.
                    TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createGiftMessage(messageGiftBean, msg_time, msg_sign),
                            dataBean.getReceiver_id(), new V2TIMSendCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {

                                    ToastUtil.show("赠送成功");

                                }

                                @Override
                                public void onError(int i, String s) {
                                    // Shows the IM SDK's error text as it was given.
                                    ToastUtil.show(s);
                                }

                                @Override
                                public void onProgress(int i) {

                                }
                            });
                }
            }

            @Override
            public void onError(int code, String message) {
                // Code 12001 also records the failure source in the global. Every error closes the
                // loading dialog.
                if (code == 12001) {
                    ChuYuOlGlobal.sourceContent = "聊天页送礼失败";
                }
                loadingDialog.dismiss();//关闭等待框
            }

        };
        HttpPostUtils.Invite
                .postSendGift(activity, this, this, jsonObject, httpCallBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each dialog is dismissed, cancelled and nulled, so the lazy checks build new ones if the
        // view is created again.
        if (ObjectUtils.isNotEmpty(fillInQuestionnaireDialog)) {
            fillInQuestionnaireDialog.dismiss();
            fillInQuestionnaireDialog.cancel();
            fillInQuestionnaireDialog = null;
        }

        if (ObjectUtils.isNotEmpty(sendGiftDialog)) {
            sendGiftDialog.dismiss();
            sendGiftDialog.cancel();
            sendGiftDialog = null;
        }

        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }

        // Runs last. unbind nulls the view fields and throws if it is called a second time.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rtc_cancel;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back key, so the system back button does not leave this
        // screen. Only the back and send-message buttons pop it.
        return true;
    }
}
