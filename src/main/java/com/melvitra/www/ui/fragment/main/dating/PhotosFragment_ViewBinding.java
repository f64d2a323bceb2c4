/*
 * Links PhotosFragment's two annotated fields to views in a given root and clears them on unbind.
 * A second unbind throws, because the target reference is dropped after the first.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class PhotosFragment_ViewBinding implements Unbinder {
    private PhotosFragment target;

    public PhotosFragment_ViewBinding(PhotosFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks either id.
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PhotosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAlbum = null;
        target.rlGoback = null;
    }
}
