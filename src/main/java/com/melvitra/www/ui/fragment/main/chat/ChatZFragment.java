/*
 * Lets a user switch a server-side "sit" waiting state on or off, and shows a planet of members
 * with the online count. On creation it binds the views, gives the planet an adapter over an empty
 * list, starts two alternating reminders and requests data once. A successful request stores the
 * members and isWaiting; setButtonState then shows sit_on with pulsing rings, or sit_off with the
 * rings cleared. Tapping rl_sit shows an upgrade hint to users whose goddess flag is not 1. Other
 * users go through a video permission request to setSwitch, which posts the close or open URL
 * chosen from isWaiting and flips isWaiting on success.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.TabChatAdapter;
import com.melvitra.www.entity.response.ChatBean;
import com.melvitra.www.ui.dialog.NoticeDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.view.planet.SoulPlanetsView;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatZFragment extends CommonBaseFragment {

    @BindView(R.id.spv_planet)
    SoulPlanetsView spvPlanet;
    @BindView(R.id.tv_member_online)
    TextView tvMemberOnline;
    @BindView(R.id.iv_wave_1)
    ImageView ivWave1;
    @BindView(R.id.iv_wave_2)
    ImageView ivWave2;
    @BindView(R.id.iv_sit)
    ImageView ivSit;
    @BindView(R.id.vf_rolling_remind)
    ViewFlipper vfRollingRemind;

    Unbinder unbinder;

    /**
     * Starts as the empty list handed to the adapter and is replaced by each successful response;
     * tag positions index into it.
     */
    private List<ChatBean.DataBean.MembersBean> memberList;
    private TabChatAdapter adapter;
    private AnimationSet asWave1, asWave2;
    /**
     * 1 means waiting is on; any other value is treated as off by both setButtonState and
     * setSwitch. Written by request() from the server and flipped by setSwitch on success.
     */
    private int isWaiting = 0;

    /**
     * Created on the first tap by a non-goddess user and reused on later taps.
     */
    private OperationHintDialog operationHintDialog;
    private NoticeDialog noticeDialog;

    public static ChatZFragment newInstance() {
        Bundle args = new Bundle();
        ChatZFragment fragment = new ChatZFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_chat_z;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);
        // The planet gets an adapter before any data exists; request() later swaps new data into
        // this same adapter.
        memberList = new ArrayList<>();
        adapter = new TabChatAdapter(memberList);
        spvPlanet.setAdapter(adapter);

        initRollingRemind();

        initListener();

        // Data is fetched once per view creation, not on every show as in ChatSFragment.
        request();
    }

    private void initRollingRemind(){

        TextView tvRemind;

        View v1 = getLayoutInflater().inflate(R.layout.item_rolling_remind, null);
        tvRemind = v1.findViewById(R.id.tv_remind);
        tvRemind.setText(R.string.sit_chat_warning1);
        vfRollingRemind.addView(v1);

        View v2 = getLayoutInflater().inflate(R.layout.item_rolling_remind, null);
        tvRemind = v2.findViewById(R.id.tv_remind);
        tvRemind.setText(R.string.sit_chat_warning2);
        vfRollingRemind.addView(v2);

        // 5000 ms between flips, so the two sit warnings alternate every 5 seconds.
        vfRollingRemind.setFlipInterval(5 * 1000);
        vfRollingRemind.startFlipping();
    }

    private void initListener() {

        spvPlanet.setOnTagClickListener(new SoulPlanetsView.OnTagClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                PersonalInfoFragment personalInfo = PersonalInfoFragment.newInstance();
                // The position maps to the member at the same index in the list most recently
                // given to the adapter. Sex value 1 is passed for every member opened from this
                // screen.
                personalInfo.bindUserId(memberList.get(position).getId());
                personalInfo.bindUserSex(1);
                ((MainFragment) getParentFragment()).startBrotherFragment(personalInfo);
            }
        });

    }

    @OnClick({R.id.rl_sit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sit:
                // Only a goddess flag of exactly 1 reaches the switch; 0 or any other value shows
                // the hint.
                if (ChuYuOlUserData.newInstance().getIs_goddess() != 1) {
                    if (ObjectUtils.isEmpty(operationHintDialog)) {
                        operationHintDialog = new OperationHintDialog(_mActivity);
                    }
                    // The actions and message are set again on every tap, so a reused dialog
                    // always carries them. The positive action starts MineApproveFragment from the
                    // parent MainFragment.
                    operationHintDialog.setPositiveClick("去认证", () -> ((MainFragment) getParentFragment()).start(MineApproveFragment.newInstance()));
                    operationHintDialog.setNegativeClick("取消", () -> operationHintDialog.dismiss());
                    operationHintDialog.setHintMessage("请先升级为女神");
                    operationHintDialog.show();
                } else {
                    AppEventUtils.bindEventObject("zchat_launch");
                    // The switch request is made only inside the callback handed to
                    // requestVideoPermission.
                    PermissionUtils.requestVideoPermission(() -> setSwitch());
                }

                break;
        }
    }

    /**
     * Posts through the parent MainFragment, unlike ChatSFragment, which uses the grandparent.
     */
    private void request() {
        MainFragment fragment = (MainFragment) getParentFragment();

        HttpPostUtils.flashChat.postSitChat(_mActivity, this, fragment, new HttpPostUtils.HttpCallBack<ChatBean.DataBean>() {
            @Override
            public void onSuccess(ChatBean.DataBean data) {
                tvMemberOnline.setText("" + data.getMember_online());

                // This local variable shadows the field; it is stored into the field just below.
                List<ChatBean.DataBean.MembersBean> memberList = data.getMembers();
                isWaiting = data.getIs_waiting();

                ChatZFragment.this.memberList = memberList;
                // The adapter keeps its identity and takes the new list, and notifyDataSetChanged
                // makes the planet rebuild its tags.
                adapter.setNewData(ChatZFragment.this.memberList);
                adapter.notifyDataSetChanged();

                // The button and rings follow the server's waiting state after each load.
                setButtonState();
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });

    }

    private void setSwitch() {
        // isWaiting 1 selects CLOSE_SIT_CHAT, and any other value selects OPEN_SIT_CHAT. For
        // example, with isWaiting 0 the open URL is posted, and a success sets isWaiting to 1.
        final String url = isWaiting == 1 ? ConstantUtils.flashChat.CLOSE_SIT_CHAT : ConstantUtils.flashChat.OPEN_SIT_CHAT;

        MainFragment fragment = (MainFragment) getParentFragment();
        HttpPostUtils.flashChat.postSitChatSwitch(_mActivity, this, fragment, url, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // This branch reads isWaiting at the time the response arrives and sets it to the
                // opposite value.
                if (isWaiting == 1) {
                    ToastUtil.show("关闭成功");
                    isWaiting = 0;
                } else {
                    isWaiting = 1;
                    ToastUtil.show("开启成功");

                    // The notice dialog is built on the first successful open and shown again on
                    // later opens.
                    if (noticeDialog == null){
                        noticeDialog = new NoticeDialog(_mActivity, getString(R.string.sit_chat_notice));
                    }
                    noticeDialog.show();
                }

                // 设置按钮状态
                setButtonState();
            }

            // On error isWaiting is unchanged, so the button keeps its state.
            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Builds the inner ring once and reuses it. It scales from 1 to 1.4 about its centre and fades
     * from 1 to 0.5 over 800 ms, repeating without end.
     */
    private void setAnim1() {
        if (asWave1 == null) {
            asWave1 = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.4f, 1, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
            scaleAnimation.setDuration(800);
            scaleAnimation.setRepeatCount(-1);
            alphaAnimation.setRepeatCount(-1);
            asWave1.setDuration(800);
            asWave1.addAnimation(scaleAnimation);
            asWave1.addAnimation(alphaAnimation);
        }

        ivWave1.startAnimation(asWave1);
    }

    /**
     * The outer ring continues from 1.4 to 1.8 and fades from 0.5 to 0.1, so the pair reads as one
     * expanding wave.
     */
    private void setAnim2() {
        if (asWave2 == null) {
            asWave2 = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.4f, 1.8f, 1.4f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.1f);
            scaleAnimation.setDuration(800);
            scaleAnimation.setRepeatCount(-1);
            alphaAnimation.setRepeatCount(-1);
            asWave2.setDuration(800);
            asWave2.addAnimation(scaleAnimation);
            asWave2.addAnimation(alphaAnimation);
        }

        ivWave2.startAnimation(asWave2);
    }

    /**
     * Calling this with isWaiting 1 restarts the cached sets from the start; any other value shows
     * the off icon and stops both rings.
     */
    private void setButtonState() {
        if (isWaiting == 1) {
            ivSit.setImageResource(R.mipmap.sit_on);

            setAnim1();
            setAnim2();
        } else {
            ivSit.setImageResource(R.mipmap.sit_off);

            ivWave1.clearAnimation();
            ivWave2.clearAnimation();
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A notice dialog still held is cancelled and released with the view.
        if (noticeDialog != null){
            noticeDialog.cancel();
            noticeDialog = null;
        }
    }
}
