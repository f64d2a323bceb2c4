/*
 * Ties the profile tab's layout to TabMyFragment. The constructor assigns 28 view fields on the
 * fragment and installs debouncing click listeners on 38 views, each calling onViewClicked with
 * the clicked view. Ten views are both a field and a click source, eighteen are fields only, and
 * twenty-eight are click sources only. Each click source is also kept in a private field, because
 * unbind nulls the fragment's fields first and then needs those copies to detach the listeners.
 * Boy and girl rows are all looked up as required, so the layout must hold every one of their ids.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * Binds TabMyFragment's views and sends clicks on the listed rows and buttons to
 * onViewClicked. Each required lookup throws if the id is missing or the view has the wrong type.
 */
public class TabMyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; it is both the object every
     * listener calls and the guard against unbinding twice.
     */
    private TabMyFragment target;

    /**
     * One private field per click source, 38 in all. The fragment also holds ten of these same
     * views, but unbind relies on these copies.
     */
    private View llBecomeVipView;
    private View ivVideoSwitchView;
    private View ivVoiceSwitchView;
    private View llGirlContactView;
    private View ivAvatarView;
    private View tvNicknameView;
    private View tvCopyView;
    private View llBoyInvitationCodeView;
    private View llGirlInvitationCodeView;
    private View llGirlSkinCareSettingsView;
    /**
     * From here to the end of the list the views have no fragment field, so these are the only
     * references this class keeps to them.
     */
    private View ivSettingView;
    private View tvDiamondsDetailsView;
    private View llDiamondView;
    private View tvChatBiDetailsView;
    private View llLiaoBiView;
    private View llVideoFeeView;
    private View llAudioFeeView;
    private View tvEditView;
    private View llFriendsView;
    private View llFollowView;
    private View llVisitorsView;
    private View llFansView;
    private View llBoyMemberCenterView;
    private View llGirlMyWalletView;
    private View llBoyMyWalletView;
    private View llGirlMyAlbumView;
    private View llGirlMyVideoView;
    private View llGirlHelpAndFeedbackView;
    private View llBoyHelpAndFeedbackView;
    private View llGirlPromoteView;
    private View llBoyPromoteView;
    private View tvBoyDiamondsDetailsView;
    private View tvWithdrawalView;
    private View llBoyRealNameAuthenticationView;
    private View llBoyServiceClientView;
    private View llGirlServiceClientView;
    private View llGirlMyApproveView;
    private View llManSkinCareSettingsView;

    /**
     * A missing id or a wrong type throws from the first failing lookup, leaving the earlier
     * fields already assigned and no Unbinder returned to the caller.
     */
    public TabMyFragment_ViewBinding(final TabMyFragment target, View source) {
        this.target = target;

        View view;
        // Field-only lookup that fetches and casts in one call; ivRedOrEdit gets no listener.
        target.ivRedOrEdit = Utils.findRequiredViewAsType(source, R.id.iv_red_or_edit, "field 'ivRedOrEdit'", ImageView.class);
        // The description names the field LlBecomeVip exactly as declared on the fragment, so an
        // exception message points at that member.
        view = Utils.findRequiredView(source, R.id.ll_become_vip, "field 'LlBecomeVip' and method 'onViewClicked'");
        // castView checks the same view against LinearLayout, while the private copy stays typed
        // as plain View because only setOnClickListener is needed on it.
        target.LlBecomeVip = Utils.castView(view, R.id.ll_become_vip, "field 'LlBecomeVip'", LinearLayout.class);
        llBecomeVipView = view;
        // Each listener is a fresh anonymous DebouncingOnClickListener capturing target.
        // ButterKnife shares one enabled flag across these listeners, so a second click on any
        // bound view before the posted re-enable runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same steps as ll_become_vip: one lookup, a cast into ivVideoSwitch, a copy stored for
        // unbind, then the listener.
        view = Utils.findRequiredView(source, R.id.iv_video_switch, "field 'ivVideoSwitch' and method 'onViewClicked'");
        target.ivVideoSwitch = Utils.castView(view, R.id.iv_video_switch, "field 'ivVideoSwitch'", ImageView.class);
        ivVideoSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The voice switch goes to the same handler as the video switch; onViewClicked gets the
        // view itself and has only that to tell them apart.
        view = Utils.findRequiredView(source, R.id.iv_voice_switch, "field 'ivVoiceSwitch' and method 'onViewClicked'");
        target.ivVoiceSwitch = Utils.castView(view, R.id.iv_voice_switch, "field 'ivVoiceSwitch'", ImageView.class);
        ivVoiceSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Five field-only lookups follow. llBoyFunction and llGirlFunction are both required, so
        // neither can be left out of the layout.
        target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
        target.llBoyFunction = Utils.findRequiredViewAsType(source, R.id.ll_boy_function, "field 'llBoyFunction'", LinearLayout.class);
        target.llGirlFunction = Utils.findRequiredViewAsType(source, R.id.ll_girl_function, "field 'llGirlFunction'", LinearLayout.class);
        // llFee and llGirl are fetched as LinearLayout fields only, with no listener.
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
        target.llGirl = Utils.findRequiredViewAsType(source, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
        // llGirlContact is the fourth view bound as both a field and a click source.
        view = Utils.findRequiredView(source, R.id.ll_girl_contact, "field 'llGirlContact' and method 'onViewClicked'");
        target.llGirlContact = Utils.castView(view, R.id.ll_girl_contact, "field 'llGirlContact'", LinearLayout.class);
        llGirlContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display fields tvDiamonds, tvChatBi, diamondsChatBiLayout and the two fee text views;
        // ll_video_fee and ll_audio_fee are bound further down as click-only views.
        target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
        target.tvChatBi = Utils.findRequiredViewAsType(source, R.id.tv_chat_bi, "field 'tvChatBi'", TextView.class);
        target.diamondsChatBiLayout = Utils.findRequiredViewAsType(source, R.id.diamonds_chat_bi_layout, "field 'diamondsChatBiLayout'", LinearLayout.class);
        target.tvVideoFee = Utils.findRequiredViewAsType(source, R.id.tv_video_fee, "field 'tvVideoFee'", TextView.class);
        target.tvAudioFee = Utils.findRequiredViewAsType(source, R.id.tv_audio_fee, "field 'tvAudioFee'", TextView.class);
        // The avatar and the nickname below are both display fields and click sources.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tvNickname lookup checks for TextView; its listener calls the same onViewClicked as
        // the avatar.
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
        target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        tvNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Seven field-only text views in a row. None receives clicks, so none appears in unbind's
        // listener section.
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvFriendsNum = Utils.findRequiredViewAsType(source, R.id.tv_friends_num, "field 'tvFriendsNum'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvVisitors = Utils.findRequiredViewAsType(source, R.id.tv_visitors, "field 'tvVisitors'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvLiaoBi = Utils.findRequiredViewAsType(source, R.id.tv_liao_bi, "field 'tvLiaoBi'", TextView.class);
        // tv_copy must be a TextView and is also a click source.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The boy invitation-code row has its own id, field and listener, separate from the girl
        // row bound next.
        view = Utils.findRequiredView(source, R.id.ll_boy_invitation_code, "field 'llBoyInvitationCode' and method 'onViewClicked'");
        target.llBoyInvitationCode = Utils.castView(view, R.id.ll_boy_invitation_code, "field 'llBoyInvitationCode'", LinearLayout.class);
        llBoyInvitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required like the boy row, so a layout missing either invitation-code id makes the
        // constructor throw.
        view = Utils.findRequiredView(source, R.id.ll_girl_invitation_code, "field 'llGirlInvitationCode' and method 'onViewClicked'");
        target.llGirlInvitationCode = Utils.castView(view, R.id.ll_girl_invitation_code, "field 'llGirlInvitationCode'", LinearLayout.class);
        llGirlInvitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llGirlSkinCareSettings is the last view bound as field plus listener;
        // ll_man_skin_care_settings at the end is click-only.
        view = Utils.findRequiredView(source, R.id.ll_girl_skin_care_settings, "field 'llGirlSkinCareSettings' and method 'onViewClicked'");
        target.llGirlSkinCareSettings = Utils.castView(view, R.id.ll_girl_skin_care_settings, "field 'llGirlSkinCareSettings'", LinearLayout.class);
        llGirlSkinCareSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on every lookup is click-only: findRequiredView without a cast, so any View
        // subclass at these ids is accepted.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_diamonds_details and tv_boy_diamonds_details are separate click sources sent to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.tv_diamonds_details, "method 'onViewClicked'");
        tvDiamondsDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both the row ll_diamond and the text tv_diamonds_details are clickable; onViewClicked
        // learns which one was tapped only through the passed view.
        view = Utils.findRequiredView(source, R.id.ll_diamond, "method 'onViewClicked'");
        llDiamondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat_bi_details, "method 'onViewClicked'");
        tvChatBiDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_liao_bi, "method 'onViewClicked'");
        llLiaoBiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // For the fee rows only the row views are listened to; the fee amounts are in the
        // tvVideoFee and tvAudioFee fields bound above.
        view = Utils.findRequiredView(source, R.id.ll_video_fee, "method 'onViewClicked'");
        llVideoFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_audio_fee, "method 'onViewClicked'");
        llAudioFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_edit is click-only and separate from the ivRedOrEdit image field bound at the top.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Four social rows (friends, follow, visitors, fans) are each bound click-only.
        view = Utils.findRequiredView(source, R.id.ll_friends, "method 'onViewClicked'");
        llFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
        llFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_visitors, "method 'onViewClicked'");
        llVisitorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
        llFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the wallet, help, promote and service rows come in boy and girl pairs. Every
        // id is required, whatever the fragment later does with their visibility.
        view = Utils.findRequiredView(source, R.id.ll_boy_member_center, "method 'onViewClicked'");
        llBoyMemberCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_girl_my_wallet and ll_boy_my_wallet are two distinct views, and a tap on either
        // reaches onViewClicked with that specific view.
        view = Utils.findRequiredView(source, R.id.ll_girl_my_wallet, "method 'onViewClicked'");
        llGirlMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_boy_my_wallet, "method 'onViewClicked'");
        llBoyMyWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_girl_my_album, "method 'onViewClicked'");
        llGirlMyAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_girl_my_video, "method 'onViewClicked'");
        llGirlMyVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The help-and-feedback rows go girl first, then boy, the same order in which unbind later
        // detaches them.
        view = Utils.findRequiredView(source, R.id.ll_girl_help_and_feedback, "method 'onViewClicked'");
        llGirlHelpAndFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_boy_help_and_feedback, "method 'onViewClicked'");
        llBoyHelpAndFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_girl_promote, "method 'onViewClicked'");
        llGirlPromoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_boy_promote, "method 'onViewClicked'");
        llBoyPromoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_boy_diamonds_details, "method 'onViewClicked'");
        tvBoyDiamondsDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required like every other id here; a layout without tv_withdrawal makes the constructor
        // throw.
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
        tvWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only with no field, so the fragment can react to taps here but gets no field
        // through which to change this view.
        view = Utils.findRequiredView(source, R.id.ll_boy_real_name_authentication, "method 'onViewClicked'");
        llBoyRealNameAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_boy_service_client, "method 'onViewClicked'");
        llBoyServiceClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_girl_service_client, "method 'onViewClicked'");
        llGirlServiceClientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_girl_my_approve, "method 'onViewClicked'");
        llGirlMyApproveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; once it succeeds, the binding is complete and all 38 listeners point at
        // target.
        view = Utils.findRequiredView(source, R.id.ll_man_skin_care_settings, "method 'onViewClicked'");
        llManSkinCareSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabMyFragment target = this.target;
        // target is cleared before anything else, so a second unbind throws here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 28 fragment fields are nulled, including the ten that are also click sources, whose
        // listeners are still attached at this point.
        target.ivRedOrEdit = null;
        target.LlBecomeVip = null;
        target.ivVideoSwitch = null;
        target.ivVoiceSwitch = null;
        target.ivVipLevel = null;
        target.llBoyFunction = null;
        target.llGirlFunction = null;
        target.llFee = null;
        target.llGirl = null;
        target.llGirlContact = null;
        target.tvDiamonds = null;
        target.tvChatBi = null;
        target.diamondsChatBiLayout = null;
        target.tvVideoFee = null;
        target.tvAudioFee = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvId = null;
        target.tvFriendsNum = null;
        target.tvFollow = null;
        target.tvFans = null;
        target.tvVisitors = null;
        target.tvDiscount = null;
        target.tvLiaoBi = null;
        target.tvCopy = null;
        target.llBoyInvitationCode = null;
        target.llGirlInvitationCode = null;
        target.llGirlSkinCareSettings = null;

        // Listeners are detached through the private copies, since the fragment fields were just
        // nulled. Dropping each listener also drops the captured target reference from the view.
        llBecomeVipView.setOnClickListener(null);
        llBecomeVipView = null;
        ivVideoSwitchView.setOnClickListener(null);
        ivVideoSwitchView = null;
        ivVoiceSwitchView.setOnClickListener(null);
        ivVoiceSwitchView = null;
        llGirlContactView.setOnClickListener(null);
        llGirlContactView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        tvNicknameView.setOnClickListener(null);
        tvNicknameView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        llBoyInvitationCodeView.setOnClickListener(null);
        llBoyInvitationCodeView = null;
        llGirlInvitationCodeView.setOnClickListener(null);
        llGirlInvitationCodeView = null;
        llGirlSkinCareSettingsView.setOnClickListener(null);
        llGirlSkinCareSettingsView = null;
        // The 28 click-only views follow; without these lines each one would keep the fragment
        // reachable through its listener.
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        tvDiamondsDetailsView.setOnClickListener(null);
        tvDiamondsDetailsView = null;
        llDiamondView.setOnClickListener(null);
        llDiamondView = null;
        tvChatBiDetailsView.setOnClickListener(null);
        tvChatBiDetailsView = null;
        llLiaoBiView.setOnClickListener(null);
        llLiaoBiView = null;
        llVideoFeeView.setOnClickListener(null);
        llVideoFeeView = null;
        llAudioFeeView.setOnClickListener(null);
        llAudioFeeView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        llFriendsView.setOnClickListener(null);
        llFriendsView = null;
        llFollowView.setOnClickListener(null);
        llFollowView = null;
        llVisitorsView.setOnClickListener(null);
        llVisitorsView = null;
        llFansView.setOnClickListener(null);
        llFansView = null;
        llBoyMemberCenterView.setOnClickListener(null);
        llBoyMemberCenterView = null;
        llGirlMyWalletView.setOnClickListener(null);
        llGirlMyWalletView = null;
        llBoyMyWalletView.setOnClickListener(null);
        llBoyMyWalletView = null;
        llGirlMyAlbumView.setOnClickListener(null);
        llGirlMyAlbumView = null;
        llGirlMyVideoView.setOnClickListener(null);
        llGirlMyVideoView = null;
        llGirlHelpAndFeedbackView.setOnClickListener(null);
        llGirlHelpAndFeedbackView = null;
        llBoyHelpAndFeedbackView.setOnClickListener(null);
        llBoyHelpAndFeedbackView = null;
        llGirlPromoteView.setOnClickListener(null);
        llGirlPromoteView = null;
        llBoyPromoteView.setOnClickListener(null);
        llBoyPromoteView = null;
        tvBoyDiamondsDetailsView.setOnClickListener(null);
        tvBoyDiamondsDetailsView = null;
        tvWithdrawalView.setOnClickListener(null);
        tvWithdrawalView = null;
        llBoyRealNameAuthenticationView.setOnClickListener(null);
        llBoyRealNameAuthenticationView = null;
        llBoyServiceClientView.setOnClickListener(null);
        llBoyServiceClientView = null;
        llGirlServiceClientView.setOnClickListener(null);
        llGirlServiceClientView = null;
        llGirlMyApproveView.setOnClickListener(null);
        llGirlMyApproveView = null;
        // Last pair; after it, every private view field and target are null, and this binding
        // cannot be used again.
        llManSkinCareSettingsView.setOnClickListener(null);
        llManSkinCareSettingsView = null;
    }
}
