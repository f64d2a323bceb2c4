/*
 * Binds the HelpCenterFragment's title bar, question list and banner fields to the views with
 * matching ids under the given root; each lookup is required and fails if its id is missing. There
 * are no click bindings. unbind nulls the four fields once; a second call throws because target is
 * already cleared.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.youth.banner.Banner;

public class HelpCenterFragment_ViewBinding implements Unbinder {
    private HelpCenterFragment target;

    public HelpCenterFragment_ViewBinding(HelpCenterFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
        target.bnBanner = Utils.findRequiredViewAsType(source, R.id.bn_banner, "field 'bnBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        HelpCenterFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.rvHelp = null;
        target.bnBanner = null;
    }
}
