/*
 * Themed base dialog that sets its layout during construction and ignores taps outside it.
 */
package com.melvitra.www.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int layoutRes;

    public BaseDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        // The layout is set inside the constructor, so a subclass's views already exist before its
        // own constructor body runs.
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(false);
    }
    // The back key does not dismiss this dialog
    @Override
    public void onBackPressed() {
        return;
    }
}
