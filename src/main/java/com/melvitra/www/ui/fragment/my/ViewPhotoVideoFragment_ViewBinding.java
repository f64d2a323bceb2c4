/*
 * Copies the three view fields of ViewPhotoVideoFragment from the inflated layout by id, and nulls
 * them again on unbind so the fragment stops holding those views.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;
import com.melvitra.www.ui.view.JzvdStdTikTok;

public class ViewPhotoVideoFragment_ViewBinding implements Unbinder {
    private ViewPhotoVideoFragment target;

    public ViewPhotoVideoFragment_ViewBinding(ViewPhotoVideoFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this call fail, and the quoted text names
        // the field in that error.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.jsttVideo = Utils.findRequiredViewAsType(source, R.id.jstt_video, "field 'jsttVideo'", JzvdStdTikTok.class);
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ViewPhotoVideoFragment target = this.target;
        // Clearing target right after the check means that a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.jsttVideo = null;
        target.rlGoback = null;
    }
}
