/*
 * Bottom-anchored, full-width dialog that collects a message and a diamond price, checks the price
 * against a minimum and a maximum, and passes both strings to a callback the caller supplies.
 * Callers set the bounds, the message hint and the callback through the setters before the views
 * are built, because createThisDialog reads priceHintMin, priceHintMax and hint only once. Confirm
 * runs verificationData and closes only when the checks pass; cancel just dismisses.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;

public class ChangeDiamondDialog extends CommonBaseDialog2 {

    /**
     * One listener serves both buttons and dispatches on view id. Confirm does not dismiss here;
     * only a successful verificationData closes the dialog.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_determine:
                verificationData();
                break;
            default:
                break;
        }

    };
    /**
     * Both bounds stay 0 until their setters are called, so with no setup any price above 0 fails
     * the maximum check.
     */
    private int priceHintMax, priceHintMin;
    private String hint;
    private DetermineClick determineClick;
    private TextView tvHint;
    private EditText etInputMessage, etInputPrice;


    public ChangeDiamondDialog(Context context) {
        super(context);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_change_diamond;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void createThisDialog() {
        findViewById(R.id.tv_determine).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        tvHint = findViewById(R.id.tv_hint);
        etInputMessage = findViewById(R.id.et_input_message);
        etInputPrice = findViewById(R.id.et_input_price);
        // Shows the bounds as min~max, so min 10 and max 100 read "10~100". The price field is
        // prefilled with the minimum, so it passes the range check unless the user changes it.
        tvHint.setText("注意：设置的价格不能低于" + priceHintMin + "~" + priceHintMax + "钻石");
        etInputPrice.setText(String.valueOf(priceHintMin));
        etInputMessage.setHint(hint);
    }

    public void openDetermineClick(DetermineClick determineClick) {
        this.determineClick = determineClick;
    }

    public void setInputPriceMaxHint(int hint) {
        priceHintMax = hint;
    }

    public void setInputPriceMinHint(int hint) {
        priceHintMin = hint;
    }

    public void setInputMessageHint(String hint) {
        this.hint = hint;
    }

    /**
     * An empty price does nothing: no toast, and the dialog stays open. The range is inclusive, so
     * with min 10 and max 100, "100" passes, "101" shows the maximum toast and "9" shows the
     * minimum toast. The message may be empty.
     */
    private void verificationData() {
        String input = etInputMessage.getText().toString().trim();
        String price = etInputPrice.getText().toString().trim();
        if (ObjectUtils.isNotEmpty(price)) {

            // The maximum is checked before the minimum, so a price outside both bounds only ever
            // shows the maximum toast.
            if (Integer.valueOf(price) > priceHintMax) {
                ToastUtil.show(StringUtils.getString(R.string.look_price_max));
                return;
            }

            if (Integer.valueOf(price) < priceHintMin) {
                ToastUtil.show(StringUtils.getString(R.string.look_price_min));
                return;
            }

            // The callback receives the trimmed message and the price as its trimmed text, not the
            // parsed integer. Without a callback the dialog stays open after valid input.
            if (ObjectUtils.isNotEmpty(determineClick)) {
                determineClick.onClick(input,price);
                dismiss();
            }
        }


    }

    public interface DetermineClick {
        void onClick(String input,String inputPrice);
    }

}
