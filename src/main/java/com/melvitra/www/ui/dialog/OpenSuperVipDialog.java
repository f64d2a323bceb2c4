/*
 * Offers a super VIP trial in a centered dialog sized to its content. CommonBaseDialog2 reads the
 * layout, gravity and size from the overrides below, and createThisDialog binds the click
 * handlers. The close icon only dismisses. The open button first runs the experience callback and
 * then dismisses.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog2;
import com.melvitra.www.R;

public class OpenSuperVipDialog extends CommonBaseDialog2 {

    private OnSvipExperienceCallback onSvipExperienceCallback;

    public OpenSuperVipDialog(Context context) {
        super(context);
    }

    @Override
    protected void createThisDialog() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close_super_vip_dialog, R.id.tv_open_super_vip})
    public void onViewClicked(View view) {
        // One handler serves both ids, and the view id chooses the branch.
        switch (view.getId()) {
            case R.id.iv_close_super_vip_dialog://关闭
                dismiss();
                break;
            case R.id.tv_open_super_vip://体验超级VIP
                // There is no null check, so setOnSvipExperienceListener must be called before
                // this button can be tapped; the callback runs before the dialog closes.
                onSvipExperienceCallback.onExperience();
                dismiss();
                break;
        }
    }

    public interface OnSvipExperienceCallback {
        void onExperience();
    }

    public void setOnSvipExperienceListener(OnSvipExperienceCallback onSvipExperienceCallback) {
        this.onSvipExperienceCallback = onSvipExperienceCallback;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_open_super_vip;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getHeight() {
        // Wrap-content in both directions, together with center gravity, keeps the dialog at the
        // size of its layout in the middle of the screen.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
