/*
 * Wires the fragment's views and its submit click when constructed, and clears them in unbind. The
 * constructor looks up three views by id and stores them in the fragment's fields, then hooks the
 * submit button to onViewClicked. unbind nulls those fields and removes the listener, and may run
 * only once per construction.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * Binds three view fields and the submit button's click to UploadPicturesFragment. unbind()
 * reverses this exactly once.
 */
public class UploadPicturesFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    private UploadPicturesFragment target;

    /**
     * Kept only so unbind can remove the click listener installed here.
     */
    private View submitView;

    public UploadPicturesFragment_ViewBinding(final UploadPicturesFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is missing from the layout or the view has
        // another type, and the message names the field.
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvUploadImages = Utils.findRequiredViewAsType(source, R.id.rv_upload_images, "field 'rvUploadImages'", RecyclerView.class);
        // The debouncing listener drops rapid repeat taps before calling onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UploadPicturesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so a second unbind hits the check above and throws
        // instead of running again.
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.rvUploadImages = null;

        // With the listener removed, later taps no longer reach the fragment after its views are
        // released.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
