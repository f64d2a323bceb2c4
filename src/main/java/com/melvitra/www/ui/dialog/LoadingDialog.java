/*
 * Shows a full-screen loading dialog whose image plays a frame animation, and which a tap outside
 * does not close.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalverix.common.app.CommonBaseDialog;
import com.melvitra.www.R;

public class LoadingDialog extends CommonBaseDialog {

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    public LoadingDialog(Context context) {
        // Uses the Dialog_Fullscreen style rather than the single-argument base constructor.
        super(context, R.style.Dialog_Fullscreen);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // The cast needs iv_loading's background to be an AnimationDrawable, or it throws
        // ClassCastException; start then plays the frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

}
