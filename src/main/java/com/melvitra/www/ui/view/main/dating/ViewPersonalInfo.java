/*
 * Renders a user profile page for the dating module from parts of a CenterAllBean response, and
 * turns taps on it into calls to abstract hooks that a subclass implements. bindViews must run
 * first: it stores the root view, finds the header and fee widgets and attaches the shared
 * debounced click listener. The bind methods then fill each section and register that listener on
 * the section's extra buttons. bindCenterAllDataInfoBean stores the profiled user's info, which
 * the click handler, the gift section and the prompt timer read, and the status setters write tap
 * results back into it. A lazily built player plays the voice intro, two chained countdown timers
 * show and then hide a message prompt, and releaseViewPersonalBase stops them.
 */
package com.melvitra.www.ui.view.main.dating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsDownTimer;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.adapter.PersonalTagAdapter;
import com.melvitra.www.adapter.dating.personal.RvAdapterDynamicPreview;
import com.melvitra.www.adapter.dating.personal.RvAdapterGiftArk;
import com.melvitra.www.adapter.dating.personal.RvAdapterPhotoPreview;
import com.melvitra.www.adapter.dating.personal.RvAdapterVideoPreview;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.invite.CenterAllBean;
import com.melvitra.www.entity.invite.PhotosBean;
import com.melvitra.www.entity.invite.VideoBean;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.im.SeeGoddessContactDialog;
import com.melvitra.www.ui.view.im.ViewImReceiveGift;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.PermissionUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.evtarix.mp3recorder.use.IPlayerListener;
import com.evtarix.mp3recorder.use.StatedMediaPlay;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 约会模块 用户信息页面
 *
 */

public abstract class ViewPersonalInfo {

    /*弹窗视图*/
    private View viewInflater;

    /*播放音频设置*/
    private StatedMediaPlay player;
    /**
     * Fee and gift texts are filled by bindCenterAllDataInfoBean; tvVideoLen shows the voice intro
     * length and also acts as its play/pause toggle.
     */
    private TextView tvVideoLen, tvVideoFee, tvAudioFee, tvTextFee, tvGiftTitle, tvGiftEmptyHint;
    /**
     * Fee row, made visible only when the profiled user's sex is 2.
     */
    private View llFee;

    /*头部信息*/
    private ImageView ivSex, ivVipLevel, ivRealUser, ivIsApprove;
    private TextView tvAge, tvId, tvNickname;
    private ImageView ivFriendStatus, ivBackground, ivFollow;
    private TextView tvFollow;
    private View llFollow, flVideoHint;
    private TextView tvHintNickname;
    private ImageView ivHintAvatar;
    /**
     * Plays incoming gift animations. bindViews passes false to isReceiveGiftMessage, and
     * releaseViewPersonalBase releases it and sets it to null.
     */
    private ViewImReceiveGift viewImReceiveGift;
    private ImageView ivHi;
    /**
     * ivAudioVideo and the ivWith/tvWith pair swap between voice and video icons in
     * setVideoStatus.
     */
    private ImageView ivAudioVideo, ivWith;
    private TextView tvWith;

    /*底部礼物区域显示隐藏*/
    private LinearLayout giftLayout;

    /**
     * Profiled user's info, null until bindCenterAllDataInfoBean runs. The click handler, the gift
     * section and setWaitChatHint read it. setFriendsStatus, setFollowStatus, setHiStatus and
     * setIsBlack write their values back into it, so later taps take the updated branch.
     */
    private CenterAllBean.DataBean.InfoBean centerAllDataInfoBean;

    /**
     * Contact settings, stored only when bindCenterAllDataContactBean gets a non-empty bean. The
     * contact row cases read it without a null check, and their listeners are attached in that
     * same branch.
     */
    private CenterAllBean.DataBean.ContactBean centerAllDataContactBean;

