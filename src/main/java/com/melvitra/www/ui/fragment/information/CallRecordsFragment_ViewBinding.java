/*
 * Finds the refresh layout and the call-log list in the inflated layout and stores them in the
 * fragment's fields; unbind sets them back to null. Each lookup fails if its id is missing or the
 * view has the wrong type.
 */
package com.melvitra.www.ui.fragment.information;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.www.R;

public class CallRecordsFragment_ViewBinding implements Unbinder {
    private CallRecordsFragment target;

    public CallRecordsFragment_ViewBinding(CallRecordsFragment target, View view) {
        this.target = target;
        target.srlLoadMore = Utils.findRequiredViewAsType(view, R.id.srl_load_more, "field 'srlLoadMore'", SwipeRefreshLayout.class);
        target.rvCallLog = Utils.findRequiredViewAsType(view, R.id.rv_call_log, "field 'rvCallLog'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CallRecordsFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.srlLoadMore = null;
            target.rvCallLog = null;
        }
    }
}
