/*
 * Shows a centred, content-sized dialog with a fill-out button and a close icon. createThisDialog
 * finds both views and sends their clicks through one shared listener with debouncing. A fill-out
 * click is passed on to the registered SendGiftAnswerClickListener with the button's id, and then
 * the dialog dismisses itself. A close click only dismisses.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.melvitra.www.R;

public class FillInQuestionnaireDialog extends CommonBaseDialog2 {

    /**
     * Must be set through the setter before the fill-out button is tapped, because the click
     * handler calls it with no check.
     */
    public SendGiftAnswerClickListener sendGiftAnswerClickListener;

    public void setSendGiftAnswerClickListener(SendGiftAnswerClickListener sendGiftAnswerClickListener) {
        this.sendGiftAnswerClickListener = sendGiftAnswerClickListener;
    }

    public FillInQuestionnaireDialog(Context context) {
        super(context);
    }

    /**
     * Shared by both views and branches on the clicked view's id; any other id falls through and
     * does nothing.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.bt_fill_out_immediately:
                // Passes the button's own id so that one callback method can tell which action
                // happened; the callback runs before the dialog closes.
                sendGiftAnswerClickListener.onClick(R.id.bt_fill_out_immediately);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    };

    @Override
    protected void createThisDialog() {
        View btFillOutImmediately = findViewById(R.id.bt_fill_out_immediately);
        View ivClose = findViewById(R.id.iv_close);
        // ClickUtils' global debouncing covers both views, so quick repeated taps within the
        // debounce window do not fire the callback twice.
        ClickUtils.applyGlobalDebouncing(btFillOutImmediately, clickListener);
        ClickUtils.applyGlobalDebouncing(ivClose, clickListener);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_fill_in_questionnaire;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface SendGiftAnswerClickListener {
        void onClick(int clickId);
    }
}