    /*点击事件*/
    private View.OnClickListener clickListener = view -> {
        // Shared handler for every view registered through ClickUtils.applyGlobalDebouncing; it
        // dispatches on view id. A view that no bind method registered never reaches it, even if
        // its id has a case here. Most cases compare the profiled user's sex with the current
        // user's sex and show a same-sex toast instead of acting when the two are equal.
        switch (view.getId()) {
            case R.id.fl_video_hint://私信提示框
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    // Opens the message prompt hook only when the two sexes differ.
                    if (centerAllDataInfoBean.getSex() != ChuYuOlUserData.newInstance().getSex()) {
                        clickVideoHint(String.valueOf(centerAllDataInfoBean.getId()));
                    } else {
                        ToastUtil.show("同性之间无操作权限");
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据异常");
                }
                break;
            // Both ids share this case. The tapped view is passed on, but clickVideoStatus(View)
            // does not read it, so the call type comes from video_status alone.
            case R.id.ll_with:
            case R.id.iv_audio_video://音视频
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    if (centerAllDataInfoBean.getSex() != ChuYuOlUserData.newInstance().getSex()) {
                        // The hook runs inside the permission callback, so no call is started
                        // until PermissionUtils invokes it.
                        PermissionUtils.requestRtcPermission(() -> clickVideoStatus(view));
                    } else {
                        ToastUtil.show("同性之间无操作权限");
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据异常");
                }
                break;
            case R.id.ll_follow:
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    // Follow state 0 follows and 1 unfollows; any other value does nothing.
                    // setFollowStatus stores the new state, so the next tap takes the other
                    // branch.
                    switch (centerAllDataInfoBean.getIs_follow()) {
                        case 0://未关注
                            clickFollowOn(String.valueOf(centerAllDataInfoBean.getId()));
                            break;
                        case 1:
                            clickFollowUn(String.valueOf(centerAllDataInfoBean.getId()));
                            break;
                    }
                }
                break;
            case R.id.iv_friend_status://添加好友，删除好友
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    // is_friend 1 asks for confirmation before deleting; any other value takes the
                    // add path.
                    if (centerAllDataInfoBean.getIs_friend() == 1) {
                        // MessageFormat puts the nickname into the placeholder of the
                        // delete_friend_hint string.
                        String hint = MessageFormat.format(StringUtils.getString(R.string.delete_friend_hint), centerAllDataInfoBean.getNickname());
                        HintDialog dialog = new HintDialog(viewInflater.getContext(), hint);
                        dialog.setHint(hint);
                        dialog.setDetermineClick(new HintDialog.HintCallBack() {
                            @Override
                            public void determineClick() {
                                clickDelFriend(String.valueOf(centerAllDataInfoBean.getId()));
                            }
                        });
                        dialog.show();
                    } else {
                        // A current user with sex 2 whose is_goddess is not 1 is sent to approval
                        // instead of adding a friend. A current user with sex 1 and VIP level 0 is
                        // sent to the VIP upgrade. Everyone else adds the friend directly.
                        if (ChuYuOlUserData.newInstance().getSex() == 2
                                && ChuYuOlUserData.newInstance().getIs_goddess() != 1) {//女增加好友校验升级成女神
                            OperationHintDialog dialog = new OperationHintDialog(viewInflater.getContext());
                            dialog.setPositiveClick("去认证", () -> {
                                dialog.dismiss();
                                clickToApprove();
                            });
                            dialog.setNegativeClick("取消", () -> dialog.dismiss());
                            dialog.setHintMessage("请先升级为女神");
                            dialog.show();
                        } else {
                            if (ChuYuOlUserData.newInstance().getSex() == 1 && ChuYuOlUserData.newInstance().getVipLevel() == 0) {
                                // The source label is written to the global before clickUpVipLevel
                                // runs, so it is already set when the upgrade hook reads global
                                // state.
                                ChuYuOlGlobal.sourceContent = "非会员资料页加好友";
                                clickUpVipLevel();
                            } else {
                                clickAddFriend(String.valueOf(centerAllDataInfoBean.getId()));
                            }
                        }
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据异常");
                }
                break;
            case R.id.iv_hi://点击Hi
                // Hi is sent only while is_hi is 0; after setHiStatus(1), further taps do nothing.
                if (centerAllDataInfoBean != null
                        && centerAllDataInfoBean.getIs_hi() == 0) {
                    if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                        clickHi(String.valueOf(centerAllDataInfoBean.getId()));
                    }
                }
                break;
            case R.id.iv_gift://点击礼物
                clickGift();
                break;
            case R.id.iv_report://点击举报
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    clickReport(String.valueOf(centerAllDataInfoBean.getId()));
                }
                break;
            // Passes the nickname and the stored is_black value, which setIsBlack keeps current
            // after a block change.
            case R.id.ll_more://点击拉黑
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    clickMore(centerAllDataInfoBean.getNickname(), centerAllDataInfoBean.getIs_black());
                }
                break;
            case R.id.iv_photo_details:
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    if (centerAllDataInfoBean.getSex() == ChuYuOlUserData.newInstance().getSex()) {
                        ToastUtil.show("同性之间无操作权限");
                    } else {
                        clickIvPhotoDetails();
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据格式异常");
                }
                break;
            case R.id.iv_video_details:
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    if (centerAllDataInfoBean.getSex() == ChuYuOlUserData.newInstance().getSex()) {
                        ToastUtil.show("同性之间无操作权限");
                    } else {
                        clickIvVideoDetails();
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据格式异常");
                }
                break;
            case R.id.iv_dynamic_details:
                // Unlike the photo and video details cases, this case has no sex check.
                clickIvDynamicDetails();
                break;
            case R.id.ll_is_show_wx://微信
                // Contact rows: only a current user with sex 1 may act, and only with a VIP level
                // above 0; a non-VIP user gets the source label and the upgrade hook. When
                // is_see_contact_wechat is 0, a dialog quotes show_wechat_diamond (a value of 20
                // gives a prompt to spend 20 diamonds) and the hook runs only on confirm.
                // Otherwise the hook runs at once. The qq and tel cases below follow the same
                // steps with their own fields.
                if (ChuYuOlUserData.newInstance().getSex() == 1) {
                    if (ChuYuOlUserData.newInstance().getVipLevel() > 0) {
                        if (centerAllDataContactBean.getIs_see_contact_wechat() == 0) {
                            int showWechatDiamond = centerAllDataContactBean.getShow_wechat_diamond();
                            SeeGoddessContactDialog dialog = new SeeGoddessContactDialog(viewInflater.getContext());
                            dialog.bindPriceHint("确定消费" + showWechatDiamond + "钻石查看女神微信号？");
                            dialog.setPositiveClick(() -> clickLlIsShowWeChat());
                            dialog.show();
                        } else {
                            clickLlIsShowWeChat();
                        }
                    } else {
                        ChuYuOlGlobal.sourceContent = "会员聊天页看联系";
                        clickUpVipLevel();
                    }
                } else {
                    ToastUtil.show("同性之间无操作权限");
                }
                break;
            case R.id.ll_is_show_qq://QQ
                if (ChuYuOlUserData.newInstance().getSex() == 1) {
                    if (ChuYuOlUserData.newInstance().getVipLevel() > 0) {
                        if (centerAllDataContactBean.getIs_see_contact_qq() == 0) {
                            int showQqDiamond = centerAllDataContactBean.getShow_qq_diamond();
                            SeeGoddessContactDialog dialog = new SeeGoddessContactDialog(viewInflater.getContext());
                            dialog.bindPriceHint("确定消费" + showQqDiamond + "钻石查看女神ＱＱ号？");
                            dialog.setPositiveClick(() -> clickLlIsShowQQ());
                            dialog.show();
                        } else {
                            clickLlIsShowQQ();
                        }
                    } else {
                        ChuYuOlGlobal.sourceContent = "会员聊天页看联系";
                        clickUpVipLevel();
                    }
                } else {
                    ToastUtil.show("同性之间无操作权限");
                }
                break;
            case R.id.ll_is_show_tel://手机
                if (ChuYuOlUserData.newInstance().getSex() == 1) {
                    if (ChuYuOlUserData.newInstance().getVipLevel() > 0) {
                        if (centerAllDataContactBean.getIs_see_contact_tel() == 0) {
                            int showTelDiamond = centerAllDataContactBean.getShow_tel_diamond();
                            SeeGoddessContactDialog dialog = new SeeGoddessContactDialog(viewInflater.getContext());
                            dialog.bindPriceHint("确定消费" + showTelDiamond + "钻石查看女神手机号？");
                            dialog.setPositiveClick(() -> clickLlIsShowTel());
                            dialog.show();
                        } else {
                            clickLlIsShowTel();
                        }
                    } else {
                        ChuYuOlGlobal.sourceContent = "会员聊天页看联系";
                        clickUpVipLevel();
                    }
                } else {
                    ToastUtil.show("同性之间无操作权限");
                }
                break;
            case R.id.iv_text:
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    if (centerAllDataInfoBean.getSex() != ChuYuOlUserData.newInstance().getSex()) {
                        clickText(String.valueOf(centerAllDataInfoBean.getId()));
                    } else {
                        ToastUtil.show("同性之间无操作权限");
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据异常");
                }
                break;
            case R.id.iv_see_gift_ark_more:
                clickIvSeeGiftArkMore();
                break;
            case R.id.ll_gift_ark_empty:
                // The info bean is read without a null check. This view's listener is attached
                // only in the empty branch of bindCenterAllDataGiftListBeanList, which also reads
                // the bean, so bindCenterAllDataInfoBean must run before that method.
                if (centerAllDataInfoBean.getSex() == 2) {
                    clickGift();
                }
                break;
            case R.id.rl_goback:
                clickBack();
                break;
        }
    };

    /*定时器--显示聊天框*/
    private ToolsDownTimer waitChatHintDownTimer;
    /*定时器--关闭聊天框*/
    private ToolsDownTimer showChatHintDownTimer;

    /**
     * 绑定视图--使用上面点击事件必须在绑定视图函数栏中调用
     */
    public void bindViews(View view, Context context) {
        // Stores the root view. Every bind method and every dialog context below looks up through
        // it, so this must run before them.
        viewInflater = view;

        giftLayout = view.findViewById(R.id.gift_layout);

        tvVideoLen = view.findViewById(R.id.tv_video_len);
        // Voice intro toggle. The player is built on the first tap. A playing player is paused and
        // the icon reset; otherwise the icon is switched to playing and the stored audio_url is
        // played. If no info bean is bound yet, a tap while idle does nothing.
        tvVideoLen.setOnClickListener(view1 -> {
            initPlayer(context);
            if (player.isPlaying()) {
                player.pause();
                setPlayDrawableRight(context, false);
            } else {//女神的语音介绍
                if (centerAllDataInfoBean != null) {
                    setPlayDrawableRight(context, true);
                    player.play(centerAllDataInfoBean.getAudio_url());
                }
            }
        });
        tvVideoFee = view.findViewById(R.id.tv_video_fee);
        tvAudioFee = view.findViewById(R.id.tv_audio_fee);
        tvTextFee = view.findViewById(R.id.tv_text_fee);
        tvGiftTitle = view.findViewById(R.id.tv_gift_title);
        tvGiftEmptyHint = view.findViewById(R.id.tv_gift_empty_hint);
        llFee = view.findViewById(R.id.ll_fee);
        ivSex = view.findViewById(R.id.iv_sex);
        tvAge = view.findViewById(R.id.tv_age);
        tvId = view.findViewById(R.id.tv_id);
        tvNickname = view.findViewById(R.id.tv_nickname);
        ivVipLevel = view.findViewById(R.id.iv_vip_level);
        ivRealUser = view.findViewById(R.id.iv_real_user);
        ivIsApprove = view.findViewById(R.id.iv_is_approve);
        ivFriendStatus = view.findViewById(R.id.iv_friend_status);
        // Attaches the shared handler with the library's global debouncing, which ignores taps
        // that arrive too soon after a previous debounced click.
        ClickUtils.applyGlobalDebouncing(ivFriendStatus, clickListener);
        ivBackground = view.findViewById(R.id.iv_background);
        llFollow = view.findViewById(R.id.ll_follow);
        ivFollow = view.findViewById(R.id.iv_follow);
        tvFollow = view.findViewById(R.id.tv_follow);
        ClickUtils.applyGlobalDebouncing(llFollow, clickListener);
        flVideoHint = view.findViewById(R.id.fl_video_hint);
        tvHintNickname = view.findViewById(R.id.tv_hint_nickname);
        ivHintAvatar = view.findViewById(R.id.iv_hint_avatar);
        ClickUtils.applyGlobalDebouncing(flVideoHint, clickListener);
        viewImReceiveGift = view.findViewById(R.id.view_im_receive_gift);
        // Gift animations reach this view through showGiftAnimation.
        viewImReceiveGift.isReceiveGiftMessage(false);
        ivHi = view.findViewById(R.id.iv_hi);
        ClickUtils.applyGlobalDebouncing(ivHi, clickListener);
        ClickUtils.applyGlobalDebouncing(view.findViewById(R.id.iv_gift), clickListener);
        // The report and more buttons are made visible here and wired below; the more row leads to
        // clickMore.
        view.findViewById(R.id.iv_report).setVisibility(View.VISIBLE);
        view.findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
        view.findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
        ClickUtils.applyGlobalDebouncing(view.findViewById(R.id.iv_report), clickListener);
        ClickUtils.applyGlobalDebouncing(view.findViewById(R.id.ll_more), clickListener);
        // iv_audio_video and ll_with both route to the audio/video case, and iv_text routes to
        // clickText after the sex check.
        ivAudioVideo = view.findViewById(R.id.iv_audio_video);
        ivWith = view.findViewById(R.id.iv_with);
        tvWith = view.findViewById(R.id.tv_with);
        ClickUtils.applyGlobalDebouncing(view.findViewById(R.id.iv_text), clickListener);
        ClickUtils.applyGlobalDebouncing(view.findViewById(R.id.ll_with), clickListener);
        ClickUtils.applyGlobalDebouncing(ivAudioVideo, clickListener);
        ClickUtils.applyGlobalDebouncing(view.findViewById(R.id.rl_goback), clickListener);
    }

    /**
     * Puts the idle or playing icon on the right of tvVideoLen; the tap handler and the player
     * listener both call it. setBounds is needed because setCompoundDrawables does not size the
     * drawable. Without it, the drawable keeps empty bounds and does not show.
     */
    private void setPlayDrawableRight(Context context, boolean isPlay) {
        Drawable drawable;
        if (isPlay) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_video_play_on);
        } else {
            drawable = context.getResources().getDrawable(R.mipmap.icon_video_play);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvVideoLen.setCompoundDrawables(null, null, drawable, null); //设置到控件中
    }

    /**
     * 动态绑定基础资料数据
     */
    public void bindCenterAllDataBaseInfoBean(CenterAllBean.DataBean.BaseInfoBean baseInfoBean) {
        // The whole base-info block is hidden when the bean is null. Inside the block, each line
        // is shown only when its value is non-empty, and hidden otherwise.
        View llBaseInfo = viewInflater.findViewById(R.id.ll_base_info);
        if (ObjectUtils.isNotEmpty(baseInfoBean)) {
            llBaseInfo.setVisibility(View.VISIBLE);
            //身高
            TextView tvHeight = viewInflater.findViewById(R.id.tv_height);
            String height = baseInfoBean.getHeight();
            if (ObjectUtils.isNotEmpty(height)) {
                tvHeight.setVisibility(View.VISIBLE);
                tvHeight.setText("身高：" + height);
            } else {
                tvHeight.setVisibility(View.GONE);
            }
            //体重
            TextView tvWeight = viewInflater.findViewById(R.id.tv_weight);
            String weight = baseInfoBean.getWeight();
            if (ObjectUtils.isNotEmpty(weight)) {
                tvWeight.setVisibility(View.VISIBLE);
                tvWeight.setText("体重：" + weight);
            } else {
                tvWeight.setVisibility(View.GONE);
            }
            //家乡
            TextView tvCity = viewInflater.findViewById(R.id.tv_city);
            // Each non-empty part is appended with a trailing space, so the buffer is non-empty
            // exactly when at least one part is. For example, province X, city Y and an empty area
            // give "X Y ", trailing space included.
            StringBuffer address = new StringBuffer();
            String province = baseInfoBean.getProvince();
            if (ObjectUtils.isNotEmpty(province)) {
                address.append(province + " ");
            }
            String city = baseInfoBean.getCity();
            if (ObjectUtils.isNotEmpty(city)) {
                address.append(city + " ");
            }
            String area = baseInfoBean.getArea();
            if (ObjectUtils.isNotEmpty(area)) {
                address.append(area + " ");
            }
            if (ObjectUtils.isNotEmpty(address.toString())) {
                tvCity.setText("家乡：" + address.toString());
                tvCity.setVisibility(View.VISIBLE);
            } else {
                tvCity.setVisibility(View.GONE);
            }
            //情感
            TextView tvEmotion = viewInflater.findViewById(R.id.tv_emotion);
            String emotion = baseInfoBean.getEmotion();
            if (ObjectUtils.isNotEmpty(emotion)) {
                tvEmotion.setText("情感：" + emotion);
                tvEmotion.setVisibility(View.VISIBLE);
            } else {
                tvEmotion.setVisibility(View.GONE);
            }
            //职业
            TextView tvOccupation = viewInflater.findViewById(R.id.tv_occupation);
            String occupation = baseInfoBean.getOccupation();
            if (ObjectUtils.isNotEmpty(occupation)) {
                tvOccupation.setText("职业：" + occupation);
                tvOccupation.setVisibility(View.VISIBLE);
            } else {
                tvOccupation.setVisibility(View.GONE);
            }
            //Ta说
            TextView tvSoliloquy = viewInflater.findViewById(R.id.tv_soliloquy);
            String soliloquy = baseInfoBean.getSoliloquy();
            if (ObjectUtils.isNotEmpty(soliloquy)) {
                tvSoliloquy.setText("TA说：" + soliloquy);
                tvSoliloquy.setVisibility(View.VISIBLE);
            } else {
                tvSoliloquy.setVisibility(View.GONE);
            }
        } else {
            llBaseInfo.setVisibility(View.GONE);
        }

    }

    /**
     * 动态绑定照片数据
     */
    public void bindCenterAllDataPhotoBean(CenterAllBean.DataBean.PhotoBean photoBean) {
        // photoBean must not be null, since its list is read directly. With an empty list, the
        // section keeps its layout visibility and the more button gets no listener.
        List<CenterAllBean.DataBean.PhotoBean.ListBean> list = photoBean.getList();
        if (ObjectUtils.isNotEmpty(list)) {
            viewInflater.findViewById(R.id.ll_photo_preview).setVisibility(View.VISIBLE);
            RvAdapterPhotoPreview rvAdapter = new RvAdapterPhotoPreview(R.layout.item_card_image_5, list);
            RecyclerView rvPhoto = viewInflater.findViewById(R.id.rv_photo);
            rvPhoto.setAdapter(rvAdapter);

            TextView tvPhotoNum = viewInflater.findViewById(R.id.tv_photo_num);
            // The counter uses the bean's count field, not the list length, so it may differ from
            // the number of previews shown.
            tvPhotoNum.setText(String.valueOf(photoBean.getCount()));
            ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.iv_photo_details),
                    clickListener);//更多
            // Acts only for a profiled user of the other sex. is_vip_show 0 calls the upgrade
            // hook, 1 opens the photo, and any other value does nothing.
            rvAdapter.setOnItemClickListener((adapter, view, position) -> {
                CenterAllBean.DataBean.PhotoBean.ListBean listBean = list.get(position);
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    if (centerAllDataInfoBean.getSex() != ChuYuOlUserData.newInstance().getSex()) {//仅异性可查看照片
                        switch (listBean.getIs_vip_show()) {
                            case 0://需升级会员
                                clickUpVipLevel();
                                break;
                            case 1://可查看
                                // Copies the tapped item field by field into a one-element list.
                                // The hook receives the tapped position, the follow flag and that
                                // list, not the whole preview list.
                                ArrayList<PhotosBean.DataBean.photo> photoList = new ArrayList<>();
                                PhotosBean.DataBean.photo photo = new PhotosBean.DataBean.photo();
                                photo.setAvatar(listBean.getAvatar());
                                photo.setIs_follow(listBean.getIs_follow());
                                photo.setIs_online(listBean.getIs_online());
                                photo.setIs_vip_show(listBean.getIs_vip_show());
                                photo.setLike_num(listBean.getLike_num());
                                photo.setLike_status(listBean.getLike_status());
                                photo.setNickname(listBean.getNickname());
                                photo.setPhoto_id(listBean.getPhoto_id());
                                photo.setPhoto_path(listBean.getPhoto_path());
                                photo.setShare_desc(listBean.getShare_desc());
                                photo.setShare_icon(listBean.getShare_icon());
                                photo.setShare_title(listBean.getShare_title());
                                photo.setShare_url(listBean.getShare_url());
                                photo.setId(String.valueOf(listBean.getId()));
                                photo.setAudio_status(listBean.getAudio_status());
                                photo.setVideo_status(listBean.getVideo_status());
                                photoList.add(photo);
                                clickRvPhotoItem(position, listBean.getIs_follow(), photoList);
                                break;
                        }
                    } else {
                        ToastUtil.show("同性之间无操作权限");
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据异常");
                }
            });
        }
    }

    /**
     * 动态绑定动态数据
     */
    public void bindCenterAllDataSpaceBean(CenterAllBean.DataBean.SpaceBean spaceBean) {
        // spaceBean must not be null. Unlike the photo section, the counter here shows the list
        // length.
        List<CenterAllBean.DataBean.SpaceBean.ListBean> list = spaceBean.getList();
        if (ObjectUtils.isNotEmpty(list)) {
            viewInflater.findViewById(R.id.ll_dynamic_preview).setVisibility(View.VISIBLE);
            RvAdapterDynamicPreview rvAdapterDynamicPreview = new RvAdapterDynamicPreview(R.layout.item_rv_dynamic_preview, list);
            RecyclerView rvDynamic = viewInflater.findViewById(R.id.rv_dynamic);
            rvDynamic.setAdapter(rvAdapterDynamicPreview);

            TextView tvDynamicNum = viewInflater.findViewById(R.id.tv_dynamic_num);
            tvDynamicNum.setText(String.valueOf(list.size()));
            rvAdapterDynamicPreview.setOnItemClickListener((adapter, view, position) -> {
                CenterAllBean.DataBean.SpaceBean.ListBean listBean = list.get(position);
                // attachment_type 2 opens an image and 3 opens a video; other types are ignored.
                // Only the first attachment is used, and the attachment list is expected to hold
                // at least one entry.
                switch (listBean.getAttachment_type()) {
                    case 2://动态图片
                        // Builds one image entry from the first attachment path, the tapped
                        // position and the list size. Tapping the third of five posts gives
                        // position 2 and count 5.
                        LocalMedia localMedia = new LocalMedia(listBean.getAttachment().get(0), 0L,
                                false, position, list.size(), PictureMimeType.ofImage());
                        List<LocalMedia> selectLists = new ArrayList<>();
                        selectLists.add(localMedia);
                        clickRvDynamicImageItem(selectLists);
                        break;
                    case 3://视频
                        clickRvDynamicVideoItem(listBean.getAttachment().get(0));
                        break;
                    default:
                        break;
                }
            });
            ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.iv_dynamic_details), clickListener);//更多动态预览
        }
    }

    /**
     * 动态绑定视频数据
     */
    public void bindCenterAllDataVideoBean(CenterAllBean.DataBean.VideoBean videoBean) {
        // videoBean must not be null. The rules match the photo section: other sex only,
        // is_vip_show 0 upgrades, 1 opens, and the counter shows the list length.
        List<CenterAllBean.DataBean.VideoBean.ListBean> list = videoBean.getList();
        if (ObjectUtils.isNotEmpty(list)) {
            viewInflater.findViewById(R.id.ll_video_preview).setVisibility(View.VISIBLE);
            RvAdapterVideoPreview rvAdapterVideoPreview = new RvAdapterVideoPreview(R.layout.item_rv_video_preview, list);
            rvAdapterVideoPreview.setOnItemClickListener((adapter, view, position) -> {
                CenterAllBean.DataBean.VideoBean.ListBean listBean = list.get(position);
                if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
                    if (centerAllDataInfoBean.getSex() != ChuYuOlUserData.newInstance().getSex()) {//仅异性可查看视频
                        switch (listBean.getIs_vip_show()) {
                            case 0://需升级会员
                                clickUpVipLevel();
                                break;
                            case 1://可查看
                                // Copies the tapped item, including its cover and dimensions, into
                                // a one-element list for clickRvVideoItem.
                                ArrayList<VideoBean.DataBean.video> videos = new ArrayList<>();
                                VideoBean.DataBean.video video = new VideoBean.DataBean.video();
                                video.setAvatar(listBean.getAvatar());
                                video.setIs_follow(listBean.getIs_follow());
                                video.setIs_online(listBean.getIs_online());
                                video.setIs_vip_show(listBean.getIs_vip_show());
                                video.setLike_num(listBean.getLike_num());
                                video.setLike_status(listBean.getLike_status());
                                video.setNickname(listBean.getNickname());
                                video.setVideo_id(listBean.getVideo_id());
                                video.setVideo_path(listBean.getVideo_path());
                                video.setShare_desc(listBean.getShare_desc());
                                video.setShare_icon(listBean.getShare_icon());
                                video.setShare_title(listBean.getShare_title());
                                video.setShare_url(listBean.getShare_url());
                                video.setVideo_cover(listBean.getVideo_cover());
                                video.setId(String.valueOf(listBean.getId()));
                                video.setAudio_status(listBean.getAudio_status());
                                video.setVideo_status(listBean.getVideo_status());
                                video.setVideo_path_height(listBean.getVideo_path_height());
                                video.setVideo_path_width(listBean.getVideo_path_width());
                                videos.add(video);
                                clickRvVideoItem(position, listBean.getIs_follow(), videos);
                                break;
                        }
                    } else {
                        ToastUtil.show("同性之间无操作权限");
                    }
                } else {
                    ToastUtil.show("centerAllDataInfoBean数据异常");
                }
            });
            RecyclerView rvVideo = viewInflater.findViewById(R.id.rv_video);
            rvVideo.setAdapter(rvAdapterVideoPreview);

            TextView tvVideoNum = viewInflater.findViewById(R.id.tv_video_num);
            tvVideoNum.setText(String.valueOf(list.size()));
            ClickUtils.applyGlobalDebouncing(viewInflater.findViewById(R.id.iv_video_details), clickListener);//更多视频预览
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer(Context context) {
        // Built once and reused. Its listener resets the icon to idle on pause, stop, completion
        // or error, so the icon follows the player even when playback ends on its own.
        if (player == null) {
            player = new StatedMediaPlay();
            player.addPlayListener(new IPlayerListener() {
                @Override
                public void onPreparing(String s) {
                }

                @Override
                public void onPrepared(String s) {
                }

                @Override
                public void onPlay(String s) {
                }

                @Override
                public void onPause(String s) {
                    setPlayDrawableRight(context, false);
                }

                @Override
                public void onStopped(String s) {
                    setPlayDrawableRight(context, false);
                }

                @Override
                public void onComplete(String s) {
                    setPlayDrawableRight(context, false);
                }

                @Override
                public void onError(String s, int i, int i1) {
                    setPlayDrawableRight(context, false);
                }
            });
        }
    }

    /**
     * 停止播放
     */
    private void pausePlayer() {
        // Only pauses; the player object is kept.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void bindCenterAllDataInfoBean(CenterAllBean.DataBean.InfoBean infoBean) {
        // Stored first, so the status setters below write into this bean and setWaitChatHint can
        // read it.
        centerAllDataInfoBean = infoBean;

        // Sex 2 shows a gift cabinet title with a prompt to send a gift; any other value shows a
        // sent-gifts title.
        if (infoBean.getSex() == 2) {
            tvGiftTitle.setText("礼物柜");
            tvGiftEmptyHint.setText("ta还没有礼物，快打赏一个吧。");
        } else {
            tvGiftTitle.setText("送出的礼物");
            tvGiftEmptyHint.setText("ta还没有送出礼物，快去跟他聊天吧。");
        }
        // With no audio URL, the voice intro is hidden. Otherwise it shows the seconds followed by
        // two quote marks, so 15 appears as 15''.
        if (TextUtils.isEmpty(infoBean.getAudio_url())) {
            tvVideoLen.setVisibility(View.GONE);
        } else {
            tvVideoLen.setVisibility(View.VISIBLE);
            tvVideoLen.setText(infoBean.getSeconds() + "''");
        }

        //私信框资料
        ToolsImage.loadRadiusImage(ivHintAvatar, infoBean.getAvatar());
        // Uses the avatar as the background when there is no background photo.
        if (ObjectUtils.isNotEmpty(infoBean.getBg_photo())) {
            ToolsImage.loadImage(ivBackground, infoBean.getBg_photo());
        } else {//背景图为空，用头像做背景图
            ToolsImage.loadImage(ivBackground, infoBean.getAvatar());
        }
        tvHintNickname.setText(String.valueOf(infoBean.getNickname()));
        tvNickname.setText(String.valueOf(infoBean.getNickname()));
        tvId.setText("ID：" + infoBean.getId());
        tvAge.setText(String.valueOf(infoBean.getAge()));
        // Sex 1: VIP levels 1 and 2 show the vip badge, 3 and 4 show the svip badge, and any other
        // level hides it. Sex 2: the fees, real-user badge and approval icon are set and the fee
        // row is shown. For any other sex value, those widgets keep their layout defaults.
        switch (infoBean.getSex()) {
            case 1:
                switch (infoBean.getVip_level()) {
                    case 1:
                    case 2:
                        ivVipLevel.setImageResource(R.mipmap.vip);
                        ivVipLevel.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        ivVipLevel.setImageResource(R.mipmap.svip);
                        ivVipLevel.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ivVipLevel.setVisibility(View.GONE);
                        break;
                }
                ivSex.setImageResource(R.mipmap.boy);
                break;
            case 2:
                // Video and audio fees are shown per minute and the text fee per message, as the
                // suffixes state.
                tvVideoFee.setText(infoBean.getVideo_fee() + "钻石/分钟");
                tvAudioFee.setText(infoBean.getAudio_fee() + "钻石/分钟");
                tvTextFee.setText(infoBean.getText_fee() + "聊币/条");
                llFee.setVisibility(View.VISIBLE);
                if (infoBean.getIs_real() != 1) {
                    ivRealUser.setVisibility(View.GONE);
                } else {
                    ivRealUser.setVisibility(View.VISIBLE);
                }
                if (infoBean.getIs_cert() != 1) {
                    ivIsApprove.setImageResource(R.mipmap.icon_is_approve_un2);
                } else {
                    ivIsApprove.setImageResource(R.mipmap.icon_is_approve_on2);
                }
                ivSex.setImageResource(R.mipmap.girl);
                break;
        }

        // These setters update the icons and store the same values back in the bean.
        // setWaitChatHint then starts the delayed message prompt if the profiled user is of the
        // other sex.
        setVideoStatus(infoBean.getVideo_status());
        setFriendsStatus(infoBean.getIs_friend());
        setFollowStatus(infoBean.getIs_follow());
        setHiStatus(infoBean.getIs_hi());
        setWaitChatHint();
    }

    /**
     * 礼物
     */
    public void bindCenterAllDataGiftListBeanList(List<CenterAllBean.DataBean.GiftListBean> giftListBeanList) {
        // bindCenterAllDataInfoBean must have run first, since the empty branch reads the stored
        // sex.
        View llGiftArkEmpty = viewInflater.findViewById(R.id.ll_gift_ark_empty);
        ImageView ivSeeGiftArkMore = viewInflater.findViewById(R.id.iv_see_gift_ark_more);
        // A non-empty list fills the gift grid, hides the placeholder and wires the more button.
        // An empty list with sex 2 shows a clickable placeholder that leads to sending a gift;
        // with any other sex, the whole gift layout is hidden.
        if (ObjectUtils.isNotEmpty(giftListBeanList)) {
            RvAdapterGiftArk rvAdapterGiftArk = new RvAdapterGiftArk(R.layout.item_gift_ark, giftListBeanList);
            RecyclerView rvGiftArk = viewInflater.findViewById(R.id.rv_gift_ark);
            rvGiftArk.setAdapter(rvAdapterGiftArk);
            llGiftArkEmpty.setVisibility(View.GONE);
            ivSeeGiftArkMore.setVisibility(View.VISIBLE);
            ClickUtils.applyGlobalDebouncing(ivSeeGiftArkMore, clickListener);
        } else {// 根据性别来选择是否显示“礼物”
            if (centerAllDataInfoBean.getSex() == 2) {
                ClickUtils.applyGlobalDebouncing(llGiftArkEmpty, clickListener);
                ivSeeGiftArkMore.setVisibility(View.GONE);
                llGiftArkEmpty.setVisibility(View.VISIBLE);
                giftLayout.setVisibility(View.VISIBLE);
            } else {
                giftLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 联系方式，看女神的联系方式
     */
    public void bindCenterAllDataContactBean(CenterAllBean.DataBean.ContactBean contactBean) {
        // The tel, wx and qq rows are each shown and wired only when their is_show flag is 1, and
        // any one of them makes the container visible. If none is 1, the container keeps its
        // current visibility.
        View llIsShowContact = viewInflater.findViewById(R.id.ll_is_show_contact);
        if (ObjectUtils.isNotEmpty(contactBean)) {
            if (contactBean.getIs_show_tel() == 1) {//手机
                View errorContent = viewInflater.findViewById(R.id.ll_is_show_tel);
                llIsShowContact.setVisibility(View.VISIBLE);
                errorContent.setVisibility(View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(errorContent, clickListener);
            }
            if (contactBean.getIs_show_wechat() == 1) {//微信
                View isShowWx = viewInflater.findViewById(R.id.ll_is_show_wx);
                llIsShowContact.setVisibility(View.VISIBLE);
                isShowWx.setVisibility(View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(isShowWx, clickListener);
            }
            if (contactBean.getIs_show_qq() == 1) {//qq
                View isShowQq = viewInflater.findViewById(R.id.ll_is_show_qq);
                llIsShowContact.setVisibility(View.VISIBLE);
                isShowQq.setVisibility(View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(isShowQq, clickListener);
            }
            // Stored here so the contact click cases can read prices and view state; an empty bean
            // leaves the field unchanged.
            centerAllDataContactBean = contactBean;
        } else {
            llIsShowContact.setVisibility(View.GONE);
        }
    }

    /**
     * Tag
     * 男神关键字：写死男  女神关键字：写死女
     */
    public void bindTag(CenterAllBean.DataBean.InfoBean tag, List<String> tagsList) {
        // Hidden when tagsList is null or empty. Tags flow left to right and wrap onto new lines.
        // The tag argument supplies only the sex: 1 picks the male heading and any other value the
        // female one.
        View llGoddessTag = viewInflater.findViewById(R.id.ll_goddess_tag);
        if (ObjectUtils.isNotEmpty(tagsList)) {
            llGoddessTag.setVisibility(View.VISIBLE);

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(viewInflater.getContext());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

            RecyclerView rvTag = viewInflater.findViewById(R.id.rv_tag);
            rvTag.setLayoutManager(flexboxLayoutManager);
            rvTag.setAdapter(new PersonalTagAdapter(R.layout.item_personal_tag, tagsList));

            TextView tvSexTag = viewInflater.findViewById(R.id.tv_sex_tag);
            if (tag.getSex() == 1) {
                tvSexTag.setText("男神标签");
            } else {
                tvSexTag.setText("女神标签");
            }
        } else {
            llGoddessTag.setVisibility(View.GONE);
        }
    }


    /*设置音视频状态*/
    public void setVideoStatus(int status) {
        // Status 0 puts the video icon on the main button and labels the secondary one for voice;
        // 1 swaps them. Other values leave the icons unchanged.
        switch (status) {
            case 0:
                ivAudioVideo.setImageResource(R.mipmap.personal_info_video);
                ivWith.setImageResource(R.mipmap.personal_info_voice1);
                tvWith.setText("与Ta语音");
                break;
            case 1:
                ivAudioVideo.setImageResource(R.mipmap.personal_info_voice);
                ivWith.setImageResource(R.mipmap.personal_info_video1);
                tvWith.setText("与Ta视频");
                break;
        }
    }

    /*设置好友状态*/
    public void setFriendsStatus(int status) {
        // Any value other than 1 shows the add icon. The value is also stored, so the friend
        // button's next tap chooses delete or add from it.
        switch (status) {
            default:
                ivFriendStatus.setImageResource(R.mipmap.add_friend);
                break;
            case 1:
                ivFriendStatus.setImageResource(R.mipmap.delete_friend);
                break;
        }
        if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
            centerAllDataInfoBean.setIs_friend(status);
        }
    }

    /**
     * 关注订阅状态
     */
    public void setFollowStatus(int status) {
        // 0 shows the follow prompt and 1 the unfollow prompt. Other values change no icon but are
        // still stored in the bean.
        switch (status) {
            case 0:
                ivFollow.setImageResource(R.mipmap.no_follow);
                tvFollow.setText(R.string.follow);
                break;
            case 1:
                ivFollow.setImageResource(R.mipmap.follow);
                tvFollow.setText(R.string.cancel_follow);
                break;
        }
        if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
            centerAllDataInfoBean.setIs_follow(status);
        }
    }

    /**
     * Hi
     *
     * @param status 0 未Hi 1 已Hi
     */
    public void setHiStatus(int status) {
        // Storing 1 here blocks further Hi taps, because the click case requires is_hi to be 0.
        switch (status) {
            case 0:
                ivHi.setImageResource(R.mipmap.personal_hi);
                break;
            case 1:
                ivHi.setImageResource(R.mipmap.personal_hi_sent);
                break;
        }
        if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
            centerAllDataInfoBean.setIs_hi(status);
        }
    }

    /**
     * 借助视图延时执行任务
     *
     * @param runnable    待执行的任务
     * @param delayMillis 延时的时间
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        // Posts through ivHi, so the task runs on the UI thread after the delay; bindViews must
        // have run first.
        ivHi.postDelayed(runnable, delayMillis);
    }

    /*是否拉黑*/
    public void setIsBlack(int isBlack) {
        // Only stores the value; nothing on screen changes. The next clickMore receives it as
        // isBlack.
        if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
            centerAllDataInfoBean.setIs_black(isBlack);
        }
    }

    /*显示礼物动画*/
    public void showGiftAnimation(V2TIMMessage message) {
        // Must not be called after releaseViewPersonalBase, which sets viewImReceiveGift to null.
        viewImReceiveGift.showGiftAnimation(message);
    }

    /**
     * 异性资料页延时3秒显示私信提示框
     */
    private void setWaitChatHint() {
        // Runs only for a profiled user of the other sex. After 3000 ms (its 1000 ms tick callback
        // is empty), the prompt appears and the 5000 ms hide timer starts, so the prompt shows
        // from about 3 s to 8 s after binding. An existing timer object is reused and started
        // again.
        if (ObjectUtils.isNotEmpty(centerAllDataInfoBean)) {
            if (centerAllDataInfoBean.getSex() != ChuYuOlUserData.newInstance().getSex()) {
                if (ObjectUtils.isEmpty(waitChatHintDownTimer)) {
                    waitChatHintDownTimer = new ToolsDownTimer(3000L, 1000L) {
                        @Override
                        public void onFinish() {
                            flVideoHint.setVisibility(View.VISIBLE);
                            showChatHintDownTimer();
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                    };
                } else {
                    waitChatHintDownTimer.onTick(3000L);
                }
                waitChatHintDownTimer.start();
            }
        } else {
            ToastUtil.show("centerAllDataInfoBean数据异常");
        }
    }

    /**
     * 私信提示框显示5秒后隐藏
     */
    private void showChatHintDownTimer() {
        // Created on first use and reused afterwards; its onFinish hides the prompt.
        if (ObjectUtils.isEmpty(showChatHintDownTimer)) {
            showChatHintDownTimer = new ToolsDownTimer(5000L, 1000L) {
                @Override
                public void onFinish() {
                    flVideoHint.setVisibility(View.GONE);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
        } else {
            showChatHintDownTimer.onTick(5000L);
        }
        showChatHintDownTimer.start();
    }

    /**
     * 释放播放器、定时器和礼物动画
     */
    public void releaseViewPersonalBase() {
        // Pauses the voice intro but keeps the player object.
        pausePlayer();
        // Order matters. The first timer's onFinish shows the prompt and starts the hide timer,
        // which the next block then cancels and finishes, leaving the prompt hidden. Swapping the
        // two blocks would leave a newly started hide timer running. Nulling both fields lets a
        // later bind create fresh timers.
        if (ObjectUtils.isNotEmpty(waitChatHintDownTimer)) {
            waitChatHintDownTimer.cancel();
            waitChatHintDownTimer.onFinish();
            waitChatHintDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(showChatHintDownTimer)) {
            showChatHintDownTimer.cancel();
            showChatHintDownTimer.onFinish();
            showChatHintDownTimer = null;
        }
        if (ObjectUtils.isNotEmpty(viewImReceiveGift)) {
            // Released and cleared; the null check lets a second release call skip it.
            viewImReceiveGift.releaseViewImReceiveGift();
            viewImReceiveGift = null;
        }
    }

    /*根据音视频状态发起语音或视频*/
    private void clickVideoStatus(View view) {
        // Reads the stored bean directly; it is reached only from the audio/video case, after that
        // case's non-empty check. video_status 0 requests "audio", 1 requests "video", and any
        // other value starts nothing.
        String id = String.valueOf(centerAllDataInfoBean.getId());
        switch (centerAllDataInfoBean.getVideo_status()) {
            case 0:
                clickVideoStatus(id, "audio");
                break;
            case 1:
                clickVideoStatus(id, "video");
                break;
        }
    }


    /**
     * Receives the tapped position, the follow flag and a one-element list holding only the tapped
     * photo.
     */
    public abstract void clickRvPhotoItem(int position, int isFollow, ArrayList<PhotosBean.DataBean.photo> photos);

    /**
     * Receives the tapped position, the follow flag and a one-element list holding only the tapped
     * video.
     */
    public abstract void clickRvVideoItem(int position, int isFollow, ArrayList<VideoBean.DataBean.video> videos);

    /**
     * Receives the first attachment path of a video post.
     */
    public abstract void clickRvDynamicVideoItem(String str);

    /**
     * Receives a one-element list built from a post's first image.
     */
    public abstract void clickRvDynamicImageItem(List<LocalMedia> selectLists);

    /**
     * Called at VIP gates. The friend and contact gates set ChuYuOlGlobal.sourceContent just
     * before this call; the photo and video gates leave it unchanged.
     */
    public abstract void clickUpVipLevel();

    public abstract void clickVideoHint(String id);

    public abstract void clickText(String id);

    /**
     * type is "audio" or "video", chosen from video_status, and this is called only from the RTC
     * permission callback.
     */
    public abstract void clickVideoStatus(String id, String type);

    public abstract void clickAddFriend(String id);

    /**
     * Called only from the confirmation dialog's determine callback.
     */
    public abstract void clickDelFriend(String id);

    public abstract void clickFollowOn(String id);

    public abstract void clickFollowUn(String id);

    public abstract void clickHi(String id);

    /**
     * Called from the gift button, and from the empty gift placeholder when the profiled user's
     * sex is 2.
     */
    public abstract void clickGift();

    public abstract void clickReport(String id);

    /**
     * isBlack is the stored value, kept current by setIsBlack.
     */
    public abstract void clickMore(String nickname, int isBlack);

    public abstract void clickIvPhotoDetails();

    public abstract void clickIvVideoDetails();

    public abstract void clickIvDynamicDetails();

    /**
     * Called after the paid-view confirm, or directly when the contact has already been seen; the
     * qq and tel hooks follow the same rules.
     */
    public abstract void clickLlIsShowWeChat();

    public abstract void clickLlIsShowQQ();

    public abstract void clickLlIsShowTel();

    /**
     * Called from the friend gate dialog's positive action, after that dialog is dismissed.
     */
    public abstract void clickToApprove();

    public abstract void clickIvSeeGiftArkMore();

    public abstract void clickBack();
}
