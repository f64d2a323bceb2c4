/*
 * Confirm dialog with an image, two hint texts and positive and negative buttons. It is centered
 * and sized to its content. Setters store values in fields. createThisDialog binds the views and
 * applies those values once: it loads the image from a URL when one is set and otherwise from a
 * drawable resource id. Either button runs its optional callback and then dismisses.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class OperationHintDialog1 extends CommonBaseDialog2 {
    @BindView(R.id.iv_hint_image)
    ImageView ivHintImage;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    private PositiveClick positiveClick;
    private String positive;
    private String negative;
    private String hint1Message;
    private String hint2Message;
    /**
     * A non-empty URL takes precedence over hintImageRes when the image is chosen.
     */
    private String hintImageUrl;
    /**
     * Defaults to 0 when neither overload of setHintImageUrl is called, and that id is passed
     * unchanged to setImageResource.
     */
    private int hintImageRes;
    private NegativeClick negativeClick;

    public OperationHintDialog1(Context context) {
        super(context);
    }


    @Override
    protected void createThisDialog() {
        // Binding must come first, because the lines that follow write to the fields it fills.
        ButterKnife.bind(this);
        // isNotEmpty is true only for a non-null, non-empty string; for example, a URL of "" falls
        // back to hintImageRes.
        if (ObjectUtils.isNotEmpty(hintImageUrl))ToolsImage.loadImage(ivHintImage, hintImageUrl);else ivHintImage.setImageResource(hintImageRes);
        tvHint1.setText(hint1Message);
        tvHint2.setText(hint2Message);
        // The stored values are written to the views only here, so set them before the dialog is
        // first created.
        tvPositive.setText(positive);
        tvNegative.setText(negative);
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                // A null callback is skipped, but the dialog is still dismissed.
                if (ObjectUtils.isNotEmpty(negativeClick)){
                    negativeClick.viewClicked();
                }
                dismiss();
                break;
            case R.id.tv_positive:
                if (ObjectUtils.isNotEmpty(positiveClick)){
                    positiveClick.viewClicked();
                }
                dismiss();
                break;

        }
    }

    /**
     * Stores the label and the callback together; they reach the button only when createThisDialog
     * runs.
     */
    public void setPositiveClick(String positive,PositiveClick positiveClick){
        this.positiveClick=positiveClick;
        this.positive=positive;
    }
    public void setNegativeClick(String negative,NegativeClick negativeClick){
        this.negativeClick=negativeClick;
        this.negative=negative;
    }

    /**
     * Changes only the label and keeps any callback set earlier by the two-argument overload.
     */
    public void setNegativeClick(String message) {
        this.negative=message;
    }

    public void setHint1Message(String message) {
        this.hint1Message=message;
    }

    public void setHint2Message(String message) {
        this.hint2Message=message;
    }

    public void setHintImageUrl(String url) {
        this.hintImageUrl=url;
    }

    /**
     * Despite the name, this overload stores a drawable resource id, which is used only when no
     * URL is set.
     */
    public void setHintImageUrl(int res) {
        this.hintImageRes=res;
    }


    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_operation_hint1;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Callback for the positive button; it runs before the dialog dismisses itself.
     */
    public interface PositiveClick{
        void viewClicked();
    }

    /**
     * Callback for the negative button; it runs before the dialog dismisses itself.
     */
    public interface NegativeClick{
        void viewClicked();
    }
}
