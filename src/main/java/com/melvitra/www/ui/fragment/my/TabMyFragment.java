/*
 * Builds the "my" tab screen. On creation it binds views with ButterKnife, then requests the
 * member profile and the product configuration, and it requests the profile again each time the
 * tab becomes visible. Each profile response is copied into ChuYuOlUserData and saved, sent to the
 * IM SDK as the user's own profile, stored in ChuYuOlGlobal.memberBean and drawn by bindViews,
 * which shows the panel set for sex 2 or for sex 1. The click handlers read vip level and switch
 * states from ChuYuOlGlobal.memberBean, so they rely on a profile response having arrived, and
 * most of them open sibling screens through the parent MainFragment. The video and audio switches
 * and the fee pickers post to the server and change only the affected view once the request
 * succeeds.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.MemberBean;
import com.melvitra.www.entity.member.BeanCert;
import com.melvitra.www.entity.response.AllProductCofigBean;
import com.melvitra.www.entity.response.IntelligentIdBean;
import com.melvitra.www.entity.response.VideoSwitchBean;
import com.melvitra.www.event.RefreshConversationListEvent;
import com.melvitra.www.ui.dialog.InvitationCodeDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.approve.MineApproveFragment;
import com.melvitra.www.ui.fragment.approve.RealNameVerifyManFragment;
import com.melvitra.www.ui.fragment.approve.VerifyResultManFragment;
import com.melvitra.www.ui.fragment.information.UserToCustomerChatFragment;
import com.melvitra.www.ui.fragment.my.setting.SystemSettingFragment;
import com.melvitra.www.ui.fragment.my.wallet.DiamondFragment;
import com.melvitra.www.ui.fragment.my.wallet.MyWalletFragment;
import com.melvitra.www.ui.fragment.rtc.BeautyFragment;
import com.melvitra.www.ui.popup.SelectorPopup;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.AppEventUtils;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must be a MainFragment, because many paths cast getParentFragment() to it without
 * checking its type first.
 */
