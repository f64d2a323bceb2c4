/*
 * Links HintDialog's three text fields and its click method to views under a root view. The cancel
 * and confirm views are each looked up once, assigned to their fields and given a debouncing
 * listener that calls onViewClicked. The hint view is only assigned. unbind clears all three
 * fields, detaches both listeners and may run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class HintDialog_ViewBinding implements Unbinder {
    private HintDialog target;

    /**
     * Only the two clickable views are kept, because unbind must detach their listeners.
     */
    private View view2131297705;
    private View view2131297754;

    public HintDialog_ViewBinding(HintDialog target) {
        // Searches from the window's decor view, so the dialog's content has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public HintDialog_ViewBinding(final HintDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; castView then throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131297705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
        target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
        view2131297754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The hint view gets no click handler, so nothing of it is kept for unbind.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        HintDialog target = this.target;
        // Throws on a second unbind, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvDetermine = null;
        target.tvHint = null;

        // Each listener is removed before its reference is cleared, so the views no longer call
        // back into the dialog.
        view2131297705.setOnClickListener(null);
        view2131297705 = null;
        view2131297754.setOnClickListener(null);
        view2131297754 = null;
    }
}
