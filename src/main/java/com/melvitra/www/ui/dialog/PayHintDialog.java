/*
 * A dialog that asks the user to pick a way to pay. initData shows a remark from the global config
 * data when that text is non-empty. Each of the two pay texts reports its key through the listener
 * and then closes the dialog; with no listener set a tap only closes it.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;

public class PayHintDialog extends CommonBaseDialog {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    private OnPayTypeClickListener onPayTypeClickListener;

    public PayHintDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        // Must run before initData, which writes into tvHint.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        String waring_message = ChuYuOlGlobal.getConfigData().getGive_diamond_remark();
        // A null or empty remark keeps the layout's default hint text.
        if (!TextUtils.isEmpty(waring_message)) {
            tvHint.setText(waring_message);
        }
    }

    @OnClick({R.id.tv_ali, R.id.tv_wechat,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ali:
                if (onPayTypeClickListener != null) {
                    // The listener gets the fixed key "aliPay" here and "weChat" below, so
                    // receivers must compare against these exact strings.
                    onPayTypeClickListener.onClick("aliPay");
                }
                dismiss();
                break;
            case R.id.tv_wechat:
                if (onPayTypeClickListener != null) {
                    onPayTypeClickListener.onClick("weChat");
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {

    }

    public void setOnPayTypeClickListener(OnPayTypeClickListener onPayTypeClickListener) {
        this.onPayTypeClickListener = onPayTypeClickListener;
    }

    public interface OnPayTypeClickListener {
        void onClick(String payType);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_hint;
    }
}
