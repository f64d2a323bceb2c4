/*
 * Links InvitationCodeDialog's six annotated fields and its click method to views under a root
 * view. Four fields are assigned by typed lookup only. The submit button and close icon are each
 * looked up once, assigned to their fields and given a debouncing listener that calls
 * onViewClicked. unbind clears every field, detaches both listeners and may run only once.
 */
package com.melvitra.www.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
    private InvitationCodeDialog target;

    /**
     * Only the submit button and close icon are kept, since unbind has to remove their listeners.
     */
    private View view2131296437;
    private View view2131296883;

    public InvitationCodeDialog_ViewBinding(InvitationCodeDialog target) {
        // Searches from the window's decor view, so the content must already be set or the first
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationCodeDialog_ViewBinding(final InvitationCodeDialog target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if its view is missing or of another class; the quoted text
        // names the field in that error.
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        // A single lookup serves both the field and the listener; castView checks that the view is
        // a Button.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131296883 = view;
        // Repeat clicks during an earlier click are ignored, and the clicked view is passed to
        // onViewClicked, which tells the two apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input row is only assigned; the dialog reads its visibility to decide what the
        // submit button does.
        target.llFillIn = Utils.findRequiredViewAsType(source, R.id.ll_fill_in, "field 'llFillIn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InvitationCodeDialog target = this.target;
        // Throws if unbind already ran, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are cleared, including those with no listener, so the dialog holds no
        // view references after unbind.
        target.etInviteCode = null;
        target.tvTitle = null;
        target.tvInviteCode = null;
        target.btSubmit = null;
        target.ivClose = null;
        target.llFillIn = null;

        // Each listener is detached before its reference is cleared.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
    }
}
