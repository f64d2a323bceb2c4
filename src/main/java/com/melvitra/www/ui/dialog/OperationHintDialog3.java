/*
 * A centered single-button hint dialog. createThisDialog wires a debounced click listener to the
 * install button and replaces the hint text only when a message was set beforehand; otherwise the
 * layout's own text stays. Tapping the button runs the optional callback and then dismisses the
 * dialog.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class OperationHintDialog3 extends CommonBaseDialog2{

    private PositiveClick positiveClick;
    private String hintMessage;
    private TextView tvHint;

    public OperationHintDialog3(Context context) {
        super(context);
    }

    @Override
    protected void createThisDialog() {
        // Repeated taps on this one view within the library's debounce window are dropped.
        ClickUtils.applySingleDebouncing(findViewById(R.id.btn_installed), onClickListener);
        if (ObjectUtils.isNotEmpty(hintMessage)) {
            // tvHint is looked up only here, so it stays null when no message was set.
            tvHint = findViewById(R.id.tv_hint);
            tvHint.setText(hintMessage);
        }
    }

    private View.OnClickListener onClickListener = view -> {
        // Only the install button id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_installed:
                if (ObjectUtils.isNotEmpty(positiveClick)) {
                    positiveClick.viewClicked();
                }
                dismiss();
                break;
        }
    };

    public void setPositiveClick(PositiveClick positiveClick) {
        this.positiveClick = positiveClick;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_operation_hint3;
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

    public interface PositiveClick {
        void viewClicked();
    }
}
