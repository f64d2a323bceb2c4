/*
 * Shows a centered, content-sized dialog whose only action is to close when its confirm button is
 * tapped.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.melvitra.www.R;

/**
 * @description 通过问卷审核的弹窗
 */
public class ThroughQuestionnaireDialog extends CommonBaseDialog2 {


    public ThroughQuestionnaireDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void createThisDialog() {
        // Registers through ClickUtils' global debouncing, so a tap that closely follows any other
        // globally debounced tap in the app is ignored.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.bt_confirm), clickListener);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_through_questionnaire;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Width and height both wrap content, so the layout's own measured size sets the dialog size.
     */
    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Any view id other than the confirm button falls through to default and does nothing.
     */
    private View.OnClickListener clickListener = (v) -> {
        switch (v.getId()) {
            case R.id.bt_confirm: {
                dismiss();
                break;
            }
            default:
                break;
        }
    };
}
