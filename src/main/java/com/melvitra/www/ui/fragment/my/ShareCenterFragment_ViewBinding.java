/*
 * Binds a share-center fragment's back row, title text and web view into its fields, with no click
 * handling; unbind nulls those three fields once and throws if repeated.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.LollipopFixedWebView;

/**
 * Binds ShareCenterFragment's views. Each required lookup throws if the id is missing or the view
 * has the wrong type.
 */
public class ShareCenterFragment_ViewBinding implements Unbinder {
    private ShareCenterFragment target;

    public ShareCenterFragment_ViewBinding(final ShareCenterFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The cast target is LollipopFixedWebView, so a view at wv_link of any other type fails
        // the type check.
        target.wvLink = Utils.findRequiredViewAsType(source, R.id.wv_link, "field 'wvLink'", LollipopFixedWebView.class);
    }

    @Override
    public void unbind() {
        ShareCenterFragment target = this.target;
        // target is the only state here, so null marks an instance that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.wvLink = null;
    }
}
