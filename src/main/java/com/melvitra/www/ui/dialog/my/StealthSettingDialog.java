/*
 * Shows a centered confirmation dialog for a stealth option, and its hint text also decides which
 * option is being set. The caller gives the hint through setStealthHint and a listener through
 * bindStealthSettingCallBack. When the dialog is created, bindViews puts the stored hint into the
 * TextView and wires both buttons. Confirm stores the "ask no more" checkbox in the system-data
 * flag that matches the hint, saves it, notifies the callback and dismisses. Cancel only notifies
 * and dismisses.
 */
package com.melvitra.www.ui.dialog.my;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.user.ChuYuOlSystemData;

public class StealthSettingDialog extends CommonBaseDialog2 {
    private CheckBox checkIsAskNoMore;
    private TextView tvStealthHint;
    /**
     * Hint text shown in the dialog. It is also the key that picks which no-ask flag confirm
     * writes, so it must equal a HintType constant for any flag to change.
     */
    private String stealthHint;
    private StealthSettingCallBack stealthSettingCallBack;

    public StealthSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected void createThisDialog() {
        bindViews();
    }

    private void bindViews() {
        this.checkIsAskNoMore = findViewById(R.id.check_is_ask_no_more);
        this.tvStealthHint = findViewById(R.id.tv_stealth_hint);
        // Applies whatever hint was stored before creation. A later setStealthHint call writes to
        // this view directly instead.
        this.tvStealthHint.setText(this.stealthHint);

        // Both buttons share one listener, which tells them apart by view id. Global debouncing
        // ignores rapid repeat taps, so one quick double tap cannot save and notify twice.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_stealth_confirm), this.clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_stealth_cancel), this.clickListener);
        this.checkIsAskNoMore.setOnCheckedChangeListener(this.checkedChangeListener);

        // With outside-touch and back-key cancel both off, the user can only leave through the two
        // buttons, and each reports to the callback before dismissing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_stealth_cancel://取消按钮
                    if (ObjectUtils.isNotEmpty(StealthSettingDialog.this.stealthSettingCallBack)) {
                        StealthSettingDialog.this.stealthSettingCallBack.clickCancel();
                    }
                    StealthSettingDialog.this.dismiss();
                    break;
                case R.id.tv_stealth_confirm://开启按钮
                    // The checkbox is read at tap time. For example, with RANK_HINT and the box
                    // checked, setStealthRankNoAsk(true) is stored; with the box unchecked, false
                    // is stored and replaces an earlier true.
                    boolean isAskNoMore = StealthSettingDialog.this.checkIsAskNoMore.isChecked();
                    ChuYuOlSystemData chuYuOlSystemData = ChuYuOlSystemData.newInstance();
                    // A switch on a String compares with equals, so the hint must be the exact
                    // constant text. With no hint set it throws NullPointerException. Any other
                    // text falls to default and changes no flag.
                    switch (StealthSettingDialog.this.stealthHint) {
                        case HintType.RANK_HINT:
                            chuYuOlSystemData.setStealthRankNoAsk(isAskNoMore);
                            break;
                        case HintType.GIFT_HINT:
                            chuYuOlSystemData.setStealthGiftNoAsk(isAskNoMore);
                            break;
                        default:
                            break;
                    }
                    // Runs on every confirm, whichever branch was taken.
                    chuYuOlSystemData.saveData();

                    if (ObjectUtils.isNotEmpty(StealthSettingDialog.this.stealthSettingCallBack)) {
                        StealthSettingDialog.this.stealthSettingCallBack.clickConfirm();
                    }
                    StealthSettingDialog.this.dismiss();
                    break;
            }
        }
    };

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_stealth_setting;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * These strings are both the text shown to the user and the keys compared on confirm, so
     * editing one changes which flag gets written.
     */
    public interface HintType {
        String RANK_HINT = "开启后，您将会在排行榜隐身，不上排行榜";
        String GIFT_HINT = "开启后，其他用户将无法查看您的礼物柜";
    }

    //开启隐身或取消隐身的提示框
    public void setStealthHint(String stealthHint) {
        // Before the dialog is created the TextView is still null, so the text is only stored here
        // and bindViews applies it later.
        if (ObjectUtils.isNotEmpty(this.tvStealthHint)) {
            this.tvStealthHint.setText(stealthHint);
        }
        this.stealthHint = stealthHint;
    }

    //添加点击事件的回调
    public void bindStealthSettingCallBack(StealthSettingCallBack stealthSettingCallBack) {
        this.stealthSettingCallBack = stealthSettingCallBack;
    }

    //隐身设置监听事件的回调
    public interface StealthSettingCallBack {
        void clickConfirm();

        void clickCancel();
    }
}
