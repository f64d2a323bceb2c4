/*
 * Offers entry into teen mode or a plain close. The entry view calls the OnIntoTeenMode callback
 * and then dismisses, while the acknowledge button only dismisses.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;

public class TeenModeDialog extends CommonBaseDialog {
    private OnIntoTeenMode onIntoTeenMode;
    public TeenModeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_teen_mode;
    }

    @Override
    public void initView() {
        // The binding here only wires the click handler below, since this dialog has no bound
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    public interface OnIntoTeenMode{
        void onClick();
    }

    public void setOnIntoTeenMode(OnIntoTeenMode onIntoTeenMode) {
        this.onIntoTeenMode = onIntoTeenMode;
    }

    @OnClick({R.id.tv_into_teen_mode, R.id.bt_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_into_teen_mode:
                // The callback is read at tap time, so setOnIntoTeenMode can be called any time
                // before the tap; it runs before dismiss.
                onIntoTeenMode.onClick();
                dismiss();
                break;
            case R.id.bt_i_know:
                dismiss();
                break;
        }
    }
}
