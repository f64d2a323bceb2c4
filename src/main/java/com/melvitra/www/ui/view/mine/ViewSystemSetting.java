/*
 * Drives a settings screen: it finds the views in an inflated layout, shows the saved rank, gift
 * and busy choices, and routes taps to abstract hooks that a subclass implements. Changes to the
 * rank and gift boxes first pass a level check: a VIP level for sex 1, goddess status for sex 2.
 * Unless a no-ask flag in ChuYuOlSystemData is set, a confirmation dialog follows. The result is
 * then saved to ChuYuOlUserData as 0 or 1, and checkShowRank or checkShowGift is called. bindViews
 * must run before the other public methods, because it fills the view fields they use.
 * releaseViewSystemSetting dismisses any dialogs still held.
 */
package com.melvitra.www.ui.view.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.dialog.OperationHintDialog;
import com.melvitra.www.ui.dialog.my.StealthSettingDialog;
import com.melvitra.www.user.ChuYuOlSystemData;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.CleanDataUtils;

import java.util.Objects;

/**
 * Stores the settings flags locally and drives the widgets; the subclass supplies navigation and
 * any further work through the abstract methods.
 */
public abstract class ViewSystemSetting {

    private TextView tvGiftTitle;
    private CheckBox cbRankStatus;
    private CheckBox cbBusyStatus;
    private CheckBox cbGiftStatus;
    /**
     * Shows the bound phone number, or the not_bound string when none is stored.
     */
    private TextView tvBindingType;
    private TextView tvCacheSize;
    private OpenVipDialog openVipDialog;
    private OperationHintDialog operationHintDialog;
    private View llGiftStatus;
    private View llRankStatus;

