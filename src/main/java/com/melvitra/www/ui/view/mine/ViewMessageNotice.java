/*
 * A settings panel with four check boxes for notification options and auto-answer; each
 * constructor inflates it from the same layout. The three hint boxes write into a settings object
 * from ChuYuOlSystemData.newInstance(), which is saved after each change. The auto-answer box and
 * the two clickable rows are forwarded to a callback set through bindViewMessageNoticeCallBack.
 * Starting states come from stored settings and user data, and the auto-answer row is shown only
 * when the user's sex value is 2.
 */
package com.melvitra.www.ui.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.user.ChuYuOlSystemData;
import com.melvitra.www.user.ChuYuOlUserData;

public class ViewMessageNotice extends LinearLayout {

    private CheckBox switchVideoInvitationHint, switchNewMessageHint, switchVibrationHint, switchMessageSetting;

    public ViewMessageNotice(Context context) {
        super(context);
        // Each constructor inflates into this layout and then binds views, so all three leave the
        // panel in the same state.
        LayoutInflater.from(context).inflate(R.layout.view_my_message_notice, this);
        bindViews();
    }

    public ViewMessageNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_message_notice, this);
        bindViews();
    }

    public ViewMessageNotice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_my_message_notice, this);
        bindViews();
    }

    private void bindViews() {
        switchVideoInvitationHint = findViewById(R.id.cb_video_invitation_hint);
        switchNewMessageHint = findViewById(R.id.cb_new_message_hint);
        switchVibrationHint = findViewById(R.id.cb_vibration_hint);
        switchMessageSetting = findViewById(R.id.cb_message_setting);


        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_message_setting), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_back), clickListener);

        // Listeners are attached before the stored states are applied. A setChecked that changes a
        // box therefore also runs the listener, which writes the same value back and saves.
        switchVideoInvitationHint.setOnCheckedChangeListener(checkedChangeListener);
        switchNewMessageHint.setOnCheckedChangeListener(checkedChangeListener);
        switchVibrationHint.setOnCheckedChangeListener(checkedChangeListener);
        switchMessageSetting.setOnCheckedChangeListener(checkedChangeListener);

        switchVideoInvitationHint.setChecked(ChuYuOlSystemData.newInstance().isOpenVideoInvitationHint());
        switchNewMessageHint.setChecked(ChuYuOlSystemData.newInstance().isOpenNewMessageHint());
        switchVibrationHint.setChecked(ChuYuOlSystemData.newInstance().isOpenVibrationHint());
        switchVibrationHint.setChecked(ChuYuOlSystemData.newInstance().isOpenVibrationHint());

        // Auto-answer is checked only when the stored value is exactly 1; any other value leaves
        // it unchecked.
        int autoCall = ChuYuOlUserData.newInstance().getAutoCall();
        switchMessageSetting.setChecked(autoCall == 1);

        View messageSettingLl = findViewById(R.id.ll_message_setting_layout);

        // A sex value of 2 shows the auto-answer row; any other value hides it.
        if (ChuYuOlUserData.newInstance().getSex() == 2) {
            messageSettingLl.setVisibility(VISIBLE);
        } else {
            messageSettingLl.setVisibility(GONE);
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each change gets a settings object, updates one flag chosen by check box id and then
            // saves. saveData runs for every id, including the auto-answer box, which changes no
            // flag here.
            ChuYuOlSystemData chuYuOlSystemData = ChuYuOlSystemData.newInstance();
            switch (buttonView.getId()) {
                case R.id.cb_video_invitation_hint: //开启视频邀约提示
                    chuYuOlSystemData.setOpenVideoInvitationHint(isChecked);
                    break;
                case R.id.cb_new_message_hint:      //开启新的消息提示
                    chuYuOlSystemData.setOpenNewMessageHint(isChecked);
                    break;
                case R.id.cb_vibration_hint:        //开启振动提示
                    chuYuOlSystemData.setOpenVibrationHint(isChecked);
                    break;
                case R.id.cb_message_setting:        // 消息设置
                    // With no callback bound, as during construction, toggling auto-answer shows
                    // no toast and notifies nothing. When a callback is bound, the toast reports
                    // success before the callback runs.
                    if (ObjectUtils.isNotEmpty(viewMessageNoticeCallback)) {
                        ToastUtil.show(isChecked ? "开启成功" : "关闭成功");
                        viewMessageNoticeCallback.clickAutoCall(isChecked);
                    }
                    break;
            }
            chuYuOlSystemData.saveData();
        }
    };

    /**
     * Stays null until bindViewMessageNoticeCallBack is called; every use checks it first.
     */
    private ViewMessageNoticeCallback viewMessageNoticeCallback;

    public void bindViewMessageNoticeCallBack(ViewMessageNoticeCallback viewMessageNoticeCallback) {
        this.viewMessageNoticeCallback = viewMessageNoticeCallback;
    }

    public interface ViewMessageNoticeCallback {
        void clickMessageSetting(); //消息设置

        void clickBack(); // 返回

        void clickAutoCall(boolean isAutoCall); // 设置自动接听
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_message_setting: //我的-消息撩一下设置
                    // Row clicks are debounced globally and dropped when no callback is bound.
                    if (ObjectUtils.isNotEmpty(viewMessageNoticeCallback)) {
                        viewMessageNoticeCallback.clickMessageSetting();
                    }
                    break;
                case R.id.ll_back: // 返回
                    if (ObjectUtils.isNotEmpty(viewMessageNoticeCallback)) {
                        viewMessageNoticeCallback.clickBack();
                    }
                    break;
            }
        }
    };


}
