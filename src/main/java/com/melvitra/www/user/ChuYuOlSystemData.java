/*
 * Holds device-local flags for notifications, vibration, stealth and the agreement dialog, stored
 * as JSON under "ChuYuOlSystemData" (capital C, unlike the sibling keys). newInstance() reads and
 * parses storage on every call, so it reflects whatever was last stored. Callers change flags on
 * the returned object and then call saveData() on that same object, which writes this rather than
 * the static field.
 */
package com.melvitra.www.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * 本地存储的信息
 */
public class ChuYuOlSystemData {
    private static ChuYuOlSystemData CHU_YU_OL_SYSTEM_DATA;

    public static final ChuYuOlSystemData newInstance(){
        String chuYuOlSystemData = SPStaticUtils.getString("ChuYuOlSystemData");
        if(ObjectUtils.isNotEmpty(chuYuOlSystemData)){
            // Gson runs the private no-argument constructor, so the field initializers apply
            // first. Keys absent from the stored JSON keep those defaults; for example, an old
            // save without isShowAgreementHintDialog still reads true.
            CHU_YU_OL_SYSTEM_DATA=GsonUtils.fromJson(chuYuOlSystemData,ChuYuOlSystemData.class);
        }else {
            CHU_YU_OL_SYSTEM_DATA = new ChuYuOlSystemData();
        }
        return CHU_YU_OL_SYSTEM_DATA;
    }

    private ChuYuOlSystemData(){

    }
    /*
    true 要通知有电话接入
     */
    private boolean isOpenVideoInvitationHint=true;

    /*
    true 要通知有消息
     */
    private boolean isOpenNewMessageHint=true;

    /*
    true 接通电话震动
     */
    private boolean isOpenVibrationHint=true;

    /**
     * Unlike the three hint flags above, both stealth flags default to false for a new or
     * never-saved install.
     */
    private boolean isStealthRankNoAsk = false;                  //true则在榜单不询问直接隐身

    private boolean isStealthGiftNoAsk = false;                  //true则送礼物不询问直接隐身

    /*
    true 后续要展示注册协议提示弹窗
     */
    private boolean isShowAgreementHintDialog =true;

    public void setOpenVideoInvitationHint(boolean openVideoInvitationHint) {
        isOpenVideoInvitationHint = openVideoInvitationHint;
    }

    public void setOpenNewMessageHint(boolean openNewMessageHint) {
        isOpenNewMessageHint = openNewMessageHint;
    }

    public void setOpenVibrationHint(boolean openVibrationHint) {
        isOpenVibrationHint = openVibrationHint;
    }

    public void setStealthRankNoAsk(boolean stealthRankNoAsk) {
        isStealthRankNoAsk = stealthRankNoAsk;
    }

    public void setStealthGiftNoAsk(boolean stealthGiftNoAsk) {
        isStealthGiftNoAsk = stealthGiftNoAsk;
    }

    public void setShowAgreementHintDialog(boolean showAgreementHintDialog) {
        isShowAgreementHintDialog = showAgreementHintDialog;
    }

    public boolean isOpenVideoInvitationHint() {
        return isOpenVideoInvitationHint;
    }

    public boolean isOpenNewMessageHint() {
        return isOpenNewMessageHint;
    }

    public boolean isOpenVibrationHint() {
        return isOpenVibrationHint;
    }

    public boolean isStealthRankNoAsk() {
        return isStealthRankNoAsk;
    }

    public boolean isStealthGiftNoAsk() {
        return isStealthGiftNoAsk;
    }

    public boolean isShowAgreementHintDialog() {
        return isShowAgreementHintDialog;
    }

    public final void saveData() {
        SPStaticUtils.put("ChuYuOlSystemData", GsonUtils.toJson(this));
    }
}
