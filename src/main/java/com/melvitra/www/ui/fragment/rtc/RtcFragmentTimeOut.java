/*
 * Shows the screen reached after an outgoing call rang out unanswered. newInstance stores the call
 * record as JSON in the arguments, and onCreateThisFragment binds the views with ButterKnife and
 * parses that record back. setUsersProfile then hides or fills views based on the current user's
 * sex and VIP level, and asks TimManager for the receiver's profile to load the avatar, background
 * and nickname. onViewClicked sends the five clickable views to leaving, the member center, the
 * gift dialog or the main fragment's pager.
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
import com.melvitra.www.R;
import com.melvitra.www.entity.chat.ChatVideoCallBean;
import com.melvitra.www.ui.dialog.SendGiftDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.my.MemberCenterFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

public class RtcFragmentTimeOut extends CommonBaseFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_avatar_bg)
    ImageView ivAvatarBg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_call_fee)
    TextView tvCallFee;
    @BindView(R.id.tv_call_msg)
    TextView tvCallMsg;
    @BindView(R.id.tv_is_up_super_level)
    TextView tvIsUpSuperLevel;
    @BindView(R.id.tv_time_out_detail)
    TextView tvTimeOutDetail;
    @BindView(R.id.ll_presented_gift)
    View llPresentedGift;

    private ChatVideoCallBean.DataBean dataBean;

    public static RtcFragmentTimeOut newInstance(ChatVideoCallBean.DataBean dataBean) {
        Bundle args = new Bundle();
        // The record travels as a JSON string in the arguments, so the fragment can be rebuilt
        // from its Bundle alone.
        args.putString("dataBean", GsonUtils.toJson(dataBean));

        RtcFragmentTimeOut fragment = new RtcFragmentTimeOut();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding has to come before setUsersProfile, which writes to the bound views.
        unbinder = ButterKnife.bind(this, viewInflater);
        dataBean = GsonUtils.fromJson(getArguments().getString("dataBean"), ChatVideoCallBean.DataBean.class);

        setUsersProfile();
    }

    /**
     * 获取对方资料
     */
    private void setUsersProfile() {

        // With a sex value of 2 the upgrade prompt, gift button and fee are hidden and the detail
        // text is replaced; otherwise the fee shows as a per-minute diamond price, e.g. a fee of
        // 30 gives "30钻石/分钟".
        if (ChuYuOlUserData.newInstance().getSex() == 2) {
            tvIsUpSuperLevel.setVisibility(View.INVISIBLE);
            llPresentedGift.setVisibility(View.INVISIBLE);
            tvCallFee.setVisibility(View.INVISIBLE);
            tvTimeOutDetail.setText("对方超时未接听");
        } else {
            String stringBuilder = dataBean.getCall_fee() + "钻石/分钟";
            tvCallFee.setText(stringBuilder);
        }

        // 是否VIP（VIP等级大于2）
        if (ChuYuOlUserData.newInstance().getVipLevel() > 2) {
            tvIsUpSuperLevel.setVisibility(View.INVISIBLE);
        }

        TimManager.getUsersInfo(new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // The profile can arrive after onDestroyView has unbound the views and set
                // tvNickname to null; returning here stops writes to those cleared fields.
                if (tvNickname == null) {
                    return;
                }

                for (V2TIMUserFullInfo v2TIMUserFullInfo : v2TIMUserFullInfos) { // 此处只有一个资料（单聊）

                    if (ChuYuOlUserData.newInstance().getSex() == 2) {

                        // The placeholder image depends on the current user's sex value, while the
                        // loaded face URL belongs to the receiver.
                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head,
                                v2TIMUserFullInfo.getFaceUrl());
                    } else {

                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head,
                                v2TIMUserFullInfo.getFaceUrl());
                    }

                    ToolsImage.loadImage(ivAvatarBg, v2TIMUserFullInfo.getFaceUrl());
                    tvNickname.setText(v2TIMUserFullInfo.getNickName());
                }
            }

            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onProgress(int progress) {

            }
        }, dataBean.getReceiver_id());
    }

    /**
     * 打开礼物列表弹窗
     */
    private void openGiftListDialog() {
        SendGiftDialog sendGiftDialog = new SendGiftDialog(_mActivity, this, this, dataBean.getReceiver_id());
        sendGiftDialog.show();
    }

    @OnClick({R.id.ll_back, R.id.tv_is_up_super_level, R.id.ll_presented_gift, R.id.tv_send_message,
            R.id.tv_again_friend})
    public void onViewClicked(View view) {

        // Looked up on every click; the upgrade and again-friend branches dereference it, so they
        // need a MainFragment in the stack.
        final MainFragment mainFragment = findFragment(MainFragment.class);

        switch (view.getId()) {
            case R.id.ll_back:  // 返回
                pop();
                break;
            case R.id.tv_is_up_super_level:  // 开通超级会员
                mainFragment.startBrotherFragment(MemberCenterFragment.newInstance("svip"));
                break;
            case R.id.ll_presented_gift:  // 打开礼物列表弹窗
                openGiftListDialog();
                break;
            case R.id.tv_send_message:
                pop();
                break;
            case R.id.tv_again_friend:
                // Switches the main pager to index 1, then pops everything above MainFragment and
                // keeps MainFragment itself.
                mainFragment.showPager(1);
                popTo(mainFragment.getClass(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back presses are consumed, so only the on-screen buttons leave this screen.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references; the null check in the profile callback then catches results
        // that arrive later.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rtc_time_out;
    }
}
