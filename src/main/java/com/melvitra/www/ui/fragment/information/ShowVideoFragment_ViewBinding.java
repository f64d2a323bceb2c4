/*
 * Connects ShowVideoFragment's plVideoView field to the vv_video_bg view and clears it again. The
 * fragment keeps this object as the Unbinder from ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package com.melvitra.www.ui.fragment.information;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.melvitra.www.R;

public class ShowVideoFragment_ViewBinding implements Unbinder {
    private ShowVideoFragment target;

    @UiThread
    public ShowVideoFragment_ViewBinding(ShowVideoFragment target, View source) {
        this.target = target;

        // Throws if source has no vv_video_bg view of type PLVideoView.
        target.plVideoView = Utils.findRequiredViewAsType(source, R.id.vv_video_bg, "field 'plVideoView'", PLVideoView.class);
    }

    @Override
    @CallSuper
    @UiThread
    public void unbind() {
        ShowVideoFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plVideoView = null;
    }
}
