/*
 * Shows a planet of chat members and the online count, with two reminder lines that alternate
 * every 5 seconds and two pulsing rings around a launch button. The server data is fetched each
 * time the page becomes visible. onSupportVisible also resets the page to the launch button and
 * restarts the rings, and onSupportInvisible clears the planet. Tapping the launch button swaps it
 * for voice and video choices and stops the rings. Voice and video go through a permission request
 * and a user check, and then either show an upgrade dialog or open MatchingFragment. Tapping a
 * planet tag opens the profile of the member at that index in the last received list.
 */
package com.melvitra.www.ui.fragment.main.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.adapter.TabChatAdapter;
import com.melvitra.www.entity.response.ChatBean;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.UpgradeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.ui.view.planet.SoulPlanetsView;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.util.List;

public class ChatSFragment extends CommonBaseFragment {

    @BindView(R.id.spv_planet)
    SoulPlanetsView spvPlanet;
    @BindView(R.id.tv_member_online)
    TextView tvMemberOnline;
    @BindView(R.id.iv_wave_1)
    ImageView ivWave1;
    @BindView(R.id.iv_wave_2)
    ImageView ivWave2;
    @BindView(R.id.iv_fast_chat)
    ImageView ivFastChat;
    @BindView(R.id.rl_fast_chat)
    RelativeLayout rlFastChat;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.ll_chat_type)
    LinearLayout llChatType;
    @BindView(R.id.vf_rolling_remind)
    ViewFlipper vfRollingRemind;

    /**
     * Set from ButterKnife.bind in onCreateThisFragment and released in onDestroyView; unbinding a
     * second time throws IllegalStateException.
     */
    Unbinder unbinder;

    // 主页面Fragment
    private MainFragment mainFragment;

    // 聊天用户数据
    private List<ChatBean.DataBean.MembersBean> chatDataMembersBeanList;

    // 扩散波动画
    private AnimationSet asWave1, asWave2;

    // 开通VIP提示
    private OpenVipDialog openVipDialog;

    /**
     * Attaches an empty Bundle, so the fragment carries no arguments.
     */
    public static ChatSFragment newInstance() {
        Bundle args = new Bundle();
        ChatSFragment fragment = new ChatSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_chat_s;
    }

    @Override
    protected void onCreateThisFragment() {
        // Must run before initRollingRemind and initListener, because both dereference the bound
        // view fields.
        unbinder = ButterKnife.bind(this, viewInflater);

        // The parent is kept for the voice and video handlers. request() and the tag listener use
        // the grandparent instead.
        mainFragment = (MainFragment) getParentFragment();

        initRollingRemind();

        initListener();
    }

    private void initRollingRemind(){
        TextView tvRemind;

        // Each reminder is a separately inflated item view, added as its own flipper child; v1 is
        // shown first.
        View v1 = getLayoutInflater().inflate(R.layout.item_rolling_remind, null);
        tvRemind = v1.findViewById(R.id.tv_remind);
        tvRemind.setText(R.string.chat_warning1);
        vfRollingRemind.addView(v1);

        View v2 = getLayoutInflater().inflate(R.layout.item_rolling_remind, null);
        tvRemind = v2.findViewById(R.id.tv_remind);
        tvRemind.setText(R.string.chat_warning2);
        vfRollingRemind.addView(v2);

        // 5 * 1000 = 5000 ms. With two children, each warning stays on screen for 5 seconds before
        // the other replaces it.
        vfRollingRemind.setFlipInterval(5 * 1000);
        vfRollingRemind.startFlipping();
    }

    private void initListener() {
        spvPlanet.setOnTagClickListener((parent, view, position) -> {

            // A null grandparent makes the tap do nothing. The position must be below the size of
            // the list stored by the last successful request, so taps before any data arrives are
            // ignored.
            MainFragment recommendFragment = (MainFragment) this.getParentFragment().getParentFragment();
            if (recommendFragment != null) {
                if (chatDataMembersBeanList != null && chatDataMembersBeanList.size() > position) {
                    PersonalInfoFragment personalInfo = PersonalInfoFragment.newInstance();
                    personalInfo.bindUserId(chatDataMembersBeanList.get(position).getId());
                    // Members opened from this screen always get sex value 2; ChatZFragment passes
                    // 1.
                    personalInfo.bindUserSex(2);
                    recommendFragment.startBrotherFragment(personalInfo);
                }
            }

        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // 界面显示，请求数据
        request();

        // Undoes the swap made by a tap on rl_fast_chat, so every return to the page starts from
        // the launch button.
        llChatType.setVisibility(View.GONE);
        rlFastChat.setVisibility(View.VISIBLE);

        // 设置动画
        setAnim1();
        // Both rings restart here because the launch tap clears them and nothing else restarts
        // them.
        setAnim2();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // The tags are rebuilt only when the next request made on becoming visible succeeds and
        // sets a fresh adapter.
        spvPlanet.removeAllViews();
    }

    @OnClick({R.id.iv_voice, R.id.iv_video, R.id.rl_fast_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fast_chat:

                // The event is recorded on every launch tap, before the views are swapped.
                AppEventUtils.bindEventObject("schat_launch");

                rlFastChat.setVisibility(View.GONE);
                llChatType.setVisibility(View.VISIBLE);

                // The rings stay stopped until the next onSupportVisible.
                ivWave1.clearAnimation();
                ivWave2.clearAnimation();

                break;
            case R.id.iv_voice:

                // The sex/VIP check and the navigation run inside the callback handed to
                // requestRtcPermission.
                PermissionUtils.requestRtcPermission(() -> {
                    // Sex 1 with VIP level 0 gets UpgradeDialog with "vip". Any other pair starts
                    // matching. For example, sex 1 with VIP level 2, or sex 2 with VIP level 0,
                    // opens MatchingFragment with "audio".
                    if (ChuYuOlUserData.newInstance().getSex() == 1 && ChuYuOlUserData.newInstance().getVipLevel() == 0) {
                        new UpgradeDialog(_mActivity, mainFragment, mainFragment, "vip").show();
                    } else {
                        mainFragment.startBrotherFragment(MatchingFragment.newInstance("audio"));

                        // The event is recorded only on the matching branch, after the fragment
                        // has been started.
                        AppEventUtils.bindEventObject("schat_voice");
                    }
                });

                break;
            case R.id.iv_video:

                // Same gate as voice; only the mode "video" and the event name differ.
                PermissionUtils.requestRtcPermission(() -> {
                    if (ChuYuOlUserData.newInstance().getSex() == 1 && ChuYuOlUserData.newInstance().getVipLevel() == 0) {
                        new UpgradeDialog(_mActivity, mainFragment, mainFragment, "vip").show();
                    } else {
                        mainFragment.startBrotherFragment(MatchingFragment.newInstance("video"));

                        AppEventUtils.bindEventObject("schat_video");
                    }
                });

                break;
        }
    }

    /**
     * Posts through the grandparent MainFragment. On success a new TabChatAdapter replaces the
     * planet's data wholesale.
     */
    private void request() {
        MainFragment fragment = (MainFragment) getParentFragment().getParentFragment();

        HttpPostUtils.flashChat.postFastChat(_mActivity, this, fragment, new HttpPostUtils.HttpCallBack<ChatBean.DataBean>() {
            @Override
            public void onSuccess(ChatBean.DataBean data) {
                spvPlanet.setAdapter(new TabChatAdapter(data.getMembers()));
                // Concatenating with "" makes the count a String, so setText shows it as text.
                tvMemberOnline.setText("" + data.getMember_online());

                // Tag positions index into this list, so it must hold the same members the adapter
                // was just given.
                chatDataMembersBeanList = data.getMembers();
            }

            // Errors change nothing; the list from any earlier success stays in place for tag
            // clicks.
            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * Builds the inner ring once and reuses it on later calls. It scales from 1 to 1.4 about its
     * own centre while fading from 1 to 0.5, and repeats without end (-1 is Animation.INFINITE).
     */
    private void setAnim1() {
        if (asWave1 == null) {
            asWave1 = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.4f, 1, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
            scaleAnimation.setDuration(800);
            scaleAnimation.setRepeatCount(-1);
            alphaAnimation.setRepeatCount(-1);
            // A duration set on an AnimationSet is pushed to its children, so the alpha part also
            // lasts 800 ms. Passing true to the constructor makes both parts share one
            // interpolator.
            asWave1.setDuration(800);
            asWave1.addAnimation(scaleAnimation);
            asWave1.addAnimation(alphaAnimation);
        }

        ivWave1.startAnimation(asWave1);
    }

    /**
     * The outer ring continues where the inner one stops, scaling 1.4→1.8 and fading 0.5→0.1.
     * Together the two rings read as one wave growing from 1 to 1.8 while fading from 1 to 0.1.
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

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Any OpenVipDialog still held is cancelled and released along with the view.
        if (openVipDialog != null) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
    }
}
