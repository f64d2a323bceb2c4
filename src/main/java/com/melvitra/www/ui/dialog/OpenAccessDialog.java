/*
 * Shows a two-action dialog. The close view dismisses it, and the open button hands the tap to an
 * OnOpenAccessListener that the caller sets. ButterKnife.bind in initView wires both clicks to
 * onViewClicked.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;

public class OpenAccessDialog extends CommonBaseDialog {

    private OnOpenAccessListener onOpenAccessListener;

    public OpenAccessDialog(Context context) {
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
        return R.layout.dialog_open_access;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_close, R.id.bt_key_to_open})
    public void onViewClicked(View view) {
        // Both ids share one handler, and the view id chooses the action; taps from any other view
        // do nothing.
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.bt_key_to_open:
                // Only notifies the listener and leaves the dialog showing, so the listener must
                // dismiss it if needed; a listener has to be set before this button can be tapped.
                onOpenAccessListener.onOpenClick();
                break;
        }
    }
}