public class TabMyFragment extends CommonBaseFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_red_or_edit)
    ImageView ivRedOrEdit;
    @BindView(R.id.ll_become_vip)
    LinearLayout LlBecomeVip;
    @BindView(R.id.iv_video_switch)
    ImageView ivVideoSwitch;
    @BindView(R.id.iv_voice_switch)
    ImageView ivVoiceSwitch;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.ll_boy_function)
    LinearLayout llBoyFunction;
    @BindView(R.id.ll_girl_function)
    LinearLayout llGirlFunction;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R.id.ll_girl_contact)
    LinearLayout llGirlContact;
    @BindView(R.id.tv_diamonds)
    TextView tvDiamonds;
    @BindView(R.id.tv_chat_bi)
    TextView tvChatBi;
    @BindView(R.id.diamonds_chat_bi_layout)
    LinearLayout diamondsChatBiLayout;
    @BindView(R.id.tv_video_fee)
    TextView tvVideoFee;
    @BindView(R.id.tv_audio_fee)
    TextView tvAudioFee;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_friends_num)
    TextView tvFriendsNum;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_visitors)
    TextView tvVisitors;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_liao_bi)
    TextView tvLiaoBi;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_boy_invitation_code)
    LinearLayout llBoyInvitationCode;
    @BindView(R.id.ll_girl_invitation_code)
    LinearLayout llGirlInvitationCode;
    @BindView(R.id.ll_girl_skin_care_settings)
    LinearLayout llGirlSkinCareSettings;

    /**
     * Created on the first invitation-code click and reused for later clicks. onDestroyView
     * cancels it and sets it back to null, so it never outlives the view.
     */
    private InvitationCodeDialog invitationCodeDialog;
    /**
     * The video and audio fee pickers share this one popup. Each time it opens it is loaded with
     * the matching list, so the last picker used does not leak its options into the other.
     */
    private SelectorPopup selectorPopup;
    /**
     * Video fee options, built once from configuration with an empty entry at each end. While the
     * list is non-empty, configuration is not read again for the rest of the fragment's life.
     */
    private ArrayList<String> videoFeeList = new ArrayList<>();
    private ArrayList<String> audioFeeList = new ArrayList<>();
    /**
     * Factory that attaches an empty argument Bundle, since nothing in this class reads arguments.
     */
    public static TabMyFragment newInstance() {
        Bundle args = new Bundle();
        TabMyFragment fragment = new TabMyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateThisFragment() {
        // Views are bound before the requests below start, because their success callbacks write
        // into these bound fields.
        unbinder = butterknife.ButterKnife.bind(this, viewInflater);

        // Both requests run asynchronously. onSupportVisible also calls postContactMemberInfo, so
        // the profile can be requested twice when the tab first appears.
        postContactMemberInfo();
        getProductConfig();
    }

    /**
     * 获取我的信息
     */
    private void postContactMemberInfo() {
        // Posts an empty JSON body to MY_INFO. The success callback receives the raw JSON string
        // and parses it here, not in the helper.
        HttpPostUtils.postErrorHandling(_mActivity, this,
                (MainFragment) getParentFragment(), ConstantUtils.Url.MY_INFO,
                new JSONObject(),
                new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        MemberBean memberBean = GsonUtils.fromJson(data, MemberBean.class);
                        // is_show_red is compared as the string "1". Any other value, including
                        // "0", shows the edit icon instead of the red-packet icon.
                        if (memberBean.getData().getIs_show_red().equals("1")) {
                            //红包
                            ivRedOrEdit.setImageResource(R.mipmap.icon_red_packet);
                        } else {
                            //编辑
                            ivRedOrEdit.setImageResource(R.mipmap.edit);

                        }
                        // Copies shared profile fields into the saved user store, then adds fields
                        // that depend on sex. Sex 2 stores the goddess, cert, rank, gift and
                        // auto-call flags; any other value stores the vip level, rank and
                        // send-gift flag.
                        ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                        userData.setDiamondFee(memberBean.getData().getDiamond_fee());
                        userData.setChatFee(memberBean.getData().getChat_fee());
                        userData.setNickname(memberBean.getData().getNickname());
                        userData.setAvatarUrl(memberBean.getData().getAvatar());
                        userData.setUserId(memberBean.getData().getId());
                        userData.setSex(memberBean.getData().getSex());
                        userData.setInviteCode(memberBean.getData().getInvite_code());
                        userData.setBindTel(memberBean.getData().getBindtel());
                        // getSex is read after setSex above, so this branch uses the sex from the
                        // response that just arrived.
                        if (2 == userData.getSex()) {
                            userData.setIs_goddess(memberBean.getData().getIs_goddess());
                            userData.setIs_cert(memberBean.getData().getIs_cert());
                            userData.setShowRank(memberBean.getData().getShow_rank());
                            userData.setShowGift(memberBean.getData().getShow_gift());
                            userData.setAutoCall(memberBean.getData().getAuto_call());
                        } else {
                            userData.setVipLevel(memberBean.getData().getVip_level());
                            userData.setShowRank(memberBean.getData().getShow_rank());
                            userData.setShowSendGift(memberBean.getData().getShow_gift());
                        }
                        // Saves the fields set above, so later reads through newInstance(), such
                        // as the vip check below, see the new values.
                        userData.saveData();

                        //同步腾讯IM用户信息
                        MemberBean.DataBean mcUserBean = memberBean.getData();
                        // Copies nickname, avatar and sex into the IM profile for this user, so
                        // chat peers see the same details. The sex value is passed through
                        // unchanged as the gender code.
                        V2TIMUserFullInfo imUserInfo = new V2TIMUserFullInfo();
                        imUserInfo.setNickname(mcUserBean.getNickname());
                        imUserInfo.setFaceUrl(mcUserBean.getAvatar());
                        imUserInfo.setGender(mcUserBean.getSex());
                        TimManager.setSelfInfo(imUserInfo);

                        // Stored globally before the views are drawn. The click handlers and
                        // videoSwitch later read and change this shared bean.
                        ChuYuOlGlobal.memberBean = memberBean;
                        bindViews(memberBean.getData());
                        if (ChuYuOlUserData.newInstance().getSex() == 1 && ChuYuOlUserData.newInstance().getVipLevel() > 0) {
                            SPStaticUtils.getInt("vipIdentity");
                        }
                        // Saves the latest vip level under the key vipIdentity, overwriting
                        // whatever value was stored there before.
                        SPStaticUtils.put("vipIdentity", memberBean.getData().getVip_level());
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Draws one profile into the bound views. The avatar and nickname change only when the new
     * value is non-empty, and the ID only when it is not 0, so otherwise the earlier values stay
     * on screen. The counters and sex-specific panels are always written. Sex 2 shows the earnings
     * and goddess panels, sex 1 shows the VIP and fee panels, and any other sex value leaves panel
     * visibility as it was.
     */
    private void bindViews(MemberBean.DataBean dataBean) {
        if (ObjectUtils.isNotEmpty(dataBean)) {
            String avatarUrl = dataBean.getAvatar();
            if (ObjectUtils.isNotEmpty(avatarUrl)) {
                ToolsImage.loadRadiusImage(ivAvatar, avatarUrl);
            }
            String nick = dataBean.getNickname();
            if (ObjectUtils.isNotEmpty(nick)) {
                tvNickname.setText(nick);
            }
            // The ID is turned into text before the check, so an id of 0 compares equal to "0" and
            // the previous ID label is kept.
            String id = String.valueOf(dataBean.getId());
            if (!StringUtils.equals("0", id)) {
                tvId.setText("ID:" + id);
            }
        }
        // If these getters return int, String.valueOf is what keeps them as text, because
        // TextView.setText(int) treats an int as a string resource id.
        tvFriendsNum.setText(String.valueOf(dataBean.getFriend()));
        tvFollow.setText(String.valueOf(dataBean.getFollow()));
        tvFans.setText(String.valueOf(dataBean.getFan()));
        tvVisitors.setText(String.valueOf(dataBean.getVisitor()));
        tvDiscount.setText(String.valueOf(dataBean.getDiamond_fee()));
        tvLiaoBi.setText(String.valueOf(dataBean.getChat_fee()));
        if (2 == dataBean.getSex()) { //女生
            diamondsChatBiLayout.setVisibility(View.VISIBLE);
            // The empty-string concatenation turns the fee into text for the same reason. The
            // chat-money fee on the next line is passed to setText without conversion.
            tvDiamonds.setText("" + dataBean.getDiamond_fee());
            tvChatBi.setText(dataBean.getChat_money_fee());
            // The invitation-code row is shown only when invite_code_status is exactly 1; any
            // other value hides it.
            if (dataBean.getInvite_code_status() == 1) {
                llGirlInvitationCode.setVisibility(View.VISIBLE);
            } else {
                llGirlInvitationCode.setVisibility(View.GONE);
            }

            // All three branches below make the same visibility changes and draw the same fees and
            // switches, only in a different order. So the goddess and cert flags do not change
            // what appears on screen.
            int is_goddess = dataBean.getIs_goddess();//是否是视频女神
            int is_cert = dataBean.getIs_cert();//是否是认证女神
            if (is_goddess == 1 && is_cert == 1) {//既是视频女神也是认证女神
                llGirlFunction.setVisibility(View.VISIBLE);
                llBoyFunction.setVisibility(View.GONE);
                llFee.setVisibility(View.GONE);
                llGirl.setVisibility(View.VISIBLE);
                tvVideoFee.setText(String.valueOf(dataBean.getVideo_fee()));
                tvAudioFee.setText(String.valueOf(dataBean.getAudio_fee()));
                llGirlSkinCareSettings.setVisibility(View.VISIBLE);
                llGirlContact.setVisibility(View.VISIBLE);
                ivVipLevel.setVisibility(View.GONE);
                // A status of 1 shows the on icon, and any other value shows the off icon.
                // videoSwitch applies the same rule later.
                if (dataBean.getAudio_status() == 1) {
                    ivVoiceSwitch.setImageResource(R.mipmap.on);
                } else {
                    ivVoiceSwitch.setImageResource(R.mipmap.off);
                }
                if (dataBean.getVideo_status() == 1) {
                    ivVideoSwitch.setImageResource(R.mipmap.on);
                } else {
                    ivVideoSwitch.setImageResource(R.mipmap.off);
                }
            } else if (is_goddess == 1 && is_cert == 0) {
                llGirlFunction.setVisibility(View.VISIBLE);
                llBoyFunction.setVisibility(View.GONE);
                llFee.setVisibility(View.GONE);
                tvVideoFee.setText(String.valueOf(dataBean.getVideo_fee()));
                tvAudioFee.setText(String.valueOf(dataBean.getAudio_fee()));
                llGirlSkinCareSettings.setVisibility(View.VISIBLE);
                ivVipLevel.setVisibility(View.GONE);
                llGirlContact.setVisibility(View.VISIBLE);
                llGirl.setVisibility(View.VISIBLE);
                if (dataBean.getAudio_status() == 1) {
                    ivVoiceSwitch.setImageResource(R.mipmap.on);
                } else {
                    ivVoiceSwitch.setImageResource(R.mipmap.off);
                }
                if (dataBean.getVideo_status() == 1) {
                    ivVideoSwitch.setImageResource(R.mipmap.on);
                } else {
                    ivVideoSwitch.setImageResource(R.mipmap.off);
                }
            } else {
                llGirlFunction.setVisibility(View.VISIBLE);
                llBoyFunction.setVisibility(View.GONE);
                llFee.setVisibility(View.GONE);
                tvVideoFee.setText(String.valueOf(dataBean.getVideo_fee()));
                tvAudioFee.setText(String.valueOf(dataBean.getAudio_fee()));
                llGirlSkinCareSettings.setVisibility(View.VISIBLE);
                ivVipLevel.setVisibility(View.GONE);
                llGirlContact.setVisibility(View.VISIBLE);
                llGirl.setVisibility(View.VISIBLE);
                if (dataBean.getAudio_status() == 1) {
                    ivVoiceSwitch.setImageResource(R.mipmap.on);
                } else {
                    ivVoiceSwitch.setImageResource(R.mipmap.off);
                }
                if (dataBean.getVideo_status() == 1) {
                    ivVideoSwitch.setImageResource(R.mipmap.on);
                } else {
                    ivVideoSwitch.setImageResource(R.mipmap.off);
                }
            }

        } else if (1 == dataBean.getSex()) {//男生
            // Hides every goddess-only panel, including the contact row, and shows the fee and VIP
            // rows.
            llGirlContact.setVisibility(View.GONE);
            diamondsChatBiLayout.setVisibility(View.GONE);
            llGirlFunction.setVisibility(View.GONE);
            llBoyFunction.setVisibility(View.VISIBLE);
            llFee.setVisibility(View.VISIBLE);
            llGirl.setVisibility(View.GONE);
            if (dataBean.getInvite_code_status() == 1) {
                llBoyInvitationCode.setVisibility(View.VISIBLE);
            } else {
                llBoyInvitationCode.setVisibility(View.GONE);
            }
            ivVipLevel.setVisibility(View.VISIBLE);
            // Levels 1 and 2 show the vip badge and 3 and 4 the svip badge, and both hide the
            // become-VIP entry. Any other level, such as 0 or 5, shows the no-vip badge and the
            // become-VIP entry. For example, level 3 hides ll_become_vip and sets the svip image.
            if (dataBean.getVip_level() == 1 || dataBean.getVip_level() == 2) {
                LlBecomeVip.setVisibility(View.GONE);
                ivVipLevel.setImageResource(R.mipmap.vip);
            } else if (dataBean.getVip_level() == 3 || dataBean.getVip_level() == 4) {
                LlBecomeVip.setVisibility(View.GONE);
                ivVipLevel.setImageResource(R.mipmap.svip);
            } else {
                ivVipLevel.setImageResource(R.mipmap.no_vip);
                LlBecomeVip.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Logs the app_personal event and requests the profile each time the tab becomes visible,
        // so balances, switches and fees show changes made on other screens.
        AppEventUtils.bindEventObject("app_personal");
        postContactMemberInfo();
    }

    /**
     * One handler serves every listed id. Rows for each sex that lead to the same screen share a
     * case. Most branches open a sibling screen through the parent, and several read
     * ChuYuOlGlobal.memberBean, assuming a profile has already been loaded.
     */
    @OnClick({R.id.iv_video_switch, R.id.iv_setting, R.id.tv_diamonds_details, R.id.ll_diamond, R.id.tv_chat_bi_details,
            R.id.ll_liao_bi, R.id.ll_video_fee, R.id.ll_audio_fee, R.id.iv_avatar, R.id.iv_voice_switch, R.id.tv_edit,
            R.id.ll_friends, R.id.ll_follow, R.id.ll_visitors, R.id.ll_fans, R.id.ll_become_vip, R.id.tv_nickname,
            R.id.tv_copy, R.id.ll_boy_member_center, R.id.ll_girl_my_wallet, R.id.ll_boy_my_wallet,
            R.id.ll_girl_my_album, R.id.ll_girl_my_video, R.id.ll_girl_help_and_feedback, R.id.ll_boy_help_and_feedback,
            R.id.ll_girl_promote, R.id.ll_boy_promote, R.id.tv_boy_diamonds_details, R.id.ll_boy_invitation_code,
            R.id.ll_girl_invitation_code, R.id.tv_withdrawal, R.id.ll_boy_real_name_authentication,
            R.id.ll_boy_service_client, R.id.ll_girl_service_client, R.id.ll_girl_contact, R.id.ll_girl_my_approve,
            R.id.ll_man_skin_care_settings, R.id.ll_girl_skin_care_settings})
    public void onViewClicked(View view) {
        // Java case labels must be compile-time constants, so this switch depends on the R.id
        // values being final in this module.
        switch (view.getId()) {
            // Opens the chat-coin recharge page with the "liaoBi" mode and logs an event. It then
            // sets sourceContent to the non-member label when vip level is 0 and to the member
            // label for any other level.
            case R.id.ll_liao_bi://聊币充值
                ((MainFragment) getParentFragment()).startBrotherFragment(WebConsumerFragment.newInstance("liaoBi"));
                AppEventUtils.bindEventObject("personal_lbrecharge");
                if (ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                    ChuYuOlGlobal.sourceContent = "非会员我的聊币充值";
                } else {
                    ChuYuOlGlobal.sourceContent = "会员我的聊币充值";
                }
                break;
            // Same pattern as the chat-coin case: opens DiamondFragment, logs its own event, and
            // picks the source label from whether vip level is 0.
            case R.id.ll_diamond://钻石充值
                ((MainFragment) getParentFragment()).startBrotherFragment(DiamondFragment.newInstance());
                AppEventUtils.bindEventObject("personal_zsrecharge");
                if (ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                    ChuYuOlGlobal.sourceContent = "非会员我的钻石充值";
                } else {
                    ChuYuOlGlobal.sourceContent = "会员我的钻石充值";
                }
                break;
            // The edit button, the nickname and the avatar all open the same profile editor.
            case R.id.tv_edit:
            case R.id.tv_nickname:
            case R.id.iv_avatar://编辑资料
                ((MainFragment) getParentFragment()).startBrotherFragment(EditDataFragment.newInstance());
                break;

            case R.id.iv_setting://系统设置
                ((MainFragment) getParentFragment()).startBrotherFragment(SystemSettingFragment.newInstance());
                break;

            // Turning video off is refused with a toast while audio is already off (status 0), so
            // on the client side at least one of the two stays on. Turning it on, or off while
            // audio is on, sends the request. Example: video 1 and audio 0 shows close_to_remind
            // and sends nothing.
            case R.id.iv_video_switch://视频状态开关
                if (ChuYuOlGlobal.memberBean.getData().getVideo_status() == 1) {
                    if (ChuYuOlGlobal.memberBean.getData().getAudio_status() == 0) {
                        ToastUtil.show(R.string.close_to_remind);
                    } else {
                        videoSwitch("video");
                    }
                } else {
                    videoSwitch("video");
                }
                break;

            case R.id.ll_video_fee://视频费用设置
                selectVideoFee();
                break;

            case R.id.ll_audio_fee://音频费用设置
                selectAudioFee();
                break;

            // Mirror of the video switch. Audio cannot be turned off while video is off; every
            // other case sends the "audio" request.
            case R.id.iv_voice_switch://音频状态开关
                if (ChuYuOlGlobal.memberBean.getData().getAudio_status() == 1) {
                    if (ChuYuOlGlobal.memberBean.getData().getVideo_status() == 0) {
                        ToastUtil.show(R.string.close_to_remind);
                    } else {
                        videoSwitch("audio");
                    }
                } else {
                    videoSwitch("audio");
                }
                break;

            // Uses a fixed non-member source label. bindViews shows this row only for sex 1 with a
            // vip level outside 1 to 4.
            case R.id.ll_become_vip://成为VIP
                ((MainFragment) getParentFragment()).startBrotherFragment(MemberCenterFragment.newInstance("vip"));
                AppEventUtils.bindEventObject("personal_vipad");
                ChuYuOlGlobal.sourceContent = "非会员我的AD";
                break;

            // The four social lists share FriendsFragment. The mode string passed in ("friends",
            // "follow", "visitors", "fans") picks which list it shows.
            case R.id.ll_friends://我的好友
                ((MainFragment) getParentFragment()).startBrotherFragment(FriendsFragment.newInstance("friends"));
                break;

            case R.id.ll_follow://关注
                ((MainFragment) getParentFragment()).startBrotherFragment(FriendsFragment.newInstance("follow"));
                break;

            case R.id.ll_visitors://访客
                ((MainFragment) getParentFragment()).startBrotherFragment(FriendsFragment.newInstance("visitors"));
                break;

            case R.id.ll_fans://粉丝
                ((MainFragment) getParentFragment()).startBrotherFragment(FriendsFragment.newInstance("fans"));
                break;

            // Copies the numeric ID from the global member bean, not the text in tvId, to the
            // clipboard as plain text, then confirms with a toast.
            case R.id.tv_copy://复制id
                ClipboardManager clipboard = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("Label", "" + ChuYuOlGlobal.memberBean.getData().getId());
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
                ToastUtil.show(R.string.copy_finish);
                break;

            // Opens the member center in "vip" mode. The source label follows the same vip-level-0
            // rule as the recharge cases.
            case R.id.ll_boy_member_center://男生会员中心
                ((MainFragment) getParentFragment()).startBrotherFragment(MemberCenterFragment.newInstance("vip"));
                AppEventUtils.bindEventObject("personal_vipcentre");
                if (ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                    ChuYuOlGlobal.sourceContent = "非会员会员中心";
                } else {
                    ChuYuOlGlobal.sourceContent = "会员会员中心";
                }
                break;

            // Asks the server for the certification status before choosing which screen to open;
            // see postContactMemberCert.
            case R.id.ll_boy_real_name_authentication://实名认证
                postContactMemberCert();
                break;

            // The wallet rows for both sexes open the same wallet screen.
            case R.id.ll_girl_my_wallet://女生钱包
            case R.id.ll_boy_my_wallet://男生钱包
                ((MainFragment) getParentFragment()).startBrotherFragment(MyWalletFragment.newInstance());
                break;

            // Both diamond-detail links open the top-up history in "diamond" mode. The chat-coin
            // link below uses "chat_money" mode instead.
            case R.id.tv_boy_diamonds_details://男生钻石明细
            case R.id.tv_diamonds_details://钻石明细
                ((MainFragment) getParentFragment()).startBrotherFragment(TopUpDetailFragment.newInstance("diamond"));
                break;

            case R.id.tv_chat_bi_details://聊币明细
                ((MainFragment) getParentFragment()).startBrotherFragment(TopUpDetailFragment.newInstance("chat_money"));
                break;

            case R.id.tv_withdrawal://聊币提现
                ((MainFragment) getParentFragment()).startBrotherFragment(WithdrawalFragment.newInstance("chat_money"));
                break;

            // Both invitation rows share one dialog, built on the first click with this fragment
            // and the parent, and shown again on later clicks.
            case R.id.ll_girl_invitation_code://女生邀请码
            case R.id.ll_boy_invitation_code://邀请码
                if (invitationCodeDialog == null) {
                    invitationCodeDialog = new InvitationCodeDialog(_mActivity, this, (MainFragment) getParentFragment());
                }
                invitationCodeDialog.show();
                break;

            // Album and video rows share MyAlbumFragment, with "photos" or "videos" choosing the
            // content.
            case R.id.ll_girl_my_album://女生我的相册
                ((MainFragment) getParentFragment()).startBrotherFragment(MyAlbumFragment.newInstance("photos"));
                break;
            case R.id.ll_girl_my_video://女生我的视频
                ((MainFragment) getParentFragment()).startBrotherFragment(MyAlbumFragment.newInstance("videos"));
                break;
            // The beauty settings rows for both sexes open the same BeautyFragment.
            case R.id.ll_man_skin_care_settings://美颜设置
            case R.id.ll_girl_skin_care_settings://女生美颜设置
                ((MainFragment) getParentFragment()).startBrotherFragment(BeautyFragment.newInstance());
                break;
            // The two promote cases are identical: the same share screen and the same logged
            // event.
            case R.id.ll_girl_promote://女生推广好友
                ((MainFragment) getParentFragment()).startBrotherFragment(ShareCenterFragment.newInstance());
                AppEventUtils.bindEventObject("personal_sharecentre");
                break;
            case R.id.ll_boy_promote://男生推广好友
                ((MainFragment) getParentFragment()).startBrotherFragment(ShareCenterFragment.newInstance());
                AppEventUtils.bindEventObject("personal_sharecentre");
                break;

            case R.id.ll_girl_help_and_feedback://帮助与反馈
            case R.id.ll_boy_help_and_feedback:
                ((MainFragment) getParentFragment()).startBrotherFragment(HelpCenterFragment.newInstance());
                break;

            case R.id.ll_boy_service_client://咨询客服
            case R.id.ll_girl_service_client://咨询客服
                ((MainFragment) getParentFragment()).startBrotherFragment(UserToCustomerChatFragment.newInstance());
                break;

            case R.id.ll_girl_contact://客服联系
                ((MainFragment) getParentFragment()).startBrotherFragment(ContactFragment.newInstance());
                break;
            // Unlike the other cases, this one checks the global bean and its data for null first,
            // so a click before any profile has loaded opens nothing.
            case R.id.ll_girl_my_approve:
                if (ObjectUtils.isNotEmpty(ChuYuOlGlobal.memberBean)) {
                    MemberBean.DataBean bean = ChuYuOlGlobal.memberBean.getData();
                    // 仅女生可进入我的认证
                    if (ObjectUtils.isNotEmpty(bean) && 2 == bean.getSex()) {
                        MineApproveFragment fragment = MineApproveFragment.newInstance();
                        ((MainFragment) getParentFragment()).startBrotherFragment(fragment);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests the certification record. A cert_status of 0 opens the real-name form, and any
     * other value opens the result screen with that status; for example, status 1 opens
     * VerifyResultManFragment.newInstance(1). onError is empty, so a failed request leaves the
     * screen as it is.
     */
    private void postContactMemberCert() {
        HttpPostUtils.Member.postCert(_mActivity, this, this, new HttpPostUtils
                .HttpCallBack<BeanCert.DataBean>() {
            @Override
            public void onSuccess(BeanCert.DataBean dataBean) {
                if (dataBean.getCert_status() != 0) {
                    VerifyResultManFragment fragment = VerifyResultManFragment.newInstance(dataBean.getCert_status());
                    ((MainFragment) getParentFragment()).startBrotherFragment(fragment);
                } else {
                    ((MainFragment) getParentFragment()).startBrotherFragment(RealNameVerifyManFragment.newInstance());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 视频状态开关
     *
     * @param type
     */
    private void videoSwitch(String type) {
        // Sends only the type ("video" or "audio") to VIDEO_STATUS, not the state wanted. The new
        // state comes from the response, and only the field that matches type is copied into the
        // global bean and its icon.
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            HttpPostUtils.postErrorHandling(_mActivity, this,
                    (MainFragment) getParentFragment(), ConstantUtils.Url.VIDEO_STATUS, json,
                    new HttpPostUtils.HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            VideoSwitchBean.DataBean bean = GsonUtils.fromJson(data, VideoSwitchBean.class).getData();
                            // Any type other than "audio" is handled as video, both when the
                            // global bean is updated and when the icon is chosen.
                            if ("audio".equals(type)) {
                                ChuYuOlGlobal.memberBean.getData().setAudio_status(bean.getAudio_status());
                                if (bean.getAudio_status() == 1) {
                                    ivVoiceSwitch.setImageResource(R.mipmap.on);
                                } else {
                                    ivVoiceSwitch.setImageResource(R.mipmap.off);
                                }
                            } else {
                                ChuYuOlGlobal.memberBean.getData().setVideo_status(bean.getVideo_status());
                                if (bean.getVideo_status() == 1) {
                                    ivVideoSwitch.setImageResource(R.mipmap.on);
                                } else {
                                    ivVideoSwitch.setImageResource(R.mipmap.off);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
        } catch (JSONException e) {
            // The catch exists only to satisfy the checked exception; JSONObject.put with a
            // non-null key and a string value does not throw it.
            e.printStackTrace();
        }

    }

    /**
     * 显示视频费用选择
     */
    private void selectVideoFee() {
        // The list is built only when it is empty: the configured options are wrapped with an
        // empty entry at each end. For example, options "10" and "20" become "", "10", "20", "".
        // getConfigData() must already return configuration at this point.
        if (videoFeeList.isEmpty()) {
            videoFeeList.add("");
            videoFeeList.addAll(ChuYuOlGlobal.getConfigData().getVideo_chat_select());
            videoFeeList.add("");
        }
        // The first use creates the popup with this list; later uses reload it through
        // setSelectorData, so a popup last used for audio fees shows video options. The argument 1
        // is passed the same way on both paths.
        if (this.selectorPopup == null) {
            this.selectorPopup = new SelectorPopup(getContext(), 1, videoFeeList);
        } else {
            selectorPopup.setSelectorData(videoFeeList, 1);
        }
        // A new listener is set each time the popup is shown, so the chosen string goes to the
        // "video" request even if the audio picker used the popup before.
        selectorPopup.showPopup(new SelectorPopup.OnSureListener() {
            @Override
            public void onSure(String data) {
                setVideoFee("video", data);
            }
        });
    }

    /**
     * 显示音频费用选择
     */
    private void selectAudioFee() {
        // Mirror of selectVideoFee, using the audio options from configuration and its own cached
        // list.
        if (audioFeeList.isEmpty()) {
            audioFeeList.add("");
            audioFeeList.addAll(ChuYuOlGlobal.getConfigData().getAudio_chat_select());
            audioFeeList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, audioFeeList);
        } else {
            selectorPopup.setSelectorData(audioFeeList, 1);
        }
        // The chosen audio fee is sent with type "audio" through the same method the video picker
        // uses.
        selectorPopup.showPopup(new SelectorPopup.OnSureListener() {
            @Override
            public void onSure(String data) {
                setVideoFee("audio", data);
            }
        });
    }

    /**
     * 设置视频和音频费用
     *
     * @param type
     * @param videoFee
     */
    private void setVideoFee(String type, String videoFee) {
        // Handles both fee kinds: type selects the server field and which label changes. The label
        // changes only after the server accepts and shows the chosen string exactly; for example,
        // choosing "30" for audio sets tvAudioFee to "30".
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("fee", videoFee);
            HttpPostUtils.postErrorHandling(_mActivity, this,
                    (MainFragment) getParentFragment(), ConstantUtils.Url.SET_VIDEO_FEE, json,
                    new HttpPostUtils.HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            if ("video".equals(type)) {
                                tvVideoFee.setText(videoFee);
                            } else {
                                tvAudioFee.setText(videoFee);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests a list of user IDs from QUERY_INTELLIGENT_ID. If the list is non-empty, it loads
     * one page of up to 100 IM conversations from the start and removes at most one whose peer is
     * in the list. Matches go into a HashMap keyed by conversation ID, and its iteration order is
     * unspecified, so the conversation deleted is not necessarily the first match in the list
     * order.
     */
    private void queryIntelligentId() {
        HttpPostUtils.postErrorHandling(_mActivity, this,
                this, ConstantUtils.Url.QUERY_INTELLIGENT_ID,
                new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        IntelligentIdBean.DataBean bean = GsonUtils.fromJson(data, IntelligentIdBean.class).getData();
                        if (bean == null) {
                            return;
                        }
                        List<String> intelligent_push = bean.getIntelligent_push();
                        if (intelligent_push != null && intelligent_push.size() != 0) {
                            // nextSeq 0 with a count of 100 reads only the first page, so
                            // conversations beyond it are never checked against the list.
                            V2TIMManager.getConversationManager().getConversationList(0L, 100,
                                    new V2TIMSendCallback<V2TIMConversationResult>() {
                                @Override
                                public void onSuccess(V2TIMConversationResult result) {
                                    Map<String, String> deleteIntelligent = new HashMap<>();
                                    for (int i = 0; i < result.getConversationList().size(); i++) {
                                        V2TIMConversation conversation = result.getConversationList().get(i);
                                        for (int j = 0; j < intelligent_push.size(); j++) {
                                            // Matches on the peer user ID. A user ID repeated in
                                            // the push list maps to the same conversation key, so
                                            // each conversation is collected only once.
                                            if (conversation.getUserID().equals(intelligent_push.get(j))) {
                                                deleteIntelligent.put(conversation.getConversationID(),
                                                        intelligent_push.get(j));
                                            }
                                        }
                                    }
                                    // A new key iterator is created each time below. On an
                                    // unmodified HashMap each yields the same first key, so the
                                    // conversation ID and the user ID looked up match.
                                    if (deleteIntelligent.keySet().iterator().hasNext()) {
                                        //删除匹配到的第一个会话
                                        TimManager.deleteConversation(deleteIntelligent.keySet().iterator().next(),
                                                deleteIntelligent.get(deleteIntelligent.keySet().iterator().next()),
                                                new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // Refreshes the unread count only if the parent is
                                                // still attached when the delete callback runs.
                                                if (ObjectUtils.isNotEmpty(getParentFragment())) {
                                                    ((MainFragment) getParentFragment()).refreshMessageUnread();
                                                }
                                            }
                                            @Override
                                            public void onError(int code, String desc) {

                                            }
                                        });
                                    }
                                    //刷新会话列表
                                    EventBus.getDefault().post(RefreshConversationListEvent.DeleteMessageEvent);
                                    ((MainFragment) getParentFragment()).initIntelligent();
                                }
                                @Override
                                public void onError(int code, String desc) {

                                }

                                @Override
                                public void onProgress(int progress) {

                                }
                            });


                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });

    }

    /**
     * 获取具体初始配置
     */
    private void getProductConfig() {
        // Requests configuration with type "0" and stores the parsed data in
        // ChuYuOlGlobal.productCofigBean for other screens. A failure leaves the earlier value in
        // place, since onError is empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.postErrorHandling(_mActivity, this, (MainFragment) getParentFragment(),
                ConstantUtils.Url.PRODUCT_CONFIG, jsonObject,
                new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        AllProductCofigBean productcInfo = GsonUtils.fromJson(data, AllProductCofigBean.class);
                        ChuYuOlGlobal.productCofigBean = productcInfo.getData();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    public Activity getThisActivity() {
        // Returns the host activity that the base class holds as _mActivity.
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings and cancels the invitation dialog, so the next view builds a
        // new dialog if the fragment is shown again.
        super.onDestroyView();
        unbinder.unbind();
        if (invitationCodeDialog != null) {
            invitationCodeDialog.cancel();
            invitationCodeDialog = null;
        }
    }

    @Override
    public int getLayout() {
        // The layout inflated by the base class; every @BindView and @OnClick id above must exist
        // in it.
        return R.layout.fragment_tab_my;
    }
}
