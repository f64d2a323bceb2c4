/*
 * Holds a refund deposit log screen's list view and sends debounced back taps to the subclass
 * through clickLlBack; bindViews must first be called with the inflated layout.
 */
package com.melvitra.www.ui.view.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.melvitra.www.R;

public abstract class ViewRefundDepositLog {

    private View viewInflater;
    private RecyclerView rvRefundDepositLog;

    public void bindViews(View view) {
        viewInflater = view;

        rvRefundDepositLog = view.findViewById(R.id.rv_refund_deposit_log);

        ClickUtils.applyGlobalDebouncing(view.findViewById(R.id.ll_back), clickListener);
    }

    private View.OnClickListener clickListener = v -> {
        if (v.getId() == R.id.ll_back) {
            clickLlBack();
        }
    };

    public abstract void clickLlBack();

}
