/*
 * Binds SearchFragment's nickname EditText, recommendation TextView and result RecyclerView fields
 * to views found under a root view, and routes clicks on the cancel view to onViewClicked. unbind
 * must follow construction and may run only once; it nulls the fields and detaches the listener.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept here so unbind can remove the click listener, since the cancel view is not a field of
     * the fragment.
     */
    private View tvCancel;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.etNicknameId = Utils.findRequiredViewAsType(source, R.id.et_nickname_id, "field 'etNicknameId'", EditText.class);
        target.tvDecreeByDestiny = Utils.findRequiredViewAsType(source, R.id.tv_decree_by_destiny, "field 'tvDecreeByDestiny'", TextView.class);
        target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancel = view;
        // The debouncing listener ignores repeated clicks in quick succession, so one tap pops the
        // fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNicknameId = null;
        target.tvDecreeByDestiny = null;
        target.rvSearchList = null;

        tvCancel.setOnClickListener(null);
        tvCancel = null;
    }
}
