/*
 * Shows a block of instruction text and closes when the acknowledge view is tapped. The text given
 * to the constructor or to setInstructions is written into the bound TextView by initData.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;

public class WithdrawalInstructionsDialog extends CommonBaseDialog {
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    private String instructions;

    public WithdrawalInstructionsDialog(Context context,String instructions) {
        super(context);
        this.instructions = instructions;
    }

    /**
     * Updates the text at once through initData, so tvInstructions must already be bound by
     * initView or this call throws a NullPointerException.
     */
    public void setInstructions(String instructions) {
        this.instructions = instructions;
        initData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_withdrawal_instructions;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvInstructions.setText(instructions);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        dismiss();
    }
}
