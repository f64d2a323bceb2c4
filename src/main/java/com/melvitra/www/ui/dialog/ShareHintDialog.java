/*
 * Shows a notice in a dialog that touching outside does not dismiss, with one tv_know button that
 * runs an optional KnowCallBack and then dismisses. The texts are held in fields and written into
 * the views in show(), after super.show().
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

/**
 * 通知弹窗
 */
public class ShareHintDialog extends CommonBaseDialog {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_know)
    TextView tvKnow;

    private String notice;
    private KnowCallBack knowCallBack;
    /**
     * Optional button label. When it is null, tv_know keeps its text from the layout.
     */
    private String know;

    public ShareHintDialog(Context context,String notice) {
        super(context);
        this.notice = notice;
    }

    public ShareHintDialog(Context context,String notice,String know) {
        super(context);
        this.notice = notice;
        this.know = know;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_hint;
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // The texts are set after super.show(), so whatever the fields hold at that moment is what
        // gets displayed.
        tvNotice.setText(notice);
        if(null!=know){
            tvKnow.setText(know);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        if (!ObjectUtils.isEmpty(knowCallBack))
            knowCallBack.onKnowClick();
        dismiss();
    }

    /**
     * Writes to the view directly, so tvNotice must already be bound. The field update keeps the
     * text for later show() calls.
     */
    public void setNotice(String noticeStr){
        notice = noticeStr;
        tvNotice.setText(noticeStr);
    }

    public interface KnowCallBack {
        void onKnowClick();
    }

    public void setOnKnowClick(KnowCallBack knowCallBack) {
        this.knowCallBack = knowCallBack;
    }
}
