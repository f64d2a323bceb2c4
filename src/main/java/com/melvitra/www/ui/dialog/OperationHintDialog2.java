/*
 * A centered, content-sized confirm dialog with one hint line and two buttons. Callers set the
 * texts and optional callbacks through the setters before the dialog is built; createThisDialog
 * then binds the views and copies the stored texts into them. Either button runs its callback if
 * one was given and then dismisses the dialog, so with no callback a tap just closes it.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class OperationHintDialog2 extends CommonBaseDialog2{

    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private PositiveClick positiveClick;
    private String positive;
    private String negative;
    private String hintMessage;
    private NegativeClick negativeClick;

    public OperationHintDialog2(Context context) {
        super(context);
    }

    @Override
    protected void createThisDialog() {
        // Binding must come first because the three text views stay null until ButterKnife fills
        // them.
        ButterKnife.bind(this);
        // A setter called after this method has run changes only the stored field, not the view.
        tvPositive.setText(positive);
        tvNegative.setText(negative);
        tvHint.setText(hintMessage);
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                // For an object that is not a collection or string, this check is a null test, so
                // a null callback is allowed.
                if(ObjectUtils.isNotEmpty(negativeClick)){
                    negativeClick.viewClicked();
                }
                dismiss();
                break;
            case R.id.tv_positive:
                if(ObjectUtils.isNotEmpty(positiveClick)){
                    positiveClick.viewClicked();
                }
                dismiss();
                break;
        }
    }

    public void setPositiveClick(String text,PositiveClick positiveClick) {
        this.positiveClick = positiveClick;
        this.positive = text;
    }

    public void setNegativeClick(String text,NegativeClick negativeClick){
        this.negativeClick = negativeClick;
        this.negative = text;
    }
    /**
     * Sets only the label; any callback stored earlier is kept.
     */
    public void setNegativeClick(String text){
        this.negative = text;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_operation_hint2;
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

    public interface PositiveClick{
        void viewClicked();
    }

    public interface NegativeClick{
        void viewClicked();
    }
}
