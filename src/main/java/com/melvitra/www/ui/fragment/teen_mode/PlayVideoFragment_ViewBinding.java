/*
 * Assigns PlayVideoFragment's back-button container and video list from the inflated layout, and
 * clears both fields again in unbind.
 */
package com.melvitra.www.ui.fragment.teen_mode;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PlayVideoFragment_ViewBinding implements Unbinder {
    private PlayVideoFragment target;


    public PlayVideoFragment_ViewBinding(PlayVideoFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlayVideoFragment target = this.target;
        // The first unbind sets target to null, so any later call throws here and clears nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.rvAlbum = null;
    }
}
