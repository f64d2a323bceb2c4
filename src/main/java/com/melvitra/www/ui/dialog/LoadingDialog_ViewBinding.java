/*
 * Assigns LoadingDialog's one image field from a root view and clears it again in unbind; it
 * attaches no listeners.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    public LoadingDialog_ViewBinding(LoadingDialog target) {
        // The window's decor view is the search root, so the content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an ImageView.
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        // Throws on a second unbind, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoading = null;
    }
}
