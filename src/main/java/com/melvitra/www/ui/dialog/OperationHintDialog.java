/*
 * Configurable confirm dialog with a title, a divider line, a hint text and positive and negative
 * buttons. It is centered and sized to its content. Setters only store labels, visibilities and
 * callbacks in fields. createThisDialog binds the views and applies the stored values, and onStart
 * applies them again each time the dialog starts. Either button runs its optional callback and
 * then dismisses.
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

public class OperationHintDialog extends CommonBaseDialog2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_positive)
    TextView tvPositive;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    private PositiveClick positiveClick;
    private String positive;
    private String negative;
    /**
     * By default the negative button and the line are visible and the title is gone; the
     * setVisibility calls below expect View.VISIBLE, INVISIBLE or GONE.
     */
    private int negativeStatus=View.VISIBLE;
    private String hintMessage;
    private int lineStatus=View.VISIBLE;
    private int titleStatus=View.GONE;
    private String titleMessage;
    private NegativeClick negativeClick;

    public OperationHintDialog(Context context) {
        super(context);
    }

    /**
     * Binding must come first, because every following line writes to a field that
     * ButterKnife.bind fills.
     */
    @Override
    protected void createThisDialog() {
        ButterKnife.bind(this);
        tvPositive.setText(positive);
        tvNegative.setVisibility(negativeStatus);
        tvNegative.setText(negative);
        tvTitle.setVisibility(titleStatus);
        tvTitle.setText(titleMessage);
        tvLine.setVisibility(lineStatus);
        tvHint.setText(hintMessage);
    }

    /**
     * Applies the same values again so that setter calls made after the first creation, for
     * example before showing the dialog a second time, reach the views.
     */
    @Override
    protected void onStart() {
        super.onStart();
        tvPositive.setText(positive);
        tvNegative.setVisibility(negativeStatus);
        tvNegative.setText(negative);
        tvTitle.setVisibility(titleStatus);
        tvTitle.setText(titleMessage);
        tvLine.setVisibility(lineStatus);
        tvHint.setText(hintMessage);
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                // isNotEmpty is a null check on the callback, so a label set through the
                // one-argument setNegativeClick still closes the dialog on tap.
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
     * Stores the label and the callback together; neither takes effect on screen until
     * createThisDialog or onStart runs.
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
     * Takes a View visibility constant; for example, passing View.GONE hides the negative button
     * so only the positive one remains.
     */
    public void setNegativeVisibility(int status) {
        this.negativeStatus = status;
    }

    /**
     * Changes only the label and keeps any callback set earlier by the two-argument overload.
     */
    public void setNegativeClick(String message) {
        this.negative=message;
    }


    public void setHintMessage(String message) {
        this.hintMessage=message;
    }

    /**
     * Titles start as GONE, so this must be set to View.VISIBLE for the title text to appear.
     */
    public void setTitleVisibility(int status) {
        this.titleStatus = status;
    }

    public void setTitleMessage(String message) {
        this.titleMessage=message;
    }

    /**
     * Controls tv_line, which is visible by default; callers that hide the negative button may
     * hide this too.
     */
    public void setLineVisibility(int status) {
        this.lineStatus = status;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_operation_hint;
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
