/*
 * Wires UploadVideoFragment to views in an already inflated layout. Fields are filled from the
 * layout, and clicks on the video cover and the submit button reach the fragment's onViewClicked
 * through debouncing listeners, which ignore rapid repeat taps. The constructor does every lookup
 * at once, so a missing or mistyped view fails when the binding is created, not on first use.
 * unbind() clears the three fragment fields and detaches both listeners, so neither view keeps a
 * reference to the fragment.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

/**
 * Binds UploadVideoFragment's views. The cover and the submit button both go to onViewClicked,
 * which switches on the view id. unbind() reverses this exactly once.
 */
public class UploadVideoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); null afterwards marks the binding as spent.
     */
    private UploadVideoFragment target;

    /**
     * Kept only so unbind() can take the listener off the cover view.
     */
    private View videoCoverView;

    private View submitView;

    public UploadVideoFragment_ViewBinding(final UploadVideoFragment target, View source) {
        this.target = target;

        View view;
        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves as both the field and the click source, so the error text names both
        // uses.
        view = Utils.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover' and method 'onViewClicked'");
        target.ivVideoCover = Utils.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
        videoCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button gets no field on the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadVideoFragment target = this.target;
        // A second unbind() fails here instead of calling setOnClickListener on views already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.ivVideoCover = null;

        videoCoverView.setOnClickListener(null);
        videoCoverView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
