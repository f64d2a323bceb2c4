/*
 * Binds the HelpDetailsFragment's back area, title, question and answer fields to views found by
 * id under the given root; each view is required and checked against its expected type. There are
 * no click handlers. unbind nulls all four fields and may be called only once, since the cleared
 * target makes a second call throw.
 */
package com.melvitra.www.ui.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class HelpDetailsFragment_ViewBinding implements Unbinder {
    private HelpDetailsFragment target;

    public HelpDetailsFragment_ViewBinding(HelpDetailsFragment target, View source) {
        this.target = target;

        target.rlGoback = Utils.findRequiredViewAsType(source, R.id.rl_goback, "field 'rlGoback'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGoback = null;
        target.tvTitle = null;
        target.tvQuestion = null;
        target.tvAnswer = null;
    }
}
