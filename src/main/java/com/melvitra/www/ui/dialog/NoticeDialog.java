/*
 * Shows a notice with a single acknowledge button that outside touches cannot dismiss. Text comes
 * from a constructor or setNotice and is written to the views on every show. Tapping tv_know runs
 * the optional KnowCallBack and then dismisses the dialog. ButterKnife.bind in initView fills the
 * two TextView fields and wires the click to onViewClicked.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class NoticeDialog extends CommonBaseDialog {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    private String notice;
    /**
     * Optional label for the acknowledge button; when it stays null, show leaves tv_know with the
     * text from the layout.
     */
    private String know;
    private KnowCallBack knowCallBack;

    public NoticeDialog(Context context, String notice) {
        super(context);
        this.notice = notice;
    }

    public NoticeDialog(Context context, String notice, String know) {
        super(context);
        this.notice = notice;
        this.know = know;
    }

    /**
     * Writes straight to tvNotice, so it only works after initView has bound the views; before
     * that the field is still null.
     */
    public void setNotice(String notice) {
        this.notice = notice;
        tvNotice.setText(notice);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_notice;
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void show() {
        super.show();
        // Reapplied on every show, so a notice stored through a constructor or setNotice before
        // showing is what the user sees.
        tvNotice.setText(notice);
        if (know != null) {
            tvKnow.setText(know);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        // For this object argument isEmpty is a null check; the dialog closes whether or not a
        // callback was set.
        if (!ObjectUtils.isEmpty(knowCallBack))
            knowCallBack.onKnowClick();
        dismiss();
    }

    public interface KnowCallBack {
        void onKnowClick();
    }

    public void setOnKnowClick(KnowCallBack knowCallBack) {
        this.knowCallBack = knowCallBack;
    }

}
