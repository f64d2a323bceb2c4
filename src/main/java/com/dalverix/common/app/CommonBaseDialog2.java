package com.dalverix.common.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.dalverix.common.R;

/**
 * Dialog base where subclasses supply layout, size and gravity, all applied in onCreate.
 */
public abstract class CommonBaseDialog2 extends Dialog {
    /**
     * For use as getGravity, getWidth and getHeight results.
     */
    protected static final int BOTTOM = Gravity.BOTTOM;
    protected static final int CENTER = Gravity.CENTER;
    protected static final int MATCH_PARENT = WindowManager.LayoutParams.MATCH_PARENT;
    protected static final int WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT;

    protected abstract int bindLayoutId();

    protected abstract void createThisDialog();

    protected abstract int getGravity();

    protected abstract int getHeight();

    protected abstract int getWidth();

    public CommonBaseDialog2(Context context) {
        super(context);
    }

    public CommonBaseDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CommonBaseDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayoutId());
        // Size and gravity are set after the content view and before createThisDialog runs.
        getWindow().setLayout(getWidth(), getHeight());
        getWindow().setGravity(getGravity());
        setLayoutParamsType();
        createThisDialog();
    }

    private void setLayoutParamsType() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(getWidth(), getHeight());
        if (Build.VERSION.SDK_INT >= 23) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // The transparent background lets only the layout's own drawing show.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
}
