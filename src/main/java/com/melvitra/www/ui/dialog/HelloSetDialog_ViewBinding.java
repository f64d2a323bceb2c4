/*
 * Links HelloSetDialog's annotated edit field and click method to views found under a root view.
 * The constructor assigns the field and attaches debouncing listeners that call onViewClicked to
 * the cancel and submit views. It keeps those two views so unbind can detach their listeners.
 * unbind may run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class HelloSetDialog_ViewBinding implements Unbinder {
    private HelloSetDialog target;

    /**
     * Kept only so unbind can remove the click listeners attached here.
     */
    private View view2131297705;
    private View view2131297975;

    public HelloSetDialog_ViewBinding(HelloSetDialog target) {
        // Uses the dialog window's decor view as the search root, so the content must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public HelloSetDialog_ViewBinding(final HelloSetDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of another type; the string names the field in that
        // error message.
        target.etHelloSet = Utils.findRequiredViewAsType(source, R.id.et_hello_set, "field 'etHelloSet'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131297705 = view;
        // Ignores repeat clicks that arrive before the previous one has finished, then passes the
        // clicked view to the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131297975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelloSetDialog target = this.target;
        // A second call throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etHelloSet = null;

        // Removing the listeners stops these views from keeping the dialog reachable through the
        // handlers.
        view2131297705.setOnClickListener(null);
        view2131297705 = null;
        view2131297975.setOnClickListener(null);
        view2131297975 = null;
    }
}
