/*
 * Connects TabInformationFragment's annotated fields to views in a layout and routes four
 * clickable views to its onViewClicked. The constructor looks up each required view, assigns the
 * fields, installs debouncing click listeners and stores the clicked views in its own fields.
 * unbind nulls the fragment's fields, detaches those listeners and drops the stored views.
 */
package com.melvitra.www.ui.fragment.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class TabInformationFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which is how a repeated unbind is detected.
     */
    private TabInformationFragment target;

    /**
     * The four view fields hold the views that received click listeners. unbind can therefore
     * remove the listeners after the fragment's fields are nulled, including the two header
     * containers that have no fragment field.
     */
    private View view2131297432;

    private View view2131297419;

    private View view2131296962;

    private View view2131296887;

    @UiThread
    public TabInformationFragment_ViewBinding(final TabInformationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source, so the layout must contain all
        // seven field views and both header containers.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.viewLineMessage = Utils.findRequiredView(source, R.id.view_line_message, "field 'viewLineMessage'");
        target.tvCallRecords = Utils.findRequiredViewAsType(source, R.id.tv_call_records, "field 'tvCallRecords'", TextView.class);
        target.viewLineCallRecords = Utils.findRequiredView(source, R.id.view_line_call_records, "field 'viewLineCallRecords'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        // One lookup serves both the ivDelete field and its click listener, and the message names
        // both uses. ivRead is handled the same way.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view2131296887 = view;
        // Every listener forwards to onViewClicked, which switches on the clicked view's id. The
        // debouncing base class drops further clicks until its posted re-enable has run on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onViewClicked'");
        target.ivRead = Utils.castView(view, R.id.iv_read, "field 'ivRead'", ImageView.class);
        view2131296962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The header containers have no fragment field; they are looked up only to receive
        // listeners.
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call_records, "method 'onViewClicked'");
        view2131297419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    @UiThread
    public void unbind() {
        TabInformationFragment target = this.target;
        // Throws on a second call, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
        target.viewLineMessage = null;
        target.tvCallRecords = null;
        target.viewLineCallRecords = null;
        target.viewPager = null;
        target.ivDelete = null;
        target.ivRead = null;

        // Listeners are removed from the stored views so these views no longer call into the
        // fragment after unbind.
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;
    }
}
