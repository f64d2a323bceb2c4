/*
 * Shows a rules dialog whose texts depend on a type string. "diamond" shows one usage and
 * instructions pair. "liaoBi" shows that pair plus a chat package pair. Any other value shows only
 * the vip instructions in the first slot. initData sets visibility and text, setType changes the
 * type and reruns it at once, and both close views dismiss the dialog.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;

public class RuleDialog extends CommonBaseDialog {
    @BindView(R.id.tv_usage1)
    TextView tvUsage1;
    @BindView(R.id.tv_instructions1)
    TextView tvInstructions1;
    @BindView(R.id.tv_usage2)
    TextView tvUsage2;
    @BindView(R.id.tv_instructions2)
    TextView tvInstructions2;

    /**
     * Matched as an exact, case-sensitive string. A null value makes the switch throw
     * NullPointerException.
     */
    private String type;

    public RuleDialog(Context context, String type) {
        super(context);
        this.type = type;
    }

    /**
     * Calling this requires the views to be bound by initView already, because initData writes to
     * them directly.
     */
    public void setType(String type) {
        this.type = type;
        initData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rule;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        tvUsage1.setVisibility(View.VISIBLE);
        switch (type) {
            case "diamond":
                tvUsage2.setVisibility(View.GONE);
                tvInstructions2.setVisibility(View.GONE);

                tvUsage1.setText(R.string.liaobi_diamond_usage);
                tvInstructions1.setText(R.string.liaobi_diamond_instructions);
                break;
            case "liaoBi":
                tvUsage1.setText(R.string.liaobi_diamond_usage);
                tvInstructions1.setText(R.string.liaobi_diamond_instructions);

                tvUsage2.setText(R.string.chat_package_usage);
                tvInstructions2.setText(R.string.chat_package_instructions);

                tvUsage2.setVisibility(View.VISIBLE);
                tvInstructions2.setVisibility(View.VISIBLE);
                break;
            default:
                // tvUsage1 hidden here is shown again before the switch on a later setType call.
                tvUsage1.setVisibility(View.GONE);
                tvUsage2.setVisibility(View.GONE);
                tvInstructions2.setVisibility(View.GONE);

                tvInstructions1.setText(R.string.vip_instructions);
                break;
        }
    }

    @OnClick({R.id.iv_close, R.id.bt_know})
    public void onViewClicked(View view) {
        // Both ids simply dismiss the dialog.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.bt_know:
                dismiss();
                break;
            default:
        }
    }
}
