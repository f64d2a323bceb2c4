/*
 * Shows a notice that only its button can close, with text picked from the global config according
 * to the user's sex. Pressing the button dismisses the dialog and then calls the callback set
 * through setIKnowCallBack.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.user.ChuYuOlUserData;

public class SystemTipDialog extends CommonBaseDialog {
    private OnIKnowCallBack iKnowCallBack;
    public SystemTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_system_tips;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        TextView tvContent = (TextView) findView(R.id.tv_content);
        // Without config data a fixed fallback message is shown; with it, sex 2 reads the girl
        // notice and any other value reads the general notice.
        if (ChuYuOlGlobal.getConfigData() != null) {
            if (ChuYuOlUserData.newInstance().getSex() == 2) {
                tvContent.setText(ChuYuOlGlobal.getConfigData().getGirl_notice());
            }else {
                tvContent.setText(ChuYuOlGlobal.getConfigData().getNotice());
            }

        }else {
            tvContent.setText("接口没配置");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Binding in initView wires this method to the button, so the tap is handled only after
     * initView has run.
     */
    @OnClick(R.id.bt_i_know)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_i_know:
                dismiss();
                // The callback runs after dismiss. It is read at tap time, so setting it any time
                // before the tap is enough.
                iKnowCallBack.ikonw();
                break;
        }
    }

    public interface OnIKnowCallBack{
        void ikonw();
    }

    public void setIKnowCallBack(OnIKnowCallBack iKnowCallBack){
        this.iKnowCallBack =iKnowCallBack;
    }
}
