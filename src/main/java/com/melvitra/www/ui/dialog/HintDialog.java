/*
 * Shows a message with confirm and cancel buttons whose labels can be overridden. Text from a
 * constructor or setHint is kept in hint and applied in initData; custom button labels are applied
 * in initView after binding, and a null label leaves the layout's own text. Either button runs its
 * optional callback first and then dismisses the dialog.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

/**
 * @description 警告框
 */
public class HintDialog extends CommonBaseDialog {

    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Both callbacks are optional; a null one is skipped in onViewClicked.
     */
    private HintCallBack hintCallBack;
    private HintCancelCallBack cancelCallBack;

    /**
     * With the one-argument constructor, yes and no stay null, so the layout's own button labels
     * are kept.
     */
    private String hint, yes, no;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;

    public HintDialog(Context context, String hint) {
        super(context);
        this.hint = hint;
    }

    public HintDialog(Context context, String hint, String yes, String no) {
        super(context);
        this.hint = hint;
        this.yes = yes;
        this.no = no;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Runs after bind, because tvDetermine and tvCancel are null until then.
        if (yes != null) {
            tvDetermine.setText(yes);
        }
        if (no != null) {
            tvCancel.setText(no);
        }
    }

    @Override
    public void initData() {
        tvHint.setText(hint);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消时回调并关闭弹框
                if (!ObjectUtils.isEmpty(cancelCallBack)) {
                    cancelCallBack.cancelClick();
                }
                dismiss();
                break;
            case R.id.tv_determine:
                //回调方法
                if (!ObjectUtils.isEmpty(hintCallBack)) {
                    hintCallBack.determineClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_hint;
    }

    //设置弹框的内容
    public void setHint(String s) {
        // Guards the case where this runs before binding and tvHint is still null; hint is stored
        // either way so initData applies it later.
        if (ObjectUtils.isNotEmpty(tvHint)) {
            tvHint.setText(s);
        }
        hint = s;
    }

    public void setHint(String s, String yes, String no) {
        hint = s;
        // Unlike the one-argument form, this one writes to all three views directly, so they must
        // already be bound.
        tvHint.setText(s);
        tvDetermine.setText(yes);
        tvCancel.setText(no);
    }

    /**
     * Only one confirm callback is held; a later call replaces the earlier one.
     */
    public void setDetermineClick(HintCallBack hintCallBack) {
        this.hintCallBack = hintCallBack;
    }

    public void setCancelCallBack(HintCancelCallBack hintCallBack) {
        this.cancelCallBack = hintCallBack;
    }

    public interface HintCallBack {
        void determineClick();
    }

    public interface HintCancelCallBack {
        void cancelClick();
    }

}
