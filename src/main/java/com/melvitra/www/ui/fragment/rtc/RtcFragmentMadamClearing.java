/*
 * Shows an income summary after a video call ends. It fills in the peer's avatar and nickname from
 * the IM profile and asks the server to close the call, then shows gift income, call income,
 * duration and free-call details from the reply. The call data comes in the arguments as JSON and
 * is parsed in onCreateThisFragment, which starts the profile lookup and then the call-over
 * request. From here the user can go back, open a more-actions dialog about the peer, or return to
 * MainFragment on page 1.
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
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.BeanCallOver;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.ui.dialog.PersonalMoreDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RtcFragmentMadamClearing extends CommonBaseFragment {

    /**
     * Supplies the call id for the call-over request and the peer id for the profile lookup and
     * the more-actions dialog.
     */
    private MessageRtcAnswerBean answerBean;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_bg)
    ImageView ivAvatarBg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_gift_fee)
    TextView tvGiftFee;
    @BindView(R.id.tv_call_fee)
    TextView tvCallFee;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_is_free)
    TextView tvIsFree;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    Unbinder unbinder;

    /**
     * Created anew on each "more" click. It is dismissed in onSupportInvisible and cancelled in
     * onDestroyView.
     */
    private PersonalMoreDialog personalMoreDialog;

    public static RtcFragmentMadamClearing newInstance(MessageRtcAnswerBean bean) {
        RtcFragmentMadamClearing fragment = new RtcFragmentMadamClearing();
        // The bean goes into the arguments as JSON, so each instance keeps its own call, also when
        // it is recreated. onCreateThisFragment reads it back.
        Bundle bundle = new Bundle();
        bundle.putString("answerBean", GsonUtils.toJson(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Bound before setUsersProfile, which writes to the views.
        unbinder = ButterKnife.bind(this, viewInflater);
        answerBean = GsonUtils.fromJson(getArguments().getString("answerBean"), MessageRtcAnswerBean.class);
        setUsersProfile();

        // Sent each time the view is created, after the profile request has started.
        postCallOver();
    }

    /**
     * 通话结束
     */
    private void postCallOver() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed, and the request still goes out without a call id.
            jsonObject.put("call_id", answerBean.getCallId());//通话id
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.HttpCallBack<BeanCallOver.DataBean>
                httpCallBack = new HttpPostUtils.HttpCallBack<BeanCallOver.DataBean>() {
            @Override
            public void onSuccess(BeanCallOver.DataBean data) {
                // Each label fills a string resource through MessageFormat, which puts the server
                // value into the resource's placeholder.
                String giftFee = MessageFormat.format(context.getString(R.string.gift_income), data.getGift_fee());
                tvGiftFee.setText(giftFee);//礼物收入

                String callFee = MessageFormat.format(context.getString(R.string.call_income), data.getCall_fee());
                tvCallFee.setText(callFee);//通话收入

                String callTime = MessageFormat.format(context.getString(R.string.call_time), data.getCall_time());
                tvTime.setText(callTime);//通话时长

                // An is_free of 0 leaves tvIsFree at its layout visibility. Any other value shows
                // it with that number.
                if (data.getIs_free() != 0) {//免费通话
                    String isFree = MessageFormat.format(context.getString(R.string.is_free), data.getIs_free());
                    tvIsFree.setVisibility(View.VISIBLE);
                    tvIsFree.setText(isFree);
                }

                String call_fee = data.getCall_fee();//通话收入

                // A null or empty fee skips the check. "0" or "0.00" parse to 0.0 and show the
                // hint, while "12.5" leaves the hint as laid out.
                if (ObjectUtils.isNotEmpty(call_fee)) {
                    if (Double.parseDouble(call_fee) == 0) {
                        tvHint.setVisibility(View.VISIBLE);
                    }
                }
            }

            // On failure the income and time views keep their layout text.
            @Override
            public void onError(int code, String message) {
            }
        };
        HttpPostUtils.Chat
                .postCallOver(_mActivity, this,
                        this, jsonObject, httpCallBack);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Closes the dialog when this fragment is hidden, so it does not stay over the next
        // screen.
        if (ObjectUtils.isNotEmpty(personalMoreDialog)) {
            personalMoreDialog.dismiss();
        }
    }

    /**
     * 设置用户数据
     */
    private void setUsersProfile() {
        TimManager.getUsersInfo(new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // After unbind tvNickname is null, so a reply that arrives after the view is gone
                // is dropped.
                if (tvNickname == null) {
                    return;
                }
                for (V2TIMUserFullInfo v2TIMUserFullInfo : v2TIMUserFullInfos) {
                    // Null entries or null fields fall back to an empty string before they reach
                    // the image loader and setText.
                    String faceUrl = v2TIMUserFullInfo != null && v2TIMUserFullInfo.getFaceUrl() != null ? v2TIMUserFullInfo.getFaceUrl() : "";
                    String nickName = v2TIMUserFullInfo != null && v2TIMUserFullInfo.getNickName() != null ? v2TIMUserFullInfo.getNickName() : "";
                    // The placeholder avatar follows the current user's sex: 2 gets the female
                    // head and any other value gets the male head.
                    if (ChuYuOlUserData.newInstance().getSex() != 2) {
                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, faceUrl);
                    } else {
                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, faceUrl);
                    }
                    ToolsImage.loadImage(ivAvatarBg, faceUrl);
                    tvNickname.setText(nickName);
                }
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i) {

            }
        }, answerBean.getPeerUserId());
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @OnClick({R.id.ll_back, R.id.ll_more, 2131296863, R.id.tv_send_message, R.id.tv_again_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
            case R.id.tv_send_message://发消息
                pop();
                break;
            case R.id.ll_more://更多
                // Passes the nickname currently on screen, which is the layout's text if the
                // profile has not loaded yet.
                personalMoreDialog = new PersonalMoreDialog(_mActivity, answerBean.getPeerUserId(), tvNickname.getText().toString());
                personalMoreDialog.show();
                break;
            case R.id.tv_again_friend://再次交友
                // The null check lets the pop below run even when MainFragment is not found. The
                // false argument keeps MainFragment on the stack.
                MainFragment mainFragment = findFragment(MainFragment.class);
                if (ObjectUtils.isNotEmpty(mainFragment)) {
                    mainFragment.showPager(1);
                }
                popTo(MainFragment.class, false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds first, then cancels and nulls the dialog.
        unbinder.unbind();
        if (personalMoreDialog != null) {
            personalMoreDialog.cancel();
            personalMoreDialog = null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rtc_clearing_madam;
    }
}
