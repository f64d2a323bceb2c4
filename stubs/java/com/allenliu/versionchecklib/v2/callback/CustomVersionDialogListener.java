package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Stand-in for AllenLiu's VersionCheckLib v2 (com.allenliu.versionchecklib, not served): gives the
 * app's own "new version" dialog, made with the given context and filled from the UIData.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
