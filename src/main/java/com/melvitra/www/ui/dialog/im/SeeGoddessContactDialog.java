/*
 * Shows a centered, content-sized confirmation dialog with a price line and a hint line, and
 * reports confirmation through a single callback. The caller must call bindPriceHint before the
 * content is created, because createThisDialog copies the stored text into its view once. The hint
 * text comes from the shared config singleton at creation time. Either button closes the dialog,
 * and only the positive one notifies the callback first.
 */
package com.melvitra.www.ui.dialog.im;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.user.ChuYuOlConfigData;

/**
 * 查看女神联系方式弹窗
 */
public class SeeGoddessContactDialog extends CommonBaseDialog2 {

    private PositiveClick positiveClick;
    private TextView tvPriceHint;
    private TextView tvHint;
    /**
     * Read only in createThisDialog, so a value bound after the content is built is not shown.
     */
    private String priceHint;

    public SeeGoddessContactDialog(Context context) {
        super(context);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_see_goddess_contact;
    }

    @Override
    protected void createThisDialog() {
        // Both buttons share one listener, and global debouncing drops taps that come too close to
        // a previous one.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_negative), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_positive), clickListener);

        String hint = ChuYuOlConfigData.getInstance().getFriend_desc();
        tvPriceHint = findViewById(R.id.tv_price_hint);
        tvHint = findViewById(R.id.tv_hint);

        tvPriceHint.setText(priceHint);
        tvHint.setText(hint);
    }


    public void setPositiveClick(PositiveClick positiveClick) {
        this.positiveClick = positiveClick;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_negative:
                dismiss();
                break;
            case R.id.tv_positive:
                // With no callback set, the positive button still dismisses the dialog.
                if (ObjectUtils.isNotEmpty(positiveClick)) {
                    positiveClick.viewClicked();
                }
                dismiss();
                break;
        }
    };

    public void bindPriceHint(String priceHint) {
        this.priceHint = priceHint;
    }

    public interface PositiveClick {
        void viewClicked();
    }
}
