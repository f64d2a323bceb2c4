/*
 * Looks up the three views of LinkWebFragment's layout by id and stores them in its fields, then
 * clears those fields on unbind. A binding can be unbound only once.
 */
package com.melvitra.www.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.LollipopFixedWebView;

public class LinkWebFragment_ViewBinding implements Unbinder {
    private LinkWebFragment target;

    public LinkWebFragment_ViewBinding(LinkWebFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name appears
        // in that error.
        target.wvLink = Utils.findRequiredViewAsType(source, R.id.wv_link, "field 'wvLink'", LollipopFixedWebView.class);
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LinkWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any second unbind fail at the check above.
        this.target = null;

        target.wvLink = null;
        target.rlGoback = null;
        target.tvTitle = null;
    }
}
