package com.dalverix.common.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.dalverix.common.tools.ToastUtil;

/**
 * Dialog base whose onCreate runs setContentView, window setup, initView, initListener and
 * initData in that order, so views exist before listeners and data use them.
 */
public abstract class CommonBaseDialog extends Dialog implements IBaseUiOperation {
    protected Context mContext;

    public CommonBaseDialog(Context context) {
        // The two-argument constructor already stores the context; theme 0 selects the default
        // dialog theme.
        this(context, 0);
        this.mContext = context;
    }

    public CommonBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        setWindowManager();
        initView();
        initListener();
        initData();
    }

    public void setWindowManager() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        if (Build.VERSION.SDK_INT >= 23) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // The transparent window background lets only the layout's own drawing show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    // Consumes the back and search keys so they do not close the dialog
    protected void setOnKeyIsCloseDialog() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any other key returns false and gets the dialog's normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
    }

    public <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
