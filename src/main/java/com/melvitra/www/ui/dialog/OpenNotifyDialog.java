/*
 * Shows a two-action dialog with its own layout. The close view dismisses it, and the open button
 * hands the tap to an OnOpenAccessListener that the caller sets. ButterKnife.bind in initView
 * wires both clicks to onViewClicked.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;

public class OpenNotifyDialog extends CommonBaseDialog {

    private OnOpenAccessListener onOpenAccessListener;

    public OpenNotifyDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    public interface OnOpenAccessListener {
        void onOpenClick();
    }

    public void setOnOpenAccessListener(OnOpenAccessListener onOpenAccessListener) {
        this.onOpenAccessListener = onOpenAccessListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_open_notify;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_close, R.id.bt_key_to_open})
    public void onViewClicked(View view) {
        // One handler serves both ids, and the view id chooses the action; other views are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.bt_key_to_open:
                // Only notifies the listener and keeps the dialog open; setOnOpenAccessListener
                // must be called before the user can tap this button.
                onOpenAccessListener.onOpenClick();
                break;
        }
    }
}