    /**
     * Keeps the root view, whose Context is later used for the dialogs and the cache utilities.
     * The two listener fields are instance initializers, so they already exist when this attaches
     * them.
     */
    public void bindViews(View inflaterView) {
        this.viewInflater = inflaterView;
        tvGiftTitle = inflaterView.findViewById(R.id.tv_gift_title);
        tvBindingType = inflaterView.findViewById(R.id.tv_binding_type);
        tvCacheSize = inflaterView.findViewById(R.id.tv_cache_size);
        llRankStatus = inflaterView.findViewById(R.id.ll_rank_status);
        cbRankStatus = inflaterView.findViewById(R.id.cb_rank_status);
        llGiftStatus = inflaterView.findViewById(R.id.ll_gift_status);
        cbGiftStatus = inflaterView.findViewById(R.id.cb_gift_status);
        cbBusyStatus = inflaterView.findViewById(R.id.cb_busy_status);

        // The busy box gets its listener before any state is shown; setBusyStatus later shows the
        // state with the listener detached.
        cbBusyStatus.setOnCheckedChangeListener(checkedChangeListener);
        // A stored showRank of 0 checks the box, and 1 or any other value leaves it clear. The
        // listener is attached on the next line, so this initial setChecked fires no callback.
        cbRankStatus.setChecked(ChuYuOlUserData.newInstance().getShowRank() == 0);
        cbRankStatus.setOnCheckedChangeListener(checkedChangeListener);

        // Sex 1 reads getShowSendGift and sex 2 reads getShowGift into the same box. Any other
        // value leaves the rank row visibility, the gift title and the gift box as the layout
        // defines them.
        switch (ChuYuOlUserData.newInstance().getSex()) {
            case 1://男生
                llRankStatus.setVisibility(View.VISIBLE);
                tvGiftTitle.setText(R.string.send_gift_status);
                cbGiftStatus.setChecked(ChuYuOlUserData.newInstance().getShowSendGift() == 0);
                break;
            case 2://女生

                llRankStatus.setVisibility(View.VISIBLE);
                tvGiftTitle.setText(R.string.gift_status);
                cbGiftStatus.setChecked(ChuYuOlUserData.newInstance().getShowGift() == 0);

                break;
            default:
                break;
        }

        // ClickUtils single debouncing ignores repeat taps on the same view within a short window,
        // so a double tap opens one screen, not two.
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_bind_phone),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_change_password),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_message_notification),
                clickListener);

        // The gift box gets its listener only here, after its saved state is shown, so showing it
        // neither asks the server nor warns; only a tap does.
        cbRankStatus.setOnCheckedChangeListener(checkedChangeListener);
        cbGiftStatus.setOnCheckedChangeListener(checkedChangeListener);

        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_blacklist),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_clear_cache),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_about_us),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_teen_mode),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_de_story_account),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_back),
                clickListener);
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.bt_log_out),
                clickListener);
        // The busy row flips the box itself, which then fires checkedChangeListener and so
        // updateBusyStatus.
        ClickUtils.applySingleDebouncing(inflaterView.findViewById(R.id.ll_busy_status),
                clickListener);
    }

    /**
     * Does nothing before bindViews. A value of 1 checks the box and anything else clears it. The
     * listener is off meanwhile: saveBusyStatus switches the server's state, so only a tap may
     * call updateBusyStatus.
     */
    public void setBusyStatus(int busyStatus) {
        if (cbBusyStatus == null) {
            return;
        }
        cbBusyStatus.setOnCheckedChangeListener(null);
        if (busyStatus == 1) {
            cbBusyStatus.setChecked(true);
        } else {
            cbBusyStatus.setChecked(false);
        }
        cbBusyStatus.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * 获取缓存大小
     */
    public void setCacheSizeData() {
        // Any exception, including a null root view before bindViews or a null Context, is printed
        // and the text is left unchanged.
        try {
            String size = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(viewInflater.getContext()));
            tvCacheSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置绑定的手机号
     */
    public void setBindPhoneData() {
        String bindTel = ChuYuOlUserData.newInstance().getBindTel();
        // ObjectUtils.isEmpty treats both null and "" as no phone bound.
        if (ObjectUtils.isEmpty(bindTel)) {
            tvBindingType.setText(R.string.not_bound);
        } else {
            tvBindingType.setText(bindTel);
        }
    }



    private View viewInflater;
    /**
     * The gift confirmation dialog, created once on first need in checkMadamGift and reused
     * afterwards.
     */
    private StealthSettingDialog stealthSettingDialog;
    /**
     * Holds the latest rank confirmation dialog; each new one replaces the previous reference.
     */
    private StealthSettingDialog rankStealthSettingDialog;

    /**
     * Dispatches on the id of the changed box. CompoundButton fires only on a real change, so
     * setChecked with the state the box already has does not re-enter here.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.cb_busy_status://繁忙
                    updateBusyStatus();
                    break;
                case R.id.cb_rank_status://排行榜
                    // Short-circuits: if the VIP check fails, the goddess check does not run. For
                    // example, sex 2 with is_goddess 0 passes the first check, fails the second
                    // and shows the goddess prompt; showRank is then saved as 1.
                    if (!verificationManVipLevel() || !verificationMadamGoddessLevel()) {
                        ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                        data.setShowRank(1);
                        data.saveData();
                        cbRankStatus.setChecked(false);
                        return;
                    }
                    if (isChecked) {
                        // With the no-ask flag set, checking the box saves showRank 0 at once and
                        // skips the dialog.
                        if (ChuYuOlSystemData.newInstance().isStealthRankNoAsk()) {
                            ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                            data.setShowRank(0);
                            data.saveData();
                            cbRankStatus.setChecked(true);
                            checkShowRank();
                        } else {
                            // A new dialog each time, so the gift dialog's no-ask box does not
                            // carry over. The rank field keeps it so that releaseViewSystemSetting
                            // can dismiss it.
                            StealthSettingDialog stealthSettingDialog = new StealthSettingDialog(viewInflater.getContext());
                            rankStealthSettingDialog = stealthSettingDialog;
                            stealthSettingDialog.bindStealthSettingCallBack(new StealthSettingDialog.StealthSettingCallBack() {
                                @Override
                                public void clickConfirm() {
                                    ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                                    data.setShowRank(0);
                                    data.saveData();
                                    // The box is already checked by the user's tap, so this fires
                                    // no callback.
                                    cbRankStatus.setChecked(true);
                                    checkShowRank();
                                }

                                @Override
                                public void clickCancel() {
                                    ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                                    data.setShowRank(1);
                                    data.saveData();
                                    // This unchecks a box the user had checked, which fires the
                                    // listener again with isChecked false. That call passes the
                                    // checks once more and reaches the else branch, which also
                                    // calls checkShowRank.
                                    cbRankStatus.setChecked(false);
                                }
                            });
                            stealthSettingDialog.setStealthHint("开启后，您将会在排行榜隐身，不上排行榜");
                            stealthSettingDialog.show();
                        }

                    } else {
                        ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                        data.setShowRank(1);
                        data.saveData();
                        cbRankStatus.setChecked(false);
                        checkShowRank();
                    }
                    break;
                case R.id.cb_gift_status:
                    // Sex 1 hands the change to the subclass; sex 2 is handled in checkMadamGift;
                    // other values do nothing.
                    switch (ChuYuOlUserData.newInstance().getSex()) {
                        case 1:
                            checkManGift(isChecked);
                            break;
                        case 2:
                            checkMadamGift(isChecked);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 礼物柜隐身显示
     *
     * @param isChecked 是否选中
     */
    private void checkMadamGift(boolean isChecked) {
        // This is only reached for sex 2, so the VIP check always passes and only the goddess
        // check can stop the change.
        if (!verificationManVipLevel() || !verificationMadamGoddessLevel()) {
            ChuYuOlUserData data = ChuYuOlUserData.newInstance();
            data.setShowGift(1);
            data.saveData();
            cbGiftStatus.setChecked(false);
            return;
        }
        if (isChecked) {
            // With the no-ask flag set, showGift 0 is saved at once and no dialog is shown.
            if (ChuYuOlSystemData.newInstance().isStealthGiftNoAsk()) {
                ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                data.setShowGift(0);
                data.saveData();
                cbGiftStatus.setChecked(true);
                checkShowGift();
            } else {
                if (ObjectUtils.isEmpty(stealthSettingDialog)) {
                    stealthSettingDialog = new StealthSettingDialog(viewInflater.getContext());
                }
                // The callback is bound again on each check, so confirm and cancel act on the gift
                // box.
                stealthSettingDialog.bindStealthSettingCallBack(new StealthSettingDialog.StealthSettingCallBack() {
                    @Override
                    public void clickConfirm() {
                        ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                        data.setShowGift(0);
                        data.saveData();
                        cbGiftStatus.setChecked(true);
                        checkShowGift();
                    }

                    @Override
                    public void clickCancel() {
                        ChuYuOlUserData data = ChuYuOlUserData.newInstance();
                        data.setShowGift(1);
                        data.saveData();
                        // Unchecking fires the listener again with isChecked false. That call
                        // reaches the branch below, which saves 1 once more and calls
                        // checkShowGift.
                        cbGiftStatus.setChecked(false);
                    }
                });
                stealthSettingDialog.setStealthHint("开启后，其他用户将无法查看您的礼物柜");
                stealthSettingDialog.show();
            }

        } else {
            cbGiftStatus.setChecked(false);
            ChuYuOlUserData data = ChuYuOlUserData.newInstance();
            data.setShowGift(1);
            data.saveData();
            checkShowGift();
        }

    }

    /**
     * 校验男性Vip等级
     *
     * @return 是否符合条件
     */
    private boolean verificationManVipLevel() {
        // This fails only for sex 1 with VIP level 0; every other combination passes.
        if (ChuYuOlUserData.newInstance().getSex() == 1 && ChuYuOlUserData.newInstance().getVipLevel() == 0) {
            ChuYuOlUserData.newInstance().setShowRank(1);
            // The listener is detached while the rank box is cleared, so this reset fires no
            // callback. The reset also happens when the check is reached from the gift box.
            cbRankStatus.setOnCheckedChangeListener(null);
            cbRankStatus.setChecked(false);
            cbRankStatus.setOnCheckedChangeListener(checkedChangeListener);
            clickUpVipLevel();
            return false;
        }
        return true;
    }

    /**
     * 校验女性女神等级
     *
     * @return 是否符合条件
     */
    private boolean verificationMadamGoddessLevel() {
        // This fails only for sex 2 when is_goddess is anything but 1. It returns false at once;
        // the dialog's buttons act later.
        if (ChuYuOlUserData.newInstance().getSex() == 2 && ChuYuOlUserData.newInstance().getIs_goddess() != 1) {
            if (ObjectUtils.isEmpty(operationHintDialog)) {
                // Created once and reused until releaseViewSystemSetting clears it.
                operationHintDialog = new OperationHintDialog(viewInflater.getContext());
            }
            operationHintDialog.setPositiveClick("去认证", () -> {
                ChuYuOlUserData.newInstance().setShowRank(1);
                // The listener is still attached, so this uncheck runs the rank handler again.
                cbRankStatus.setChecked(false);
                clickApprove();
            });
            operationHintDialog.setNegativeClick("取消", () -> operationHintDialog.dismiss());
            operationHintDialog.setHintMessage("请先升级为女神");
            operationHintDialog.show();
            return false;
        }
        return true;
    }

    /**
     * 男性礼物显示
     *
     * @param isChecked 是否选中
     */
    public abstract void checkManGift(boolean isChecked);

    /**
     * 排行榜显示隐身
     */
    public abstract void checkShowRank();

    /**
     * 礼物柜显示隐身
     */
    public abstract void checkShowGift();

    /**
     * 更新繁忙状态
     */
    public abstract void updateBusyStatus();

    /**
     * 关闭
     */
    public abstract void clickLlBack();

    /**
     * 绑定手机
     */
    public abstract void clickLlBindPhone();

    /**
     * 修改密码
     */
    public abstract void clickLlChangePassword();

    /**
     * 消息通知
     */
    public abstract void clickLlMessageNotification();

    /**
     * 黑名单
     */
    public abstract void clickLlBlacklist();

    /**
     * 关于我们
     */
    public abstract void clickLlAboutUs();

    /**
     * 青少年模式
     */
    public abstract void clickLlTeenMode();

    /**
     * 账号注销
     */
    public abstract void clickLlDeStoryAccount();

    /**
     * 退出登录
     */
    public abstract void clickBtnLogout();

    /**
     * 去认证
     */
    public abstract void clickApprove();

    /**
     * 升级VIP
     */
    public abstract void clickUpVipLevel();

    /**
     * Routes debounced row taps by view id to local handling or to the abstract hooks.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_busy_status:
                    cbBusyStatus.setChecked(!cbBusyStatus.isChecked());
                    break;
                case R.id.ll_back:
                    clickLlBack();
                    break;
                case R.id.ll_bind_phone:
                    // When a phone is already bound, the bind screen is refused with a toast.
                    if (ObjectUtils.isNotEmpty(ChuYuOlUserData.newInstance().getBindTel())) {
                        ToastUtil.show(R.string.account_is_bound);
                        return;
                    }
                    clickLlBindPhone();
                    break;
                case R.id.ll_change_password:
                    // Changing the password needs a bound phone; without one a hint toast is shown
                    // instead.
                    if (ObjectUtils.isEmpty(ChuYuOlUserData.newInstance().getBindTel())) {
                        ToastUtil.show(R.string.change_passage_hint);
                        return;
                    }
                    clickLlChangePassword();
                    break;
                case R.id.ll_message_notification:
                    clickLlMessageNotification();
                    break;
                case R.id.ll_blacklist:
                    clickLlBlacklist();
                    break;
                case R.id.ll_clear_cache:
                    CleanDataUtils.clearAllCache(Objects.requireNonNull(viewInflater.getContext()));
                    // The size is read again after clearing, so the label shows what remains
                    // rather than assuming zero.
                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(viewInflater.getContext()));
                    tvCacheSize.setText(totalCacheSize);
                    ToastUtil.show(R.string.clear_success);
                    break;
                case R.id.ll_about_us:
                    clickLlAboutUs();
                    break;
                case R.id.ll_teen_mode:
                    clickLlTeenMode();
                    break;
                case R.id.ll_de_story_account:
                    clickLlDeStoryAccount();
                    break;
                case R.id.bt_log_out:
                    clickBtnLogout();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Call this when the host is torn down. Each dialog is dismissed, cancelled and nulled, so a
     * later check builds a fresh dialog from the current Context.
     */
    public void releaseViewSystemSetting() {
        if (ObjectUtils.isNotEmpty(stealthSettingDialog)) {
            stealthSettingDialog.dismiss();
            stealthSettingDialog.cancel();
            stealthSettingDialog = null;
        }
        if (ObjectUtils.isNotEmpty(rankStealthSettingDialog)) {
            rankStealthSettingDialog.dismiss();
            rankStealthSettingDialog.cancel();
            rankStealthSettingDialog = null;
        }
        if (ObjectUtils.isNotEmpty(operationHintDialog)) {
            operationHintDialog.dismiss();
            operationHintDialog.cancel();
            operationHintDialog = null;
        }
        if (ObjectUtils.isNotEmpty(openVipDialog)) {
            openVipDialog.dismiss();
            openVipDialog.cancel();
            openVipDialog = null;
        }
    }
}
