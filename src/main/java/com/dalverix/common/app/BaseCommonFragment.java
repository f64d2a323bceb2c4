package com.dalverix.common.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base fragment that keeps its inflated view in viewInflater, so a fragment whose view is
 * recreated reuses the same view tree.
 */
public abstract class BaseCommonFragment extends SupportFragment {
    protected Context context;
    protected View viewInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls return the kept view, but
        // onCreateThisFragment runs again every time.
        if (ObjectUtils.isEmpty(this.viewInflater)) {
            this.viewInflater = inflater.inflate(getLayout(), container, false);
        }
        this.context = this.viewInflater.getContext();
        onCreateThisFragment();
        return this.viewInflater;
    }

    public final <T extends View> T findViewById(int resId) {
        return this.viewInflater.findViewById(resId);
    }

    public abstract int getLayout();

    protected abstract void onCreateThisFragment();

    public void initTitleBarBack(RelativeLayout rlParent) {
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseCommonFragment.this.pop();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard once the view is torn down, using the host activity.
        KeyboardUtils.hideSoftInput(this._mActivity);
    }
}
