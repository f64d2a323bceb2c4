/*
 * Connects a NoticeDialog to its layout. It looks up tv_notice and tv_know in the source view,
 * stores them in the dialog's fields and routes tv_know clicks to onViewClicked. unbind undoes all
 * of this, and it can run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;

    /**
     * Held so unbind can detach the click listener from the tv_know view.
     */
    private View view7f0a02d5;

    public NoticeDialog_ViewBinding(NoticeDialog target) {
        // Uses the dialog window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
        this.target = target;

        View view;
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        // One required lookup serves both the tvKnow field and the click handler; a missing id
        // fails here, and the message names both uses.
        view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onViewClicked'");
        target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
        view7f0a02d5 = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NoticeDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotice = null;
        target.tvKnow = null;

        view7f0a02d5.setOnClickListener(null);
        view7f0a02d5 = null;
    }
}
