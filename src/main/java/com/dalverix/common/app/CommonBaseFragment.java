package com.dalverix.common.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.OkGo;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base fragment that inflates its layout once and keeps it, and also records the host activity for
 * keyboard handling.
 */
public abstract class CommonBaseFragment extends SupportFragment {
    protected Activity activity;
    public Context context;
    protected View viewInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls reuse the kept view, and
        // onCreateThisFragment runs again.
        if (ObjectUtils.isEmpty(this.viewInflater)) {
            this.viewInflater = inflater.inflate(getLayout(), container, false);
        }
        this.context = this.viewInflater.getContext();
        // Must return the host activity, because onDestroyView passes it to hideSoftInput.
        this.activity = getThisActivity();
        onCreateThisFragment();
        return this.viewInflater;
    }

    public final <T extends View> T findViewById(int resId) {
        return this.viewInflater.findViewById(resId);
    }

    public abstract int getLayout();

    public abstract Activity getThisActivity();

    protected abstract void onCreateThisFragment();

    public void initTitleBarBack(RelativeLayout rlParent) {
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonBaseFragment.this.pop();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideSoftInput(this.activity);
        // Requests tagged with this fragment are cancelled when its view is destroyed, even if the
        // fragment itself stays on the back stack.
        OkGo.getInstance().cancelTag(this);
    }
}
